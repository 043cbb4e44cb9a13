/*
 * Adapts the CMake settings page for use as a wizard step. It widens the panel, sends requests to
 * edit toolchains to the wizard's toolchains step when there is one, and supplies a combo box that
 * reads toolchains from that step.
 */
package com.intellij.cmake.wizard

import com.intellij.ide.DataManager
import com.intellij.openapi.options.ShowSettingsUtil
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.DialogPanel
import com.intellij.util.ui.JBUI
import com.jetbrains.cidr.cpp.cmake.settings.CMakeConfigurable
import com.jetbrains.cidr.cpp.toolchains.CPPToolchainsComboBox
import com.jetbrains.cidr.cpp.toolchains.CPPToolchainsConfigurable
import com.jetbrains.cidr.cpp.wizard.ConfigurableWizard
import java.awt.Dimension

class CMakeWizardConfigurable(val project: Project) : CMakeConfigurable(project) {
  override fun getPanelPreferredSize(): Dimension {
    val baseDimension = myWholePanel.preferredSize
    // JBUI.scale adjusts the 75 pixels for screen scaling; only the width grows.
    return Dimension(baseDimension.width + JBUI.scale(75), baseDimension.height)
  }

  override fun showToolchainsSettings(panel: DialogPanel, toolchainName: String?) {
    val configurableWizard = ConfigurableWizard.KEY.getData(DataManager.getInstance().getDataContext(panel))
    // Outside a wizard the request is ignored.
    if (configurableWizard != null) {
      if (configurableWizard.contains("CPPToolchains")) {
        configurableWizard.navigateBackTo("CPPToolchains")
        // After navigateBackTo, the current step is the toolchains step, so its configurable can
        // preselect the requested toolchain.
        val step = configurableWizard.currentStepObject
        val toolchainsConfigurable = step?.configurable as? CPPToolchainsConfigurable
        toolchainsConfigurable?.setSelectedToolchain(toolchainName)
      }
      else {
        // Without a toolchains step, a separate settings dialog opens, and the new configurable is
        // reset through the dialog's initialization callback.
        val toolchainsConfigurable = CPPToolchainsConfigurable()
        ShowSettingsUtil.getInstance().editConfigurable(configurableWizard.project, toolchainsConfigurable) {
          toolchainsConfigurable.reset()
        }
      }
    }
  }

  override fun getToolchainsCombobox(): CPPToolchainsComboBox {
    // The whole panel lets the combo box find the wizard through its data context.
    return CMakeWizardCPPToolchainsCombobox(myWholePanel)
  }
}

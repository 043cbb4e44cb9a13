/*
 * Gives the toolchains combo box the panel of the enclosing wizard's CPPToolchains step, found
 * through the data context of the whole wizard panel, so both can work on the same toolchains.
 */
package com.intellij.cmake.wizard

import com.intellij.ide.DataManager
import com.jetbrains.cidr.cpp.toolchains.CPPToolchainsComboBox
import com.jetbrains.cidr.cpp.toolchains.CPPToolchainsConfigurable
import com.jetbrains.cidr.cpp.toolchains.CPPToolchainsPanel
import com.jetbrains.cidr.cpp.wizard.ConfigurableWizard
import javax.swing.JPanel

class CMakeWizardCPPToolchainsCombobox(private val myWholePanel: JPanel) : CPPToolchainsComboBox() {
  override fun getToolchainsPanel(): CPPToolchainsPanel? {
    val dataContext = DataManager.getInstance().getDataContext(myWholePanel)
    val wizard = ConfigurableWizard.KEY.getData(dataContext)
    val step = wizard?.getStep("CPPToolchains")
    val toolchainsConfigurable = step?.configurable as? CPPToolchainsConfigurable

    // Null when there is no wizard in the data context, the wizard lacks the step, its
    // configurable is another type, or its panel is not yet initialized.
    return toolchainsConfigurable?.panelIfInitialized
  }
}

// Stand-in for the host IDE: the CMake settings page.
package com.jetbrains.cidr.cpp.cmake.settings

import com.intellij.openapi.options.Configurable
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.DialogPanel
import com.jetbrains.cidr.cpp.toolchains.CPPToolchainsComboBox
import java.awt.Dimension
import javax.swing.JButton
import javax.swing.JPanel

open class CMakeConfigurable(project: Project) : Configurable {
  protected val myWholePanel = DialogPanel()
  private val combobox by lazy { getToolchainsCombobox() }

  open fun getPanelPreferredSize(): Dimension = myWholePanel.preferredSize

  open fun showToolchainsSettings(panel: DialogPanel, toolchainName: String?) {}

  open fun getToolchainsCombobox() = CPPToolchainsComboBox()

  override fun createComponent(): JPanel {
    myWholePanel.add(combobox)
    myWholePanel.add(JButton("Manage toolchains...").apply {
      addActionListener { showToolchainsSettings(myWholePanel, combobox.selectedItem as String?) }
    })
    return object : JPanel() {
      override fun getPreferredSize() = getPanelPreferredSize()
    }.apply { add(myWholePanel) }
  }

  override fun reset() = combobox.reload()
}

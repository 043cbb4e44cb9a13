/*
 * Builds one stubbed wizard with a toolchains step and the CMake step, then checks three things:
 * the CMake page is 75 pixels wider than its inner panel, its combobox popup lists toolchains from
 * the live toolchains panel, and Manage switches to the toolchains step with the chosen name
 * selected.
 */
package com.intellij.cmake.wizard

import com.intellij.openapi.project.Project
import com.jetbrains.cidr.cpp.toolchains.CPPToolchainsConfigurable
import com.jetbrains.cidr.cpp.wizard.ConfigurableStepAdapter
import com.jetbrains.cidr.cpp.wizard.ConfigurableWizard
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import javax.swing.JButton
import javax.swing.JComboBox
import javax.swing.JPanel

class CMakeWizardConfigurableTest {
  @Test
  fun `CMake step lists the wizard's toolchains and manages them in its toolchains step`() {
    CPPToolchainsConfigurable.stored += "GCC"
    val project = Project()
    val toolchains = CPPToolchainsConfigurable()
    val steps = mapOf("CPPToolchains" to ConfigurableStepAdapter(toolchains, 0),
                      "CMake" to ConfigurableStepAdapter(CMakeWizardConfigurable(project), 100))
    val wizard = ConfigurableWizard(project, steps)
    // Added after the wizard's reset copied stored into the panel, so Clang exists only in the
    // panel.
    toolchains.panelIfInitialized!!.toolchains.addElement("Clang")
    // Card 1 is the CMake page; its first child holds the combobox, then the button.
    val wholePanel = (wizard.contentPanel.getComponent(1) as JPanel).getComponent(0) as JPanel
    val combobox = wholePanel.getComponent(0) as JComboBox<*>

    assertEquals(wholePanel.preferredSize.width + 75, wholePanel.parent.preferredSize.width)
    combobox.firePopupMenuWillBecomeVisible()
    assertEquals(listOf("GCC", "Clang"), (0 until combobox.itemCount).map { combobox.getItemAt(it) })

    wizard.navigateBackTo("CMake")
    combobox.selectedItem = "Clang"
    (wholePanel.getComponent(1) as JButton).doClick()
    assertSame(toolchains, wizard.currentStepObject!!.configurable)
    assertEquals("Clang", toolchains.panelIfInitialized!!.selectedValue)
  }
}

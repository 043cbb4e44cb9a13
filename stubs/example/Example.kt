// The host's part that starts the plug-in: a new project in the stand-in wizard.
package example

import com.intellij.cmake.wizard.CMakeWizardLoadDependency
import com.intellij.cmake.wizard.CMakeWizardStepProvider
import com.intellij.openapi.project.Project
import com.jetbrains.cidr.cpp.cmake.workspace.CMakeWorkspace
import com.jetbrains.cidr.cpp.toolchains.CPPToolchainsConfigurable
import com.jetbrains.cidr.cpp.wizard.ConfigurableStepAdapter
import com.jetbrains.cidr.cpp.wizard.ConfigurableWizard
import javax.swing.JOptionPane
import kotlin.system.exitProcess

fun main(args: Array<String>) {
  val project = Project()
  CPPToolchainsConfigurable.stored += args
  val step = CMakeWizardStepProvider().getStep(project)
  CMakeWorkspace.getInstance(project).initialized.complete(Unit)
  val toolchainsStep = ConfigurableStepAdapter(CPPToolchainsConfigurable(), 0)
  val wizard = ConfigurableWizard(project, mapOf("CPPToolchains" to toolchainsStep, "CMake" to step.get()!!))
  val buttons = arrayOf("Next", "Finish")
  while (JOptionPane.showOptionDialog(null, wizard.contentPanel, "Open Project", JOptionPane.DEFAULT_OPTION,
                                      JOptionPane.PLAIN_MESSAGE, null, buttons, buttons[0]) == 0) {
    wizard.navigateBackTo("CMake")
  }
  wizard.finish()
  println("CMake load: " + CMakeWizardLoadDependency().getFuture(project).getNow(null))
  exitProcess(0)
}

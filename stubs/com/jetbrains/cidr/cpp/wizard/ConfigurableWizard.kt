// Stand-in for the host IDE: the open-project wizard and its steps.
package com.jetbrains.cidr.cpp.wizard

import com.intellij.ide.DataKey
import com.intellij.openapi.options.Configurable
import com.intellij.openapi.project.Project
import java.awt.CardLayout
import java.util.concurrent.CompletableFuture
import javax.swing.JPanel

class ConfigurableStepAdapter(val configurable: Configurable, priority: Int, val onApply: () -> Unit = {})

fun interface OpenWizardStepProvider {
  fun getStep(project: Project): CompletableFuture<ConfigurableStepAdapter?>
}

class ConfigurableWizard(val project: Project, private val steps: Map<String, ConfigurableStepAdapter>) {
  val contentPanel = JPanel(CardLayout())
  var currentStepObject: ConfigurableStepAdapter? = null
    private set

  init {
    contentPanel.putClientProperty(KEY.name, this)
    steps.forEach { (id, step) -> contentPanel.add(step.configurable.createComponent(), id) }
    steps.values.forEach { it.configurable.reset() }
    navigateBackTo(steps.keys.first())
  }

  fun getStep(id: String) = steps[id]

  operator fun contains(id: String) = id in steps

  fun navigateBackTo(id: String) {
    (contentPanel.layout as CardLayout).show(contentPanel, id)
    currentStepObject = steps[id]
  }

  fun finish() = steps.values.forEach { it.onApply() }

  companion object {
    val KEY = DataKey<ConfigurableWizard>("ConfigurableWizard")
  }
}

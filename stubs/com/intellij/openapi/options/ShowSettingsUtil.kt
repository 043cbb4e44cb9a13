// Stand-in for the host IDE: settings pages and their modal dialog.
package com.intellij.openapi.options

import com.intellij.openapi.project.Project
import javax.swing.JComponent
import javax.swing.JOptionPane

interface Configurable {
  fun createComponent(): JComponent

  fun reset() {}
}

object ShowSettingsUtil {
  fun getInstance() = this

  /**
   * Unlike the IDE, returns no OK result and never applies the page.
   */
  fun editConfigurable(project: Project, configurable: Configurable, advancedInitialization: Runnable) {
    val component = configurable.createComponent()
    advancedInitialization.run()
    JOptionPane.showMessageDialog(null, component, "Settings", JOptionPane.PLAIN_MESSAGE)
  }
}

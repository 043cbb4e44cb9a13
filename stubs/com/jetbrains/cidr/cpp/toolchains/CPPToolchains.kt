// Stand-in for the host IDE: toolchains settings and combobox.
package com.jetbrains.cidr.cpp.toolchains

import com.intellij.openapi.options.Configurable
import javax.swing.DefaultComboBoxModel
import javax.swing.DefaultListModel
import javax.swing.JComboBox
import javax.swing.JList

class CPPToolchainsPanel(val toolchains: DefaultListModel<String> = DefaultListModel()) : JList<String>(toolchains)

/**
 * The IDE's Configurable also has apply(); this stub has none, so edits to the panel never reach
 * stored.
 */
class CPPToolchainsConfigurable : Configurable {
  var panelIfInitialized: CPPToolchainsPanel? = null
    private set

  override fun createComponent() = CPPToolchainsPanel().also { panelIfInitialized = it }

  override fun reset() {
    panelIfInitialized?.toolchains?.run {
      clear()
      stored.forEach(::addElement)
    }
  }

  fun setSelectedToolchain(name: String?) {
    panelIfInitialized?.setSelectedValue(name, true)
  }

  companion object {
    val stored = mutableListOf<String>()
  }
}

open class CPPToolchainsComboBox : JComboBox<String>() {
  open fun getToolchainsPanel(): CPPToolchainsPanel? = null

  fun reload() {
    val selected = selectedItem
    model = DefaultComboBoxModel((getToolchainsPanel()?.toolchains?.elements()?.toList() ?: CPPToolchainsConfigurable.stored).toTypedArray())
    if (selected != null) selectedItem = selected
  }

  override fun firePopupMenuWillBecomeVisible() {
    reload()
    super.firePopupMenuWillBecomeVisible()
  }
}

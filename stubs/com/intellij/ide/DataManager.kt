// Stand-in for the host IDE: data contexts and keys, read from client properties.
package com.intellij.ide

import java.awt.Component
import javax.swing.JComponent

object DataManager {
  fun getInstance() = this

  fun getDataContext(component: Component): Component = component
}

class DataKey<T>(val name: String) {
  fun getData(context: Component): T? =
    generateSequence(context) { it.parent }.firstNotNullOfOrNull { (it as? JComponent)?.getClientProperty(name) } as T?
}

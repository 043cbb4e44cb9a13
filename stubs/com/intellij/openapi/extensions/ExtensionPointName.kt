// Stand-in for the host IDE: extension points, one registry by name.
package com.intellij.openapi.extensions

class ExtensionPointName<T : Any>(private val name: String) {
  val extensions: List<T> get() = registry[name].orEmpty() as List<T>

  fun registerExtension(extension: T) {
    registry.getOrPut(name) { mutableListOf() } += extension
  }

  private companion object {
    val registry = mutableMapOf<String, MutableList<Any>>()
  }
}

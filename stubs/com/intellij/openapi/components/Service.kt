// Stand-in for the host IDE: the service annotation and lookup.
package com.intellij.openapi.components

import com.intellij.openapi.project.Project

annotation class Service(vararg val value: Level) {
  enum class Level { APP, PROJECT }
}

inline fun <reified T : Any> Project.service(): T = getService(T::class.java)

// Stand-in for the host IDE: a project, its trust and services.
package com.intellij.openapi.project

class Project(var isTrusted: Boolean = true) {
  private val services = mutableMapOf<Class<*>, Any>()

  /**
   * Builds any class on first request, unlike the IDE, which serves only registered services.
   */
  fun <T : Any> getService(serviceClass: Class<T>): T =
    serviceClass.cast(services.getOrPut(serviceClass) { serviceClass.getDeclaredConstructor().newInstance() })
}

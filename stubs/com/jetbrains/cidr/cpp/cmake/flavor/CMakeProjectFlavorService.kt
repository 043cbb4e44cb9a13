// Stand-in for the host IDE: the project's CMake flavor.
package com.jetbrains.cidr.cpp.cmake.flavor

import com.intellij.openapi.project.Project
import com.jetbrains.cidr.cpp.cmake.flavor.plain.CMakePlainProjectFlavor

class CMakeProjectFlavorService {
  var flavor: Any = CMakePlainProjectFlavor()

  companion object {
    fun getInstance(project: Project) = project.getService(CMakeProjectFlavorService::class.java)
  }
}

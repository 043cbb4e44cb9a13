// Stand-in for the host IDE: whether CMake opened the project.
package com.jetbrains.cidr.cpp.cmake

import com.intellij.openapi.project.Project
import com.jetbrains.cidr.cpp.cmake.workspace.CMakeWorkspace

fun cmakeProjectWasOpened(project: Project) = CMakeWorkspace.getInstance(project).wasOpened

/*
 * Shared helpers for the step provider. They hold the extension point whose futures must finish
 * before the wizard step is offered, and a check that the project uses the plain CMake flavor.
 */
@file:JvmName("CMakeWizardStepProviderKt")

package com.intellij.cmake.wizard

import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.openapi.project.Project
import com.jetbrains.cidr.cpp.cmake.flavor.CMakeProjectFlavorService
import com.jetbrains.cidr.cpp.cmake.flavor.plain.CMakePlainProjectFlavor
import com.jetbrains.cidr.cpp.cmake.workspace.FutureProvider

internal val EP_NAME = ExtensionPointName<FutureProvider<Void>>("com.intellij.cmake.profileLoadContributor")

internal fun isPlainProject(project: Project): Boolean {
  val cmakeFlavor = CMakeProjectFlavorService.getInstance(project).flavor
  return cmakeFlavor is CMakePlainProjectFlavor
}

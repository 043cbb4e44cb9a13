package com.intellij.cmake.wizard

import com.jetbrains.cidr.cpp.cmake.workspace.ReloadFlag
import com.jetbrains.cidr.cpp.cmake.workspace.ServiceBoundFutureProvider

/**
 * The [ServiceBoundFutureProvider] that hands CMake loading the reload flag stored in [CMakeWizardLoadDependencyService].
 */
class CMakeWizardLoadDependency : ServiceBoundFutureProvider<CMakeWizardLoadDependencyService, ReloadFlag>(CMakeWizardLoadDependencyService::class.java)

package com.intellij.cmake.wizard

import com.jetbrains.cidr.cpp.cmake.workspace.ReloadFlag
import com.jetbrains.cidr.cpp.cmake.workspace.ServiceBoundFutureProvider

/**
 * The stub defined as a putting results class [ServiceBoundFutureProvider] to service [CMakeWizardLoadDependencyService].
 */
class CMakeWizardLoadDependency : ServiceBoundFutureProvider<CMakeWizardLoadDependencyService, ReloadFlag>(CMakeWizardLoadDependencyService::class.java)

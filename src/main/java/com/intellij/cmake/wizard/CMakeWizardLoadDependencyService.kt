package com.intellij.cmake.wizard

import com.intellij.openapi.components.Service
import com.intellij.openapi.components.Service.Level.PROJECT
import com.jetbrains.cidr.cpp.cmake.workspace.FutureStorageService
import com.jetbrains.cidr.cpp.cmake.workspace.ReloadFlag

/**
 * The service [FutureStorageService] that storing the dependency [CompletableFuture]<[ReloadFlag]>.
 *
 * The service lets loading wait until the wizard steps have been shown or skipped.
 *
 * @see CMakeWizardStepProvider provider that storing to this service the dependency [CompletableFuture]<[ReloadFlag]>
 */
@Service(PROJECT)
class CMakeWizardLoadDependencyService : FutureStorageService<ReloadFlag>()

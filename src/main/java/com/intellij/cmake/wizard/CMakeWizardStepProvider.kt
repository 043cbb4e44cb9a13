/*
 * Decides whether opening a CMake project offers a CMake settings wizard step, and stores in
 * CMakeWizardLoadDependencyService the reload flag that CMake loading waits for. The returned
 * future ends with a step or with null. Two callbacks tied to one workspace disposable can both
 * try to complete it and the stored flag. Only the first completion of each CompletableFuture
 * counts, so the callback that runs first decides the result.
 */
package com.intellij.cmake.wizard

import com.intellij.ide.trustedProjects.TrustedProjects
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.jetbrains.cidr.cpp.cmake.cmakeProjectWasOpened
import com.jetbrains.cidr.cpp.cmake.workspace.CMakeWorkspace
import com.jetbrains.cidr.cpp.cmake.workspace.CMakeWorkspaceInitializationUtil
import com.jetbrains.cidr.cpp.cmake.workspace.ReloadFlag
import com.jetbrains.cidr.cpp.wizard.ConfigurableStepAdapter
import com.jetbrains.cidr.cpp.wizard.OpenWizardStepProvider
import com.jetbrains.cidr.project.workspace.CidrWorkspaceManager
import com.jetbrains.cidr.project.workspace.CidrWorkspaceState
import java.util.concurrent.CompletableFuture

/**
 * The [OpenWizardStepProvider] implementation that storing the dependency flag [CompletableFuture]<[ReloadFlag]>
 * at specialized project service [CMakeWizardLoadDependencyService] and provides CMake Load Wizard step
 * when the user opens a folder that contains CMake configuration.
 */
class CMakeWizardStepProvider : OpenWizardStepProvider {
  override fun getStep(project: Project): CompletableFuture<ConfigurableStepAdapter?> {
    // Untrusted projects already opened as CMake get no step, and the stored flag is left alone
    // here.
    if (!TrustedProjects.isProjectTrusted(project) && cmakeProjectWasOpened(project)) {
      return CompletableFuture.completedFuture(null)
    }

    val completableFuture = CompletableFuture<ConfigurableStepAdapter?>()
    val cmakeWorkspace = CMakeWorkspace.getInstance(project)
    val disposable = cmakeWorkspace.createDisposable()
    CMakeWorkspaceInitializationUtil.runAfterCMakeInitialized(project, disposable) {
      if (cmakeWorkspace.isRequiresInitialConfiguration && isPlainProject(project)) {
        // Every profileLoadContributor future must finish before the step is offered; whenComplete
        // runs whether they succeed or fail.
        val allAsyncJobs = EP_NAME.extensions.map { it.getFuture(project) }.toTypedArray()
        CompletableFuture.allOf(*allAsyncJobs).whenComplete { _, _ ->
          completableFuture.complete(
            ConfigurableStepAdapter(CMakeWizardConfigurable(project), 100) {
              // This step callback is the only place that sets FORCE_RELOAD.
              project.service<CMakeWizardLoadDependencyService>().future.complete(ReloadFlag.FORCE_RELOAD)
            }
          )
        }
      }
      else {
        // Projects that are already configured, or that are not plain, get no step and reload only
        // when something changed.
        project.service<CMakeWizardLoadDependencyService>().future.complete(ReloadFlag.RELOAD_ONLY_WHEN_CHANGED)
        completableFuture.complete(null)
      }
    }
    // Listens to the CidrWorkspaceState to validate the "isRequiresInitialConfiguration" flag.
    CMakeWorkspaceInitializationUtil.runAfterCMakeWorkspaceIsReady(project, disposable) {
      // A workspace that is ready but still NotLoaded gets no step and NO_RELOAD, unless the other
      // callback has already completed both futures.
      if (CidrWorkspaceManager.getInstance(project).getState(cmakeWorkspace) == CidrWorkspaceState.NotLoaded) {
        project.service<CMakeWizardLoadDependencyService>().future.complete(ReloadFlag.NO_RELOAD)
        completableFuture.complete(null)
      }
    }

    return completableFuture
  }
}

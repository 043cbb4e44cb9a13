// Stand-in for the host IDE: reload flags, future providers, the CMake workspace.
package com.jetbrains.cidr.cpp.cmake.workspace

import com.intellij.openapi.project.Project
import java.util.concurrent.CompletableFuture

enum class ReloadFlag { FORCE_RELOAD, RELOAD_ONLY_WHEN_CHANGED, NO_RELOAD }

fun interface FutureProvider<T> {
  fun getFuture(project: Project): CompletableFuture<T>
}

open class FutureStorageService<T> {
  val future = CompletableFuture<T>()
}

open class ServiceBoundFutureProvider<S : FutureStorageService<T>, T>(private val serviceClass: Class<S>) : FutureProvider<T> {
  override fun getFuture(project: Project) = project.getService(serviceClass).future
}

class CMakeWorkspace {
  var isRequiresInitialConfiguration = true
  var wasOpened = false
  val initialized = CompletableFuture<Unit>()
  val ready = CompletableFuture<Unit>()

  fun createDisposable() = Any()

  companion object {
    fun getInstance(project: Project) = project.getService(CMakeWorkspace::class.java)
  }
}

object CMakeWorkspaceInitializationUtil {
  /**
   * The disposable is ignored here, while the host ties the action to it, so disposal never
   * cancels a pending action.
   */
  fun runAfterCMakeInitialized(project: Project, disposable: Any, action: () -> Unit) {
    CMakeWorkspace.getInstance(project).initialized.thenRun(action)
  }

  fun runAfterCMakeWorkspaceIsReady(project: Project, disposable: Any, action: () -> Unit) {
    CMakeWorkspace.getInstance(project).ready.thenRun(action)
  }
}

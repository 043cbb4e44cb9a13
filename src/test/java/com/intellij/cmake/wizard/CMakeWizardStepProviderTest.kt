/*
 * Drives the wizard step provider through the stubbed CMake workspace and reads the reload flag it
 * publishes. Each test sets trust, flavor, the need for initial configuration or the recorded
 * workspace state. It then completes workspace futures in a chosen order and checks whether a step
 * is offered and which flag, if any, results.
 */
package com.intellij.cmake.wizard

import com.intellij.openapi.project.Project
import com.jetbrains.cidr.cpp.cmake.flavor.CMakeProjectFlavorService
import com.jetbrains.cidr.cpp.cmake.workspace.CMakeWorkspace
import com.jetbrains.cidr.cpp.cmake.workspace.ReloadFlag
import com.jetbrains.cidr.project.workspace.CidrWorkspaceManager
import com.jetbrains.cidr.project.workspace.CidrWorkspaceState
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.Timeout
import java.util.concurrent.CompletableFuture

/**
 * Many checks block on get(); the timeout turns a future that never completes into a failure.
 */
@Timeout(5)
class CMakeWizardStepProviderTest {
  private val project = Project()
  private val workspace = CMakeWorkspace.getInstance(project)

  private fun reloadFlag(project: Project) = CMakeWizardLoadDependency().getFuture(project)

  @Test
  fun `plain project gets the step after every contributor, even one that fails, and forces a reload when it is applied`() {
    val contributor = CompletableFuture<Void>()
    val failing = CompletableFuture<Void>()
    // Extension lists live in a static registry, so these contributors stay registered for later
    // tests in the same JVM.
    EP_NAME.registerExtension { contributor }
    EP_NAME.registerExtension { failing }
    val step = CMakeWizardStepProvider().getStep(project)
    workspace.initialized.complete(Unit)
    // The workspace is initialized but both contributors are still pending, so the step must not
    // be resolved yet.
    assertFalse(step.isDone)
    contributor.complete(null)
    failing.completeExceptionally(Exception())
    step.get()!!.onApply()
    assertEquals(ReloadFlag.FORCE_RELOAD, reloadFlag(project).get())
  }

  @Test
  fun `no step and reload only when changed without initial configuration or for another flavor`() {
    val otherFlavor = Project()
    CMakeProjectFlavorService.getInstance(otherFlavor).flavor = Any()
    workspace.isRequiresInitialConfiguration = false
    // The field's project skips initial configuration, while otherFlavor still needs it but has a
    // non-plain flavor; each must give no step.
    for (project in listOf(project, otherFlavor)) {
      val step = CMakeWizardStepProvider().getStep(project)
      CMakeWorkspace.getInstance(project).initialized.complete(Unit)
      assertNull(step.get())
      assertEquals(ReloadFlag.RELOAD_ONLY_WHEN_CHANGED, reloadFlag(project).get())
    }
  }

  @Test
  fun `workspace ready and not loaded first gives no step and no reload`() {
    CidrWorkspaceManager.getInstance(project).states[workspace] = CidrWorkspaceState.NotLoaded
    val step = CMakeWizardStepProvider().getStep(project)
    workspace.ready.complete(Unit)
    workspace.initialized.complete(Unit)
    assertNull(step.get())
    assertEquals(ReloadFlag.NO_RELOAD, reloadFlag(project).get())
  }

  @Test
  fun `untrusted project already opened as CMake gets no step and no flag, one not yet opened goes on`() {
    val notOpened = Project(isTrusted = false)
    project.isTrusted = false
    workspace.wasOpened = true
    // Resolved without completing initialized: an untrusted project that CMake already opened is
    // refused at once.
    assertNull(CMakeWizardStepProvider().getStep(project).get())
    workspace.initialized.complete(Unit)
    // The flag must stay unset even after initialization completes.
    assertFalse(reloadFlag(project).isDone)

    CMakeWorkspace.getInstance(notOpened).isRequiresInitialConfiguration = false
    CMakeWizardStepProvider().getStep(notOpened)
    CMakeWorkspace.getInstance(notOpened).initialized.complete(Unit)
    assertEquals(ReloadFlag.RELOAD_ONLY_WHEN_CHANGED, reloadFlag(notOpened).get())
  }
}

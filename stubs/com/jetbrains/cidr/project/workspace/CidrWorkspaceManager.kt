// Stand-in for the host IDE: workspace states as the host records them.
package com.jetbrains.cidr.project.workspace

import com.intellij.openapi.project.Project

enum class CidrWorkspaceState { NotLoaded, Loaded }

class CidrWorkspaceManager {
  val states = mutableMapOf<Any, CidrWorkspaceState>()

  fun getState(workspace: Any) = states[workspace]

  companion object {
    fun getInstance(project: Project) = project.getService(CidrWorkspaceManager::class.java)
  }
}

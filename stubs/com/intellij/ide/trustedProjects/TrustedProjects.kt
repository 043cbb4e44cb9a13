// Stand-in for the host IDE: project trust, read from the project.
package com.intellij.ide.trustedProjects

import com.intellij.openapi.project.Project

object TrustedProjects {
  fun isProjectTrusted(project: Project) = project.isTrusted
}

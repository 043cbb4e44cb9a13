// Stand-in for the host IDE: pixel scaling at scale 1.
package com.intellij.util.ui

object JBUI {
  /**
   * Returns pixels unchanged, unlike JBUI, which multiplies by the IDE scale.
   */
  fun scale(pixels: Int) = pixels
}

// Stand-in for the host IDE: a settings panel.
package com.intellij.openapi.ui

import javax.swing.JPanel

open class DialogPanel : JPanel()

/*
 * Lets a screen state, for a night-mode flag, whether its status bar is light.
 */
package com.instacart.client.ui

interface ICHasStatusBar {
    fun isLightStatusBar(isNightMode: Boolean): Boolean?
}

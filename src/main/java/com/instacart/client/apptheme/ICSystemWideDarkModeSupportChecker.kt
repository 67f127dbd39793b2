/*
 * Reports whether the OS offers a system-wide dark mode setting.
 */
package com.instacart.client.apptheme

interface ICSystemWideDarkModeSupportChecker {
    val isSystemWideDarkModeSupported: Boolean
}

/*
 * System-wide dark mode exists from Android 10 (API 29); computed once per instance.
 */
package com.instacart.client.apptheme

import android.os.Build

class ICSystemWideDarkModeSupportCheckerImpl : ICSystemWideDarkModeSupportChecker {
    override val isSystemWideDarkModeSupported: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}

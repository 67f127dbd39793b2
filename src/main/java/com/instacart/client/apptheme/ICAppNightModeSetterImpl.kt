/*
 * Translates each NightMode one-to-one into the matching AppCompatDelegate constant and sets it as
 * the process-wide default.
 */
package com.instacart.client.apptheme

import android.util.Log
import androidx.appcompat.app.AppCompatDelegate

class ICAppNightModeSetterImpl : ICAppNightModeSetter {
    override fun setNightModeTo(mode: NightMode) {
        val appCompatMode = when (mode) {
            NightMode.NO -> AppCompatDelegate.MODE_NIGHT_NO
            NightMode.YES -> AppCompatDelegate.MODE_NIGHT_YES
            NightMode.FOLLOW_SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            NightMode.FOLLOW_BATTERY_SAVER -> AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
        }
        // setDefaultNightMode applies to all AppCompat activities and recreates started ones when
        // the mode changes.
        AppCompatDelegate.setDefaultNightMode(appCompatMode)
    }
}

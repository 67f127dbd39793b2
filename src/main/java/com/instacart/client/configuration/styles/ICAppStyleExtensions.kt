/*
 * Turns the light appearance of the navigation bar and status bar on or off for an activity
 * window. Each function sets or clears one system UI visibility bit, so the other flags stay as
 * they are. They do nothing below API O and M respectively, the first levels with those flags. The
 * navigation bar variant also swaps the bar color to match. ICAppStyleExtensions repeats both
 * functions as static methods for Java callers.
 */
package com.instacart.client.configuration.styles

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import com.instacart.client.starmarket.R

fun Activity.setLightNavigationBarEnabled(isEnabled: Boolean) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        return
    }

    val window = window
    if (isEnabled) {
        // The bar color changes together with the flag, so the icon contrast follows the chosen
        // bar color.
        window.navigationBarColor = ContextCompat.getColor(this, R.color.ic__navigation_bar_light)

        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = (window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
    } else {
        window.navigationBarColor = ContextCompat.getColor(this, R.color.ic__navigation_bar_dark)

        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv())
    }
}

fun Activity.setLightStatusBarEnabled(isEnabled: Boolean) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        return
    }

    if (isEnabled) {
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = (window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
    } else {
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
    }

}

/**
 * JvmStatic exposes these forwards as plain static methods, so Java can call them without going
 * through INSTANCE.
 */
object ICAppStyleExtensions {
    @JvmStatic
    fun setLightNavigationBarEnabled(activity: Activity, isEnabled: Boolean) = activity.setLightNavigationBarEnabled(isEnabled)

    @JvmStatic
    fun setLightStatusBarEnabled(activity: Activity, isEnabled: Boolean) = activity.setLightStatusBarEnabled(isEnabled)
}

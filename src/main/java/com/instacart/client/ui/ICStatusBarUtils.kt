package com.instacart.client.ui

import android.app.Activity
import android.graphics.Color
import android.view.View

object ICStatusBarUtils {
  /**
   * White status bar with dark icons, set through [view]'s system UI flags.
   */
  @Suppress("DEPRECATION")
  fun enableLightStatusBarWithWhiteBackground(view: View, activity: Activity) {
    view.systemUiVisibility = view.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    activity.window.statusBarColor = Color.WHITE
  }
}

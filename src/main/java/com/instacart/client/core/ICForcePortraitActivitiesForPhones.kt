package com.instacart.client.core

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle

import com.instacart.client.logging.ICLog
import com.instacart.client.ui.ICDisplays
import com.instacart.library.util.ILActivityLifecycleCallbacksStub

class ICForcePortraitActivitiesForPhones : ILActivityLifecycleCallbacksStub {
  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    if (activity is ICBaseActivity) {
      // Only phones are locked; other devices keep their declared orientation.
      if (ICDisplays.isPhone(activity.resources)) {
        try {
          activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: IllegalStateException) {
          // Activities that are not fullscreen and opaque may throw when requesting an
          // orientation; on API 26 this is not logged.
          if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            ICLog.e(e)
          }
        }
      }
    }
  }
}

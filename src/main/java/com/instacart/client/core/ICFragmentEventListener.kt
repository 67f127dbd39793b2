/*
 * Fragment lifecycle callbacks with an extra back-stack hook that does nothing by default.
 */
package com.instacart.client.core

import android.app.Activity
import androidx.fragment.app.FragmentManager

abstract class ICFragmentEventListener : FragmentManager.FragmentLifecycleCallbacks() {
  open fun onBackStackChanged(activity: Activity) {

  }
}

/*
 * On every lifecycle start, sets the activity's light status bar to match whether the app is in
 * light mode.
 */
package com.instacart.client.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.instacart.client.configuration.styles.setLightStatusBarEnabled
import com.instacart.client.core.isAppInLightMode

class ICLightStatusBarObserver(
    private val rootView: View,
    private val activity: FragmentActivity
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        // Posting onto the root view's queue delays the change until the view handles its queued
        // work, rather than applying it during onStart.
        rootView.post {
            activity.setLightStatusBarEnabled(activity.isAppInLightMode)
        }
    }
}

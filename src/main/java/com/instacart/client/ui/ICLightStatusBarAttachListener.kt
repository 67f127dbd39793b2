/*
 * Once its view detaches from the window, this listener removes the light-status-bar observer from
 * the activity's lifecycle, so later activity starts no longer reach it.
 */
package com.instacart.client.ui

import android.view.View
import androidx.fragment.app.FragmentActivity

class ICLightStatusBarAttachListener(
    private val activity: FragmentActivity,
    private val observer: ICLightStatusBarObserver
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {

    }

    override fun onViewDetachedFromWindow(v: View) {
        activity.lifecycle.removeObserver(observer)
    }
}

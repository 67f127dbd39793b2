/*
 * Ties an ICAccessibilityFragmentWatcher registration to an Rx Disposable, so disposing it
 * unregisters the watcher from the activity's fragment manager on the main thread.
 */
package com.instacart.client.fragments

import com.instacart.client.core.ICBaseActivity
import io.reactivex.rxjava3.android.MainThreadDisposable

class AccessibilityHelperDisposable(
    private val activity: ICBaseActivity,
    private val watcher: ICAccessibilityFragmentWatcher
) : MainThreadDisposable() {

    override fun onDispose() {
        activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(watcher)
    }
}

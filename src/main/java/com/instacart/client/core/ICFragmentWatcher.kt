/*
 * Gives each ICBaseActivity one aggregate fragment listener built from the shared listener list.
 * The listener is attached to the activity's fragment manager when the activity is created and
 * detached when it is destroyed.
 */
package com.instacart.client.core

import android.app.Activity
import android.os.Bundle
import com.instacart.library.util.ILActivityLifecycleCallbacksStub

/**
 * This class tracks activity lifecycle to register and unregister [ICFragmentEventListener]s for
 * [ICBaseActivity]s.
 */
class ICFragmentWatcher(
    private val listeners: List<ICFragmentEventListener>
) : ILActivityLifecycleCallbacksStub {

    /**
     * Keyed by activity, an entry lives from onActivityCreated to onActivityDestroyed so the exact
     * registered instance can be unregistered.
     */
    private val listenerMap = mutableMapOf<ICBaseActivity, ICAggregateFragmentListener>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is ICBaseActivity) {
            val listener = ICAggregateFragmentListener(activity, listeners)
            listenerMap[activity] = listener
            // Passing true registers recursively, so lifecycle events of child fragments are
            // reported too.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(listener, true)
            activity.supportFragmentManager.addOnBackStackChangedListener(listener)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is ICBaseActivity) {
            val listener = listenerMap.remove(activity)
            if (listener != null) {
                activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(listener)
                activity.supportFragmentManager.removeOnBackStackChangedListener(listener)
            }
        }
    }
}

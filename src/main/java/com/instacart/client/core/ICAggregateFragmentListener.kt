package com.instacart.client.core

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Forwards one activity's fragment callbacks and back stack changes to each listener, in order.
 */
class ICAggregateFragmentListener(
    private val activity: Activity,
    private val listeners: List<ICFragmentEventListener>
) : FragmentManager.FragmentLifecycleCallbacks(), FragmentManager.OnBackStackChangedListener {

    override fun onBackStackChanged() {
        listeners.forEach { it.onBackStackChanged(activity) }
    }

    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
        listeners.forEach { it.onFragmentAttached(fm, f, context) }
    }

    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        listeners.forEach { it.onFragmentCreated(fm, f, savedInstanceState) }
    }

    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        listeners.forEach { it.onFragmentViewCreated(fm, f, v, savedInstanceState) }
    }

    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
        listeners.forEach { it.onFragmentStarted(fm, f) }
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        listeners.forEach { it.onFragmentResumed(fm, f) }
    }

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        listeners.forEach { it.onFragmentPaused(fm, f) }
    }

    override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
        listeners.forEach { it.onFragmentStopped(fm, f) }
    }

    override fun onFragmentSaveInstanceState(fm: FragmentManager, f: Fragment, outState: Bundle) {
        listeners.forEach { it.onFragmentSaveInstanceState(fm, f, outState) }
    }

    override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
        listeners.forEach { it.onFragmentViewDestroyed(fm, f) }
    }

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        listeners.forEach { it.onFragmentDestroyed(fm, f) }
    }

    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
        listeners.forEach { it.onFragmentDetached(fm, f) }
    }
}

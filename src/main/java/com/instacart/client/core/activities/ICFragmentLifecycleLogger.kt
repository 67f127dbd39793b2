package com.instacart.client.core.activities

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.instacart.client.core.ICFragmentEventListener
import com.instacart.client.logging.ICLog

/**
 * Logs when a fragment is resumed and paused, so the log shows which screen was on top.
 */
class ICFragmentLifecycleLogger : ICFragmentEventListener() {

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        ICLog.i("${f.javaClass.simpleName} resumed")
    }

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        ICLog.i("${f.javaClass.simpleName} paused")
    }
}

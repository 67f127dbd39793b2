/*
 * Lifecycle callback that, when an ICBaseFragment or FormulaFragment pauses, tells the
 * accessibility controller to forget whatever it keeps under that fragment's tag. Untagged
 * fragments and other fragment types are ignored.
 */
package com.instacart.client.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.logging.ICLog

class ICAccessibilityFragmentWatcher(private val accessibilityController: ICAccessibilityController) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        if (f.isInstacartFragment()) {
            f.tag?.let { tag ->
                ICLog.d("AX -> forgetting $tag")
                accessibilityController.forget(tag)
            }
        }
    }
}

package com.instacart.client.core

import android.app.Activity
import com.instacart.library.util.ILKeyboardUtils

/**
 * Hides the keyboard when the fragment back stack changes.
 */
class ICHideKeyboardOnFragmentNavigation : ICFragmentEventListener() {
    /**
     * Runs on every back stack change, both push and pop.
     */
    override fun onBackStackChanged(activity: Activity) {
        ILKeyboardUtils.hideKeyboard(activity)
    }
}

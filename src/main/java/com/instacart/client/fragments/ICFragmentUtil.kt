/*
 * Static transaction helpers: they apply optional custom animations and read the name of the
 * topmost back-stack entry, which ICFragmentManagerHelper uses to find the fragment to remove when
 * pushing.
 */
package com.instacart.client.fragments

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction

object ICFragmentUtil {
    fun addAnimations(transaction: FragmentTransaction, vararg animationResIds: Int) {
        // Two ids set enter and exit; four also set popEnter and popExit; zero keeps the defaults,
        // and any other count fails require with IllegalArgumentException.
        when (animationResIds.size) {
            2 -> transaction.setCustomAnimations(animationResIds[0], animationResIds[1])
            4 -> transaction.setCustomAnimations(animationResIds[0], animationResIds[1], animationResIds[2],
                    animationResIds[3])
            else -> {
                require(animationResIds.isEmpty()) { "Please provide 0, 2 or 4 animation ids!" }
            }
        }
    }

    fun getTopBackstackFragmentName(activity: FragmentActivity): String? {
        val fragmentManager = activity.supportFragmentManager
        // The count is one past the top index, so three entries put the top at index 2; an empty
        // stack returns null.
        val topBackstackIndex = fragmentManager.backStackEntryCount
        if (topBackstackIndex == 0) {
            return null
        }
        return fragmentManager.getBackStackEntryAt(topBackstackIndex - 1).name
    }
}

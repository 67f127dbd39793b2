/*
 * Routes auth screens by sending actions to the activity store, which runs each action against the
 * auth activity. Show actions receive the router itself, so they can send a follow-up push through
 * the same store. Pop actions work directly on the fragment manager.
 */
package com.instacart.client.authv4.route

import com.instacart.client.authv4.ICAuthV4Activity
import com.instacart.client.ui.ICAnimationDelegate
import com.instacart.formula.android.ActivityStoreContext
import com.instacart.formula.android.FragmentKey

class ICAuthFragmentRouter(
    val activityStore: ActivityStoreContext<ICAuthV4Activity>,
    val animationDelegate: ICAnimationDelegate?,
) {
    // Without an animation delegate screens change with no custom animation.
    val ICAnimationDelegate?.fadeInFragmentAnimations: IntArray
        get() = this?.getFadeInFragmentAnimations() ?: IntArray(0)

    fun showContract(key: FragmentKey, animations: IntArray) {
        activityStore.send { ShowContractAction(key, this@ICAuthFragmentRouter, animations)(it) }
    }

    fun showContractAsModalFragment(key: FragmentKey, animations: IntArray) {
        activityStore.send { ShowContractAsModalAction(this@ICAuthFragmentRouter, key, animations)(it) }
    }

    /**
     * Drops any existing entry for the key before it adds a fresh one.
     */
    fun popFragmentAndNavigateTo(key: FragmentKey, animations: IntArray) {
        activityStore.send { PopFragmentAndNavigateToAction(key, animations)(it) }
    }

    fun popToRootFragment() {
        activityStore.send { PopToRootFragmentAction(it) }
    }
}

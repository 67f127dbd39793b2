/*
 * Pushes an item detail fragment on top of the navigation view, at most once per item id, with
 * slide animations when the animation delegate enables transitions.
 */
package com.instacart.client.itemdetail

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICAnimationDelegate

class ICItemDetailRouter(
    private val view: ICItemDetailNavigationControllerView,
    private val animationDelegate: ICAnimationDelegate
) {

    fun pushItemDetailsFragment(
        itemId: String,
        fragment: Fragment
    ) {
        // The item id is built into the tag, so a second push for the same item finds the fragment
        // already present and does nothing.
        val tag = "item detail fragment / $itemId"
        if (view.findFragmentByTag(tag) != null) {
            // Already shown for this item; don't push it again
            return
        }
        val container = view.itemFragmentAnimationContainer

        // Only the second and fourth of the four slots use the top-to-bottom slide, and the others
        // are 0. An empty array is passed when transitions are not animated.
        val animations = if (animationDelegate.isFragmentTransitionAnimated()) {
            intArrayOf(
                0,
                R.anim.ic__core_slide_toptobottom,
                0,
                R.anim.ic__core_slide_toptobottom
            )
        } else {
            intArrayOf()
        }

        view.pushOnTopFragment(container, fragment, tag, animations)
    }
}

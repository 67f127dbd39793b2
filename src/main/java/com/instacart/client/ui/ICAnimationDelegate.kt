/*
 * Picks the screen-transition animations for fragments and activities, turning them off on
 * non-phone displays and when spoken accessibility feedback is on. The three fragment getters
 * share one check and return either a fixed four-entry array of animation resources or an empty
 * one. The activity helpers call overridePendingTransition, so they must run right after the
 * activity is started or finished.
 */
package com.instacart.client.ui

import android.app.Activity
import android.content.Context
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.starmarket.R

class ICAnimationDelegate(
    internal val accessibilityManager: ICAccessibilityManager,
    private val context: Context
) {

    fun getFadeInFragmentAnimations(): IntArray {
        // When the check is true, the empty NONE array comes back and no animations play. The same
        // array instances are returned on every call, so callers must not modify them.
        return if (areTabletFragmentAnimationsEnabled()) NONE else FADE_IN
    }

    fun getRightToLeftFragmentAnimations(): IntArray {
        return if (areTabletFragmentAnimationsEnabled()) NONE else RIGHT_TO_LEFT
    }

    fun getBottomToTopFragmentAnimations(): IntArray {
        return if (areTabletFragmentAnimationsEnabled()) NONE else BOTTOM_TO_TOP
    }

    // The routes read the animations as properties.
    @get:JvmName("fadeInFragmentAnimations")
    val fadeInFragmentAnimations: IntArray get() = getFadeInFragmentAnimations()

    /**
     * The JvmName rename stops this getter from clashing on the JVM with the
     * getRightToLeftFragmentAnimations function, which has the same signature.
     */
    @get:JvmName("rightToLeftFragmentAnimations")
    val rightToLeftFragmentAnimations: IntArray get() = getRightToLeftFragmentAnimations()

    @get:JvmName("bottomToTopFragmentAnimations")
    val bottomToTopFragmentAnimations: IntArray get() = getBottomToTopFragmentAnimations()

    /**
     * True only when the display is not a phone, ic__display_type is not 1, and spoken feedback
     * is off.
     */
    fun areTabletFragmentAnimationsEnabled(): Boolean {
        // A phone (type 0) fails the first test and type 1 fails the second, so only the remaining
        // display types count here.
        val isTabletDisplay = !ICDisplays.isPhone(context.resources) && context.resources.getInteger(R.integer.ic__display_type) != 1
        return isTabletDisplay && !accessibilityManager.isSpokenFeedbackEnabled()
    }

    /**
     * Unlike the check above, this is true only on phones, so a phone with spoken feedback off
     * gets true here and false there.
     */
    internal fun isFragmentTransitionAnimated(): Boolean {
        return ICDisplays.isPhone(context.resources) && !accessibilityManager.isSpokenFeedbackEnabled()
    }

    fun showBottomToTopActivityAnimation(activity: Activity) {
        if (accessibilityManager.isSpokenFeedbackEnabled()) return
        activity.overridePendingTransition(R.anim.ic__core_slide_bottomtotop, R.anim.ic__core_alpha_fadeoutslightly)
    }

    /**
     * Swaps activities with no transition, e.g. when leaving the splash screen.
     */
    fun applyNoAnimationTransition(activity: Activity) {
        activity.overridePendingTransition(R.anim.ic__core_no_animation, R.anim.ic__core_no_animation)
    }

    companion object {
        private val NONE = IntArray(0)
        private val BOTTOM_TO_TOP =
            intArrayOf(
                R.anim.ic__core_slide_bottomtotop,
                R.anim.ic__core_no_animation,
                R.anim.ic__core_no_animation,
                R.anim.ic__core_slide_toptobottom
            )
        private val RIGHT_TO_LEFT =
            intArrayOf(
                R.anim.ic__core_slide_righttoleft,
                R.anim.ic__core_no_animation,
                R.anim.ic__core_no_animation,
                R.anim.ic__core_slide_lefttoright
            )
        private val FADE_IN =
            intArrayOf(
                R.anim.ic__core_alpha_fadeinslightly,
                R.anim.ic__core_no_animation,
                R.anim.ic__core_no_animation,
                R.anim.ic__core_alpha_fadeout
            )
    }
}

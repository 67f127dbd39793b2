/*
 * Makes start, cancel and repeat no-ops, so subclasses only have to implement onAnimationEnd.
 */
package com.instacart.library.animation

import android.animation.Animator

abstract class ILAnimatorListenerStub : Animator.AnimatorListener {

	override fun onAnimationStart(animation: Animator) {}

	override fun onAnimationCancel(animation: Animator) {}

	override fun onAnimationRepeat(animation: Animator) {}
}

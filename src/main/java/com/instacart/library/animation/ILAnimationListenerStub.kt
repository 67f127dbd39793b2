/*
 * Makes start and repeat no-ops, so subclasses only have to implement onAnimationEnd.
 */
package com.instacart.library.animation

import android.view.animation.Animation

abstract class ILAnimationListenerStub : Animation.AnimationListener {

	override fun onAnimationStart(animation: Animation) {}

	override fun onAnimationRepeat(animation: Animation) {}
}

/*
 * Holds one shared instance of each animation curve, so callers reuse these interpolator objects
 * instead of allocating new ones.
 */
package com.instacart.client.core.animation

import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.PathInterpolator

import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator

object ICInterpolator {

    /**
     * The default factor of 1.0 gives progress t², so motion starts slow and speeds up.
     */
    val ACCELERATE: AccelerateInterpolator = AccelerateInterpolator()

    /**
     * The default factor of 1.0 gives 1 − (1 − t)², the mirror image of ACCELERATE.
     */
    val DECELERATE: DecelerateInterpolator = DecelerateInterpolator()

    /**
     * These are Material-style curves: fast-out starts quickly, and slow-in eases into the end.
     */
    val FAST_OUT_LINEAR_IN: FastOutLinearInInterpolator = FastOutLinearInInterpolator()

    val FAST_OUT_SLOW_IN = FastOutSlowInInterpolator()

    val LINEAR_OUT_SLOW_IN: LinearOutSlowInInterpolator = LinearOutSlowInInterpolator()

    // (0.25, 0.1), (0.25, 1.0)
    val EASE: PathInterpolator = PathInterpolator(0.25f, 0.1f, 0.25f, 1f)
}

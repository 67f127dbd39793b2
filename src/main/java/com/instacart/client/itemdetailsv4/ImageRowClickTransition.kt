/*
 * Turns on zoom when an image row is clicked. The clicked ImageView is received but not read.
 */
package com.instacart.client.itemdetailsv4

import android.widget.ImageView
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal object ImageRowClickTransition : Transition<Any?, ICItemDetailsV4Formula.State, ImageView> {
    override fun TransitionContext<Any?, ICItemDetailsV4Formula.State>.toResult(
        input: ImageView
    ): Transition.Result<ICItemDetailsV4Formula.State> {
        // ZoomableImageTransition and RenderModelNutritionTransition are what set isZoomed back to
        // false.
        return transition(state.copy(isZoomed = true))
    }
}

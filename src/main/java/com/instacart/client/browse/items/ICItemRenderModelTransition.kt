/*
 * Turns an ImageView event, which may be null, into an item state transition. It hands the enabled
 * flag, the formula, the current transition context and the view to
 * ICItemVariantsFormulaImplLambda0, and passes that to transition.
 */
package com.instacart.client.browse.items

import android.widget.ImageView
import com.instacart.client.items.ICItemState
import com.instacart.client.itemvariants.ICItemVariantsFormulaImplLambda0
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class ICItemRenderModelTransition(
    val itemEnabled: Boolean,
    val formula: ICItemFormula
) : Transition<Any?, ICItemState, ImageView?> {

    override fun TransitionContext<Any?, ICItemState>.toResult(
        value: ImageView?
    ): Transition.Result<ICItemState> {
        return transition(ICItemVariantsFormulaImplLambda0(itemEnabled, formula, this, value))
    }
}

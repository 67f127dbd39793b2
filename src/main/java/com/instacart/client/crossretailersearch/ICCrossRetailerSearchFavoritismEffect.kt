package com.instacart.client.crossretailersearch

import com.instacart.client.ordersatisfaction.highlights.ICOrderSatisfactionHighlightsFormula
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

/**
 * Shared effect: either notifies the recipe event bus that favoritism changed,
 * or closes the highlights input when it is no longer shown.
 */
class ICCrossRetailerSearchFavoritismEffect private constructor(
    private val formula: ICCrossRetailerSearchFormula? = null,
    private val context: TransitionContext<ICOrderSatisfactionHighlightsFormula.Input, ICOrderSatisfactionHighlightsFormula.State>? = null
) : Effects {

    /**
     * Formula-only form: execute notifies the recipe event bus.
     */
    constructor(formula: ICCrossRetailerSearchFormula) : this(formula, null)

    /**
     * Context-only form: execute closes the highlights input when it is hidden.
     */
    constructor(context: TransitionContext<ICOrderSatisfactionHighlightsFormula.Input, ICOrderSatisfactionHighlightsFormula.State>) : this(null, context)

    override fun execute() {
        // The private constructor is reachable only through the two public ones, so a null context
        // implies a non-null formula and the !! cannot fail.
        if (context == null) {
            formula!!.recipeEventBus.favoritismChanged()
        } else {
            if (!context.state.showInput) {
                context.input.onClose.invoke()
            }
        }
    }
}

/*
 * Effect that asks the formula input to exit, used when the screen resumes with an exit pending.
 */
package com.instacart.client.collectionhub

import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

class ICCollectionHubFormulaHandleResumedEffects(
    private val context: TransitionContext<ICCollectionHubFormula.Input, ICCollectionHubFormula.State>
) : Effects {
    override fun execute() {
        context.input.exit()
    }
}

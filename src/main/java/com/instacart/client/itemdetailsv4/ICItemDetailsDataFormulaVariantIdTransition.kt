/*
 * Receives the variant id from the variants child's onVariantSelected and returns none(), leaving
 * state unchanged; the switch comes from the eager ItemData callback instead.
 */
package com.instacart.client.itemdetailsv4

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

object ICItemDetailsDataFormulaVariantIdTransition : Transition<ICItemDetailsDataFormula.Input, ICItemDetailsDataFormula.State, String> {
    override fun TransitionContext<ICItemDetailsDataFormula.Input, ICItemDetailsDataFormula.State>.toResult(result: String) = none()
}

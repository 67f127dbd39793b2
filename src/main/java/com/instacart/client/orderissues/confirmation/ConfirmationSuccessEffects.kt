/*
 * Hands the confirmed CTA to the input's onConfirmed callback, read from the transition context
 * when the effect executes.
 */
package com.instacart.client.orderissues.confirmation

import com.instacart.client.orderissues.ConfirmationCtaQuery
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

class ConfirmationSuccessEffects(
    private val context: TransitionContext<ICOrderIssuesConfirmationFormula.Input, ICOrderIssuesConfirmationFormula.State>,
    private val cta: ConfirmationCtaQuery.ConfirmationCta
) : Effects {
    override fun execute() {
        context.input.onConfirmed.invoke(cta)
    }
}

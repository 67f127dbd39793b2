/*
 * Shows an error toast built from the ic__orderissues_cta_error string, filled with the
 * exception's localized message or with an empty string when that message is null; the toast
 * manager is taken from the input when the effect runs.
 */
package com.instacart.client.orderissues.confirmation

import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.starmarket.R
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

class ConfirmationErrorEffects(
    private val context: TransitionContext<ICOrderIssuesConfirmationFormula.Input, ICOrderIssuesConfirmationFormula.State>,
    private val formula: ICOrderIssuesConfirmationFormula,
    private val e: ICRetryableException
) : Effects {
    override fun execute() {
        context.input.toastManager.showToast(formula.resourceLocator.getString(R.string.ic__orderissues_cta_error, e.localizedMessage ?: ""))
    }
}

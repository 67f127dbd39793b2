/*
 * Posts a snackbar with the failed-to-add message to the order-success relay, reading the text
 * from the formula's resources when it runs.
 */
package com.instacart.client.ordersuccess.didyouforget

import com.instacart.client.ordersuccess.ICOrderSuccessEffect
import com.instacart.client.starmarket.R
import com.instacart.formula.Effects

class ShowFailedSnackbarEffects(
    private val formula: ICDidYouForgetFormula
) : Effects {
    override fun execute() {
        formula.relay.post(ICOrderSuccessEffect.ShowSnackbar(
            formula.resources.getString(R.string.ic__order_success_failed_to_add_to_order)
        ))
    }
}

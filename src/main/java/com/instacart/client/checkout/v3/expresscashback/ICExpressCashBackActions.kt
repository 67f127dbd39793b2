package com.instacart.client.checkout.v3.expresscashback

/**
 * Answers the cash back placement of the step: true for yes, false for no.
 */
fun ICExpressCashBackActionDelegate.onConfirm(stepId: String, isPositive: Boolean) {
    relay.setState(ICExpressCashBackConfirmReducer(stepId, this, isPositive))
}

package com.instacart.client.checkout.v3.instructions

fun ICCheckoutDeliveryInstructionsActionDelegate.onInstructionsChanged(stepId: String, instructions: String) {
    relay.setState(InstructionsChangedLambda(stepId, instructions))
}

fun ICCheckoutDeliveryInstructionsActionDelegate.onCheckChanged(stepId: String, checked: Boolean) {
    relay.setState(CheckChangedLambda(stepId, checked, this))
}

fun ICCheckoutDeliveryInstructionsActionDelegate.onContinueButtonTap(stepId: String) {
    relay.setState(ContinueButtonTapLambda(stepId, this))
}

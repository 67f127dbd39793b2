package com.instacart.client.checkout.v3.instructions

fun ICCheckoutDeliveryInstructionsActionDelegate.onInstructionsChanged(stepId: String, instructions: String) {
    relay.setState(InstructionsChangedReducer(stepId, instructions))
}

fun ICCheckoutDeliveryInstructionsActionDelegate.onCheckChanged(stepId: String, checked: Boolean) {
    relay.setState(CheckChangedReducer(stepId, checked, this))
}

fun ICCheckoutDeliveryInstructionsActionDelegate.onContinueButtonTap(stepId: String) {
    relay.setState(ContinueButtonTapReducer(stepId, this))
}

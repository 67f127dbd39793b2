package com.instacart.client.checkout.v3.certifieddelivery

fun ICCheckoutCertifiedDeliveryActionDelegate.onCheckChanged(stepId: String, checked: Boolean) {
    relay.setState(ICCheckoutCertifiedDeliveryOnCheckChanged(stepId, checked, this))
}

fun ICCheckoutCertifiedDeliveryActionDelegate.onContinueButtonTap(stepId: String) {
    relay.setState(ICCheckoutCertifiedDeliveryOnContinueButtonTap(stepId, this))
}

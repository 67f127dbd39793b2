/*
 * Bundles four publish relays for checkout step events; publish relays keep no value, so only
 * subscribers attached when an event is accepted receive it.
 */
package com.instacart.client.checkout.steps.management

import com.jakewharton.rxrelay3.PublishRelay

class ICCheckoutStepsManagementRelay {
    val moveToNextStepRelay = PublishRelay.create<Unit>()
    val expandedStepIdRelay = PublishRelay.create<String>()
    val backRelay = PublishRelay.create<Unit>()
    val moveToPreviousStepIfNecessaryRelay = PublishRelay.create<Unit>()
}

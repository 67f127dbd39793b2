/*
 * Pairs two relays, for button-enabled flags and button clicks; defaults create new PublishRelays.
 */
package com.instacart.client.checkout.v3

import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay

data class ICOnboardingAnimationFormulaRelay(
    val enableButton: Relay<Boolean> = PublishRelay.create(),
    val onButtonClick: Relay<Unit> = PublishRelay.create()
)

/*
 * Records the outcome of an auth send-request event. A Left loading content tracks a server form
 * error. A Right tracks form success and forwards the event's analytics actions, and for the "pbi"
 * SSO type it then emits a navigate-to-store effect through the input. A null loading state, or no
 * content yet, does nothing.
 */
package com.instacart.client.auth

import arrow.core.Either
import io.reactivex.rxjava3.functions.Consumer

class ICAuthFormulaSendRequestConsumer(
   val formula: ICAuthFormula,
   val input: ICAuthFormula.Input
) : Consumer<ICAuthSendRequestEvent> {

    override fun accept(event: ICAuthSendRequestEvent) {
        when (event.loading?.contentOrNull()) {
            is Either.Left -> {
                formula.analyticsService.trackFormErrorServer(
                    formula.dynamicDataStore,
                    event.module,
                    event.data
                )
            }
            is Either.Right -> {
                formula.analyticsService.trackFormSuccess(
                    formula.dynamicDataStore,
                    event.module,
                    event.data
                )
                formula.analyticsService.analyticsInterface.track(event.data.analyticsActions)
                if (event.data.ssoType == "pbi") {
                   input.onEffect(ICAuthActivityEffect.NavigateToStore)
                }
            }
            null -> {
                // No content to track yet
            }
        }
    }
}

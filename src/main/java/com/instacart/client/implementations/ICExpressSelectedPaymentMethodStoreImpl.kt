/*
 * Holds the most recently selected payment card id as a BehaviorRelay. Each new subscriber at once
 * receives the latest id, or the initial default before any selection.
 */
package com.instacart.client.implementations

import com.instacart.client.api.express.modules.ICExpressSelectedPaymentMethodStore
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.Relay

import io.reactivex.rxjava3.core.Observable

class ICExpressSelectedPaymentMethodStoreImpl : ICExpressSelectedPaymentMethodStore {
    private val selectedRelay: Relay<String> = BehaviorRelay.createDefault("")

    override fun selectedCreditCardIdEvents(): Observable<String> {
        return selectedRelay
    }

    override fun paymentMethodSelected(cardId: String) {
        selectedRelay.accept(cardId)
    }
}

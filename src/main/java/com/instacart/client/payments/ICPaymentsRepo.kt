/*
 * Declares the payments data access used by the card flows: one-shot payment method fetches as
 * Single, payment method and publishable-key streams wrapped in UCT, and credit card creation and
 * saving. Card results can also be observed through an event stream that publishCreateCardEvent
 * feeds.
 */
package com.instacart.client.payments

import com.instacart.client.account.ICPaymentMethodEvent
import com.instacart.client.account.payments.model.ICCreateCreditCardParams
import com.instacart.client.api.address.ICV3Address
import com.instacart.client.api.checkout.v3.ICPaymentMethodFilter
import com.instacart.client.api.checkout.v3.ICV3CreditCardProductType
import com.instacart.client.api.checkout.v3.ICV3PaymentMethod
import com.instacart.client.api.payment.ICGetPaymentMethodsResponse
import com.pelvora.lce.UCT
import com.stripe.android.model.Card
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface ICPaymentsRepo {
    fun fetchPaymentMethods(filter: ICPaymentMethodFilter): Single<ICGetPaymentMethodsResponse>

    fun getPaymentMethodsLegacy(): Single<List<ICV3PaymentMethod>>
    fun paymentMethodEvents(paymentMethodFilter: ICPaymentMethodFilter): Observable<UCT<ICGetPaymentMethodsResponse>>

    fun saveCreditCardEvents(): Observable<ICPaymentMethodEvent>

    fun stripePublishableKeyStream(): Observable<UCT<String>>

    /**
     * Returns nothing, so a caller gets no result or error from this call directly.
     */
    fun saveCreditCard(params: ICCreateCreditCardParams)

    fun publishCreateCardEvent(event: ICPaymentMethodEvent)

    /**
     * Unlike saveCreditCard, this returns the created payment method as a stream wrapped in UCT.
     */
    fun createCreditCard(
        card: Card,
        address: ICV3Address,
        type: ICV3CreditCardProductType?
    ): Observable<UCT<ICV3PaymentMethod>>
}

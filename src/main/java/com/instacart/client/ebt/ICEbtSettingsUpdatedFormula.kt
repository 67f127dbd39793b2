/*
 * Produces a text state that changes whenever the EBT settings save node returns a response or an
 * EBT card is added. The card stream narrows payment-method events to EBT card events that carry
 * content. Each evaluation binds the repo's save node to the formula context. Its latest response,
 * as text, starts a one-off event stream, and the card stream runs alongside it.
 */
package com.instacart.client.ebt

import com.instacart.client.account.ICPaymentMethodEvent
import com.instacart.client.account.ebt.ICSnapEbtSettingsRepo
import com.instacart.client.api.checkout.v3.ICV3PaymentMethod
import com.instacart.client.core.randomUUID
import com.instacart.client.payments.ICPaymentsRepo
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.rxjava3.RxStream
import io.reactivex.rxjava3.core.Observable

class ICEbtSettingsUpdatedFormula(
    val ebtSettingsRepo: ICSnapEbtSettingsRepo,
    createCreditCardUseCase: ICPaymentsRepo,
) : Formula<Unit, String, String>() {
    /**
     * Events whose result has no content emit nothing, so only real payment methods reach the
     * formula.
     */
    val ebtCardAddedStream: Observable<ICV3PaymentMethod> = createCreditCardUseCase.saveCreditCardEvents()
        .filter { event -> event is ICPaymentMethodEvent.EbtCardEvent }
        .flatMap { ebtEvent ->
            val method = ebtEvent.result.contentOrNull() as ICV3PaymentMethod?
            if (method == null) Observable.empty() else Observable.just(method)
        }

    override fun initialState(input: Unit): String = "initial"

    override fun Snapshot<Unit, String>.evaluate(): Evaluation<String> {
        val snapshot = this
        val toggleValue = ebtSettingsRepo.saveMarkersRequestNode().bind(snapshot.context).lastResult?.response?.contentOrNull()?.toString()

        return Evaluation(
            snapshot.state,
            snapshot.context.updates {
                // Until the save node has a response, no toggle stream is started.
                if (toggleValue != null) {
                    // Keyed by the response text, this emits once per distinct value, moving state
                    // to "toggle-<text>".
                    events(StartEventStream(toggleValue)) { value ->
                        transition("toggle-$value")
                    }
                }

                events(RxStream.fromObservable { ebtCardAddedStream }) {
                    // A random UUID makes each card event a new state, even when two identical
                    // cards arrive in a row.
                    transition("card-added-${randomUUID()}")
                }
            }
        )
    }
}

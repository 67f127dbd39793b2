/*
 * Emits the payment method to show as selected for express checkout, wrapped as loading, content
 * or error. The store's selected card id stream is combined with a refreshing fetch of express
 * payment methods, and the matching method or a fallback is picked. The chosen id is then written
 * back to the store. An unknown selected id is pushed into a relay, which starts another fetch.
 */
package com.instacart.client.express.containers

import com.instacart.client.api.checkout.v3.ICPaymentMethodFilter
import com.instacart.client.api.checkout.v3.ICV3PaymentMethod
import com.instacart.client.api.express.modules.ICExpressSelectedPaymentMethodStore
import com.instacart.client.api.payment.ICGetPaymentMethodsResponse
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.payments.ICPaymentsRepo
import com.instacart.formula.rxjava3.ObservableFormula
import com.jakewharton.rxrelay3.BehaviorRelay
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCT
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction

class ICSelectedPaymentMethodFormula(
    val paymentMethodsUseCase: ICPaymentsRepo,
    val selectedPaymentMethodStore: ICExpressSelectedPaymentMethodStore
): ObservableFormula<Unit, UCT<ICV3PaymentMethod?>>() {
  /**
   * The formula is loading until the combined stream first emits.
   */
  override fun initialValue(input: Unit): UCT<ICV3PaymentMethod?> = UCT.loading()

  override fun observable(input: Unit): Observable<UCT<ICV3PaymentMethod?>> {
    return selectedPaymentMethodStore
        .selectedCreditCardIdEvents()
        .distinctUntilChanged()
        .let { selectedPaymentMethodEventsStream ->
          val invalidCardEvents = BehaviorRelay.createDefault("")

          Observable
              .combineLatest(
                  invalidCardEvents
                      .distinctUntilChanged()
                      .flatMap {
                        paymentMethodsStream()
                      },
                  selectedPaymentMethodEventsStream,
                  BiFunction { paymentMethodsLce: UCE<ICGetPaymentMethodsResponse, Throwable>, selectedCreditCardId: String ->

                    val selectedPaymentMethodLce: UCT<ICV3PaymentMethod?> = when (val type = paymentMethodsLce.asUCT().asLceType()) {
                      is Type.Loading.UnitType -> type
                      is Type.Content -> {
                        val response = type.value

                        // For example, if the stored id is not in the list and the first method is
                        // expired, the second, non-expired method is chosen; if every method is
                        // expired or the list is empty, the content is null.
                        val selectedPaymentMethod = response.paymentMethods
                            .firstOrNull { method -> method.data.id == selectedCreditCardId }
                        // fall back to first eligible payment methods
                        val defaultPaymentMethod = response.paymentMethods
                            .firstOrNull { method -> !method.data.isExpired }

                        // an unknown card id triggers a fresh payment methods fetch
                        if (selectedCreditCardId.isNotEmpty() && selectedPaymentMethod == null) {
                          invalidCardEvents.accept(selectedCreditCardId)
                        }

                        Type.Content(selectedPaymentMethod ?: defaultPaymentMethod)
                      }
                      is Type.Error.ThrowableType -> type
                      else -> throw IllegalStateException("this should not happen: $type")
                    }
                    selectedPaymentMethodLce
                  })
        }
        .doOnNext {
          // Storing the chosen id makes a fallback method the stored selection, so a later id
          // emission can match it directly.
          it.contentOrNull()?.data?.id?.let { id -> selectedPaymentMethodStore.paymentMethodSelected(id) }
        }
  }

  /**
   * Wraps the express-filtered fetch in a refreshing stream, and the map widens each element to
   * the UCE type that combineLatest expects.
   */
  private fun paymentMethodsStream(): Observable<UCE<ICGetPaymentMethodsResponse, Throwable>> {
    return ICLceUtils.refreshingUseCaseStream(
        factory = { paymentMethodsUseCase.fetchPaymentMethods(ICPaymentMethodFilter.Express) }
    ).map<UCE<ICGetPaymentMethodsResponse, Throwable>> { it }
  }
}

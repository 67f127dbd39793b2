/*
 * Packs two RxJava mapping functions into one class, choosing the behaviour by the classId that
 * each public constructor sets. The validator-and-autocomplete form maps a postal code to an
 * Observable of autocomplete results, or to an empty list when the code is invalid. The
 * use-case-and-relay form maps a PayPal creation result to a reducer over ICCheckoutState. That
 * reducer logs analytics, may push an error toast, and stores the result on every split tender
 * row.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.core.views.validation.ICZipCodeValidator
import com.instacart.client.google.autocomplete.ICAutoCompletePredictionUseCase
import com.instacart.client.paypal.ICPayPalRepository
import com.instacart.client.starmarket.R
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * first and second are untyped, and apply casts them according to classId, so each pair must come
 * from the matching constructor.
 */
class ICCheckoutPayPalUseCaseLambda private constructor(
  val classId: Int,
  val first: Any,
  val second: Any
) : Function<Any, Any> {

  /**
   * classId 0 falls into the else branch of apply, which builds the PayPal reducer.
   */
  constructor(useCase: ICCheckoutPayPalUseCase, toastRelay: PublishRelay<String>) : this(0, useCase, toastRelay)

  constructor(postalValidator: ICZipCodeValidator, zipHandler: ICAutoCompletePredictionUseCase) : this(1, postalValidator, zipHandler)

  public override fun apply(input: Any): Any {
    return when (classId) {
      1 -> {
        val postalValidator = first as ICZipCodeValidator
        val zipHandler = second as ICAutoCompletePredictionUseCase
        val postalCode = input as String
        // Invalid postal codes skip the lookup and emit an empty list, so downstream always gets a
        // list.
        if (postalValidator.isValid(postalCode)) {
          // fromCallable defers the lookup until subscription and runs it on the io scheduler
          // rather than on the caller's thread.
          Observable.fromCallable { zipHandler.getAutocomplete(postalCode, null) }.subscribeOn(Schedulers.io())
        } else {
          Observable.just(emptyList<Any>())
        }
      }
      else -> {
        val useCase = first as ICCheckoutPayPalUseCase
        @Suppress("UNCHECKED_CAST")
        val toastRelay = second as PublishRelay<String>
        @Suppress("UNCHECKED_CAST")
        val response = input as UCT<ICPayPalRepository.CreatePayPalResponse>

        // Reducer that tracks the result and stores the response on the split tender rows
        val reducer: (ICCheckoutState) -> ICCheckoutState = { state ->
          if (response.isError()) {
            // The promo flag comes from the first split tender row; when there is none,
            // hasPromoText is called on null.
            useCase.analyticsService.trackAddPayPalFailure((state.rows.firstOrNull { it is ICCheckoutStep.PaymentSplitTender } as ICCheckoutStep.PaymentSplitTender?).hasPromoText(), response.errorOrNull()?.message.orEmpty())
            toastRelay.accept(useCase.resources.getString(R.string.ic__checkout_payment_add_error))
          } else if (response.isContent()) {
            val analytics = useCase.analyticsService
            val tenderHasPromoText = (state.rows.firstOrNull { it is ICCheckoutStep.PaymentSplitTender } as ICCheckoutStep.PaymentSplitTender?).hasPromoText()
            analytics.analyticsService.track(analytics.buildEventName("add_payment_method_successful", emptyMap()), mapOf("payment_method" to "paypal", "has_promo_text" to tenderHasPromoText))
          }

          val updatedRows = state.rows.map { row ->
            if (row is ICCheckoutStep.PaymentSplitTender) {
              // Only a content result marks the row's async state for refetch; any other result
              // keeps the state but is still stored on the row.
              row.copy(asyncState = if (response.isContent()) {
                row.asyncState.markToReFetch()
              } else {
                row.asyncState
              }, createPayPalResponse = response)
            } else {
              row
            }
          }

          state.copy(rows = updatedRows)
        }
        // Returns the reducer itself, so the caller must apply it to the current checkout state.
        reducer
      }
    }
  }
}

/*
 * Reacts to the outcome of a Google Pay request: a cancellation or an error is only logged or
 * tracked as analytics, a recoverable error is tracked and then posted back to checkout as an
 * intent, and a success is ignored here.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.analytics.ICTrackingParamMerger
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.checkout.v3.payment.googlepay.ICPayWithGoogleResult
import com.instacart.client.logging.ICLog
import io.reactivex.rxjava3.functions.Consumer

class ICPlaceOrderGooglePayResultConsumer(
  private val useCase: ICPlaceOrderUseCase
) : Consumer<ICPayWithGoogleResult> {

  override fun accept(result: ICPayWithGoogleResult) {
    when (result) {
      is ICPayWithGoogleResult.Cancelled -> {
        val analyticsService = useCase.analyticsService
        // The base checkout tracking params feed both the event name and the tracked payload.
        val trackingParams = analyticsService.buildParams().all
        val eventName = analyticsService.buildEventName("android_pay_cancel", trackingParams)
        analyticsService.analyticsService.track(eventName, trackingParams)
      }
      is ICPayWithGoogleResult.Error -> {
        ICLog.e(result.error, result.message)
        useCase.analyticsService.trackGooglePayError(result.params)
      }
      is ICPayWithGoogleResult.RecoverableError -> {
        // A null status message becomes an empty string, and the resolution is sent as its
        // toString text.
        val params = mapOf(
          "google_pay_status_code" to result.recoverableStatus.statusCode,
          "google_pay_status_message" to result.recoverableStatus.statusMessage.orEmpty(),
          "google_pay_status_resolution" to result.recoverableStatus.resolution.toString(),
        )
        val analyticsService = useCase.analyticsService
        // The status fields are merged over the base params before the event is named and tracked.
        val trackingParams = ICTrackingParamMerger(analyticsService.buildParams())
          .merge(ICTrackingParams.create(params))
          .params
          .all
        val eventName = analyticsService.buildEventName("android_pay_resolution_attempt", trackingParams)
        analyticsService.analyticsService.track(eventName, trackingParams)

        // Tracking happens first; then the status is posted to the relay so a later step can act
        // on it.
        useCase.relay.postIntent(ICCheckoutIntent.ResolveGooglePayError(result.recoverableStatus))
      }
      is ICPayWithGoogleResult.Success -> {
        // no-op
      }
    }
  }
}

/*
 * Translates an activity result into a Google Pay outcome pushed onto the service's
 * payWithGoogleResultRelay. Only request codes 224 and 226 are handled. Within them the result
 * code picks success, recoverable error, plain error or cancellation. Any exception thrown while
 * reading the result is caught and pushed as an Error, so a failure still reaches the relay
 * instead of escaping apply.
 */
package com.instacart.client.checkout.v3

import android.app.Activity
import com.google.android.gms.common.api.Status
import com.instacart.client.checkout.v3.payment.googlepay.ICPayWithGoogleResult
import com.instacart.formula.android.events.ActivityResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ICCheckoutV3GooglePayActivityResultEffect(
    private val formula: ICCheckoutV3Formula
) : Function<ActivityResult, Observable<ICCheckoutIntent>> {

    override fun apply(result: ActivityResult): Observable<ICCheckoutIntent> {
        val requestCode = result.requestCode
        val resultCode = result.resultCode
        val data = result.data
        val googlePayService = formula.googlePayService
        // Other request codes match no branch and fall through to the empty return without
        // touching the relay.
        when (requestCode) {
            // Google Pay request codes
            224, 226 -> {
                try {
                    when (resultCode) {
                        Activity.RESULT_OK -> {
                            if (data != null) {
                                // Only request code 226 reaches this analytics event; 224 goes
                                // straight to reading the token.
                                if (requestCode != 224) {
                                    val analyticsService = googlePayService.analyticsService
                                    // The same params map is used both to build the event name and
                                    // as the tracked properties.
                                    val params = analyticsService.buildParams().all
                                    analyticsService.analyticsService.track(
                                        analyticsService.buildEventName("android_pay_resolution", params),
                                        params
                                    )
                                }
                                // readToken runs inside the try, so if it throws, the catch below
                                // pushes an Error instead of a Success.
                                googlePayService.payWithGoogleResultRelay.accept(
                                    ICPayWithGoogleResult.Success(
                                        token = googlePayService.googlePayUseCase.readToken(data)
                                    )
                                )
                            } else {
                                // RESULT_OK without an intent has no token to read, so it is
                                // reported as an Error with a marker param.
                                googlePayService.payWithGoogleResultRelay.accept(
                                    ICPayWithGoogleResult.Error(
                                        error = RuntimeException("ICGooglePayService onActivityResult RESULT_OK error - data is null"),
                                        params = mapOf("gp_on_activity_result_ok" to "null data")
                                    )
                                )
                            }
                        }
                        // Google Pay error result; the status travels in the intent
                        1 -> {
                            // A null intent or a missing extra leaves status null, which falls to
                            // the plain Error branch with a null code and message in its text.
                            val status =
                                data?.getParcelableExtra<Status>("com.google.android.gms.common.api.AutoResolveHelper.status")
                            // A status that has a resolution is passed on whole as
                            // RecoverableError; otherwise its code and message are folded into the
                            // error text and params.
                            if (status?.hasResolution() == true) {
                                googlePayService.payWithGoogleResultRelay.accept(
                                    ICPayWithGoogleResult.RecoverableError(
                                        recoverableStatus = status
                                    )
                                )
                            } else {
                                googlePayService.payWithGoogleResultRelay.accept(
                                    ICPayWithGoogleResult.Error(
                                        error = RuntimeException("ICGooglePayService onActivityResult RESULT_ERROR - statusCode: ${status?.statusCode} statusMessage: ${status?.statusMessage} data: $data"),
                                        params = mapOf("gp_on_activity_result_error" to "code ${status?.statusCode} msg ${status?.statusMessage} data $data")
                                    )
                                )
                            }
                        }
                        Activity.RESULT_CANCELED -> {
                            // A cancellation is first logged through the service and then reported
                            // as Cancelled, not as an Error.
                            googlePayService.logError(
                                msg = "ICGooglePayService onActivityResult RESULT_CANCELED - data: $data",
                                params = mapOf("gp_on_activity_result_canceled" to data.toString())
                            )
                            googlePayService.payWithGoogleResultRelay.accept(ICPayWithGoogleResult.Cancelled)
                        }
                        else -> {
                            // Any other result code becomes an Error whose message carries both
                            // the request code and the result code.
                            googlePayService.payWithGoogleResultRelay.accept(
                                ICPayWithGoogleResult.Error(
                                    error = RuntimeException("ICGooglePayService onActivityResult else hit with request code $requestCode - resultCode: $resultCode, data: $data"),
                                    params = mapOf("gp_on_activity_result_else" to "code $resultCode data $data")
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    // The catch wraps the original exception together with params and a message
                    // that names both codes and the intent.
                    googlePayService.payWithGoogleResultRelay.accept(
                        ICPayWithGoogleResult.Error(
                            e,
                            mapOf("gp_on_activity_result_catch" to "reqCode $requestCode resCode $resultCode data $data "),
                            "ICGooglePayService onActivityResult catch - " +
                                    "requestCode: $requestCode, resultCode: $resultCode, data: $data"
                        )
                    )
                }
            }
        }
        return Observable.empty()
    }
}

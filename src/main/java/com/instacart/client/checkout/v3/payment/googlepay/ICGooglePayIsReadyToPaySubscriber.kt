/*
 * Turns the wallet's asynchronous ready-to-pay check into an RxJava Single, so that the task's
 * completion emits its boolean answer or signals a failure as an error.
 */
package com.instacart.client.checkout.v3.payment.googlepay

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentsClient
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

internal class ICGooglePayIsReadyToPaySubscriber(
    private val paymentsClient: PaymentsClient,
    private val request: IsReadyToPayRequest
) : SingleOnSubscribe<Boolean> {
    override fun subscribe(emitter: SingleEmitter<Boolean>) {
        paymentsClient.isReadyToPay(request).addOnCompleteListener { task ->
            try {
                // getResult with the exception class rethrows a failed task's ApiException, and
                // the catch below routes it to onError instead of letting it escape the listener.
                emitter.onSuccess(task.getResult(ApiException::class.java))
            } catch (e: ApiException) {
                emitter.onError(e)
            }
        }.addOnFailureListener { emitter.onError(it) }
    }
}

/*
 * Models a Google Pay attempt's outcome as a closed set: a parsed token, a cancel, a status the
 * caller can resolve, or a failure whose params and message default to empty.
 */
package com.instacart.client.checkout.v3.payment.googlepay

import com.google.android.gms.common.api.Status
import com.instacart.client.api.checkout.v2.googlepay.ICGooglePayToken

sealed class ICPayWithGoogleResult {
    data class Success(val token: ICGooglePayToken) : ICPayWithGoogleResult()
    object Cancelled : ICPayWithGoogleResult()
    data class RecoverableError(val recoverableStatus: Status) : ICPayWithGoogleResult()
    data class Error(val error: Throwable, val params: Map<String, String> = emptyMap(), val message: String = "") : ICPayWithGoogleResult()
}

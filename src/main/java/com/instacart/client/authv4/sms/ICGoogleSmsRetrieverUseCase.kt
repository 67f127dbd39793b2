package com.instacart.client.authv4.sms

import com.pelvora.lce.CT
import io.reactivex.rxjava3.core.Single

/**
 * Starts the SMS retriever, which watches for the verification SMS for a few minutes.
 */
interface ICGoogleSmsRetrieverUseCase {
    fun startSmsRetriever(): Single<CT<Boolean>>
}

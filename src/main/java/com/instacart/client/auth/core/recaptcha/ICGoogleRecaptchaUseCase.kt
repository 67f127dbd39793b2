package com.instacart.client.auth.core.recaptcha

import com.instacart.formula.android.ActivityStoreContext
import com.pelvora.lce.CT
import io.reactivex.rxjava3.core.Single

/**
 * Proves to the server that a person, not a script, submits an auth form: gives the token to send
 * with the request for the given site key, or the error that stopped it.
 */
interface ICGoogleRecaptchaUseCase {
    fun verifyCaptcha(siteKey: String, isEnterprise: Boolean): Single<CT<String>>

    /**
     * Each auth activity store builds its own, bound to that activity.
     */
    interface Factory {
        fun create(context: ActivityStoreContext<*>): ICGoogleRecaptchaUseCase
    }
}

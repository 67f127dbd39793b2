/*
 * Runs the formula's recaptcha prompt as a keyed Rx stream. LoginEmailUpdates keys it by
 * recaptchaRequestId, so a new id starts a new prompt.
 */
package com.instacart.client.authv4.login.email

import com.instacart.client.authv4.recaptcha.RecaptchaKey
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

internal class RecaptchaPromptStream(
    private val stableKey: Any,
    private val formula: ICAuthLoginEmailFormula,
    private val recaptchaKey: RecaptchaKey
) : RxStream<UCT<String>> {
    override fun key(): Any {
        return stableKey
    }

    override fun observable(): Observable<UCT<String>> {
        return formula.recaptchaUseCase.promptRecaptcha(recaptchaKey)
    }
}

/*
 * Runs a reCAPTCHA check through the Google use case and turns its result into a UCT stream. The
 * verification result, or the failure, arrives as one emitted value.
 */
package com.instacart.client.authv4.recaptcha

import com.instacart.client.auth.core.recaptcha.ICGoogleRecaptchaUseCase
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCT

import io.reactivex.rxjava3.core.Observable

class ICAuthRecaptchaUseCaseImpl(
    val googleRecaptchaUseCase: ICGoogleRecaptchaUseCase
) : ICAuthRecaptchaUseCase {
  override fun promptRecaptcha(siteKey: RecaptchaKey): Observable<UCT<String>> {
    return googleRecaptchaUseCase.verifyCaptcha(siteKey.siteKey, siteKey.isEnterprise)
        .toObservable()
        .onErrorReturn { t -> Type.Error.ThrowableType(t) }
        .map { it.asUCT() }
  }
}

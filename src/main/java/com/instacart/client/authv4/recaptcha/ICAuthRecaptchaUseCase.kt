/*
 * Contract for showing a reCAPTCHA challenge and emitting its outcome.
 */
package com.instacart.client.authv4.recaptcha

import com.pelvora.lce.UCT

import io.reactivex.rxjava3.core.Observable

interface ICAuthRecaptchaUseCase {
  fun promptRecaptcha(siteKey: RecaptchaKey): Observable<UCT<String>>
}

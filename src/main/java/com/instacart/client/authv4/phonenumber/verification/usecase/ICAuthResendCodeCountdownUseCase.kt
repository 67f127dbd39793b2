/*
 * Declares a countdown from a given number of seconds, observed as one value per second.
 */
package com.instacart.client.authv4.phonenumber.verification.usecase

import io.reactivex.rxjava3.core.Observable

interface ICAuthResendCodeCountdownUseCase {
  fun codeExpirationCountdown(
    durationSeconds: Long
  ): Observable<Long>
}

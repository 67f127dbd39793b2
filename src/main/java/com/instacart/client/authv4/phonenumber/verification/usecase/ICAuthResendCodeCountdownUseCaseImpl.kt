/*
 * Counts down once per second from durationSeconds to zero and delivers the values on the Android
 * main thread. For 3 it emits 3, 2, 1 and 0, the first one at once, then completes. A negative
 * duration completes with no values.
 */
package com.instacart.client.authv4.phonenumber.verification.usecase

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

class ICAuthResendCodeCountdownUseCaseImpl: ICAuthResendCodeCountdownUseCase {
  override fun codeExpirationCountdown(durationSeconds: Long): Observable<Long> {
    return Observable
      .interval(0, 1, TimeUnit.SECONDS)
      .map { durationSeconds - it.toInt() }
      .takeWhile { it >= 0 }
      .observeOn(AndroidSchedulers.mainThread())
  }
}

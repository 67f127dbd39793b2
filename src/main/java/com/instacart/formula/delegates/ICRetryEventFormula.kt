package com.instacart.formula.delegates

import com.instacart.client.lce.utils.ICRetryableException
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * A [UCEFormula] that runs [operation] and runs it again whenever a retry is requested.
 */
abstract class ICRetryEventFormula<Input : Any, C : Any> : UCEFormula<Input, C, ICRetryableException>() {
  final override fun observable(input: Input): Observable<UCE<C, ICRetryableException>> {
    // Each retry calls operation again, so a fresh Single is built rather than the failed one
    // being resubscribed.
    val factory = { operation(input) }
    // every item pushed into the relay starts the operation again
    val retryRelay = PublishRelay.create<Unit>().toSerialized()
    // The leading Unit starts the first run, and switchMap drops any run still in flight when a
    // retry comes.
    return retryRelay.startWithItem(Unit).switchMap {
      factory()
          .toObservable()
          .map<UCE<C, ICRetryableException>> { UCE.content(it) }
          .onErrorReturn {
            // A failure becomes an error event rather than ending the stream, so the relay can
            // still trigger retries.
            UCE.error(
                ICRetryableException(
                    cause = it,
                    retryAction = { retryRelay.accept(Unit) }
                )
            )
          }
          .startWithItem(UCE.loading())
    }
  }

  abstract fun operation(input: Input): Single<C>
}

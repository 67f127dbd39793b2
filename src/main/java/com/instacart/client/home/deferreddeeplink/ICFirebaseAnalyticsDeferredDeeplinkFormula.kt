/*
 * Opens a deferred deeplink from the Firebase Analytics use case after the home screen shows. It
 * keeps no state and outputs Unit.
 */
package com.instacart.client.home.deferreddeeplink

import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.home.ICHomeShowingUseCase
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula
import com.instacart.formula.rxjava3.RxStream
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ICFirebaseAnalyticsDeferredDeeplinkFormula @Inject constructor(
    val homeShowingUseCase: ICHomeShowingUseCase,
    val deferredDeeplinkUseCase: ICFirebaseAnalyticsDeferredDeeplinkUseCase,
    val schedulers: ICAppSchedulers,
) : StatelessFormula<ICFirebaseAnalyticsDeferredDeeplinkFormula.Input, Unit>() {

  data class Input(
      val openDeferredDeeplink: (deeplink: String) -> Unit
  )

  override fun Snapshot<Input, Unit>.evaluate(): Evaluation<Unit> {
    return Evaluation(Unit, context.updates {
      onEvent(
          stream = RxStream.fromObservable {
            // The 500 ms delay runs on the io scheduler, and events are then observed on main, so
            // the callback runs on the main thread.
            homeShowingUseCase
                .onHomeShowing()
                .delay(500, TimeUnit.MILLISECONDS, schedulers.io)
                .observeOn(schedulers.main)
          }
      ) {
        // The use case is queried again on every home-showing event. A null result gives no
        // transition.
        deferredDeeplinkUseCase.getDeferredDeeplink()?.let { deeplink ->
          transition {
            input.openDeferredDeeplink(deeplink)
          }
        } ?: none()
      }
    })
  }
}

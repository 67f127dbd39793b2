/*
 * Opens a pending coupon redemption deeplink once the home screen is showing. It keeps no state
 * and outputs Unit, so its only effect is calling the input callback.
 */
package com.instacart.client.home.deferreddeeplink

import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.couponredemption.store.ICCouponRedemptionPendingDeeplinkStore
import com.instacart.client.home.ICHomeShowingUseCase
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula
import com.instacart.formula.rxjava3.RxStream
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ICCouponRedemptionDeferredDeeplinkFormula @Inject constructor(
    val homeShowingUseCase: ICHomeShowingUseCase,
    val couponRedemptionPendingDeeplinkStore: ICCouponRedemptionPendingDeeplinkStore,
    val schedulers: ICAppSchedulers,
) : StatelessFormula<ICCouponRedemptionDeferredDeeplinkFormula.Input, Unit>() {

  data class Input(
      val openDeferredDeeplink: (deeplink: String) -> Unit
  )

  override fun Snapshot<Input, Unit>.evaluate(): Evaluation<Unit> {
    /**
     * Each home-showing event waits 500 ms on RxJava's default computation scheduler, since no
     * scheduler is passed, then moves to the main thread.
     */
    return Evaluation(Unit, context.updates {
      onEvent(
          stream = RxStream.fromObservable {
            homeShowingUseCase
                .onHomeShowing()
                .delay(500, TimeUnit.MILLISECONDS)
                .observeOn(schedulers.main)
          }
      ) {
        // The store is read when each event arrives, not at subscription. A null deeplink gives no
        // transition, and nothing here clears the store.
        couponRedemptionPendingDeeplinkStore.deeplink?.let { deeplink ->
          transition { input.openDeferredDeeplink(deeplink.redemptionDeeplink) }
        } ?: none()
      }
    })
  }
}

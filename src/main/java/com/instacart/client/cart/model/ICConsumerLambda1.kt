/*
 * Serves as one RxJava Consumer dispatched by constructor: classId 0 forwards a Boolean to
 * ICCartEmptyModuleView.onProgressChanged, 1 recomputes the heavy-delivery screen's sticky header,
 * and 2 pushes a shopper model into a relay. The event is cast to the type each branch expects.
 * Branch 1 ignores the event value and reads the screen's current layout instead.
 */
package com.instacart.client.cart.model

import android.transition.TransitionManager
import androidx.core.view.children
import androidx.core.view.isVisible
import com.instacart.client.starmarket.R

/* ktlint-disable */
// Consumer shared by several callers; classId selects which behaviour runs.
class ICConsumerLambda1 : io.reactivex.rxjava3.functions.Consumer<kotlin.Any> {

  private val target: kotlin.Any

  private val classId: kotlin.Int

  constructor(view: ICCartEmptyModuleView) {
    this.classId = 0
    this.target = view
  }

  constructor(target: com.instacart.client.checkout.v3.heavydelivery.ICHeavyDeliveryScreen) {
    this.classId = 1
    this.target = target
  }

  constructor(model: com.jakewharton.rxrelay3.BehaviorRelay<com.instacart.client.receipt.rate.tip.ICShopperModel>) {
    this.classId = 2
    this.target = model
  }

  override fun accept(event: kotlin.Any) {
    when (this.classId) {
      0 -> {
        (this.target as ICCartEmptyModuleView).onProgressChanged(event as Boolean)
        return
      }
      1 -> {
        val screen: com.instacart.client.checkout.v3.heavydelivery.ICHeavyDeliveryScreen = (this.target as com.instacart.client.checkout.v3.heavydelivery.ICHeavyDeliveryScreen)
        val firstChild = screen.list.children.firstOrNull()
        val stickyHeader = firstChild?.getTag(R.id.sticky_header)
        // When the list has no children, or the first child has no sticky-header tag, the header
        // is shown; otherwise the first child's offset of -y decides.
        val shouldBeVisible = if (stickyHeader == null) {
          true
        } else {
          val headerY = -firstChild!!.y
          // Between goneThreshold and visibleThreshold the current state is kept. For example,
          // with gone 10 and visible 50, an offset of 30 changes nothing, 60 shows the header and
          // 5 hides it.
          when {
            headerY <= screen.visibleThreshold && headerY >= screen.goneThreshold -> screen.isStickyVisible
            headerY > screen.visibleThreshold -> true
            headerY < screen.goneThreshold -> false
            else -> screen.isStickyVisible
          }
        }
        // Elevation and the transition run only on a real change, so repeated events in the same
        // state don't animate.
        if (shouldBeVisible != screen.isStickyVisible) {
          screen.isStickyVisible = shouldBeVisible
          screen.statusBar.elevation = if (screen.isStickyVisible) screen.stickyElevation else 0f
          TransitionManager.beginDelayedTransition(screen.rootView)
          screen.headerGroup.isVisible = screen.isStickyVisible
        }
        // Runs on every event, showing the loading view only while the header is visible and the
        // state's sticky header is loading.
        screen.loadingView.isVisible = screen.isStickyVisible && (screen.state?.stickyHeader?.isLoading == true)
        return

      }
      else -> {
        val state: com.instacart.client.receipt.rate.tip.ICShopperModel = event as com.instacart.client.receipt.rate.tip.ICShopperModel
        (this.target as com.jakewharton.rxrelay3.BehaviorRelay<com.instacart.client.receipt.rate.tip.ICShopperModel>).accept(state)
        return
      }
    }
  }
}

/*
 * Two RxJava consumers that turn results into calls on a screen. One sends the router activity to
 * the main screen for storefront results. The other turns loading, content and error states into
 * progress, group-cart reloads or an error display.
 */
package com.instacart.client.apollo

import com.instacart.client.deeplinkrouting.ICRouterActivity
import com.instacart.client.deeplinkrouting.ICRouterActivityResult
import com.instacart.client.groupcart.ICGroupCartsListFragment
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.Consumer

class ICApolloDelegateConsumer(val target : ICRouterActivity) : Consumer<ICRouterActivityResult> {
  override fun accept(t: ICRouterActivityResult) {
    // Used as a statement, so any result other than Storefront is ignored.
    when(t) {
      is ICRouterActivityResult.Storefront -> target.showMainScreen(t.deeplink)
    }


  }
}
class ICApolloDelegateConsumer2(val target : ICGroupCartsListFragment) : Consumer<UCT<Unit>> {
  override fun accept(t: UCT<Unit>) {
    // Any state other than unit loading, content or throwable error throws and stops the stream.
    when(val lceType = t.asLceType()) {
      is Type.Loading.UnitType -> target.screen?.showProgress(true)
      is Type.Content -> target.loadGroupCarts()
      is Type.Error.ThrowableType -> target.showError(lceType.value)
      else -> throw IllegalStateException("this should not happen: $lceType")
    }
  }
}

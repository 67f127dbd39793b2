package com.instacart.client.checkout.v3

import io.reactivex.rxjava3.functions.Function

/**
 * Maps a dismiss intent to Unit, keeping only the fact that it happened.
 */
object ICPlaceOrderDismissReorderIncentiveFunction : Function<ICCheckoutIntent.DismissReorderIncentive, Unit> {
  // Only signals that the incentive was dismissed.
  override fun apply(dismiss: ICCheckoutIntent.DismissReorderIncentive) = Unit
}

/*
 * Bundles a price, streams of button state and error text, and a callback for applying the coupon.
 */
package com.instacart.client.itemdetail.model

import com.instacart.client.api.items.ICItemPrice
import io.reactivex.rxjava3.core.Observable

class ICItemCouponRenderModel(
  val price: ICItemPrice,
  val stateObservableProvider: StateObservableProvider,
  val onApplyCouponSelected: (() -> Unit)
) {
  /**
   * Supplies two separate streams, one for the button's text and enabled state and one for error
   * text.
   */
  interface StateObservableProvider {
    fun buttonModelStream(): Observable<ButtonRenderModel>
    fun errorStream(): Observable<CharSequence>
  }

  data class ButtonRenderModel(
    val text: String,
    val enabled: Boolean
  )
}

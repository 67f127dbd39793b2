package com.instacart.client.groupcart

import com.instacart.client.api.groupcart.ICJoinCartParams
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.Consumer

/** Joins the group cart once its details are loaded, unless the cart is owned by the user */
class ICGroupCartDetailsJoinConsumer(
  private val useCase: ICGroupCartDetailsUseCase,
  private val cartId: String,
) : Consumer<UCT<ICGroupCartDetailsData>> {
  /**
   * Only content states act; loading and error emissions are ignored.
   */
  override fun accept(uctDetails: UCT<ICGroupCartDetailsData>) {
    val data = uctDetails.contentOrNull()
    if (data != null) {
      // Owners are not joined to their own cart.
      if (!data.groupCart.isOwned) {
        // The returned stream is subscribed here so the join request runs.
        useCase.joinCartUseCase.changeCartStream(ICJoinCartParams(cartId)).subscribe()
      }
    }
  }
}

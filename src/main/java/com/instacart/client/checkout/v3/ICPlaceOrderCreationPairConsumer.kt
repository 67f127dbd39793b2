/*
 * Bridges order-creation results, each paired with an optional Google Pay token, into the use
 * case's post-order routing, which moves the screen on through the three navigation callbacks held
 * here.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.checkout.v2.googlepay.ICGooglePayToken
import com.instacart.client.api.action.ICNavigateToOrderModel
import com.instacart.client.api.checkout.v3.modules.ICCheckoutOrderPlacedLoadingData
import com.instacart.client.api.containers.ICContainerKey
import io.reactivex.rxjava3.functions.Consumer

class ICPlaceOrderCreationPairConsumer(
  private val useCase: ICPlaceOrderUseCase,
  private val state: ICCheckoutState,
  private val navigateToContainer: (ICContainerKey) -> Unit,
  private val navigateToOrder: (ICNavigateToOrderModel) -> Unit,
  private val navigateToReorderIncentive: (ICCheckoutOrderPlacedLoadingData.ReorderIncentiveData) -> Unit
) : Consumer<Pair<ICCheckoutOrderService.CreationResponse, ICGooglePayToken?>> {
  override fun accept(pair: Pair<ICCheckoutOrderService.CreationResponse, ICGooglePayToken?>) {
    // Only the creation response is routed; the token in the second slot is dropped and may be
    // null.
    val orderCreationResponse = pair.first
    useCase.orderResponseReceivedNextRoute(
      orderCreationResponse,
      state,
      navigateToContainer,
      navigateToOrder,
      navigateToReorderIncentive
    )
  }
}

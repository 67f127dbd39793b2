/*
 * Hands each order-creation response to the use case's post-order routing step, with the checkout
 * state and the three navigation callbacks given at construction; it does the same as the pair
 * consumer but takes the bare response, with no Google Pay token.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.action.ICNavigateToOrderModel
import com.instacart.client.api.checkout.v3.modules.ICCheckoutOrderPlacedLoadingData
import com.instacart.client.api.containers.ICContainerKey
import io.reactivex.rxjava3.functions.Consumer

class ICPlaceOrderCreationResponseConsumer(
  private val useCase: ICPlaceOrderUseCase,
  private val state: ICCheckoutState,
  private val navigateToContainer: (ICContainerKey) -> Unit,
  private val navigateToOrder: (ICNavigateToOrderModel) -> Unit,
  private val navigateToReorderIncentive: (ICCheckoutOrderPlacedLoadingData.ReorderIncentiveData) -> Unit
) : Consumer<ICCheckoutOrderService.CreationResponse> {
  override fun accept(orderCreationResponse: ICCheckoutOrderService.CreationResponse) {
    useCase.orderResponseReceivedNextRoute(
      orderCreationResponse,
      state,
      navigateToContainer,
      navigateToOrder,
      navigateToReorderIncentive,
    )
  }
}

package com.instacart.client.checkout.v3

import io.reactivex.rxjava3.functions.Consumer

/**
 * Hands a creation response and the navigation factories to the use case, which picks the next
 * route.
 */
class ICPlaceOrderCreationResponseConsumer(
  private val useCase: ICPlaceOrderUseCase,
  private val state: ICCheckoutState,
  private val navigateToContainer: (containerPath: String) -> ICNavigateTo,
  private val navigateToOrder: (orderId: String) -> ICNavigateTo,
  private val navigateToReorderIncentive: (reorderIncentive: ICReorderIncentive) -> ICNavigateTo?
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

package com.instacart.client.checkout.v3

import com.instacart.client.api.checkout.v2.googlepay.ICGooglePayToken
import io.reactivex.rxjava3.functions.Consumer

/**
 * Same routing as for a bare creation response; the Google Pay token in the pair is ignored here.
 */
class ICPlaceOrderCreationPairConsumer(
  private val useCase: ICPlaceOrderUseCase,
  private val state: ICCheckoutState,
  private val navigateToContainer: (containerPath: String) -> ICNavigateTo,
  private val navigateToOrder: (orderId: String) -> ICNavigateTo,
  private val navigateToReorderIncentive: (reorderIncentive: ICReorderIncentive) -> ICNavigateTo?
) : Consumer<Pair<ICCheckoutOrderService.CreationResponse, ICGooglePayToken?>> {
  override fun accept(pair: Pair<ICCheckoutOrderService.CreationResponse, ICGooglePayToken?>) {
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

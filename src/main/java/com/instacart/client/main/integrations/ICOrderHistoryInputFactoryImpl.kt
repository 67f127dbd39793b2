/*
 * Adapts an order history config into the formula's Input, copying display settings and wiring
 * order and help clicks to main router routes.
 */
package com.instacart.client.main.integrations

import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.ICMainRouter
import com.instacart.client.orderhistory.ICOrderHistoryConfig
import com.instacart.client.orderhistory.ICOrderHistoryFormula
import com.instacart.client.orderhistory.ICOrderHistoryInputFactory

class ICOrderHistoryInputFactoryImpl(
  private val mainRouter: ICMainRouter
) : ICOrderHistoryInputFactory {
  override fun createInput(config: ICOrderHistoryConfig): ICOrderHistoryFormula.Input {
    return ICOrderHistoryFormula.Input(
      allowCondensedTopBar = config.allowCondensedTopBar,
      orderStatusCardConfiguration = config.orderStatusCardConfiguration,
      navigationIcon = config.navigationIcon,
      trackPageLoad = config.trackPageLoad,
      onOrderClicked = { payload: ICOrderHistoryFormula.NavigateToOrderPayload ->
        config.trackOrderSelected?.invoke()
        mainRouter.routeTo(
          ICAppRoute.Order(
            orderId = payload.orderId,
            isMulti = payload.isMulti,
            isPickup = payload.isPickup,
            deliveryId = payload.deliveryId
          )
        )
      },
      onHelpClicked = { orderId: String ->
        mainRouter.routeTo(ICAppRoute.OrderIssues(orderId = orderId, source = "order_status"))
      }
    )
  }
}

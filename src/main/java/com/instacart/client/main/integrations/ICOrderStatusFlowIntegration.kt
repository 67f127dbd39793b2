/*
 * Builds the order status flow's dependency graph on top of the main component and connects the
 * flow's outputs to the app's main router and effect relay. createComponent first creates the
 * Dagger component from the main component, then wraps it with an Input in a Component and hands
 * both to ICOrderStatusFlow.createComponent, which returns the DisposableScope. The Input carries
 * three callbacks: a navigation handler that maps each Navigation case to a router call, the
 * router's close, and the effect relay's toast. Every navigation case goes through the main
 * router, and the redirect case is the only one that uses the screen key.
 */
package com.instacart.client.main.integrations

import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.di.ICMainComponent
import com.instacart.client.orderstatus.DaggerICOrderStatusDI_Component
import com.instacart.client.orderstatus.ICOrderStatusFlow
import com.instacart.client.receipt.orderchanges.ICOrderChangesDestination
import com.instacart.formula.android.DisposableScope

class ICOrderStatusFlowIntegration : ICOrderStatusFlow<ICMainComponent>() {

  override fun createComponent(dependencies: ICMainComponent): DisposableScope<ICOrderStatusFlow.Component> {
    val mainComponent = dependencies as ICMainComponent
    // The generated builder takes the main component as the parent that supplies the order status
    // graph's bindings.
    val component = DaggerICOrderStatusDI_Component.builder()
        .mainComponent(mainComponent)
        .build()

    // The first lambda receives the navigation event and the key of the screen that raised it.
    return ICOrderStatusFlow.createComponent(Component(
        component,
        Input(
            { navigation, key ->
                val router = mainComponent.mainRouter()

                when (navigation) {
                  is Navigation.Contract -> {
                    router.routeTo(navigation.contract)
                  }
                  is Navigation.AddItems -> {
                    val payload = navigation.payload

                    // The storefront flag is checked first, so it wins when both flags are on:
                    // both true gives STOREFRONT, only explore true gives EXPLORE, and neither
                    // gives NONE.
                    val destination = when {
                      payload.isAddToOrderSearchV4StorefrontEnabled -> ICAppRoute.AddToOrder.Destination.STOREFRONT
                      payload.isAddToOrderSearchV4ExploreEnabled -> ICAppRoute.AddToOrder.Destination.EXPLORE
                      else -> ICAppRoute.AddToOrder.Destination.NONE
                    }

                    // The payload's orderId may be null, and orEmpty turns null into a string, so
                    // the route always receives a non-null order id.
                    router.routeTo(
                        ICAppRoute.AddToOrder(
                            payload.path,
                            payload.orderId.orEmpty(),
                            payload.orderDeliveryId,
                            destination
                        )
                    )
                  }
                  is Navigation.ChangeTip -> {
                    // Passes the fixed source label "order_status"; the OrderIssues and RateOrder
                    // cases pass the same label.
                    router.routeTo(
                        ICAppRoute.ChangeTip(
                            navigation.orderId,
                            "order_status"
                        )
                    )
                  }
                  is Navigation.ItemsScreen -> {
                    router.routeTo(
                        ICAppRoute.OrderDeliveryItems(
                            navigation.orderId,
                            navigation.deliveryId
                        )
                    )
                  }
                  is Navigation.NewReturn -> {
                    router.routeTo(
                        ICAppRoute.StartReturn(
                            navigation.deliveryId
                        )
                    )
                  }
                  is Navigation.ExistingReturn -> {
                    router.routeTo(
                        ICAppRoute.ViewReturn(
                            navigation.deliveryId
                        )
                    )
                  }
                  is Navigation.OrderCancelation -> {
                    router.routeTo(ICAppRoute.OrderCancelationSurvey(navigation.orderUuid))
                  }
                  is Navigation.OrderChanges -> {
                    // The OrderChanges and OrderChangesChat cases build the same route with the
                    // same fixed arguments; they differ only in the destination (ORDER_CHANGES vs
                    // ONLY_CHAT) and the event field that fills the last argument (v4 vs
                    // orderChangesV4).
                    router.routeTo(
                        ICAppRoute.OrderChanges(
                            navigation.deliveryId,
                            navigation.obfuscatedId,
                            "Order Status",
                            ICOrderChangesDestination.ORDER_CHANGES,
                            false,
                            false,
                            "",
                            navigation.v4
                        )
                    )
                  }
                  is Navigation.OrderChangesChat -> {
                    router.routeTo(
                        ICAppRoute.OrderChanges(
                            navigation.deliveryId,
                            navigation.obfuscatedId,
                            "Order Status",
                            ICOrderChangesDestination.ONLY_CHAT,
                            false,
                            false,
                            "",
                            navigation.orderChangesV4,
                        )
                    )
                  }
                  is Navigation.OrderIssues -> {
                    router.routeTo(
                        ICAppRoute.OrderIssues(
                            orderId = navigation.orderId,
                            source = "order_status",
                        )
                    )
                  }
                  is Navigation.RateOrder -> {
                    router.routeTo(ICAppRoute.RateOrder(navigation.orderId, "order_status", navigation.newFlow))
                  }
                  is Navigation.Receipt -> {
                    router.routeTo(ICAppRoute.Receipt(navigation.receiptUrl))
                  }
                  is Navigation.RedirectToOrderStatusV2 -> {
                    // Unlike the other cases, this does not stack a new screen: closeAndNavigateTo
                    // uses the key to close the screen that raised the event and opens the Order
                    // route in its place, with true as the last positional argument.
                    router.closeAndNavigateTo(
                        key,
                        ICAppRoute.Order(
                            navigation.orderId,
                            null,
                            null,
                            true,
                        )
                    )
                  }
                  is Navigation.Reschedule -> {
                    router.routeTo(
                        ICAppRoute.OrderDeliveryOptions(
                            navigation.orderId,
                            navigation.deliveryId
                        )
                    )
                  }
                  is Navigation.Url -> {
                    // This is the only case that opens a raw URL instead of routing to an
                    // ICAppRoute.
                    router.openUrl(navigation.url)
                  }
                  is Navigation.CharitySelection -> {
                    // Both charity routes are objects and take nothing from the event.
                    router.routeTo(ICAppRoute.CharitySelection)
                  }
                  is Navigation.CharityImpact -> {
                    router.routeTo(ICAppRoute.CharityImpact)
                  }
                }
            },
            mainComponent.mainRouter()::close,
            mainComponent.effectRelay()::showAndroidToast
        )
    ))
  }
}

/*
 * Builds the order-changes screen's input from its key, turning the screen's toast and navigation
 * callbacks into calls on the main effect relay and main router. The key's delivery id is passed
 * into the input and reused when the chat case reopens order changes. Each navigation variant maps
 * to one app route.
 */
package com.instacart.client.main.integrations.orderchanges

import com.instacart.client.api.orders.v2.ICObfuscatedDeliveryId
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.ICMainEffectRelay
import com.instacart.client.main.ICMainRouter
import com.instacart.client.orderchanges.ICOrderChangesFormula
import com.instacart.client.orderchanges.ICOrderChangesInputFactory
import com.instacart.client.orderchanges.ICOrderChangesKey
import com.instacart.client.receipt.orderchanges.ICOrderChangesDestination

internal class ICOrderChangesInputFactoryImpl(
    val effectRelay: ICMainEffectRelay,
    val router: ICMainRouter
) : ICOrderChangesInputFactory {

    /**
     * The callbacks capture this key and router, so each input routes for the delivery it was
     * created for.
     */
    override fun create(key: ICOrderChangesKey) = ICOrderChangesFormula.Input(
        deliveryId = key.deliveryId,
        onShowToast = { message ->
            effectRelay.showToast(message)
        },
        onNavigate = { navigation ->
            val deliveryId = key.deliveryId
            val mainRouter = router
            when (navigation) {
                is ICOrderChangesFormula.Navigation.Chat -> {
                    // Chat reopens order changes limited to chat, tagged with the "Order Status"
                    // route.
                    mainRouter.routeTo(
                        ICAppRoute.OrderChanges(
                            deliveryId = deliveryId,
                            obfuscatedDeliveryId = ICObfuscatedDeliveryId(navigation.obfuscatedDeliveryId),
                            route = "Order Status",
                            destination = ICOrderChangesDestination.ONLY_CHAT,
                            isSandboxMode = false
                        )
                    )
                }
                is ICOrderChangesFormula.Navigation.QuickSearch -> {
                    // The item id goes in the path and the order id in the query. For example,
                    // item abc and order 42 give next_gen/choose_replacement/abc?orderId=42.
                    val path = "next_gen/choose_replacement/${navigation.obfuscatedItemId}?orderId=${navigation.orderId}"
                    mainRouter.routeTo(ICAppRoute.ChooseReplacement(path, navigation.orderId))
                }
                is ICOrderChangesFormula.Navigation.Item -> {
                    val path = "next_gen/order_item_details/${navigation.v3ItemId}?context=generic_order_item&context_id=${navigation.obfuscatedItemId}"
                    mainRouter.routeTo(ICAppRoute.ItemContainer(path))
                }
            }
        }
    )
}

package com.instacart.client.main.integrations.orderchanges

import com.google.android.gms.internal.clearcut.zzeu
import com.instacart.client.api.orders.v2.ICObfuscatedDeliveryId
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.ICMainEffectRelay
import com.instacart.client.main.ICMainRouter
import com.instacart.client.orderchanges.ICOrderChangesFormula
import com.instacart.client.orderchanges.ICOrderChangesInputFactory
import com.instacart.client.orderchanges.ICOrderChangesKey
import com.instacart.client.receipt.orderchanges.ICOrderChangesDestination

/**
 * Bridges order-changes screen callbacks to the main app: toasts go through the effect relay and
 * navigation goes through the main router.
 */
internal class ICOrderChangesInputFactoryImpl(
    val effectRelay: ICMainEffectRelay,
    val router: zzeu
) : ICOrderChangesInputFactory {

    /**
     * Every callback captures the key, so navigation always uses the delivery id the screen was
     * opened with.
     */
    override fun create(key: ICOrderChangesKey) = ICOrderChangesFormula.Input(
        deliveryId = key.deliveryId,
        showMessage = { message ->
            effectRelay.showToast(message)
        },
        handleNavigation = { navigation ->
            val deliveryId = key.deliveryId
            // The wrapped main router performs the actual routing.
            val mainRouter = router.zzox as ICMainRouter
            when (navigation) {
                is ICOrderChangesFormula.Navigation.Chat -> {
                    // Chat reopens order changes limited to chat, not fullscreen and with the
                    // summary shown, tagged with the "Order Status" source.
                    mainRouter.routeTo(
                        ICAppRoute.OrderChanges(
                            deliveryId = deliveryId,
                            obfuscatedDeliveryId = ICObfuscatedDeliveryId(navigation.obfuscatedDeliveryId),
                            source = "Order Status",
                            destination = ICOrderChangesDestination.ONLY_CHAT,
                            fullscreen = false,
                            showSummary = true
                        )
                    )
                }
                is ICOrderChangesFormula.Navigation.QuickSearch -> {
                    // Both ids are interpolated unencoded, so each must already be a valid path
                    // segment or query value.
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

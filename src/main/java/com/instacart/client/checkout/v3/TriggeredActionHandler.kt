/*
 * Maps triggered actions to checkout intents on the formula's relay, dispatching on the action's
 * type string. Three types each open a modal from the action's container path, and the
 * finish-my-cart one also passes the container title. Any other type is only logged as a warning.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICDeliveryPromoModalData
import com.instacart.client.api.action.triggered.data.ICNavigateToSkeletonContainerData
import com.instacart.client.logging.ICLog

class TriggeredActionHandler(private val formula: ICCheckoutV3Formula) : (ICAction) -> Unit {

    override fun invoke(action: ICAction) {
        // Matching is by exact string, and each branch casts the data to the class its type
        // carries, so a type must arrive with that data class.
        when (action.type) {
            "show_finish_my_cart_modal" -> {
                val data = action.data as ICNavigateToSkeletonContainerData
                formula.relay.postIntent(
                    ICCheckoutIntent.ShowFinishMyCartModal(
                        data.container.path,
                        data.container.title
                    )
                )
            }

            "show_delivery_promotion_modal" -> {
                val data = action.data as ICDeliveryPromoModalData
                formula.relay.postIntent(
                    ICCheckoutIntent.ShowDeliveryPromoModal(
                        data.container.path,
                    )
                )
            }

            "render_info_tray" -> {
                // This branch reads the same skeleton-container data class as the finish-my-cart
                // branch but passes only the path.
                val data = action.data as ICNavigateToSkeletonContainerData
                formula.relay.postIntent(
                    ICCheckoutIntent.ShowInfoTrayModal(
                        data.container.path,
                    )
                )
            }

            else -> ICLog.w("ICCheckoutV3Formula onTriggeredAction unsupported - action: $action")
        }
    }
}

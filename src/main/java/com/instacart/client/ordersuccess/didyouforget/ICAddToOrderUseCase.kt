package com.instacart.client.ordersuccess.didyouforget

import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.items.interaction.interactions.ICOrderSuccessAddToOrderInteractionData
import com.instacart.client.api.meta.ICBaseMetaResponse
import com.instacart.client.core.ICSendRequestUseCase
import com.instacart.client.items.ICItemQuantity
import com.instacart.client.lce.utils.ICLceUtils
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable
import java.math.BigDecimal

/**
 * Sends an item's new quantity to the placed order through the item's add to order interaction:
 * its params with this item's node set to the quantity, to its path with its method.
 */
class ICAddToOrderUseCase(
    private val sendRequestUseCase: ICSendRequestUseCase
) {

    fun addToOrder(
        item: ICV3Item,
        interaction: ICOrderSuccessAddToOrderInteractionData,
        quantity: ICItemQuantity,
    ): Observable<UCT<ICBaseMetaResponse>> {
        if (interaction.path.isBlank()) {
            return Observable.just(UCT.error(IllegalStateException("no add to order interaction for item ${item.id}")))
        }
        val params = interaction.replaceQuantity(
            legacyItemId = item.legacyId,
            isAdd = quantity.value > BigDecimal.ZERO,
            newQuantity = quantity.value,
            itemTrackingParams = item.trackingParams,
        )
        return ICLceUtils.fromSingle {
            sendRequestUseCase.requestSingle(interaction.path, params, interaction.method, ICBaseMetaResponse::class.java)
        }
    }
}

/**
 * The item's first add to order interaction, or an empty one (blank path) when it has none.
 */
internal val ICV3Item.addToOrderInteraction: ICOrderSuccessAddToOrderInteractionData
    get() = findInteractionOfType<ICOrderSuccessAddToOrderInteractionData>() ?: ICOrderSuccessAddToOrderInteractionData()

/*
 * Keeps the interaction type strings and the data class each type's payload is read into.
 * ICInteractionDeserializer hands DATA_ACTION_MAP to its data deserializer, so the interaction's
 * type picks the payload class. Several keys share one class: the archive and restore types both
 * use ICSendRequestData, and the two add-to-order types both use
 * ICOrderSuccessAddToOrderInteractionData.
 */
package com.instacart.client.api.items.interaction

import androidx.collection.arrayMapOf

import com.instacart.client.api.action.ICSendRequestData
import com.instacart.client.api.items.interaction.interactions.ICAddLowStockToCartInteractionData
import com.instacart.client.api.items.interaction.interactions.ICAddToCartInteractionData
import com.instacart.client.api.items.interaction.interactions.ICChooseAsReplacementForOrderInteractionData
import com.instacart.client.api.items.interaction.interactions.ICOrderChangesChooseReplacementInteractionData
import com.instacart.client.api.items.interaction.interactions.ICOrderSuccessAddToOrderInteractionData
import com.instacart.client.api.items.interaction.interactions.ICSelectReplacementInteractionData

object ICInteractions {
    // For storing interactions map to their appropriate data class to deserialize into.
    val DATA_ACTION_MAP: Map<String, Class<out ICInteraction.Data>> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Keys must be distinct: if two constants held the same string, the later pair would
        // replace the earlier one and only one class would stay mapped.
        arrayMapOf<String, Class<out ICInteraction.Data>>(
            ARCHIVE_ITEM_FROM_YOUR_ITEMS_INTERACTION to ICSendRequestData::class.java,
            RESTORE_ITEM_FROM_YOUR_ITEMS_INTERACTION to ICSendRequestData::class.java,
            ADD_TO_CART_INTERACTION to ICAddToCartInteractionData::class.java,
            SELECT_REPLACEMENT_INTERACTION to ICSelectReplacementInteractionData::class.java,
            CHOOSE_REPLACEMENT_FOR_ORDER_INTERACTION to ICChooseAsReplacementForOrderInteractionData::class.java,
            ADD_LOW_STOCK_TO_CART_INTERACTION to ICAddLowStockToCartInteractionData::class.java,
            ORDER_STATUS_ADD_TO_ORDER_INTERACTION to ICOrderSuccessAddToOrderInteractionData::class.java,
            ORDER_CHANGES_CHOOSE_REPLACEMENT to ICOrderChangesChooseReplacementInteractionData::class.java,
            ORDER_SUCCESS_ADD_TO_ORDER to ICOrderSuccessAddToOrderInteractionData::class.java,
        )
    }
    /**
     * [ICAddToCartInteractionData]
     */
    const val ADD_TO_CART_INTERACTION = "item_interaction/add_to_cart"

    /**
     * [ICAddLowStockToCartInteractionData]
     */
    const val ADD_LOW_STOCK_TO_CART_INTERACTION = "item_interaction/add_low_stock_item_to_cart"

    /**
     * [ICSendRequestData]
     */
    const val ARCHIVE_ITEM_FROM_YOUR_ITEMS_INTERACTION = "item_interaction/archive_item"

    /**
     * [ICSendRequestData]
     */
    const val RESTORE_ITEM_FROM_YOUR_ITEMS_INTERACTION = "item_interaction/restore_item"

    /**
     * [ICSelectReplacementInteractionData]
     */
    const val SELECT_REPLACEMENT_INTERACTION = "item_interaction/select_replacement"

    /**
     * [ICChooseAsReplacementForOrderInteractionData]
     */
    const val CHOOSE_REPLACEMENT_FOR_ORDER_INTERACTION = "item_interaction/choose_replacement_for_order_item"

    /**
     * These three types also appear in DATA_ACTION_MAP; the first two strings differ yet map to
     * the same data class.
     */
    const val ORDER_STATUS_ADD_TO_ORDER_INTERACTION = "item_interaction/order_status_add_to_order_delivery_in_progress"
    const val ORDER_SUCCESS_ADD_TO_ORDER = "item_interaction/add_to_new_order_delivery"
    const val ORDER_CHANGES_CHOOSE_REPLACEMENT = "item_interaction/order_changes_choose_replacement"
}

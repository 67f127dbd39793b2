/*
 * Assembles the container grid for the order changes screen by registering one formula for each of
 * five module types. The builder is filled inside apply and then built once, so each call returns
 * a new grid bound to the given callbacks.
 */
package com.instacart.client.orderchanges.v3

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.modules.ICModules
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICContainerGrid
import com.instacart.client.orderchanges.changes.ICChangeItemFormula
import com.instacart.client.orderchanges.chatprompt.ICChatPromptFormula
import com.instacart.client.orderchanges.header.ICHeaderFormula
import com.instacart.client.orderchanges.itemlist.ICItemListFormula
import com.instacart.client.orderchanges.statusbanner.ICStatusBannerFormula

class ICOrderChangesRowFactory(
    val headerFormula: ICHeaderFormula,
    val chatPromptFormula: ICChatPromptFormula,
    val statusBanner: ICStatusBannerFormula,
    val itemListFormula: ICItemListFormula,
    val changeItemFormula: ICChangeItemFormula
) {
    // Binds each order changes module type to the formula that renders it.
    fun build(
        onChatTap: (deliveryId: String) -> Unit,
        onAction: (ICAction, ICComputedModule<*>) -> Unit
    ): ICContainerGrid {
        return ICContainerGrid.Builder().apply {
            // type() registrations pass no input mapper, while custom() ones add a mapper that
            // hands the screen callbacks to the formula.
            type(ICModules.TYPE_ORDER_CHANGES_HEADER, headerFormula)
            // The chat row gets onChatTap directly, with no module attached.
            custom(ICModules.TYPE_ORDER_STATUS_CHAT, chatPromptFormula, ICOrderChangesChatPromptInput(onChatTap))
            type(ICModules.TYPE_ORDER_CHANGES_STATUS_BANNER, statusBanner)
            // Item list and change item rows share one onAction, each wrapped so the callback also
            // receives the module that raised the action.
            custom(ICModules.TYPE_ORDER_STATUS_ITEM_LIST, itemListFormula, ICOrderChangesItemListInput(onAction))
            custom(ICModules.TYPE_ORDER_STATUS_ORDER_ITEM_CHANGE, changeItemFormula, ICOrderChangesChangeItemInput(onAction))
        }.build()
    }
}

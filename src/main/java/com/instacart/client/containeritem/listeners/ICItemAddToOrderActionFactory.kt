/*
 * Contract for building a quantity-change handler for items shown inside an existing order, where
 * the caller supplies callbacks for messages, success and follow-up actions.
 */
package com.instacart.client.containeritem.listeners

import com.instacart.client.api.action.ICAction
import com.instacart.client.browse.items.ICItemQuantityChanged
import com.instacart.client.items.context.ICItemContext

interface ICItemAddToOrderActionFactory {
    fun create(
        itemContext: ICItemContext.Order,
        messageCallback: (String) -> Unit,
        successCallback: () -> Unit,
        actionCallback: (ICAction) -> Unit
    ): (ICItemQuantityChanged) -> Unit
}

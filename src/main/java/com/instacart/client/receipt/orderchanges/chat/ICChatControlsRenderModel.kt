package com.instacart.client.receipt.orderchanges.chat

import com.instacart.client.api.shopper.ICShopper

/**
 * The chat footer: whether messages can be sent, the shopper of the order, and the notice shown in
 * place of the input when chat is closed (empty while it is open).
 */
data class ICChatControlsRenderModel(
    val isChatEnabled: Boolean,
    val inStoreShopper: ICShopper,
    val extraInfoText: CharSequence
)

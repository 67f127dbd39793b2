package com.instacart.client.orderchanges.chatprompt

import com.instacart.client.api.order.changes.ICOrderStatusChat
import com.instacart.client.containers.ICModuleInput
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.orderchanges.utils.ICListUtils
import com.instacart.client.starmarket.R
import com.instacart.design.icon.Icon
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula

/**
 * The chat module of the order changes screen: one row that opens the chat with the shopper for
 * the module's delivery.
 */
class ICChatPromptFormula(
    private val resources: ICResourceLocator
) : StatelessFormula<ICChatPromptFormula.Input, List<Any>>() {

    data class Input(
        val moduleInput: ICModuleInput<ICOrderStatusChat>,
        val onChatTap: (deliveryId: String) -> Unit
    )

    override fun Snapshot<Input, Unit>.evaluate(): Evaluation<List<Any>> {
        val module = input.moduleInput.module
        val rows = mutableListOf<Any>(
            ICChatPromptAdapterDelegate.RenderModel(
                title = resources.getString(R.string.ic__orderchanges_title_chat),
                icon = Icon.CHAT,
                showUnreadMessagesBadge = false,
                onClick = { input.onChatTap(module.data.deliveryId) },
                id = "order changes chat prompt ${module.id}"
            )
        )
        ICListUtils.addSpaceIfNecessary(module, rows)
        return Evaluation(rows)
    }
}

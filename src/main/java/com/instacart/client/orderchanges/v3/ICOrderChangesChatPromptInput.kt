/*
 * Maps a chat module input to the chat prompt formula's input. The tap callback is passed through
 * unchanged, so unlike the item rows it gets no module attached.
 */
package com.instacart.client.orderchanges.v3

import com.instacart.client.api.order.changes.ICOrderStatusChat
import com.instacart.client.containers.ICModuleInput
import com.instacart.client.orderchanges.chatprompt.ICChatPromptFormula

internal class ICOrderChangesChatPromptInput(
    private val onChatTap: (promptText: String) -> Unit
) : (ICModuleInput<ICOrderStatusChat>) -> ICChatPromptFormula.Input {
    override fun invoke(input: ICModuleInput<ICOrderStatusChat>): ICChatPromptFormula.Input {
        return ICChatPromptFormula.Input(input, onChatTap)
    }
}

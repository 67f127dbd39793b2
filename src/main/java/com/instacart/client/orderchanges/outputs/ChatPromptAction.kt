/*
 * Wraps fetched order-changes data as a no-argument callback that, when invoked, asks the
 * formula's functions to navigate to chat for that order delivery.
 */
package com.instacart.client.orderchanges.outputs

import com.instacart.client.order.changes.OrderChangesQuery
import com.instacart.client.orderchanges.ICOrderChangesFormula
import com.instacart.client.orderchanges.ICOrderChangesFormula.Navigation
import com.instacart.client.orderchanges.events.ICNavigationEvent

internal class ChatPromptAction(
    private val content: OrderChangesQuery.Data,
    private val functions: ICOrderChangesFormula.Functions
): () -> Unit {
    /**
     * The event carries the same data captured at construction, plus the delivery's id for the
     * chat destination.
     */
    override fun invoke() {
        val orderDelivery = content.orderDelivery
        functions.onNavigate(
            ICNavigationEvent(
                content,
                Navigation.Chat(orderDelivery.obfuscatedId)
            )
        )
    }
}

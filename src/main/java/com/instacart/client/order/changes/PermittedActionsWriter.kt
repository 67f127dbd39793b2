/*
 * Serializes a list of permitted actions by writing each action's rawValue string as one list
 * item.
 */
package com.instacart.client.order.changes

import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.core.type.OrdersOrderAction

internal object PermittedActionsWriter : (List<OrdersOrderAction>?, ResponseWriter.ListItemWriter) -> Unit {
    /**
     * Items are written in list order. A null list writes nothing, and the elvis operator makes
     * the whole expression yield Unit.
     */
    override fun invoke(list: List<OrdersOrderAction>?, listItemWriter: ResponseWriter.ListItemWriter) = list?.forEach { listItemWriter.writeString(it.rawValue) } ?: Unit
}

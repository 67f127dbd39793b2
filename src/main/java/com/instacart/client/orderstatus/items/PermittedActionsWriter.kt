/*
 * Writes each OrdersOrderAction as its rawValue string, one list entry per action, so
 * PermittedActionReader can map it back; a null list writes nothing.
 */
package com.instacart.client.orderstatus.items

import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.core.type.OrdersOrderAction

internal object PermittedActionsWriter : Function2<List<OrdersOrderAction>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(items: List<OrdersOrderAction>?, listItemWriter: ResponseWriter.ListItemWriter) {
    items?.forEach { action -> listItemWriter.writeString(action.rawValue) }
  }
}

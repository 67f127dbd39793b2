/*
 * Writes a list of OrdersOrderAction values as plain strings, one rawValue per item, the form
 * PermittedActionReader reads back.
 */
package com.instacart.client.orderhistory

import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.core.type.OrdersOrderAction

public object PermittedActionsWriter :
    Function2<List<OrdersOrderAction>?, ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(list: List<OrdersOrderAction>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing.
    list?.forEach { it: OrdersOrderAction ->
      listItemWriter.writeString(it.rawValue)
    }
  }
}

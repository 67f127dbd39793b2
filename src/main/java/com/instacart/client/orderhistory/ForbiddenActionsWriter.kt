/*
 * Writes a list of ForbiddenAction items, each as a nested object through its own marshaller;
 * ActionsMarshaller uses it for the forbidden actions field.
 */
package com.instacart.client.orderhistory

import com.apollographql.apollo.api.internal.ResponseWriter

public object ForbiddenActionsWriter :
    Function2<List<OrderDeliveriesQuery.ForbiddenAction>?, ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(
    list: List<OrderDeliveriesQuery.ForbiddenAction>?,
    listItemWriter: ResponseWriter.ListItemWriter,
  ) {
    // A null list writes no items.
    list?.forEach { it: OrderDeliveriesQuery.ForbiddenAction ->
      listItemWriter.writeObject(it.marshaller())
    }
  }
}

/*
 * Writes a list of MoreAction values into a response list, turning each one into a
 * MoreActionMarshaller in list order.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseWriter

internal object MoreActionsWriter : Function2<List<DeliveryQuery.MoreAction>?, ResponseWriter.ListItemWriter,
    Unit> {
  public override operator fun invoke(list: List<DeliveryQuery.MoreAction>?, listItemWriter:
      ResponseWriter.ListItemWriter) {
    // A null list writes no items; an empty list also writes none.
    if (list != null) {
      list.forEach { `value` ->
        listItemWriter.writeObject(MoreActionMarshaller(`value`))
      }
    }
  }
}

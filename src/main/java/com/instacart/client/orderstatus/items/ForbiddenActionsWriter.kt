/*
 * Writes each ForbiddenAction in a list as a nested object through its own marshaller; a null list
 * writes no elements.
 */
package com.instacart.client.orderstatus.items

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ForbiddenActionsWriter : Function2<List<DeliveryItemsQuery.ForbiddenAction>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(items: List<DeliveryItemsQuery.ForbiddenAction>?, listItemWriter: ResponseWriter.ListItemWriter) {
    items?.forEach { action -> listItemWriter.writeObject(action.marshaller()) }
  }
}

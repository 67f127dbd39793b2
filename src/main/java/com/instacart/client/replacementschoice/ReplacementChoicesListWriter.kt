/*
 * Writes a list of ReplacementChoicesForOrderItem values, which may be null, as list items, one
 * object per element through ReplacementChoicesForOrderItemMarshaller.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ReplacementChoicesListWriter : Function2<List<ReplacementChoicesForOrderItemQuery.ReplacementChoicesForOrderItem>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(
    it: List<ReplacementChoicesForOrderItemQuery.ReplacementChoicesForOrderItem>?,
    listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items, just as an empty one does.
    it?.forEach { listItemWriter.writeObject(ReplacementChoicesForOrderItemMarshaller(it)) }
  }
}

/*
 * Writes each replacement as a nested object through ReplacementMarshaller, in list order; a null
 * list produces no items.
 */
package com.instacart.client.order.changes

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ReplacementsWriter: (List<OrderChangesQuery.Replacement>?,
    ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(list: List<OrderChangesQuery.Replacement>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
      list?.forEach {
          listItemWriter.writeObject(ReplacementMarshaller(it))
      }
  }
}

/*
 * Writes each refund in a list as a nested object through RefundMarshaller; a null list writes
 * nothing.
 */
package com.instacart.client.order.changes

import com.apollographql.apollo.api.internal.ResponseWriter

internal object RefundsWriter: (List<OrderChangesQuery.Refund>?, ResponseWriter.ListItemWriter) ->
    Unit {
  override fun invoke(list: List<OrderChangesQuery.Refund>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
      list?.forEach {
          listItemWriter.writeObject(RefundMarshaller(it))
      }
  }
}

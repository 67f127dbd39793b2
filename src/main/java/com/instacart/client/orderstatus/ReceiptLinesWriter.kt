/*
 * Writes a list of receipt lines into a response list, each through its own marshaller; a null
 * list writes no items.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ReceiptLinesWriter : Function2<List<DeliveryTotalQuery.ReceiptLine>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(
    value: List<DeliveryTotalQuery.ReceiptLine>?,
    listItemWriter: ResponseWriter.ListItemWriter
  ) {
    value?.forEach { it ->
      listItemWriter.writeObject(it.marshaller())
    }
  }
}

/*
 * Reads an OrderItemCollection from a response: its type name, an optional order changes object
 * through OrderChangesReader, and a required view section through ViewSection1Reader.
 */
package com.instacart.client.order.changes

import com.apollographql.apollo.api.internal.ResponseReader

internal object OrderItemCollectionReader: (ResponseReader) -> OrderChangesQuery.OrderItemCollection {
  override fun invoke(reader: ResponseReader): OrderChangesQuery.OrderItemCollection {
    val __typename = reader.readString(OrderChangesQuery.OrderItemCollection.RESPONSE_FIELDS[0])!!
    // Unlike the other two fields, orderChanges has no non-null assertion, so an absent value
    // stays null.
    val orderChanges =
        reader.readObject(OrderChangesQuery.OrderItemCollection.RESPONSE_FIELDS[1],
            OrderChangesReader)
    val viewSection =
        reader.readObject(OrderChangesQuery.OrderItemCollection.RESPONSE_FIELDS[2],
            ViewSection1Reader)!!
    return OrderChangesQuery.OrderItemCollection(__typename, orderChanges, viewSection)
  }
}

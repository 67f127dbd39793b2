/*
 * Writes an unread shopper messages summary back out field by field, using the same
 * RESPONSE_FIELDS positions that reading uses.
 */
package com.instacart.client.order.changes

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

internal class UnreadShopperMessagesSummaryMarshaller(
  val summary: OrderChangesQuery.UnreadShopperMessagesSummary
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    // Each index must match the position of its field in RESPONSE_FIELDS, or values land under the
    // wrong keys.
    writer.writeString(OrderChangesQuery.UnreadShopperMessagesSummary.RESPONSE_FIELDS[0], summary.__typename)
    writer.writeInt(OrderChangesQuery.UnreadShopperMessagesSummary.RESPONSE_FIELDS[1], summary.messageCount)
    // The nested view section writes its own fields through its marshaller.
    writer.writeObject(OrderChangesQuery.UnreadShopperMessagesSummary.RESPONSE_FIELDS[2], summary.viewSection.marshaller())
  }
}

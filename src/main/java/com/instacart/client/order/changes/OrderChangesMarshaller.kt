/*
 * Writes an OrderChanges object: its type name, then five lists of IDs or objects. Each list goes
 * through its own list writer, which writes one item per element.
 */
package com.instacart.client.order.changes

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class OrderChangesMarshaller(
  val orderChanges: OrderChangesQuery.OrderChanges
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = OrderChangesQuery.OrderChanges.RESPONSE_FIELDS
    writer.writeString(fields[0], orderChanges.__typename)
    // Indexes 1 to 5 must stay aligned with RESPONSE_FIELDS; each of these writers writes no items
    // when its list is null.
    writer.writeList(fields[1], orderChanges.adjustment, AdjustmentIdsWriter)
    writer.writeList(fields[2], orderChanges.refund, RefundsWriter)
    writer.writeList(fields[3], orderChanges.replacement, ReplacementsWriter)
    writer.writeList(fields[4], orderChanges.shopped, ShoppedIdsWriter)
    writer.writeList(fields[5], orderChanges.unshopped, UnshoppedIdsWriter)
  }
}

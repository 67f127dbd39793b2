/*
 * Writes a ViewSection out as its typename followed by five display strings, each at its index in
 * RESPONSE_FIELDS.
 */
package com.instacart.client.order.changes

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSectionMarshaller(
  val section: OrderChangesQuery.ViewSection
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    // Indices 0 to 5 follow the RESPONSE_FIELDS order; adding or reordering a field there means
    // shifting these indices to match.
    writer.writeString(OrderChangesQuery.ViewSection.RESPONSE_FIELDS[0], section.__typename)
    writer.writeString(OrderChangesQuery.ViewSection.RESPONSE_FIELDS[1], section.changeReasonString)
    writer.writeString(OrderChangesQuery.ViewSection.RESPONSE_FIELDS[2], section.originalNameString)
    writer.writeString(OrderChangesQuery.ViewSection.RESPONSE_FIELDS[3], section.priceDifferenceString)
    // The price difference and its direction are written as separate strings.
    writer.writeString(OrderChangesQuery.ViewSection.RESPONSE_FIELDS[4], section.priceDifferenceDirectionString)
    writer.writeString(OrderChangesQuery.ViewSection.RESPONSE_FIELDS[5], section.replacementNameString)
  }
}

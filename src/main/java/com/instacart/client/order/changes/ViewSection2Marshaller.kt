/*
 * Writes a ViewSection2 out as the typename and the message count text, in the same field order
 * that UnreadShopperMessagesSummaryViewSectionReader reads them.
 */
package com.instacart.client.order.changes

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

internal class ViewSection2Marshaller(
  val section: OrderChangesQuery.ViewSection2
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(OrderChangesQuery.ViewSection2.RESPONSE_FIELDS[0], section.__typename)
    writer.writeString(OrderChangesQuery.ViewSection2.RESPONSE_FIELDS[1], section.messageCountString)
  }
}

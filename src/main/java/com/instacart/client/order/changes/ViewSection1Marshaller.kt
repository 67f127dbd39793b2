/*
 * Writes a ViewSection1 to a response writer, with the typename at field 0 and the shopping
 * progress text at field 1, matching RESPONSE_FIELDS.
 */
package com.instacart.client.order.changes

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

internal class ViewSection1Marshaller(
  val section: OrderChangesQuery.ViewSection1
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(OrderChangesQuery.ViewSection1.RESPONSE_FIELDS[0], section.__typename)
    writer.writeString(OrderChangesQuery.ViewSection1.RESPONSE_FIELDS[1], section.shoppingProgressString)
  }
}

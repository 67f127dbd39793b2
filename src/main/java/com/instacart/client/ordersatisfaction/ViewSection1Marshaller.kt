/*
 * Writes a ViewSection1 as two strings, __typename and experimentVariant, at RESPONSE_FIELDS
 * indices 0 and 1.
 */
package com.instacart.client.ordersatisfaction

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.ordersatisfaction.OrderSatisfactionHighlightsQuery.ViewSection1

public class ViewSection1Marshaller(
  private val section: ViewSection1
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ViewSection1.RESPONSE_FIELDS[0], section.__typename)
    writer.writeString(ViewSection1.RESPONSE_FIELDS[1], section.experimentVariant)
  }
}

/*
 * Writes a ViewLayout as its __typename string. It then writes its orderSatisfaction as a nested
 * object through that object's marshaller, at RESPONSE_FIELDS indices 0 and 1.
 */
package com.instacart.client.ordersatisfaction

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.ordersatisfaction.OrderSatisfactionHighlightsQuery.ViewLayout

public class ViewLayoutMarshaller(
  private val layout: ViewLayout
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ViewLayout.RESPONSE_FIELDS[0], layout.__typename)
    writer.writeObject(ViewLayout.RESPONSE_FIELDS[1], layout.orderSatisfaction.marshaller())
  }
}

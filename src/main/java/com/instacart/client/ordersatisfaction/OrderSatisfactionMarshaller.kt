/*
 * Writes an OrderSatisfaction into a response writer by RESPONSE_FIELDS index, from 0 to 4, and
 * hands each nested object to its own marshaller.
 */
package com.instacart.client.ordersatisfaction

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.ordersatisfaction.OrderSatisfactionHighlightsQuery.OrderSatisfaction

public class OrderSatisfactionMarshaller(
  private val orderSatisfaction: OrderSatisfaction
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(OrderSatisfaction.RESPONSE_FIELDS[0], orderSatisfaction.__typename)
    writer.writeCustom(OrderSatisfaction.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, orderSatisfaction.id)
    // The safe calls pass null to writeObject when actions, deliveryInfo or highlights is absent.
    // This matches ViewLayoutOrderSatisfactionReader, which treats all three as optional.
    writer.writeObject(OrderSatisfaction.RESPONSE_FIELDS[2], orderSatisfaction.actions?.marshaller())
    writer.writeObject(OrderSatisfaction.RESPONSE_FIELDS[3], orderSatisfaction.deliveryInfo?.marshaller())
    writer.writeObject(OrderSatisfaction.RESPONSE_FIELDS[4], orderSatisfaction.highlights?.marshaller())
  }
}

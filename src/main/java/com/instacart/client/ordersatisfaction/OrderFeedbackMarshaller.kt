/*
 * Writes an OrderFeedback back into a response writer one field at a time. Each value is paired
 * with its RESPONSE_FIELDS entry by index, from 0 to 6, so this order must match the field
 * definitions. Highlights go through OrderFeedbackHighlightsWriter, and the view section goes
 * through its own marshaller.
 */
package com.instacart.client.ordersatisfaction

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.ordersatisfaction.OrderSatisfactionHighlightsQuery.OrderFeedback

public class OrderFeedbackMarshaller(
  private val orderFeedback: OrderFeedback
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(OrderFeedback.RESPONSE_FIELDS[0], orderFeedback.__typename)
    // The cast assumes entry 1 is declared as a custom-type field. If it is declared otherwise, it
    // throws ClassCastException.
    writer.writeCustom(OrderFeedback.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, orderFeedback.orderDeliveryId)
    // The list is handed to the shared writer lambda, which writes each highlight as an object.
    writer.writeList(OrderFeedback.RESPONSE_FIELDS[2], orderFeedback.highlights, OrderFeedbackHighlightsWriter)
    writer.writeObject(OrderFeedback.RESPONSE_FIELDS[3], orderFeedback.viewSection.marshaller())
    writer.writeBoolean(OrderFeedback.RESPONSE_FIELDS[4], orderFeedback.ratingEditable)
    writer.writeBoolean(OrderFeedback.RESPONSE_FIELDS[5], orderFeedback.tipEditable)
    writer.writeBoolean(OrderFeedback.RESPONSE_FIELDS[6], orderFeedback.hasReplacements)
  }
}

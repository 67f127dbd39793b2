/*
 * Writes a ReplacementsQuery.OrderFeedback into an Apollo ResponseWriter, one value per
 * RESPONSE_FIELDS slot in index order, and hands its two nested objects to their own marshallers.
 */
package com.instacart.client.replacements

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class OrderFeedbackMarshaller(val feedback: ReplacementsQuery.OrderFeedback): ResponseFieldMarshaller {
  /**
   * writer.run makes the writer the receiver, so each write below goes to it, top to bottom.
   */
  override fun marshal(writer: ResponseWriter) = writer.run {
    writeString(ReplacementsQuery.OrderFeedback.RESPONSE_FIELDS[0], feedback.__typename)
    // writeCustom takes a CustomTypeField, so slot 1 is cast, and any other field type there would
    // throw ClassCastException.
    writeCustom(ReplacementsQuery.OrderFeedback.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, feedback.orderDeliveryId)
    writeBoolean(ReplacementsQuery.OrderFeedback.RESPONSE_FIELDS[2], feedback.ratingEditable)
    writeBoolean(ReplacementsQuery.OrderFeedback.RESPONSE_FIELDS[3], feedback.hasReplacements)
    writeObject(ReplacementsQuery.OrderFeedback.RESPONSE_FIELDS[4], feedback.viewSection.marshaller())
    writeObject(ReplacementsQuery.OrderFeedback.RESPONSE_FIELDS[5], feedback.replacementRating.marshaller())
  }
}

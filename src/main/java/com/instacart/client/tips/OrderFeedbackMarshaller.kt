/*
 * Writes an OrderFeedback back out through Apollo's ResponseWriter, one field per RESPONSE_FIELDS
 * index from 0 to 3, and hands the nested tip adjustment to its own marshaller.
 */
package com.instacart.client.tips

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class OrderFeedbackMarshaller(
  private val feedback: TipsQuery.OrderFeedback
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(TipsQuery.OrderFeedback.RESPONSE_FIELDS[0], feedback.__typename)
    writer.writeCustom(TipsQuery.OrderFeedback.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField,
        feedback.orderId)
    // The tip adjustment is written as a nested object, and its marshaller writes the inner
    // fields.
    writer.writeObject(TipsQuery.OrderFeedback.RESPONSE_FIELDS[2], feedback.tipAdjustment.marshaller())
    writer.writeBoolean(TipsQuery.OrderFeedback.RESPONSE_FIELDS[3], feedback.hasReplacements)
  }
}

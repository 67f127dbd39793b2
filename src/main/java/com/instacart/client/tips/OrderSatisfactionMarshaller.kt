/*
 * Serializes an OrderSatisfaction as its typename followed by the optional tip adjustment and
 * toast as nested objects.
 */
package com.instacart.client.tips

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class OrderSatisfactionMarshaller(
  private val satisfaction: TipsQuery.OrderSatisfaction
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(TipsQuery.OrderSatisfaction.RESPONSE_FIELDS[0], satisfaction.__typename)
    // When tipAdjustment is absent, the safe call passes null to writeObject; toast below is
    // handled the same way.
    writer.writeObject(TipsQuery.OrderSatisfaction.RESPONSE_FIELDS[1], satisfaction.tipAdjustment
        ?.marshaller())
    writer.writeObject(TipsQuery.OrderSatisfaction.RESPONSE_FIELDS[2], satisfaction.toast?.marshaller())
  }
}

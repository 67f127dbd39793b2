/*
 * Writes a ReplacementsQuery.OrderSatisfaction to a ResponseWriter: its __typename, then three
 * nullable nested objects in RESPONSE_FIELDS order.
 */
package com.instacart.client.replacements

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class OrderSatisfactionMarshaller(val satisfaction: ReplacementsQuery.OrderSatisfaction): ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) = writer.run {
    writeString(ReplacementsQuery.OrderSatisfaction.RESPONSE_FIELDS[0], satisfaction.__typename)
    // When replacementRating, actions or toast is null, ?. yields null, and writeObject gets no
    // marshaller for that slot.
    writeObject(ReplacementsQuery.OrderSatisfaction.RESPONSE_FIELDS[1], satisfaction.replacementRating?.marshaller())
    writeObject(ReplacementsQuery.OrderSatisfaction.RESPONSE_FIELDS[2], satisfaction.actions?.marshaller())
    writeObject(ReplacementsQuery.OrderSatisfaction.RESPONSE_FIELDS[3], satisfaction.toast?.marshaller())
  }
}

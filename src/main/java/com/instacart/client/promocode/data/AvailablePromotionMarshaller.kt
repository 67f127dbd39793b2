/*
 * Serializes one AvailablePromotion into a response writer in RESPONSE_FIELDS order. The nested
 * view section is written by its own marshaller.
 */
package com.instacart.client.promocode.data

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class AvailablePromotionMarshaller(
  private val availablePromotion_: AvailablePromotionsServiceQuery.AvailablePromotion
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    // Fields are looked up by position in this shared array, so indexes 0 and 1 must stay in step
    // with AvailablePromotionReader.
    val __responseFields = AvailablePromotionsServiceQuery.AvailablePromotion.RESPONSE_FIELDS
    writer.writeString(__responseFields[0], availablePromotion_.__typename)
    writer.writeObject(__responseFields[1], availablePromotion_.viewSection.marshaller())
  }
}

/*
 * Writes the top-level promotions service object. It writes the type name, then the view section
 * through its marshaller, then the promotion list through AvailablePromotionListWriter.
 */
package com.instacart.client.promocode.data

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class AvailablePromotionsServiceMarshaller(
  private val availablePromotionsService_: AvailablePromotionsServiceQuery.AvailablePromotionsService
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val __responseFields = AvailablePromotionsServiceQuery.AvailablePromotionsService.RESPONSE_FIELDS
    writer.writeString(__responseFields[0], availablePromotionsService_.__typename)
    writer.writeObject(__responseFields[1], availablePromotionsService_.viewSection.marshaller())
    writer.writeList(__responseFields[2], availablePromotionsService_.availablePromotions) { items, listItemWriter ->
      AvailablePromotionListWriter(items?.filterNotNull(), listItemWriter)
    }
  }
}

/*
 * Reads the top-level promotions service object. It reads the type name, the view section through
 * AvailablePromotionsServiceViewSectionReader, and the promotion list, with each item parsed by
 * AvailablePromotionListItemReader.
 */
package com.instacart.client.promocode.data

import com.apollographql.apollo.api.internal.ResponseReader

object DataAvailablePromotionsServiceReader : Function1<ResponseReader, AvailablePromotionsServiceQuery.AvailablePromotionsService> {
  override operator fun invoke(reader: ResponseReader): AvailablePromotionsServiceQuery.AvailablePromotionsService {
    val __responseFields = AvailablePromotionsServiceQuery.AvailablePromotionsService.RESPONSE_FIELDS
    return AvailablePromotionsServiceQuery.AvailablePromotionsService(
      __typename = reader.readString(__responseFields[0])!!,
      viewSection = reader.readObject<AvailablePromotionsServiceQuery.ViewSection>(__responseFields[1]) { reader ->
        AvailablePromotionsServiceViewSectionReader.invoke(reader)
      }!!,
      availablePromotions = reader.readList<AvailablePromotionsServiceQuery.AvailablePromotion>(__responseFields[2]) { reader ->
        AvailablePromotionListItemReader.invoke(reader)
      }!!.map { it!! }
    )
  }
}

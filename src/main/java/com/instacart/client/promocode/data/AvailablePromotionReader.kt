/*
 * Builds an AvailablePromotion from a response reader. It reads the type name, then hands the
 * nested view section to AvailablePromotionViewSectionReader.
 */
package com.instacart.client.promocode.data

import com.apollographql.apollo.api.internal.ResponseReader

object AvailablePromotionReader : Function1<ResponseReader, AvailablePromotionsServiceQuery.AvailablePromotion> {
  override operator fun invoke(reader: ResponseReader): AvailablePromotionsServiceQuery.AvailablePromotion {
    val __responseFields = AvailablePromotionsServiceQuery.AvailablePromotion.RESPONSE_FIELDS
    // Both fields are required. The !! turns a missing type name or view section into a
    // NullPointerException instead of a partial object.
    return AvailablePromotionsServiceQuery.AvailablePromotion(
      __typename = reader.readString(__responseFields[0])!!,
      viewSection = reader.readObject<AvailablePromotionsServiceQuery.ViewSection1>(__responseFields[1]) { reader ->
        AvailablePromotionViewSectionReader.invoke(reader)
      }!!
    )
  }
}

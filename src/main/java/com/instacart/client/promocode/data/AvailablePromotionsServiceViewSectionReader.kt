/*
 * Reads the service-level view section: four required strings at indexes 0 to 3, then an optional
 * tracking event through ViewSectionPromotionViewTrackingEventReader.
 */
package com.instacart.client.promocode.data

import com.apollographql.apollo.api.internal.ResponseReader

object AvailablePromotionsServiceViewSectionReader : Function1<ResponseReader, AvailablePromotionsServiceQuery.ViewSection> {
  override operator fun invoke(reader: ResponseReader): AvailablePromotionsServiceQuery.ViewSection {
    val __responseFields = AvailablePromotionsServiceQuery.ViewSection.RESPONSE_FIELDS
    return AvailablePromotionsServiceQuery.ViewSection(
      reader.readString(__responseFields[0])!!,
      reader.readString(__responseFields[1])!!,
      reader.readString(__responseFields[2])!!,
      reader.readString(__responseFields[3])!!,
      reader.readObject<AvailablePromotionsServiceQuery.PromotionViewTrackingEvent>(__responseFields[4]) { reader ->
        ViewSectionPromotionViewTrackingEventReader.invoke(reader)
      }
    )
  }
}

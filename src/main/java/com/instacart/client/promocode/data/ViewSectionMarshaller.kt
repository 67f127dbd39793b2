/*
 * Writes a ViewSection to a ResponseWriter: its typename, three string fields and an optional
 * nested tracking event, each under the response field at the matching index.
 */
package com.instacart.client.promocode.data

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.promocode.data.AvailablePromotionsServiceQuery.ViewSection

class ViewSectionMarshaller(
    val viewSection: ViewSection
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ViewSection.RESPONSE_FIELDS[0], viewSection.__typename)
    writer.writeString(ViewSection.RESPONSE_FIELDS[1], viewSection.titleString)
    writer.writeString(ViewSection.RESPONSE_FIELDS[2], viewSection.subTitleString)
    writer.writeString(ViewSection.RESPONSE_FIELDS[3], viewSection.accountPromoAndroidVariant)
    // When promotionViewTrackingEvent is null, let yields null and writeObject gets null instead
    // of a marshaller; otherwise PromotionViewTrackingEventMarshaller writes the event.
    writer.writeObject(ViewSection.RESPONSE_FIELDS[4], viewSection.promotionViewTrackingEvent?.let {
        PromotionViewTrackingEventMarshaller(it) })
  }
}

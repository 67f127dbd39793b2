/*
 * Serializes an OutOfStockAlternates as eleven strings at RESPONSE_FIELDS indexes 0 to 10. These
 * are the type name, a call-to-action variant, texts for the carousel title, disclaimer and
 * hide/show similar controls, and five tracking event names.
 */
package com.instacart.client.youritems

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class OutOfStockAlternatesMarshaller(
  private val alternates: YourItemsLayoutQuery.OutOfStockAlternates,
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    // Only this ordering ties each property to its index. Adding or moving a field means updating
    // both the index here and the RESPONSE_FIELDS entry.
    writer.writeString(YourItemsLayoutQuery.OutOfStockAlternates.RESPONSE_FIELDS[0], alternates.__typename)
    writer.writeString(YourItemsLayoutQuery.OutOfStockAlternates.RESPONSE_FIELDS[1], alternates.callToActionVariant)
    writer.writeString(YourItemsLayoutQuery.OutOfStockAlternates.RESPONSE_FIELDS[2], alternates.carouselTitleString)
    writer.writeString(YourItemsLayoutQuery.OutOfStockAlternates.RESPONSE_FIELDS[3], alternates.disclaimerLabelString)
    writer.writeString(YourItemsLayoutQuery.OutOfStockAlternates.RESPONSE_FIELDS[4], alternates.hideSimilarString)
    writer.writeString(YourItemsLayoutQuery.OutOfStockAlternates.RESPONSE_FIELDS[5], alternates.showSimilarString)
    // Indexes 6 to 10 hold the event names: click and view events for the hide-similar and
    // see-similar buttons, plus a view event for the replacement carousel.
    writer.writeString(YourItemsLayoutQuery.OutOfStockAlternates.RESPONSE_FIELDS[6], alternates.hideSimilarButtonClickTrackingEventName)
    writer.writeString(YourItemsLayoutQuery.OutOfStockAlternates.RESPONSE_FIELDS[7], alternates.hideSimilarButtonViewTrackingEventName)
    writer.writeString(YourItemsLayoutQuery.OutOfStockAlternates.RESPONSE_FIELDS[8], alternates.replacementCarouselViewTrackingEventName)
    writer.writeString(YourItemsLayoutQuery.OutOfStockAlternates.RESPONSE_FIELDS[9], alternates.seeSimilarButtonClickTrackingEventName)
    writer.writeString(YourItemsLayoutQuery.OutOfStockAlternates.RESPONSE_FIELDS[10], alternates.seeSimilarButtonViewTrackingEventName)
  }
}

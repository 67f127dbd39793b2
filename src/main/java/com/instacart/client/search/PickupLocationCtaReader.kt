/*
 * Reads a SearchQuery.PickupLocationCta from a response reader field by field, in RESPONSE_FIELDS
 * order, and hands the two nested tracking objects to their own reader objects.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader

internal object PickupLocationCtaReader : Function1<ResponseReader, SearchQuery.PickupLocationCta> {
  override fun invoke(reader: ResponseReader): SearchQuery.PickupLocationCta {
    // Only the type name is required, and the !! throws if it is null; the title, subtitle, button
    // text and both tracking events may each be null.
    val __typename = reader.readString(SearchQuery.PickupLocationCta.RESPONSE_FIELDS[0])!!
    val title = reader.readString(SearchQuery.PickupLocationCta.RESPONSE_FIELDS[1])
    val subtitle = reader.readString(SearchQuery.PickupLocationCta.RESPONSE_FIELDS[2])
    val buttonText = reader.readString(SearchQuery.PickupLocationCta.RESPONSE_FIELDS[3])
    val viewTrackingEvent = reader.readObject<SearchQuery.ViewTrackingEvent1>(SearchQuery.PickupLocationCta.RESPONSE_FIELDS[4], PickupLocationCtaViewTrackingEventReader)
    val clickTrackingEvent = reader.readObject<SearchQuery.ClickTrackingEvent1>(SearchQuery.PickupLocationCta.RESPONSE_FIELDS[5], PickupLocationCtaClickTrackingEventReader)
    return SearchQuery.PickupLocationCta(
        __typename, title, subtitle, buttonText, viewTrackingEvent, clickTrackingEvent)
  }
}

/*
 * Writes a PickupLocationCta into an Apollo response writer, one field per RESPONSE_FIELDS index
 * in declaration order, and delegates the two tracking events to their own marshallers.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class PickupLocationCtaMarshaller(private val cta: SearchQuery.PickupLocationCta) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    writer.writeString(SearchQuery.PickupLocationCta.RESPONSE_FIELDS[0],cta.__typename)
    writer.writeString(SearchQuery.PickupLocationCta.RESPONSE_FIELDS[1],cta.actionLabelString)
    writer.writeString(SearchQuery.PickupLocationCta.RESPONSE_FIELDS[2],cta.actionVariant)
    writer.writeString(SearchQuery.PickupLocationCta.RESPONSE_FIELDS[3],cta.pickupLocationsPathString)
    // When a tracking event is null the let block is skipped, so writeObject receives a null
    // marshaller for that field instead of a nested object; the click event below works the same
    // way.
    writer.writeObject(SearchQuery.PickupLocationCta.RESPONSE_FIELDS[4], cta.viewTrackingEvent?.let { SearchQueryViewTrackingEvent1Marshaller(it)
		})
    writer.writeObject(SearchQuery.PickupLocationCta.RESPONSE_FIELDS[5], cta.clickTrackingEvent?.let { ClickTrackingEvent1Marshaller(it)
		})
  }
}

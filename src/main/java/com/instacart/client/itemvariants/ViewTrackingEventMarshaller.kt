/*
 * Writes a ViewTrackingEvent's __typename and name as strings at RESPONSE_FIELDS indexes 0 and 1,
 * the same order ViewTrackingEventMapper reads them in.
 */
package com.instacart.client.itemvariants

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewTrackingEventMarshaller(
    private val event: ItemVariantGroupQuery.ViewTrackingEvent
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ItemVariantGroupQuery.ViewTrackingEvent.RESPONSE_FIELDS[0], event.__typename)
    writer.writeString(ItemVariantGroupQuery.ViewTrackingEvent.RESPONSE_FIELDS[1], event.name)
  }
}

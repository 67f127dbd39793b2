/*
 * Writes a ClickTrackingEvent back into an Apollo ResponseWriter, pairing each value with its
 * schema field by its index in RESPONSE_FIELDS.
 */
package com.instacart.client.itemvariants

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.itemvariants.ItemVariantGroupQuery.ClickTrackingEvent

class ClickTrackingEventMarshaller(private val event: ClickTrackingEvent) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    // Index 0 carries the type name and index 1 the event name, so changing the order of
    // RESPONSE_FIELDS breaks this pairing.
    writer.writeString(ClickTrackingEvent.RESPONSE_FIELDS[0], event.__typename)
    writer.writeString(ClickTrackingEvent.RESPONSE_FIELDS[1], event.name)
  }
}

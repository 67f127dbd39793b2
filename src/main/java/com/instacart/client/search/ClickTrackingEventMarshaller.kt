package com.instacart.client.search

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Serializes a click tracking event by writing the type name, the name and the custom-scalar
 * properties, each at its index in RESPONSE_FIELDS. The cast to CustomTypeField is needed for
 * writeCustom.
 */
public class ClickTrackingEventMarshaller(
  public val event: SearchQuery.ClickTrackingEvent,
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    val RESPONSE_FIELDS = SearchQuery.ClickTrackingEvent.RESPONSE_FIELDS
    writer.writeString(RESPONSE_FIELDS[0], event.__typename)
    writer.writeString(RESPONSE_FIELDS[1], event.name)
    writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, event.properties)
  }
}

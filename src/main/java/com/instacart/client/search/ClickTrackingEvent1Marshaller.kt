/*
 * Serializes a click tracking event as its type name, event name and properties. The properties go
 * through writeCustom, which requires the field to be cast to CustomTypeField.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class ClickTrackingEvent1Marshaller(
  public val event: SearchQuery.ClickTrackingEvent1,
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    val RESPONSE_FIELDS = SearchQuery.ClickTrackingEvent1.RESPONSE_FIELDS
    writer.writeString(RESPONSE_FIELDS[0], event.__typename)
    writer.writeString(RESPONSE_FIELDS[1], event.name)
    writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, event.properties)
  }
}

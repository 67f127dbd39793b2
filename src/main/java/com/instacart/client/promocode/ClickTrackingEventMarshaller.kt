/*
 * Writes a click tracking event into an Apollo response writer: first its type name, then its
 * properties as the custom-typed field at index 1.
 */
package com.instacart.client.promocode

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ClickTrackingEventMarshaller(
    val event: PromotionsInfoQuery.ClickTrackingEvent
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(PromotionsInfoQuery.ClickTrackingEvent.RESPONSE_FIELDS[0], event.__typename)
    // The cast assumes field 1 is declared as a custom type, and any other field kind fails with
    // ClassCastException.
    writer.writeCustom(PromotionsInfoQuery.ClickTrackingEvent.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, event.properties)
  }
}

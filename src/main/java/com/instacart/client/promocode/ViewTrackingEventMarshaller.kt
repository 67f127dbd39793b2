/*
 * Writes a ViewTrackingEvent to a ResponseWriter as its typename, its name and a properties value
 * stored as a custom type.
 */
package com.instacart.client.promocode

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewTrackingEventMarshaller(
    val event: PromotionsInfoQuery.ViewTrackingEvent
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(PromotionsInfoQuery.ViewTrackingEvent.RESPONSE_FIELDS[0], event.__typename)
        writer.writeString(PromotionsInfoQuery.ViewTrackingEvent.RESPONSE_FIELDS[1], event.name)
        // writeCustom takes only a ResponseField.CustomTypeField, so the entry is cast. If
        // RESPONSE_FIELDS[2] were another kind of field, the cast would throw ClassCastException.
        writer.writeCustom(
            PromotionsInfoQuery.ViewTrackingEvent.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField,
            event.properties
        )
    }
}

/*
 * Writes a ViewTrackingEvent back out in RESPONSE_FIELDS order. ConfirmationModalMarshaller
 * creates one only when the modal has a view event.
 */
package com.instacart.client.infotray

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewTrackingEventMarshaller(val trackingEvent: PickupChooserConfirmationModalLayoutQuery.ViewTrackingEvent) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        val responseFields = PickupChooserConfirmationModalLayoutQuery.ViewTrackingEvent.RESPONSE_FIELDS
        writer.writeString(responseFields[0], trackingEvent.__typename)
        writer.writeString(responseFields[1], trackingEvent.name)
        // properties goes through writeCustom with the JSON custom type, the counterpart of
        // readCustomType in ConfirmationModalViewTrackingEventReader.
        writer.writeCustom(responseFields[2] as ResponseField.CustomTypeField, trackingEvent.properties)
    }
}

/*
 * Writes a ClickTrackingEvent back out in the field order of ClickTrackingEvent.RESPONSE_FIELDS.
 * ConfirmActionMarshaller creates one only when the confirm action has a click event.
 */
package com.instacart.client.infotray

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ClickTrackingEventMarshaller(val clickTrackingEvent: PickupChooserConfirmationModalLayoutQuery.ClickTrackingEvent) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        val responseFields = PickupChooserConfirmationModalLayoutQuery.ClickTrackingEvent.RESPONSE_FIELDS
        writer.writeString(responseFields[0], clickTrackingEvent.__typename)
        writer.writeString(responseFields[1], clickTrackingEvent.name)
        // The cast holds because index 2 is built with forCustomType. properties is written as the
        // JSON custom scalar, the counterpart of readCustomType in
        // ConfirmActionClickTrackingEventReader.
        writer.writeCustom(responseFields[2] as ResponseField.CustomTypeField, clickTrackingEvent.properties)
    }
}

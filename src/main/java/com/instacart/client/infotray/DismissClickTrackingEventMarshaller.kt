/*
 * Writes a ClickTrackingEvent1, the dismiss action's click event, in the order of
 * ClickTrackingEvent1.RESPONSE_FIELDS: type name, name, then properties as a custom scalar.
 * DismissActionMarshaller uses it.
 */
package com.instacart.client.infotray

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class DismissClickTrackingEventMarshaller(val clickTrackingEvent: PickupChooserConfirmationModalLayoutQuery.ClickTrackingEvent1) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        val responseFields = PickupChooserConfirmationModalLayoutQuery.ClickTrackingEvent1.RESPONSE_FIELDS
        writer.writeString(responseFields[0], clickTrackingEvent.__typename)
        writer.writeString(responseFields[1], clickTrackingEvent.name)
        // The cast succeeds because index 2 is built with forCustomType and CustomType.JSON.
        writer.writeCustom(responseFields[2] as ResponseField.CustomTypeField, clickTrackingEvent.properties)
    }
}

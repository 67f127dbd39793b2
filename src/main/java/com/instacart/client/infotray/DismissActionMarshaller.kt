/*
 * Writes a DismissAction's type name, label and variant strings, then its optional click event.
 * The event goes through DismissClickTrackingEventMarshaller, which takes ClickTrackingEvent1
 * rather than the confirm action's ClickTrackingEvent.
 */
package com.instacart.client.infotray

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class DismissActionMarshaller(val dismissAction: PickupChooserConfirmationModalLayoutQuery.DismissAction) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        val responseFields = PickupChooserConfirmationModalLayoutQuery.DismissAction.RESPONSE_FIELDS
        writer.writeString(responseFields[0], dismissAction.__typename)
        writer.writeString(responseFields[1], dismissAction.actionLabelString)
        writer.writeString(responseFields[2], dismissAction.actionVariant)
        // An absent event passes null to writeObject. Indexes 0 to 3 must match
        // DismissAction.RESPONSE_FIELDS.
        writer.writeObject(responseFields[3], dismissAction.clickTrackingEvent?.let{ DismissClickTrackingEventMarshaller(it)})
    }
}

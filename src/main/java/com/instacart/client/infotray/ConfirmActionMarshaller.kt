/*
 * Writes a ConfirmAction in the order that ConfirmAction.RESPONSE_FIELDS declares: type name,
 * label, variant, then the nested click event through ClickTrackingEventMarshaller.
 */
package com.instacart.client.infotray

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ConfirmActionMarshaller(val confirmAction: PickupChooserConfirmationModalLayoutQuery.ConfirmAction) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        val responseFields = PickupChooserConfirmationModalLayoutQuery.ConfirmAction.RESPONSE_FIELDS
        writer.writeString(responseFields[0], confirmAction.__typename)
        writer.writeString(responseFields[1], confirmAction.actionLabelString)
        writer.writeString(responseFields[2], confirmAction.actionVariant)
        // When clickTrackingEvent is absent, ?.let yields null and writeObject receives a null
        // marshaller. Indexes 0 to 3 must stay aligned with RESPONSE_FIELDS.
        writer.writeObject(responseFields[3], confirmAction.clickTrackingEvent?.let{ ClickTrackingEventMarshaller(it)})

    }
}

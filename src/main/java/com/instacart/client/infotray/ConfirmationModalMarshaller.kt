/*
 * Writes a ConfirmationModal's type name, title and body strings, then its optional view tracking
 * event through ViewTrackingEventMarshaller. PickupChooserConfirmationModalMarshaller calls it
 * only for a modal that is present.
 */
package com.instacart.client.infotray

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ConfirmationModalMarshaller(val modal: PickupChooserConfirmationModalLayoutQuery.ConfirmationModal) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        val responseFields = PickupChooserConfirmationModalLayoutQuery.ConfirmationModal.RESPONSE_FIELDS
        writer.writeString(responseFields[0], modal.__typename)
        writer.writeString(responseFields[1], modal.titleString)
        writer.writeString(responseFields[2], modal.bodyString)
        // Positions 0 to 3 must match ConfirmationModal.RESPONSE_FIELDS. A missing view event
        // hands writeObject null instead of a marshaller.
        writer.writeObject(responseFields[3], modal.viewTrackingEvent?.let { ViewTrackingEventMarshaller(it) })

    }
}

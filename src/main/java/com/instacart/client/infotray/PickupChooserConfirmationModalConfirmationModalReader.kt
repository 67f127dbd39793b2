/*
 * Reads a ConfirmationModal for ViewLayoutPickupChooserConfirmationModalReader. Type name, title
 * and body are required strings, and the optional view tracking event is read through
 * ConfirmationModalViewTrackingEventReader.
 */
package com.instacart.client.infotray

import com.apollographql.apollo.api.internal.ResponseReader

object PickupChooserConfirmationModalConfirmationModalReader: (ResponseReader) -> PickupChooserConfirmationModalLayoutQuery.ConfirmationModal {
    override fun invoke(reader: ResponseReader): PickupChooserConfirmationModalLayoutQuery.ConfirmationModal {
        // Only viewTrackingEvent lacks !!, so it alone may be null, while a null title or body
        // throws NullPointerException. The indexes follow ConfirmationModal.RESPONSE_FIELDS, so
        // reordering that array changes which value each argument receives.
        return PickupChooserConfirmationModalLayoutQuery.ConfirmationModal(
            __typename = reader.readString(PickupChooserConfirmationModalLayoutQuery.ConfirmationModal.RESPONSE_FIELDS[0])!!,
            titleString = reader.readString(PickupChooserConfirmationModalLayoutQuery.ConfirmationModal.RESPONSE_FIELDS[1])!!,
            bodyString = reader.readString(PickupChooserConfirmationModalLayoutQuery.ConfirmationModal.RESPONSE_FIELDS[2])!!,
            viewTrackingEvent = reader.readObject(PickupChooserConfirmationModalLayoutQuery.ConfirmationModal.RESPONSE_FIELDS[3], ConfirmationModalViewTrackingEventReader),
        )
    }
}

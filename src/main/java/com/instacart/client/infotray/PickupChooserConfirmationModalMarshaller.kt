/*
 * Writes a PickupChooserConfirmationModal: its type name, then each of the three optional children
 * through that child's own marshaller. ViewLayoutMarshaller calls it for the required modal.
 */
package com.instacart.client.infotray

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class PickupChooserConfirmationModalMarshaller(val modal: PickupChooserConfirmationModalLayoutQuery.PickupChooserConfirmationModal) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        val responseFields = PickupChooserConfirmationModalLayoutQuery.PickupChooserConfirmationModal.RESPONSE_FIELDS
        writer.writeString(responseFields[0], modal.__typename)
        // Each ?.let yields null when the child is absent, so writeObject gets a null marshaller
        // instead of one wrapping a null model. The positions follow
        // PickupChooserConfirmationModal.RESPONSE_FIELDS.
        writer.writeObject(responseFields[1], modal.confirmationModal?.let { ConfirmationModalMarshaller(it)})
        writer.writeObject(responseFields[2], modal.confirmAction?.let { ConfirmActionMarshaller(it) })
        writer.writeObject(responseFields[3], modal.dismissAction?.let { DismissActionMarshaller(it) })
    }
}

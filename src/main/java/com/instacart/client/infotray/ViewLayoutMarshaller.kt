/*
 * Writes a ViewLayout, the object that Data's marshaller emits under viewLayout: first the type
 * name, then the modal through PickupChooserConfirmationModalMarshaller.
 */
package com.instacart.client.infotray

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewLayoutMarshaller(val viewLayout: PickupChooserConfirmationModalLayoutQuery.ViewLayout) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        val responseFields = PickupChooserConfirmationModalLayoutQuery.ViewLayout.RESPONSE_FIELDS
        writer.writeString(responseFields[0], viewLayout.__typename)
        // No null check is needed, because pickupChooserConfirmationModal is a non-null property.
        writer.writeObject(responseFields[1], PickupChooserConfirmationModalMarshaller(viewLayout.pickupChooserConfirmationModal))
    }
}

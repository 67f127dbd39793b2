/*
 * Reads a ViewTrackingEvent for a confirmation modal.
 * PickupChooserConfirmationModalConfirmationModalReader supplies this reader to readObject for the
 * optional viewTrackingEvent field.
 */
package com.instacart.client.infotray

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper

object ConfirmationModalViewTrackingEventReader: (ResponseReader) -> PickupChooserConfirmationModalLayoutQuery.ViewTrackingEvent {
    override fun invoke(reader: ResponseReader): PickupChooserConfirmationModalLayoutQuery.ViewTrackingEvent {
        // Each !! turns a null __typename, name or properties into a NullPointerException.
        // properties is read as the JSON custom scalar into ICGraphQLMapWrapper, and the cast
        // works because index 2 is declared with forCustomType.
        return PickupChooserConfirmationModalLayoutQuery.ViewTrackingEvent(
            __typename = reader.readString(PickupChooserConfirmationModalLayoutQuery.ViewTrackingEvent.RESPONSE_FIELDS[0])!!,
            name = reader.readString(PickupChooserConfirmationModalLayoutQuery.ViewTrackingEvent.RESPONSE_FIELDS[1])!!,
            properties = reader.readCustomType<ICGraphQLMapWrapper>(PickupChooserConfirmationModalLayoutQuery.ViewTrackingEvent.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!,
        )
    }
}

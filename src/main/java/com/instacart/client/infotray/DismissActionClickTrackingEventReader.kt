/*
 * Builds a ClickTrackingEvent1, the dismiss action's click event type. It has the same three
 * fields as ClickTrackingEvent but is a separate class.
 * PickupChooserConfirmationModalDismissActionReader passes this reader to readObject.
 */
package com.instacart.client.infotray

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper

object DismissActionClickTrackingEventReader: (ResponseReader) -> PickupChooserConfirmationModalLayoutQuery.ClickTrackingEvent1 {
    override fun invoke(reader: ResponseReader): PickupChooserConfirmationModalLayoutQuery.ClickTrackingEvent1 {
        // The !! makes a null __typename, name or properties throw NullPointerException.
        // properties is decoded through the JSON custom type, which relies on index 2 being a
        // CustomTypeField.
        return PickupChooserConfirmationModalLayoutQuery.ClickTrackingEvent1(
            __typename = reader.readString(PickupChooserConfirmationModalLayoutQuery.ClickTrackingEvent1.RESPONSE_FIELDS[0])!!,
            name = reader.readString(PickupChooserConfirmationModalLayoutQuery.ClickTrackingEvent1.RESPONSE_FIELDS[1])!!,
            properties = reader.readCustomType<ICGraphQLMapWrapper>(PickupChooserConfirmationModalLayoutQuery.ClickTrackingEvent1.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!,
        )
    }
}

/*
 * Builds a ClickTrackingEvent from the current response object.
 * PickupChooserConfirmationModalConfirmActionReader passes this reader to readObject for the
 * confirm action's optional clickTrackingEvent field.
 */
package com.instacart.client.infotray

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper

object ConfirmActionClickTrackingEventReader: (ResponseReader) -> PickupChooserConfirmationModalLayoutQuery.ClickTrackingEvent {
    override fun invoke(reader: ResponseReader): PickupChooserConfirmationModalLayoutQuery.ClickTrackingEvent {
        // Every field is forced with !!, so a null __typename, name or properties throws
        // NullPointerException instead of producing a partial event. properties is decoded into
        // ICGraphQLMapWrapper through the JSON custom type.
        return PickupChooserConfirmationModalLayoutQuery.ClickTrackingEvent(
            __typename = reader.readString(PickupChooserConfirmationModalLayoutQuery.ClickTrackingEvent.RESPONSE_FIELDS[0])!!,
            name = reader.readString(PickupChooserConfirmationModalLayoutQuery.ClickTrackingEvent.RESPONSE_FIELDS[1])!!,
            properties = reader.readCustomType<ICGraphQLMapWrapper>(PickupChooserConfirmationModalLayoutQuery.ClickTrackingEvent.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!,
        )
    }
}

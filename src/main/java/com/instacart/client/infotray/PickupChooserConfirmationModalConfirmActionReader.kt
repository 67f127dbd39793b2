/*
 * Reads a ConfirmAction: three required strings, then the optional click tracking event via
 * ConfirmActionClickTrackingEventReader. ViewLayoutPickupChooserConfirmationModalReader uses it
 * for the confirmAction field.
 */
package com.instacart.client.infotray

import com.apollographql.apollo.api.internal.ResponseReader

object PickupChooserConfirmationModalConfirmActionReader: (ResponseReader) -> PickupChooserConfirmationModalLayoutQuery.ConfirmAction {
    override fun invoke(reader: ResponseReader): PickupChooserConfirmationModalLayoutQuery.ConfirmAction {
        // The strings use !! and throw when null. clickTrackingEvent has no !!, so a null event
        // stays null, matching the optional flag on RESPONSE_FIELDS[3].
        return PickupChooserConfirmationModalLayoutQuery.ConfirmAction(
            __typename = reader.readString(PickupChooserConfirmationModalLayoutQuery.ConfirmAction.RESPONSE_FIELDS[0])!!,
            actionLabelString = reader.readString(PickupChooserConfirmationModalLayoutQuery.ConfirmAction.RESPONSE_FIELDS[1])!!,
            actionVariant = reader.readString(PickupChooserConfirmationModalLayoutQuery.ConfirmAction.RESPONSE_FIELDS[2])!!,
            clickTrackingEvent = reader.readObject(PickupChooserConfirmationModalLayoutQuery.ConfirmAction.RESPONSE_FIELDS[3], ConfirmActionClickTrackingEventReader),
        )
    }
}

/*
 * Reads a DismissAction, shaped like ConfirmAction. Its click event goes through
 * DismissActionClickTrackingEventReader and therefore becomes a ClickTrackingEvent1.
 */
package com.instacart.client.infotray

import com.apollographql.apollo.api.internal.ResponseReader

object PickupChooserConfirmationModalDismissActionReader: (ResponseReader) -> PickupChooserConfirmationModalLayoutQuery.DismissAction {
    override fun invoke(reader: ResponseReader): PickupChooserConfirmationModalLayoutQuery.DismissAction {
        // The three strings are required and throw on null. clickTrackingEvent is left nullable,
        // matching the optional flag on RESPONSE_FIELDS[3].
        return PickupChooserConfirmationModalLayoutQuery.DismissAction(
            __typename = reader.readString(PickupChooserConfirmationModalLayoutQuery.DismissAction.RESPONSE_FIELDS[0])!!,
            actionLabelString = reader.readString(PickupChooserConfirmationModalLayoutQuery.DismissAction.RESPONSE_FIELDS[1])!!,
            actionVariant = reader.readString(PickupChooserConfirmationModalLayoutQuery.DismissAction.RESPONSE_FIELDS[2])!!,
            clickTrackingEvent = reader.readObject(PickupChooserConfirmationModalLayoutQuery.DismissAction.RESPONSE_FIELDS[3], DismissActionClickTrackingEventReader),
        )
    }
}

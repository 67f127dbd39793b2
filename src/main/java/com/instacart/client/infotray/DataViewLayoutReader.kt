/*
 * Reads the root viewLayout object that Data's field mapper hands it: the type name, then the
 * pickup chooser modal through ViewLayoutPickupChooserConfirmationModalReader.
 */
package com.instacart.client.infotray

import com.apollographql.apollo.api.internal.ResponseReader

object DataViewLayoutReader: (ResponseReader) -> PickupChooserConfirmationModalLayoutQuery.ViewLayout {
    override fun invoke(reader: ResponseReader): PickupChooserConfirmationModalLayoutQuery.ViewLayout {
        // Both fields are non-optional in ViewLayout.RESPONSE_FIELDS. The !! throws if either
        // comes back null, so the whole mapping fails.
        return PickupChooserConfirmationModalLayoutQuery.ViewLayout(
            __typename = reader.readString(PickupChooserConfirmationModalLayoutQuery.ViewLayout.RESPONSE_FIELDS[0])!!,
            pickupChooserConfirmationModal = reader.readObject(PickupChooserConfirmationModalLayoutQuery.ViewLayout.RESPONSE_FIELDS[1], ViewLayoutPickupChooserConfirmationModalReader)!!,
        )
    }
}

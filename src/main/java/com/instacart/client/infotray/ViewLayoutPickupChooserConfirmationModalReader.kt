/*
 * Reads the PickupChooserConfirmationModal object for DataViewLayoutReader. It fans out to the
 * confirmation modal, confirm action and dismiss action readers, and each of those reads its own
 * nested object.
 */
package com.instacart.client.infotray

import com.apollographql.apollo.api.internal.ResponseReader

object ViewLayoutPickupChooserConfirmationModalReader: (ResponseReader) -> PickupChooserConfirmationModalLayoutQuery.PickupChooserConfirmationModal {
    override fun invoke(reader: ResponseReader): PickupChooserConfirmationModalLayoutQuery.PickupChooserConfirmationModal {
        // Only __typename is forced with !!. The three children stay nullable because their
        // RESPONSE_FIELDS entries are optional, so a response carrying only the type name still
        // yields a modal whose children are all null.
        return PickupChooserConfirmationModalLayoutQuery.PickupChooserConfirmationModal(
            __typename = reader.readString(PickupChooserConfirmationModalLayoutQuery.PickupChooserConfirmationModal.RESPONSE_FIELDS[0])!!,
            confirmationModal = reader.readObject(PickupChooserConfirmationModalLayoutQuery.PickupChooserConfirmationModal.RESPONSE_FIELDS[1], PickupChooserConfirmationModalConfirmationModalReader),
            confirmAction = reader.readObject(PickupChooserConfirmationModalLayoutQuery.PickupChooserConfirmationModal.RESPONSE_FIELDS[2], PickupChooserConfirmationModalConfirmActionReader),
            dismissAction = reader.readObject(PickupChooserConfirmationModalLayoutQuery.PickupChooserConfirmationModal.RESPONSE_FIELDS[3], PickupChooserConfirmationModalDismissActionReader),
        )
    }
}

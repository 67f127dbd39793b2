package com.instacart.client.deliveryhandoff

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds ConfirmItems from one response object, reading fields by their position in
 * RESPONSE_FIELDS, so reordering that array silently shifts every value.
 */
object ConfirmItemsReader : (ResponseReader) -> CertifiedDeliveryHandoffLayoutQuery.ConfirmItems {
  override fun invoke(reader: ResponseReader): CertifiedDeliveryHandoffLayoutQuery.ConfirmItems =
      reader.run {
        // All thirteen labels are asserted non-null; any one missing from the response throws a
        // NullPointerException instead of producing a partial object.
        CertifiedDeliveryHandoffLayoutQuery.ConfirmItems(
          __typename = readString(CertifiedDeliveryHandoffLayoutQuery.ConfirmItems.RESPONSE_FIELDS[0])!!,
          title = readString(CertifiedDeliveryHandoffLayoutQuery.ConfirmItems.RESPONSE_FIELDS[1])!!,
          subtitle = readString(CertifiedDeliveryHandoffLayoutQuery.ConfirmItems.RESPONSE_FIELDS[2])!!,
          confirmItemsButtonLabel = readString(CertifiedDeliveryHandoffLayoutQuery.ConfirmItems.RESPONSE_FIELDS[3])!!,
          cancelConfirmItemsButtonLabel = readString(CertifiedDeliveryHandoffLayoutQuery.ConfirmItems.RESPONSE_FIELDS[4])!!,
          notScannableLabel = readString(CertifiedDeliveryHandoffLayoutQuery.ConfirmItems.RESPONSE_FIELDS[5])!!,
          cancelNotScannableButtonLabel = readString(CertifiedDeliveryHandoffLayoutQuery.ConfirmItems.RESPONSE_FIELDS[6])!!,
          confirmNotScannableButtonLabel = readString(CertifiedDeliveryHandoffLayoutQuery.ConfirmItems.RESPONSE_FIELDS[7])!!,
          allItemsScannedLabel = readString(CertifiedDeliveryHandoffLayoutQuery.ConfirmItems.RESPONSE_FIELDS[8])!!,
          lookingGoodButtonLabel = readString(CertifiedDeliveryHandoffLayoutQuery.ConfirmItems.RESPONSE_FIELDS[9])!!,
          notLookingGoodButtonLabel = readString(CertifiedDeliveryHandoffLayoutQuery.ConfirmItems.RESPONSE_FIELDS[10])!!,
          cancelAccidentalComplaintsButtonLabel = readString(CertifiedDeliveryHandoffLayoutQuery.ConfirmItems.RESPONSE_FIELDS[11])!!,
          nextButtonLabel = readString(CertifiedDeliveryHandoffLayoutQuery.ConfirmItems.RESPONSE_FIELDS[12])!!
        )
      }
}

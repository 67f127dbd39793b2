package com.instacart.client.deliveryhandoff

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads DeliveryInfo by index into RESPONSE_FIELDS; indexes 0 to 2 must stay aligned with
 * typename, title and subtitle.
 */
object DeliveryInfoReader : (ResponseReader) -> CertifiedDeliveryHandoffLayoutQuery.DeliveryInfo {
  override fun invoke(reader: ResponseReader): CertifiedDeliveryHandoffLayoutQuery.DeliveryInfo =
      reader.run {
        // Every field is required here, so a null title or subtitle throws.
        CertifiedDeliveryHandoffLayoutQuery.DeliveryInfo(
          __typename = readString(CertifiedDeliveryHandoffLayoutQuery.DeliveryInfo.RESPONSE_FIELDS[0])!!,
          title = readString(CertifiedDeliveryHandoffLayoutQuery.DeliveryInfo.RESPONSE_FIELDS[1])!!,
          subtitle = readString(CertifiedDeliveryHandoffLayoutQuery.DeliveryInfo.RESPONSE_FIELDS[2])!!
        )
      }
}

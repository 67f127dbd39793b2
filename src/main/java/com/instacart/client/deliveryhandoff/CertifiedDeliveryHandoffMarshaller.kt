/*
 * Writes a CertifiedDeliveryHandoff back out through an Apollo ResponseWriter, field by field,
 * following the positions in RESPONSE_FIELDS. The typename is written first as a plain string.
 * Each of the eight nested sections is then handed over either wrapped in its own marshaller,
 * which writes that section's subfields, or as null when the section is absent.
 */
package com.instacart.client.deliveryhandoff

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class CertifiedDeliveryHandoffMarshaller(
  private val handoff: CertifiedDeliveryHandoffLayoutQuery.CertifiedDeliveryHandoff
) : ResponseFieldMarshaller {
  /**
   * Each index must match the field's position in RESPONSE_FIELDS: 0 is the typename and 1 to 8
   * are the nested objects. A wrong index would pair a value with another field's name.
   */
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(CertifiedDeliveryHandoffLayoutQuery.CertifiedDeliveryHandoff.RESPONSE_FIELDS[0],
        handoff.__typename)
    // When a section is null, `?.let` yields null, so writeObject receives null instead of a
    // marshaller.
    writer.writeObject(CertifiedDeliveryHandoffLayoutQuery.CertifiedDeliveryHandoff.RESPONSE_FIELDS[1],
        handoff.header?.let { HeaderMarshaller(it) })
    writer.writeObject(CertifiedDeliveryHandoffLayoutQuery.CertifiedDeliveryHandoff.RESPONSE_FIELDS[2],
        handoff.tracking?.let { TrackingMarshaller(it) })
    writer.writeObject(CertifiedDeliveryHandoffLayoutQuery.CertifiedDeliveryHandoff.RESPONSE_FIELDS[3],
        handoff.deliveryInfo?.let { DeliveryInfoMarshaller(it) })
    writer.writeObject(CertifiedDeliveryHandoffLayoutQuery.CertifiedDeliveryHandoff.RESPONSE_FIELDS[4],
        handoff.confirmItems?.let { ConfirmItemsMarshaller(it) })
    writer.writeObject(CertifiedDeliveryHandoffLayoutQuery.CertifiedDeliveryHandoff.RESPONSE_FIELDS[5],
        handoff.idVerification?.let { IdVerificationMarshaller(it) })
    writer.writeObject(CertifiedDeliveryHandoffLayoutQuery.CertifiedDeliveryHandoff.RESPONSE_FIELDS[6],
        handoff.signature?.let { SignatureMarshaller(it) })
    writer.writeObject(CertifiedDeliveryHandoffLayoutQuery.CertifiedDeliveryHandoff.RESPONSE_FIELDS[7],
        handoff.submit?.let { SubmitMarshaller(it) })
    writer.writeObject(CertifiedDeliveryHandoffLayoutQuery.CertifiedDeliveryHandoff.RESPONSE_FIELDS[8],
        handoff.rating?.let { RatingMarshaller(it) })
  }
}

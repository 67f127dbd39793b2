/*
 * Serializes an OrderChanges1 object field by field into a ResponseWriter, in the index order of
 * its RESPONSE_FIELDS. The three nested objects are each handed to their own marshaller, and the
 * remaining fields are written as strings.
 */
package com.instacart.client.order.changes

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class OrderChanges1Marshaller(
  val orderChanges1: OrderChangesQuery.OrderChanges1
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = OrderChangesQuery.OrderChanges1.RESPONSE_FIELDS
    writer.writeString(fields[0], orderChanges1.__typename)
    // chatEntryStringFormatted is wrapped with let but without a safe call, so this field is
    // treated as always present, unlike the two banner objects below.
    writer.writeObject(fields[1], orderChanges1.chatEntryStringFormatted.let {
                        ChatEntryStringFormattedMarshaller(it) })
    writer.writeString(fields[2], orderChanges1.headerTitleString)
    writer.writeString(fields[3], orderChanges1.orderChangesV4Variant)
    writer.writeString(fields[4], orderChanges1.shoppedHeaderString)
    // When the status banner image is null, no marshaller is created and null is passed to
    // writeObject.
    writer.writeObject(fields[5], orderChanges1.statusBannerImage?.let {
                        StatusBannerImageMarshaller(it) })
    writer.writeString(fields[6], orderChanges1.statusBannerImageAltString)
    writer.writeObject(fields[7], orderChanges1.statusBannerStringFormatted?.let {
                        StatusBannerStringFormattedMarshaller(it) })
    writer.writeString(fields[8], orderChanges1.unshoppedHeaderString)
    writer.writeString(fields[9], orderChanges1.yourShopperString)
    writer.writeString(fields[10], orderChanges1.chatClickTrackingEventName)
    writer.writeString(fields[11], orderChanges1.loadedTrackingEventName)
    writer.writeString(fields[12], orderChanges1.viewTrackingEventName)
  }
}

/*
 * Writes a DeliveryDetails value to an Apollo response writer: its type name and four tracking
 * event name strings, each paired with an entry of RESPONSE_FIELDS.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

internal class DeliveryDetailsMarshaller(
  private val details: DeliveryQuery.DeliveryDetails
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = DeliveryQuery.DeliveryDetails.RESPONSE_FIELDS
    // Each index must match the order of RESPONSE_FIELDS, or a value is written under the wrong
    // field name.
    writer.writeString(fields[0], details.__typename)
    writer.writeString(fields[1], details.orderDeliveryDetailsClickTrackingEventName)
    writer.writeString(fields[2], details.orderDeliveryDetailsViewTrackingEventName)
    writer.writeString(fields[3], details.orderRescheduleClickTrackingEventName)
    writer.writeString(fields[4], details.orderUpdateInstructionSubmitTrackingEventName)
  }
}

/*
 * Writes a closest retailer address into a response writer in the positional order of
 * RESPONSE_FIELDS: typename, id, then postal code.
 */
package com.instacart.client.orderstatus.notifications.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ClosestRetailerAddressMarshaller(
  private val address: OrderDeliveryNotificationData.ClosestRetailerAddress
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = OrderDeliveryNotificationData.ClosestRetailerAddress.RESPONSE_FIELDS
    writer.writeString(fields[0], address.__typename)
    // This cast throws unless the second field entry is declared as a custom type field.
    writer.writeCustom(fields[1] as ResponseField.CustomTypeField, address.id)
    writer.writeString(fields[2], address.postalCode)
  }
}

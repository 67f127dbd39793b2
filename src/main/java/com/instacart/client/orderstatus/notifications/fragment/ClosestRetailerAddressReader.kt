/*
 * Reads a closest retailer address from a response reader, using the same field order that
 * ClosestRetailerAddressMarshaller writes.
 */
package com.instacart.client.orderstatus.notifications.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object ClosestRetailerAddressReader : (ResponseReader) -> OrderDeliveryNotificationData.ClosestRetailerAddress {
  override fun invoke(reader: ResponseReader): OrderDeliveryNotificationData.ClosestRetailerAddress {
    val fields = OrderDeliveryNotificationData.ClosestRetailerAddress.RESPONSE_FIELDS
    // The typename and id are required and throw at !! when null, the id is read as a String
    // custom type, and the postal code may be null.
    return OrderDeliveryNotificationData.ClosestRetailerAddress(
          reader.readString(fields[0])!!,
          reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!,
          reader.readString(fields[2])
        )
  }
}

/*
 * Serializes DeliveryQuery.ShopperDetails as its type name and the fullService flag, then the
 * driver and picker profiles, which it hands to their own marshallers.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ShopperDetailsMarshaller(
  val details: DeliveryQuery.ShopperDetails
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(DeliveryQuery.ShopperDetails.RESPONSE_FIELDS[0], details.__typename)
    writer.writeBoolean(DeliveryQuery.ShopperDetails.RESPONSE_FIELDS[1], details.fullService)
    // A null profile yields a null marshaller, so that field is written as null rather than as a
    // nested object.
    writer.writeObject(DeliveryQuery.ShopperDetails.RESPONSE_FIELDS[2],
        details.driverProfile?.let { DriverProfileMarshaller(it) }
      )
    writer.writeObject(DeliveryQuery.ShopperDetails.RESPONSE_FIELDS[3],
        details.pickerProfile?.let { PickerProfileMarshaller(it) }
      )
  }
}

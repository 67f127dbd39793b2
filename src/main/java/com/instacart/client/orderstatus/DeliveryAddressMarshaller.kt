/*
 * Writes a delivery address back to a response in this order: type name, optional coordinates
 * object, postal code and view section. Each value is written under the entry at its index in
 * DeliveryAddress.RESPONSE_FIELDS, so changing an index moves that value under another field.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.orderstatus.DeliveryQuery.DeliveryAddress

class DeliveryAddressMarshaller(
    private val deliveryAddress: DeliveryAddress,
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    writer.writeString(DeliveryAddress.RESPONSE_FIELDS[0], deliveryAddress.__typename)
    // Null coordinates give a null marshaller through let, so the nested object is written as
    // absent.
    writer.writeObject(DeliveryAddress.RESPONSE_FIELDS[1], deliveryAddress.deliveryAddressCoordinates?.let {
        DeliveryAddressCoordinatesMarshaller(	it	)
    })
    writer.writeString(DeliveryAddress.RESPONSE_FIELDS[2], deliveryAddress.postalCode)
    // Unlike the coordinates, viewSection is not null-checked, so its marshaller is called on
    // every write.
    writer.writeObject(DeliveryAddress.RESPONSE_FIELDS[3], deliveryAddress.viewSection.marshaller()	)
  }
}

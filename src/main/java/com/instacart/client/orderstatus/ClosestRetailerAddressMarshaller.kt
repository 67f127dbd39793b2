/*
 * Writes a ClosestRetailerAddress as its typename, postal code and id.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ClosestRetailerAddressMarshaller(
    val address: DeliveryQuery.ClosestRetailerAddress
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(com.instacart.client.orderstatus.DeliveryQuery.ClosestRetailerAddress.RESPONSE_FIELDS[0], address.__typename)
        writer.writeString(com.instacart.client.orderstatus.DeliveryQuery.ClosestRetailerAddress.RESPONSE_FIELDS[1], address.postalCode)
        // writeCustom takes a ResponseField.CustomTypeField, so the id entry is cast to that type
        // and a custom scalar adapter encodes the value. The cast fails with ClassCastException if
        // the entry is some other kind of field.
        writer.writeCustom(com.instacart.client.orderstatus.DeliveryQuery.ClosestRetailerAddress.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, address.id)
    }
}

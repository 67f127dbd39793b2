/*
 * Writes a DeliveryQuery.Retailer into a ResponseWriter as its type name, name and id, each keyed
 * by its index in Retailer.RESPONSE_FIELDS.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class RetailerMarshaller(
  val retailer: DeliveryQuery.Retailer
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(DeliveryQuery.Retailer.RESPONSE_FIELDS[0], retailer.__typename)
    writer.writeString(DeliveryQuery.Retailer.RESPONSE_FIELDS[1], retailer.name)
    // The id goes through writeCustom, so the field at index 2 must be a CustomTypeField or the
    // cast throws ClassCastException.
    writer.writeCustom(DeliveryQuery.Retailer.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, retailer.id)
  }
}

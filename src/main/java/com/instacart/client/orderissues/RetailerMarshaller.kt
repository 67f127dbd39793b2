/*
 * Writes a Retailer in the same field order OrderRetailerReader reads, and is called from
 * OrderDelivery.marshaller for the retailer field.
 */
package com.instacart.client.orderissues

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.orderissues.OrderDeliveriesQuery.Retailer

class RetailerMarshaller(
  private val retailer: Retailer
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(field = Retailer.RESPONSE_FIELDS[0], value = retailer.__typename)
    writer.writeString(field = Retailer.RESPONSE_FIELDS[1], value = retailer.name)
    // Entry 2 must be a CustomTypeField for this cast; the id then goes through writeCustom as an
    // ID scalar.
    writer.writeCustom(field = Retailer.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, value =
        retailer.id)
    // RetailerViewSectionMarshaller writes the nested view section and goes on to the logo image.
    writer.writeObject(Retailer.RESPONSE_FIELDS[3],
        RetailerViewSectionMarshaller(retailer.viewSection))
  }
}

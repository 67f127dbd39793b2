/*
 * Writes a retailer's typename and name as two string fields, at positions 0 and 1 of
 * Retailer.RESPONSE_FIELDS.
 */
package com.instacart.client.orderstatus.items

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class RetailerMarshaller(val retailer: DeliveryItemsQuery.Retailer) : ResponseFieldMarshaller {

  override fun marshal(writer: ResponseWriter) {
    writer.writeString(DeliveryItemsQuery.Retailer.RESPONSE_FIELDS[0], retailer.__typename)
    writer.writeString(DeliveryItemsQuery.Retailer.RESPONSE_FIELDS[1], retailer.name)
  }
}

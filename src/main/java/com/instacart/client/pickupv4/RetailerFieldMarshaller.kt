/*
 * Writes a Retailer back out in the RESPONSE_FIELDS order that PickupRetailerRetailerReader reads:
 * typename, id, name and slug. All four go out as strings except the id.
 */
package com.instacart.client.pickupv4

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class RetailerFieldMarshaller(private val retailer: AvailablePickupRetailerServicesQuery.Retailer) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val field1 = AvailablePickupRetailerServicesQuery.Retailer.RESPONSE_FIELDS[0]
    
    writer.writeString(field1, retailer.__typename)
    val field2 = AvailablePickupRetailerServicesQuery.Retailer.RESPONSE_FIELDS[1]
    
    
    // The id goes through writeCustom, so it is handled as a custom scalar rather than a plain
    // string, and the cast throws if entry 1 is not a CustomTypeField.
    writer.writeCustom(field2 as ResponseField.CustomTypeField, retailer.id)
    val field3 = AvailablePickupRetailerServicesQuery.Retailer.RESPONSE_FIELDS[2]
    
    
    writer.writeString(field3, retailer.name)
    val field4 = AvailablePickupRetailerServicesQuery.Retailer.RESPONSE_FIELDS[3]
    
    writer.writeString(field4, retailer.slug)
  }
}

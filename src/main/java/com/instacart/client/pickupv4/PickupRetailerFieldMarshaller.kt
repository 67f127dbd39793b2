/*
 * Writes a PickupRetailer: its typename, then the nested Retailer and ViewSection objects through
 * their own marshallers, then the locations list, whose items PickupRetailerLocationsWriter emits
 * one by one. Field indices 0 to 3 follow RESPONSE_FIELDS order.
 */
package com.instacart.client.pickupv4

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class PickupRetailerFieldMarshaller(private val retailer: AvailablePickupRetailerServicesQuery.PickupRetailer) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val field1 = AvailablePickupRetailerServicesQuery.PickupRetailer.RESPONSE_FIELDS[0]
    
    writer.writeString(field1, retailer.__typename)
    val field2 = AvailablePickupRetailerServicesQuery.PickupRetailer.RESPONSE_FIELDS[1]
    
    val retailer1 = retailer.retailer
    writer.writeObject(field2, retailer1.marshaller())
    val field3 = AvailablePickupRetailerServicesQuery.PickupRetailer.RESPONSE_FIELDS[2]
    
    val viewSection = retailer.viewSection
    writer.writeObject(field3, viewSection.marshaller())
    val field4 = AvailablePickupRetailerServicesQuery.PickupRetailer.RESPONSE_FIELDS[3]
    
    
    // The list writer receives retailer.locations as it is: a null list writes no items, while
    // each item must be non-null.
    writer.writeList(field4, retailer.locations, PickupRetailerLocationsWriter)
  }
}

/*
 * Writes a pickup Location back through an Apollo ResponseWriter, field by field in
 * RESPONSE_FIELDS order, as the mirror of PickupRetailerLocationReader, which reads the same five
 * indices. The nested coordinates and view section are handed to their own marshallers through
 * writeObject.
 */
package com.instacart.client.pickupv4

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class LocationFieldMarshaller(private val location: AvailablePickupRetailerServicesQuery.Location) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val field1 = AvailablePickupRetailerServicesQuery.Location.RESPONSE_FIELDS[0]
    
    writer.writeString(field1, location.__typename)
    val field2 = AvailablePickupRetailerServicesQuery.Location.RESPONSE_FIELDS[1]
    
    
    // The cast throws ClassCastException if entry 1 is not a custom-type field, and the reader
    // makes the same cast on the way in.
    writer.writeCustom(field2 as ResponseField.CustomTypeField, location.retailerLocationId)
    val field3 = AvailablePickupRetailerServicesQuery.Location.RESPONSE_FIELDS[2]
    
    
    writer.writeString(field3, location.streetAddress)
    val field4 = AvailablePickupRetailerServicesQuery.Location.RESPONSE_FIELDS[3]
    
    val coordinates = location.coordinates
    writer.writeObject(field4, coordinates.marshaller())
    val field5 = AvailablePickupRetailerServicesQuery.Location.RESPONSE_FIELDS[4]
    
    val viewSection = location.viewSection
    writer.writeObject(field5, viewSection.marshaller())
  }
}

/*
 * Writes a PickupAttribute's five fields in RESPONSE_FIELDS order: typename, attribute text,
 * border color, text color and icon text. All five go out as strings, and the two colors are
 * converted through rawValue first.
 */
package com.instacart.client.pickupv4

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class PickupAttributeFieldMarshaller(private val attribute: AvailablePickupRetailerServicesQuery.PickupAttribute) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val field1 = AvailablePickupRetailerServicesQuery.PickupAttribute.RESPONSE_FIELDS[0]
    
    writer.writeString(field1, attribute.__typename)
    val field2 = AvailablePickupRetailerServicesQuery.PickupAttribute.RESPONSE_FIELDS[1]
    
    
    writer.writeString(field2, attribute.attributeString)
    val field3 = AvailablePickupRetailerServicesQuery.PickupAttribute.RESPONSE_FIELDS[2]
    
    
    // Each color is written as its rawValue string, because writeString takes text and not the
    // color type itself.
    writer.writeString(field3, attribute.borderColor.rawValue)
    val field4 = AvailablePickupRetailerServicesQuery.PickupAttribute.RESPONSE_FIELDS[3]
    
    
    writer.writeString(field4, attribute.textColor.rawValue)
    val field5 = AvailablePickupRetailerServicesQuery.PickupAttribute.RESPONSE_FIELDS[4]
    
    writer.writeString(field5, attribute.iconString)
  }
}

/*
 * Writes an AvailableRetailerService back to the response using the same RESPONSE_FIELDS indexes
 * that AvailableRetailerDataServiceReader reads. The retailer and the view section are written as
 * nested objects through their own marshallers. The RetailerServicesData fragment is written last,
 * into the same object.
 */
package com.instacart.client.graphql.retailers

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class AvailableRetailerServiceMarshaller(
  private val availableRetailerService: AvailableRetailerServicesQuery.AvailableRetailerService
) : ResponseFieldMarshaller {
  override  fun marshal(writer: ResponseWriter) {
    writer.writeString(AvailableRetailerServicesQuery.AvailableRetailerService.RESPONSE_FIELDS[0], availableRetailerService.__typename)
    writer.writeObject(AvailableRetailerServicesQuery.AvailableRetailerService.RESPONSE_FIELDS[1], AvailableRetailerRetailerMarshaller(availableRetailerService.retailer))
    writer.writeBoolean(AvailableRetailerServicesQuery.AvailableRetailerService.RESPONSE_FIELDS[2], availableRetailerService.alcoholAllowed)
    writer.writeBoolean(AvailableRetailerServicesQuery.AvailableRetailerService.RESPONSE_FIELDS[3], availableRetailerService.promoted)
    // pickupDistance is the one double here and is nullable, since the reader does not force it
    // with !!.
    writer.writeDouble(AvailableRetailerServicesQuery.AvailableRetailerService.RESPONSE_FIELDS[4], availableRetailerService.pickupDistance)
    writer.writeBoolean(AvailableRetailerServicesQuery.AvailableRetailerService.RESPONSE_FIELDS[5], availableRetailerService.alwaysOpen)
    writer.writeObject(AvailableRetailerServicesQuery.AvailableRetailerService.RESPONSE_FIELDS[6], ViewSectionMarshaller(availableRetailerService.viewSection))
    // Written without a field key, so the fragment's fields join this object's own fields instead
    // of sitting under a nested key.
    writer.writeFragment(availableRetailerService.fragments.retailerServicesData.marshaller())
  }
}

/*
 * Serializes a current location: first its type name, then its coordinates as a nested object
 * built by CurrentLocationCoordinatesMarshaller.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.orderstatus.DeliveryQuery.CurrentLocation

class CurrentLocationMarshaller(
    private val currentLocation: DeliveryQuery.CurrentLocation,
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    writer.writeString(CurrentLocation.RESPONSE_FIELDS[0], currentLocation.__typename)
    // When the coordinates are null, let yields null, so writeObject gets a null marshaller
    // instead of a nested object.
    writer.writeObject(CurrentLocation.RESPONSE_FIELDS[1], currentLocation.currentLocationCoordinates?.let {
        CurrentLocationCoordinatesMarshaller(	it	)
    })
  }
}

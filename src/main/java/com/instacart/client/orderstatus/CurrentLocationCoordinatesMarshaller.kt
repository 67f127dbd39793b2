/*
 * Writes current-location coordinates back into an Apollo response. The type name goes out under
 * the first response field, and then the coordinates fragment writes its own fields through its
 * marshaller.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.orderstatus.DeliveryQuery.CurrentLocationCoordinates

class CurrentLocationCoordinatesMarshaller(
    private val currentLocationCoordinates: CurrentLocationCoordinates,
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    writer.writeString(CurrentLocationCoordinates.RESPONSE_FIELDS[0], currentLocationCoordinates.__typename)
    // The fragment's fields are written by its own marshaller rather than under a field from
    // RESPONSE_FIELDS.
    writer.writeFragment(currentLocationCoordinates.fragments.coordinates.marshaller())
  }
}

/*
 * Builds a DeliveryQuery.CurrentLocation from an Apollo ResponseReader, handing the nested object
 * to CurrentLocationCoordinatesReader.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader

object OrderDeliveryCurrentLocationReader : Function1<ResponseReader, DeliveryQuery.CurrentLocation> {
  override fun invoke(reader: ResponseReader): DeliveryQuery.CurrentLocation {
    return reader.run {
      // Only the typename is required, and coordinates stay null when the response has none.
      DeliveryQuery.CurrentLocation(
          readString(DeliveryQuery.CurrentLocation.RESPONSE_FIELDS.get(0))!!,
          readObject(DeliveryQuery.CurrentLocation.RESPONSE_FIELDS.get(1), CurrentLocationCoordinatesReader)
      )
    }
  }
}

/*
 * Builds a CurrentLocation from a required __typename, which trips the !! assertion if null, and
 * two optional objects. The coordinates object is read with CoordinatesReader and the address
 * object with AddressReader. Each is read by its index into CurrentLocation.RESPONSE_FIELDS, and a
 * null value stays null.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.collectionhub.CurrentLocationQuery.Address
import com.instacart.client.collectionhub.CurrentLocationQuery.Coordinates
import com.instacart.client.collectionhub.CurrentLocationQuery.CurrentLocation

internal object CurrentLocationReader : (ResponseReader) -> CurrentLocation {
  override fun invoke(reader: ResponseReader): CurrentLocation = reader.run {
        CurrentLocation(readString(CurrentLocation.RESPONSE_FIELDS[0])!!, readObject<Coordinates>(CurrentLocation.RESPONSE_FIELDS[1], CoordinatesReader), readObject<Address>(CurrentLocation.RESPONSE_FIELDS[2], AddressReader))
      }
}

/*
 * Builds a CurrentLocation by reading __typename, address and postalCode in RESPONSE_FIELDS order,
 * passing the nested address object to AddressReader.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader

/** Reads a [CurrentLocationQuery.CurrentLocation] from the response. */
internal object CurrentLocationReader : Function1<ResponseReader,
    CurrentLocationQuery.CurrentLocation> {
  public override fun invoke(reader: ResponseReader): CurrentLocationQuery.CurrentLocation {
    val fields = CurrentLocationQuery.CurrentLocation.RESPONSE_FIELDS
    // Only __typename is forced non-null, while address and postalCode stay null when the response
    // has none.
    val typename: String = reader.readString(fields[0])!!
    val address: CurrentLocationQuery.Address? =
        reader.readObject<CurrentLocationQuery.Address>(fields[1], AddressReader)
    val postalCode: String? = reader.readString(fields[2])
    return CurrentLocationQuery.CurrentLocation(__typename = typename,
        address = address,
        postalCode = postalCode)
  }
}

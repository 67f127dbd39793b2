/*
 * Parses an Address response object from a required __typename and a required viewSection read by
 * AddressViewSectionReader; a null in either trips a !! assertion.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.collectionhub.CurrentLocationQuery.Address

internal object AddressReader : (ResponseReader) -> Address {
  override fun invoke(reader: ResponseReader): Address = reader.run {
        Address(readString(Address.RESPONSE_FIELDS[0])!!, readObject(Address.RESPONSE_FIELDS[1], AddressViewSectionReader)!!)
      }
}

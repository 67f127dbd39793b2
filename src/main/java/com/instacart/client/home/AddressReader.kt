/*
 * Builds an Address by reading its two fields in the order given in Address.RESPONSE_FIELDS and
 * passes the nested view section to ViewSectionReader.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader

/** Reads a [CurrentLocationQuery.Address] from the response. */
internal object AddressReader : Function1<ResponseReader, CurrentLocationQuery.Address> {
  public override fun invoke(reader: ResponseReader): CurrentLocationQuery.Address {
    val fields = CurrentLocationQuery.Address.RESPONSE_FIELDS
    val typename: String = reader.readString(fields[0])!!
    val viewSection: CurrentLocationQuery.ViewSection =
        reader.readObject<CurrentLocationQuery.ViewSection>(fields[1], ViewSectionReader)!!
    return CurrentLocationQuery.Address(__typename = typename, viewSection = viewSection)
  }
}

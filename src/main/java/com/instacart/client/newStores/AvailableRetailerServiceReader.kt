/*
 * Builds an AvailableRetailerService by reading the typename, then the view section, retailer and
 * rankings objects through their dedicated readers.
 */
package com.instacart.client.newStores

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.newStores.NewStoresQuery.AvailableRetailerService.Companion.RESPONSE_FIELDS

// Reads a NewStoresQuery.AvailableRetailerService from a response
object AvailableRetailerServiceReader : (ResponseReader) -> NewStoresQuery.AvailableRetailerService {
  override fun invoke(reader: ResponseReader): NewStoresQuery.AvailableRetailerService {
    // All four fields are declared non-null in RESPONSE_FIELDS, so each !! turns a missing value
    // into a NullPointerException instead of a partly built object.
    return NewStoresQuery.AvailableRetailerService(
      __typename = reader.readString(RESPONSE_FIELDS[0]
      	)!!,
      viewSection = reader.readObject<NewStoresQuery.ViewSection>(RESPONSE_FIELDS[1], ViewSectionReader)!!,
      retailer = reader.readObject<NewStoresQuery.Retailer>(RESPONSE_FIELDS[2], RetailerReader)!!,
      moduleRetailerRankings = reader.readObject<NewStoresQuery.ModuleRetailerRankings>(RESPONSE_FIELDS[3], ModuleRetailerRankingsReader)!!
    )
  }
}

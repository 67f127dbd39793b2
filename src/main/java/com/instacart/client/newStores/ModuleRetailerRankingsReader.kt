/*
 * Rebuilds a ModuleRetailerRankings: the typename and id are required, while newStoresRank may be
 * null and is read as a plain Int.
 */
package com.instacart.client.newStores

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.newStores.NewStoresQuery.ModuleRetailerRankings.Companion.RESPONSE_FIELDS

// Reads a NewStoresQuery.ModuleRetailerRankings from a response
object ModuleRetailerRankingsReader : (ResponseReader) -> NewStoresQuery.ModuleRetailerRankings {
  override fun invoke(reader: ResponseReader): NewStoresQuery.ModuleRetailerRankings {
    // The cast relies on index 1 being built with forCustomType. readCustomType then decodes the
    // ID scalar into a String.
    return NewStoresQuery.ModuleRetailerRankings(
      __typename = reader.readString(RESPONSE_FIELDS[0]
      	)!!,
      id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField
      	)!!,
      newStoresRank = reader.readInt(RESPONSE_FIELDS[2])
    )
  }
}

/*
 * Builds a Retailer from four required fields, reading the nested ViewSection1 through
 * RetailerViewSectionReader.
 */
package com.instacart.client.newStores

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.newStores.NewStoresQuery.Retailer.Companion.RESPONSE_FIELDS

// Reads a NewStoresQuery.Retailer from a response
object RetailerReader : (ResponseReader) -> NewStoresQuery.Retailer {
  override fun invoke(reader: ResponseReader): NewStoresQuery.Retailer {
    // Every field is non-null in Retailer.RESPONSE_FIELDS, so each read is asserted with !!. A
    // missing name, id or view section throws.
    return NewStoresQuery.Retailer(
      __typename = reader.readString(RESPONSE_FIELDS[0]
      	)!!,
      name = reader.readString(RESPONSE_FIELDS[1]
      	)!!,
      id = reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField
      	)!!,
      viewSection = reader.readObject<NewStoresQuery.ViewSection1>(RESPONSE_FIELDS[3],
          RetailerViewSectionReader)!!
    )
  }
}

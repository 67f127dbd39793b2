/*
 * Reads the retailer view section, which holds only a typename and a required logo image parsed by
 * LogoImageReader.
 */
package com.instacart.client.newStores

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.newStores.NewStoresQuery.ViewSection1.Companion.RESPONSE_FIELDS

// Reads a retailer's NewStoresQuery.ViewSection1 from a response
object RetailerViewSectionReader : (ResponseReader) -> NewStoresQuery.ViewSection1 {
  override fun invoke(reader: ResponseReader): NewStoresQuery.ViewSection1 {
    // A null logo image throws through !!.
    return NewStoresQuery.ViewSection1(
      __typename = reader.readString(RESPONSE_FIELDS[0]
      	)!!,
      logoImage = reader.readObject<NewStoresQuery.LogoImage>(RESPONSE_FIELDS[1], LogoImageReader)!!
    )
  }
}

/*
 * Builds a LogoImage by reading its typename, then parsing the ImageModel fragment from the same
 * response object through ImageModelReader.
 */
package com.instacart.client.newStores

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.newStores.NewStoresQuery.LogoImage.Companion.RESPONSE_FIELDS

// Reads a NewStoresQuery.LogoImage and its ImageModel fragment from a response
object LogoImageReader : (ResponseReader) -> NewStoresQuery.LogoImage {
  override fun invoke(reader: ResponseReader): NewStoresQuery.LogoImage {
    // The fragment is wrapped in LogoImage.Fragments, and if readFragment returns null the !!
    // throws before a LogoImage is built.
    return NewStoresQuery.LogoImage(
      __typename = reader.readString(RESPONSE_FIELDS[0]
      	)!!,
      fragments = NewStoresQuery.LogoImage.Fragments(reader.readFragment<ImageModel>(NewStoresQuery.LogoImage.Fragments.RESPONSE_FIELDS[0],
          ImageModelReader)!!)
    )
  }
}

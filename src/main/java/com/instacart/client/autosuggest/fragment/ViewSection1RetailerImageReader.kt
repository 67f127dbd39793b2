/*
 * Reads a RetailerImage: its __typename, then the ImageModel fragment, which a lambda builds by
 * calling ImageModel's reader constructor.
 */
package com.instacart.client.autosuggest.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.autosuggest.fragment.AutosuggestSearchCrossRetailer.RetailerImage
import com.instacart.client.graphql.core.fragment.ImageModel

internal object ViewSection1RetailerImageReader : Function1<ResponseReader, RetailerImage> {
  override fun invoke(reader: ResponseReader): RetailerImage {
    return RetailerImage(
      reader.readString(RetailerImage.RESPONSE_FIELDS[0])!!,
      RetailerImage.Fragments(reader.readFragment<ImageModel>(RetailerImage.Fragments.RESPONSE_FIELDS[0],
          { ImageModel(it) })!!)
    )
  }
}

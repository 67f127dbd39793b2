/*
 * Reads a ThumbnailImage: the __typename string, then the ImageModel fragment decoded by
 * ThumbnailImageImageModelReader, with both wrapped in Fragments.
 */
package com.instacart.client.autosuggest.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.autosuggest.fragment.AutosuggestSearchCrossRetailer.ThumbnailImage
import com.instacart.client.graphql.core.fragment.ImageModel

internal object ViewSectionThumbnailImageReader : Function1<ResponseReader, ThumbnailImage> {
  override fun invoke(reader: ResponseReader): ThumbnailImage {
    return ThumbnailImage(
      reader.readString(ThumbnailImage.RESPONSE_FIELDS[0])!!,
      ThumbnailImage.Fragments(reader.readFragment<ImageModel>(ThumbnailImage.Fragments.RESPONSE_FIELDS[0],
          ThumbnailImageImageModelReader)!!)
    )
  }
}

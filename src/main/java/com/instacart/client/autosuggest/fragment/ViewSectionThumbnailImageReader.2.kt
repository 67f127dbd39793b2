/*
 * Reads a ThumbnailImage from a ResponseReader: the string at RESPONSE_FIELDS[0], then an
 * ImageModel fragment via ThumbnailImageImageModelReader, wrapped in Fragments.
 */
package com.instacart.client.autosuggest.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

internal object ViewSectionThumbnailImageReader : Function1<ResponseReader, AutosuggestionData.ThumbnailImage> {
  override operator fun invoke(reader: ResponseReader): AutosuggestionData.ThumbnailImage {
    val field0 = reader.readString(AutosuggestionData.ThumbnailImage.RESPONSE_FIELDS[0])!!
    // The image fragment is keyed by Fragments.RESPONSE_FIELDS[0], and !! throws if it is missing.
    val imageModel = reader.readFragment<ImageModel>(AutosuggestionData.ThumbnailImage.Fragments.RESPONSE_FIELDS[0], ThumbnailImageImageModelReader)!!
    val fragments = AutosuggestionData.ThumbnailImage.Fragments(imageModel)
    return AutosuggestionData.ThumbnailImage(
      field0,
      fragments
    )
  }
}

/*
 * Reads a ThumbnailImage1 from a ResponseReader: the string at RESPONSE_FIELDS[0], then an
 * ImageModel fragment parsed by ThumbnailImage1ImageModelReader and wrapped in Fragments.
 */
package com.instacart.client.autosuggest.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

internal object ViewSection1ThumbnailImageReader : Function1<ResponseReader, AutosuggestionData.ThumbnailImage1> {
  override operator fun invoke(reader: ResponseReader): AutosuggestionData.ThumbnailImage1 {
    val field0 = reader.readString(AutosuggestionData.ThumbnailImage1.RESPONSE_FIELDS[0])!!
    // The lookup uses Fragments.RESPONSE_FIELDS[0], and !! throws if the image fragment is absent.
    val imageModel = reader.readFragment<ImageModel>(AutosuggestionData.ThumbnailImage1.Fragments.RESPONSE_FIELDS[0], ThumbnailImage1ImageModelReader)!!
    val fragments = AutosuggestionData.ThumbnailImage1.Fragments(imageModel)
    return AutosuggestionData.ThumbnailImage1(
      field0,
      fragments
    )
  }
}

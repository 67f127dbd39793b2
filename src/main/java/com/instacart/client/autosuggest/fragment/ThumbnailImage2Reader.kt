package com.instacart.client.autosuggest.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

internal object ThumbnailImage2Reader : Function1<ResponseReader, AutosuggestionData.ThumbnailImage2> {
  override fun invoke(reader: ResponseReader): AutosuggestionData.ThumbnailImage2 {
    val __typename = reader.readString(AutosuggestionData.ThumbnailImage2.RESPONSE_FIELDS[0])!!
    // A null typename or fragment makes !! throw, so the thumbnail is never built with missing
    // image data.
    val fragments = AutosuggestionData.ThumbnailImage2.Fragments(
      imageModel = reader.readFragment<ImageModel>(AutosuggestionData.ThumbnailImage2.Fragments.RESPONSE_FIELDS[0]) { fragmentReader ->
        ImageModel(fragmentReader)
      }!!
    )
    return AutosuggestionData.ThumbnailImage2(
      __typename = __typename,
      fragments = fragments
    )
  }
}

/*
 * Builds a SearchQuery.ThumbnailImage from a response reader: it reads the type name and the
 * ImageModel fragment, then wraps the fragment in a Fragments holder.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

internal object ThumbnailImageReader : Function1<ResponseReader, SearchQuery.ThumbnailImage> {
  override fun invoke(reader: ResponseReader): SearchQuery.ThumbnailImage {
    val __typename = reader.readString(SearchQuery.ThumbnailImage.RESPONSE_FIELDS[0])!!
    // The fragment's key comes from Fragments.RESPONSE_FIELDS, not from the object's own array,
    // and a null result throws.
    val imageModel = reader.readFragment<ImageModel>(SearchQuery.ThumbnailImage.Fragments.RESPONSE_FIELDS[0],
        { ImageModel(it) })!!

    return SearchQuery.ThumbnailImage(
      __typename,
      SearchQuery.ThumbnailImage.Fragments(
        imageModel
      )
    )
  }
}

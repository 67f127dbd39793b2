/*
 * Builds a SearchQuery.MobileBannerImage from a ResponseReader by reading a string, then an
 * ImageModel fragment placed in Fragments.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

internal object MobileBannerImageReader : Function1<ResponseReader, SearchQuery.MobileBannerImage> {
  override fun invoke(responseReader: ResponseReader) = SearchQuery.MobileBannerImage(
    responseReader.readString(SearchQuery.MobileBannerImage.RESPONSE_FIELDS[0])!!,
    SearchQuery.MobileBannerImage.Fragments(responseReader.readFragment<ImageModel>(SearchQuery.MobileBannerImage.Fragments.RESPONSE_FIELDS[0], { ImageModel(it) })!!)
  )
}

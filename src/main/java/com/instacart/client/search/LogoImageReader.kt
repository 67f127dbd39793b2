/*
 * Reads a SearchQuery.LogoImage from a ResponseReader: the string at index 0, then an ImageModel
 * fragment wrapped in Fragments.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

internal object LogoImageReader : Function1<ResponseReader, SearchQuery.LogoImage> {
  /**
   * Both reads are asserted with !!, so a missing string or fragment throws instead of producing a
   * partial image.
   */
  override fun invoke(responseReader: ResponseReader) = SearchQuery.LogoImage(responseReader.readString(SearchQuery.LogoImage.RESPONSE_FIELDS[0])!!,
      SearchQuery.LogoImage.Fragments(responseReader.readFragment<ImageModel>(SearchQuery.LogoImage.Fragments.RESPONSE_FIELDS[0], { ImageModel(it) })!!))
}

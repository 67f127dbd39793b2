/*
 * Builds a SearchQuery.HeroImage from a ResponseReader by reading a string field and then an
 * ImageModel fragment.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

internal object HeroImageReader : Function1<ResponseReader, SearchQuery.HeroImage> {
  /**
   * The fragment is looked up in the Fragments field list, not the outer one, and a null from
   * either read throws.
   */
  override fun invoke(responseReader: ResponseReader) = SearchQuery.HeroImage(responseReader.readString(SearchQuery.HeroImage.RESPONSE_FIELDS[0])!!,
      SearchQuery.HeroImage.Fragments(responseReader.readFragment<ImageModel>(SearchQuery.HeroImage.Fragments.RESPONSE_FIELDS[0], { ImageModel(it) })!!))
}

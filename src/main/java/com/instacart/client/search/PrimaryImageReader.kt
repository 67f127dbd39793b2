/*
 * Builds a SearchQuery.PrimaryImage from a ResponseReader by reading one string and one ImageModel
 * fragment.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

internal object PrimaryImageReader : Function1<ResponseReader, SearchQuery.PrimaryImage> {
  /**
   * The string comes from the outer field list and the fragment from Fragments.RESPONSE_FIELDS;
   * either being null throws through !!.
   */
  override fun invoke(responseReader: ResponseReader) = SearchQuery.PrimaryImage(responseReader.readString(SearchQuery.PrimaryImage.RESPONSE_FIELDS[0])!!,
      SearchQuery.PrimaryImage.Fragments(responseReader.readFragment<ImageModel>(SearchQuery.PrimaryImage.Fragments.RESPONSE_FIELDS[0], { ImageModel(it) })!!))
}

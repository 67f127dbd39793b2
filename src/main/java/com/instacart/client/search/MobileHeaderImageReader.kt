/*
 * Turns one header image entry of a search response into a SearchQuery.MobileHeaderImage: it reads
 * the type name first, then the ImageModel fragment, and wraps the fragment in a Fragments holder.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

internal object MobileHeaderImageReader : Function1<ResponseReader, SearchQuery.MobileHeaderImage> {
  override fun invoke(reader: ResponseReader): SearchQuery.MobileHeaderImage {
    val __typename = reader.readString(SearchQuery.MobileHeaderImage.RESPONSE_FIELDS[0])!!
    // Both reads end in !!, so a null type name or a null fragment throws.
    val imageModel = reader.readFragment<ImageModel>(SearchQuery.MobileHeaderImage.Fragments.RESPONSE_FIELDS[0],
        { ImageModel(it) })!!

    return SearchQuery.MobileHeaderImage(
      __typename,
      SearchQuery.MobileHeaderImage.Fragments(
        imageModel
      )
    )
  }
}

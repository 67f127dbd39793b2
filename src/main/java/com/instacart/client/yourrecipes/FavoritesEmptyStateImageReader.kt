/*
 * Parses a FavoritesEmptyStateImage from a response by reading its type name and then an
 * ImageModel fragment, which FavoritesEmptyStateImageModelReader reads inside a lambda before it
 * is wrapped in Fragments.
 */
package com.instacart.client.yourrecipes

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.yourrecipes.YourContentLayoutQuery.FavoritesEmptyStateImage
import com.instacart.client.yourrecipes.YourContentLayoutQuery.FavoritesEmptyStateImage.Fragments

internal object FavoritesEmptyStateImageReader : Function1<ResponseReader,
    FavoritesEmptyStateImage> {
  /**
   * Both values are required: !! turns a missing type name or fragment into a NullPointerException
   * rather than a partly empty image.
   */
  public override fun invoke(responseReader: ResponseReader): FavoritesEmptyStateImage =
      FavoritesEmptyStateImage(
      responseReader.readString(FavoritesEmptyStateImage.RESPONSE_FIELDS[0])!!,
      responseReader.readFragment<ImageModel>(Fragments.RESPONSE_FIELDS[0],
          { FavoritesEmptyStateImageModelReader(it) })!!.let { Fragments(it) }
  )
}

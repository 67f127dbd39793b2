/*
 * Parses a PurchasedEmptyStateImage from a response by reading its type name and then an
 * ImageModel fragment, which PurchasedEmptyStateImageModelReader reads inside a lambda before it
 * is wrapped in Fragments.
 */
package com.instacart.client.yourrecipes

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.yourrecipes.YourContentLayoutQuery.PurchasedEmptyStateImage
import com.instacart.client.yourrecipes.YourContentLayoutQuery.PurchasedEmptyStateImage.Fragments

internal object PurchasedEmptyStateImageReader : Function1<ResponseReader,
    PurchasedEmptyStateImage> {
  /**
   * Both values are required: !! turns a missing type name or fragment into a NullPointerException
   * rather than a partly empty image.
   */
  public override fun invoke(responseReader: ResponseReader): PurchasedEmptyStateImage =
      PurchasedEmptyStateImage(
      responseReader.readString(PurchasedEmptyStateImage.RESPONSE_FIELDS[0])!!,
      responseReader.readFragment<ImageModel>(Fragments.RESPONSE_FIELDS[0],
          { PurchasedEmptyStateImageModelReader(it) })!!.let { Fragments(it) }
  )
}

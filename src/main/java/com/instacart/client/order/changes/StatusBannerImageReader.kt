/*
 * Reads a status banner image: its type name, then an ImageModel fragment parsed by the model's
 * own reader constructor, and combines them into Fragments.
 */
package com.instacart.client.order.changes

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

internal object StatusBannerImageReader: (ResponseReader) -> OrderChangesQuery.StatusBannerImage {
  override fun invoke(reader: ResponseReader): OrderChangesQuery.StatusBannerImage {
    val __typename = reader.readString(OrderChangesQuery.StatusBannerImage.RESPONSE_FIELDS[0])!!
    // The non-null assertion makes a missing image fragment throw, rather than yield an image
    // without a model.
    val imageModel: ImageModel =
        reader.readFragment(OrderChangesQuery.StatusBannerImage.Fragments.RESPONSE_FIELDS[0]) {
            ImageModel(it)
        }!!
    val fragments = OrderChangesQuery.StatusBannerImage.Fragments(imageModel)
    return OrderChangesQuery.StatusBannerImage(__typename, fragments)
  }
}

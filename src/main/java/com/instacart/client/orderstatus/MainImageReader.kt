/*
 * Builds a DeliveryQuery.MainImage from a ResponseReader by reading the type name and then an
 * ImageModel fragment parsed by MainImageModelReader, wrapped in MainImage.Fragments.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

internal object MainImageReader : Function1<ResponseReader, DeliveryQuery.MainImage> {
  override operator fun invoke(reader: ResponseReader): DeliveryQuery.MainImage = DeliveryQuery.MainImage(
    __typename = reader.readString(DeliveryQuery.MainImage.RESPONSE_FIELDS[0])!!,
    fragments = DeliveryQuery.MainImage.Fragments(reader.readFragment<ImageModel>(DeliveryQuery.MainImage.Fragments.RESPONSE_FIELDS[0]) { reader ->
      MainImageModelReader(reader)
    }!!)
  )
}

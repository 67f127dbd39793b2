/*
 * Builds a DeliveryQuery.MapIconImage1 from a response reader in the same way as the other image
 * readers. It reads the typename, then the ImageModel fragment, and wraps that fragment in
 * Fragments.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

internal object MapIconImage1Reader : Function1<ResponseReader, DeliveryQuery.MapIconImage1> {
  override fun invoke(reader: ResponseReader): DeliveryQuery.MapIconImage1 {
    // A null typename makes the !! throw, so there is no partial MapIconImage1.
    val __typename = reader.readString(DeliveryQuery.MapIconImage1.RESPONSE_FIELDS[0])!!
    // The fragment uses its own reader, MapIconImage1ModelReader, and must not be null.
    val fragments = DeliveryQuery.MapIconImage1.Fragments(
        reader.readFragment<ImageModel>(DeliveryQuery.MapIconImage1.Fragments.RESPONSE_FIELDS[0],
        MapIconImage1ModelReader)!!
    )
    return DeliveryQuery.MapIconImage1(
      __typename,
      fragments
    )
  }
}

/*
 * Turns one response object into a DeliveryQuery.MapIconImage by reading the __typename and then
 * the ImageModel fragment through MapIconImageModelReader.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

internal object MapIconImageReader : Function1<ResponseReader, DeliveryQuery.MapIconImage> {
  override fun invoke(reader: ResponseReader): DeliveryQuery.MapIconImage {
    val __typename = reader.readString(DeliveryQuery.MapIconImage.RESPONSE_FIELDS[0])!!
    // The fragment field comes from Fragments.RESPONSE_FIELDS, not from the outer array, and the
    // !! rejects a null fragment with a NullPointerException.
    val fragments = DeliveryQuery.MapIconImage.Fragments(
        reader.readFragment<ImageModel>(DeliveryQuery.MapIconImage.Fragments.RESPONSE_FIELDS[0],
        MapIconImageModelReader)!!
    )
    return DeliveryQuery.MapIconImage(
      __typename,
      fragments
    )
  }
}

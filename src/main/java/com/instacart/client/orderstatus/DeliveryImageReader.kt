/*
 * Reads the __typename string and the ImageModel fragment from one response object and builds a
 * DeliveryQuery.DeliveryImage from them. DeliveryImageModelReader parses the fragment.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

internal object DeliveryImageReader : Function1<ResponseReader, DeliveryQuery.DeliveryImage> {
  override fun invoke(reader: ResponseReader): DeliveryQuery.DeliveryImage {
    // RESPONSE_FIELDS[0] is the typename field, and the !! throws a NullPointerException if the
    // response gives null for it.
    val __typename = reader.readString(DeliveryQuery.DeliveryImage.RESPONSE_FIELDS[0])!!
    // The ImageModel fragment is also required, read with DeliveryImageModelReader, and a
    // null throws.
    val fragments = DeliveryQuery.DeliveryImage.Fragments(
        reader.readFragment<ImageModel>(DeliveryQuery.DeliveryImage.Fragments.RESPONSE_FIELDS[0],
        DeliveryImageModelReader)!!
    )
    return DeliveryQuery.DeliveryImage(
      __typename,
      fragments
    )
  }
}

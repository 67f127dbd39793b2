/*
 * Reads a PrimaryImage by taking __typename from index 0 of its field table and the ImageModel
 * fragment through Fragments.RESPONSE_FIELDS with ImageModelFragmentReader. A null at either point
 * throws at the !! assertions.
 */
package com.instacart.client.orderstatus.items.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ViewSectionPrimaryImageReader : Function1<ResponseReader, OrderItem.PrimaryImage> {
  override fun invoke(reader: ResponseReader): OrderItem.PrimaryImage {
    return OrderItem.PrimaryImage(
      __typename = reader.readString(OrderItem.PrimaryImage.RESPONSE_FIELDS[0])!!,
      fragments = OrderItem.PrimaryImage.Fragments(
        imageModel = reader.readFragment(OrderItem.PrimaryImage.Fragments.RESPONSE_FIELDS[0]) {
            reader ->
            ImageModelFragmentReader.invoke(reader)
        }!!
      )
    )
  }
}

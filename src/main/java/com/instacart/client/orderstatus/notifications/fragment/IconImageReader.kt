/*
 * Builds an IconImage from a GraphQL response by reading its typename and then its image fragment.
 * The fragment's fields are parsed by the ImageModel constructor that takes a reader.
 */
package com.instacart.client.orderstatus.notifications.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object IconImageReader : Function1<ResponseReader, OrderDeliveryNotificationData.IconImage> {
  override fun invoke(reader: ResponseReader): OrderDeliveryNotificationData.IconImage = reader.run {
    OrderDeliveryNotificationData.IconImage(
      __typename = readString(OrderDeliveryNotificationData.IconImage.RESPONSE_FIELDS[0])!!,
      fragments = OrderDeliveryNotificationData.IconImage.Fragments(
        imageModel = readFragment(OrderDeliveryNotificationData.IconImage.Fragments.RESPONSE_FIELDS[0]) { reader ->
          com.instacart.client.graphql.core.fragment.ImageModel(reader)
        }!!
      )
    )
  }
}

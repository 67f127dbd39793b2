/*
 * Writes a PrimaryImage as three string fields, typename, url and resizedUrl, in the order fixed
 * by PrimaryImage.RESPONSE_FIELDS, for Apollo's response writer to emit.
 */
package com.instacart.client.orderstatus.notifications.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

internal class PrimaryImageMarshaller(
  private val primaryImage: OrderDeliveryNotificationData.PrimaryImage
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = OrderDeliveryNotificationData.PrimaryImage.RESPONSE_FIELDS
    writer.writeString(fields[0], primaryImage.__typename)
    writer.writeString(fields[1], primaryImage.url)
    writer.writeString(fields[2], primaryImage.resizedUrl)
  }
}

/*
 * Builds a PrimaryImage from three required strings at RESPONSE_FIELDS indexes 0 to 2, passed
 * positionally; any null read throws a NullPointerException.
 */
package com.instacart.client.orderstatus.notifications.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal val PrimaryImageReader: (ResponseReader) -> OrderDeliveryNotificationData.PrimaryImage = { reader ->
    val well = OrderDeliveryNotificationData.PrimaryImage.RESPONSE_FIELDS
    OrderDeliveryNotificationData.PrimaryImage(
        reader.readString(well[0])!!,
        reader.readString(well[1])!!,
        reader.readString(well[2])!!
    )
}

/*
 * Builds a RedeemableBanner from eight positional RESPONSE_FIELDS entries, with the nested icon at
 * index 6 read through IconImageReader.
 */
package com.instacart.client.orderstatus.notifications.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Only indexes 2 and 4 may be null; any other null, the icon included, throws.
 */
internal val RedeemableBannerReader: (ResponseReader) -> OrderDeliveryNotificationData.RedeemableBanner = { reader ->
    val well = OrderDeliveryNotificationData.RedeemableBanner.RESPONSE_FIELDS
    OrderDeliveryNotificationData.RedeemableBanner(
        reader.readString(well[0])!!,
        reader.readString(well[1])!!,
        reader.readString(well[2]),
        reader.readString(well[3])!!,
        reader.readString(well[4]),
        reader.readString(well[5])!!,
        reader.readObject(well[6], IconImageReader)!!,
        reader.readString(well[7])!!
    )
}

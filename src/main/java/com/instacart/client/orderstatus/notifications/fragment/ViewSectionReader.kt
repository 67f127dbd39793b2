/*
 * Reads a view section: a required typename, an optional redeemable banner that
 * RedeemableBannerReader parses, and a required third string field.
 */
package com.instacart.client.orderstatus.notifications.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ViewSectionReader : (ResponseReader) -> OrderDeliveryNotificationData.ViewSection {
  override fun invoke(reader: ResponseReader): OrderDeliveryNotificationData.ViewSection {
    val fields = OrderDeliveryNotificationData.ViewSection.RESPONSE_FIELDS
    // A missing banner gives null, while a missing first or third string throws at its !!.
    return OrderDeliveryNotificationData.ViewSection(
          reader.readString(fields[0])!!,
          reader.readObject<OrderDeliveryNotificationData.RedeemableBanner>(fields[1], RedeemableBannerReader),
          reader.readString(fields[2])!!
        )
  }
}

/*
 * Serializes a RedeemableBanner into the response writer. It writes seven string values, covering
 * the banner copy, the coupon code and the tracking event names, plus the icon image as a nested
 * object.
 */
package com.instacart.client.orderstatus.notifications.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

internal class RedeemableBannerMarshaller(
  private val redeemableBanner: OrderDeliveryNotificationData.RedeemableBanner
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = OrderDeliveryNotificationData.RedeemableBanner.RESPONSE_FIELDS
    writer.writeString(fields[0], redeemableBanner.__typename)
    writer.writeString(fields[1], redeemableBanner.acceptButtonString)
    writer.writeString(fields[2], redeemableBanner.bannerViewTrackingEventName)
    writer.writeString(fields[3], redeemableBanner.couponCodeString)
    writer.writeString(fields[4], redeemableBanner.creditAcceptTrackingEventName)
    writer.writeString(fields[5], redeemableBanner.descriptionString)
    // iconImage is passed on without a null check, so every banner writes an icon object through
    // IconImageMarshaller.
    writer.writeObject(fields[6], IconImageMarshaller(redeemableBanner.iconImage))
    writer.writeString(fields[7], redeemableBanner.titleString)
  }
}

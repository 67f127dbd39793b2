/*
 * Serializes a redeemed banner as six strings written in RESPONSE_FIELDS order 0 to 5. These are
 * the same indices from which RedeemedBannerReader reads them back. Each value is passed through
 * unchanged, so a null is written as null.
 */
package com.instacart.client.appeasement

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class RedeemedBannerMarshaller(
  val banner: AppeasementQuery.RedeemedBanner
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val resField = AppeasementQuery.RedeemedBanner.RESPONSE_FIELDS[0]
    writer.writeString(resField, this.banner.__typename)
    writer.writeString(AppeasementQuery.RedeemedBanner.RESPONSE_FIELDS[1], this.banner.actionAccessibilityString)
    writer.writeString(AppeasementQuery.RedeemedBanner.RESPONSE_FIELDS[2], this.banner.bannerViewTrackingEventName)
    writer.writeString(AppeasementQuery.RedeemedBanner.RESPONSE_FIELDS[3], this.banner.leadingIconNameString)
    writer.writeString(AppeasementQuery.RedeemedBanner.RESPONSE_FIELDS[4], this.banner.messageString)
    writer.writeString(AppeasementQuery.RedeemedBanner.RESPONSE_FIELDS[5], this.banner.trailingIconNameString)
  }
}

/*
 * Serializes a redeemable banner field by field in RESPONSE_FIELDS order 0 to 8. It writes the
 * same indices that RedeemableBannerReader reads, so a value written here lands where the reader
 * expects it. Every string is passed straight through, so a null string is written as null.
 */
package com.instacart.client.appeasement

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import java.util.Objects

class RedeemableBannerMarshaller(
  val banner: AppeasementQuery.RedeemableBanner
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val resField = AppeasementQuery.RedeemableBanner.RESPONSE_FIELDS[0]
    writer.writeString(resField, this.banner.__typename)
    writer.writeString(AppeasementQuery.RedeemableBanner.RESPONSE_FIELDS[1], this.banner.acceptButtonString)
    writer.writeString(AppeasementQuery.RedeemableBanner.RESPONSE_FIELDS[2], this.banner.bannerViewTrackingEventName)
    writer.writeString(AppeasementQuery.RedeemableBanner.RESPONSE_FIELDS[3], this.banner.couponCodeString)
    writer.writeString(AppeasementQuery.RedeemableBanner.RESPONSE_FIELDS[4], this.banner.creditAcceptTrackingEventName)
    writer.writeString(AppeasementQuery.RedeemableBanner.RESPONSE_FIELDS[5], this.banner.creditErrorTrackingEventName)
    writer.writeString(AppeasementQuery.RedeemableBanner.RESPONSE_FIELDS[6], this.banner.descriptionString)
    val resField7 = AppeasementQuery.RedeemableBanner.RESPONSE_FIELDS[7]
    val res = this.banner.iconImage
    // Unlike the strings, the icon image must be present: requireNonNull throws on null before the
    // icon's marshaller is created.
    writer.writeObject(resField7, Objects.requireNonNull<AppeasementQuery.IconImage>(res).marshaller())
    // titleString goes last at index 8, the index from which RedeemableBannerReader reads it.
    writer.writeString(AppeasementQuery.RedeemableBanner.RESPONSE_FIELDS[8], this.banner.titleString)
  }
}

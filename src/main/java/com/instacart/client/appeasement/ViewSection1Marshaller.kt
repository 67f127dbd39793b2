/*
 * Serializes a view section that may carry a redeemable banner, a redeemed banner and an info
 * popup, and then two strings. Each nested object is written through its own marshaller when
 * present.
 */
package com.instacart.client.appeasement

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSection1Marshaller(
  val section: AppeasementQuery.ViewSection1
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val resField = AppeasementQuery.ViewSection1.RESPONSE_FIELDS[0]
    writer.writeString(resField, this.section.__typename)
    val resField1 = AppeasementQuery.ViewSection1.RESPONSE_FIELDS[1]
    val res = this.section.redeemableBanner
    // A null banner passes a null marshaller, so writeObject records the field as null instead of
    // throwing, unlike the requireNonNull pattern used in other marshallers.
    val redeemableBanner = if (res != null) res!!.marshaller() else null
    writer.writeObject(resField1, redeemableBanner)
    val resField2 = AppeasementQuery.ViewSection1.RESPONSE_FIELDS[2]
    val res1 = this.section.redeemedBanner
    val redeemedBanner = if (res1 != null) res1!!.marshaller() else null
    writer.writeObject(resField2, redeemedBanner)
    val resField3 = AppeasementQuery.ViewSection1.RESPONSE_FIELDS[3]
    val res2 = this.section.infoPopup
    val infoPopup = if (res2 != null) res2!!.marshaller() else null
    writer.writeObject(resField3, infoPopup)
    // The two strings at indices 4 and 5 are written unchanged, so a null string is written as
    // null.
    writer.writeString(AppeasementQuery.ViewSection1.RESPONSE_FIELDS[4], this.section.errorMessageString)
    writer.writeString(AppeasementQuery.ViewSection1.RESPONSE_FIELDS[5], this.section.appeasementTypeString)
  }
}

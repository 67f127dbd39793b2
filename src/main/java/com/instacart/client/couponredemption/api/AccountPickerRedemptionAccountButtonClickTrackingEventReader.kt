/*
 * Wraps RedemptionAccountButtonClickTrackingEvent.invoke as a Function1 over ResponseReader, so
 * parsing that tracking event can be passed as a value; the reader goes through untouched and the
 * result comes back as is.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.couponredemption.api.RedeemClickToRedeemCouponQuery.RedemptionAccountButtonClickTrackingEvent

private object AccountPickerRedemptionAccountButtonClickTrackingEventReader : Function1<ResponseReader, RedemptionAccountButtonClickTrackingEvent> {
  override fun invoke(reader: ResponseReader): RedemptionAccountButtonClickTrackingEvent = RedemptionAccountButtonClickTrackingEvent.invoke(reader)
}

/*
 * Provides SecondaryButtonClickTrackingEvent parsing as a Function1 value: invoke forwards the
 * ResponseReader to the type's own invoke and returns the built event without further handling.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.couponredemption.api.RedeemClickToRedeemCouponQuery.SecondaryButtonClickTrackingEvent

private object AccountPickerSecondaryButtonClickTrackingEventReader : Function1<ResponseReader, SecondaryButtonClickTrackingEvent> {
  override fun invoke(reader: ResponseReader): SecondaryButtonClickTrackingEvent = SecondaryButtonClickTrackingEvent.invoke(reader)
}

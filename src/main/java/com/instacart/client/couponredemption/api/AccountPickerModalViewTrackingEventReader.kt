/*
 * Reads a ModalViewTrackingEvent from a ResponseReader by delegating to
 * ModalViewTrackingEvent.invoke; as a Function1, the object fits wherever a reader lambda is
 * expected.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.couponredemption.api.RedeemClickToRedeemCouponQuery.ModalViewTrackingEvent

private object AccountPickerModalViewTrackingEventReader : Function1<ResponseReader, ModalViewTrackingEvent> {
  override fun invoke(reader: ResponseReader): ModalViewTrackingEvent = ModalViewTrackingEvent.invoke(reader)
}

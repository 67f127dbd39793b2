/*
 * Exposes ModalViewTrackingEvent parsing through Apollo's ResponseFieldMapper: map passes the
 * reader to ModalViewTrackingEvent.invoke and returns its result, with no logic of its own.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.couponredemption.api.RedeemClickToRedeemCouponQuery.ModalViewTrackingEvent

class ModalViewTrackingEventMapper : ResponseFieldMapper<ModalViewTrackingEvent> {
  override fun map(responseReader: ResponseReader): ModalViewTrackingEvent = ModalViewTrackingEvent.invoke(responseReader)
}

/*
 * Implements ResponseFieldMapper for ModalViewTrackingEvent.Fragments, forwarding the
 * ResponseReader to ModalViewTrackingEvent.Fragments.invoke; the class holds no fields, so every
 * instance behaves the same.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.couponredemption.api.RedeemClickToRedeemCouponQuery.ModalViewTrackingEvent

class ModalViewTrackingEventFragmentsMapper : ResponseFieldMapper<ModalViewTrackingEvent.Fragments> {
  override fun map(responseReader: ResponseReader): ModalViewTrackingEvent.Fragments = ModalViewTrackingEvent.Fragments.invoke(responseReader)
}

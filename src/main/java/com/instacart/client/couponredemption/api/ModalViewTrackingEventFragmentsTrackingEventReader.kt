/*
 * Reads the TrackingEvent fragment from a ResponseReader by forwarding to TrackingEvent.invoke,
 * packaged as a Function1 object.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

private object ModalViewTrackingEventFragmentsTrackingEventReader : Function1<ResponseReader, TrackingEvent> {
  override fun invoke(reader: ResponseReader): TrackingEvent = TrackingEvent.invoke(reader)
}

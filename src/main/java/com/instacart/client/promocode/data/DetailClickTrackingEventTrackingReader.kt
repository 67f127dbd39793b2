/*
 * Hands reading of a tracking event to TrackingEvent.invoke and exposes it as a function object.
 */
package com.instacart.client.promocode.data

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

object DetailClickTrackingEventTrackingReader : Function1<ResponseReader, TrackingEvent> {
  override operator fun invoke(reader: ResponseReader): TrackingEvent = TrackingEvent.invoke(reader)
}

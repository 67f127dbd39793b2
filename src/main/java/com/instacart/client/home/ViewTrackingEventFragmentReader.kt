/*
 * Reads a TrackingEvent fragment by passing the ResponseReader unchanged to TrackingEvent.invoke
 * and returning its result without any wrapper type.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object ViewTrackingEventFragmentReader : Function1<ResponseReader,
    com.instacart.client.graphql.core.fragment.TrackingEvent> {
  override fun invoke(responseReader: ResponseReader): com.instacart.client.graphql.core.fragment.TrackingEvent =
      TrackingEvent.invoke(responseReader)
}

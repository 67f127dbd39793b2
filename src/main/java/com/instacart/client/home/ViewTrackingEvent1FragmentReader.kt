/*
 * Parses a TrackingEvent fragment by delegating straight to TrackingEvent.invoke, with no
 * __typename read or wrapper of its own.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object ViewTrackingEvent1FragmentReader : Function1<ResponseReader,
    com.instacart.client.graphql.core.fragment.TrackingEvent> {
  override fun invoke(responseReader: ResponseReader): com.instacart.client.graphql.core.fragment.TrackingEvent =
      TrackingEvent.invoke(responseReader)
}

/*
 * Reads a TrackingEvent fragment by passing the whole reader to TrackingEvent.invoke unchanged.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal val ClickTrackingEventFragmentsTrackingEventReader: (ResponseReader) -> TrackingEvent =
  { reader ->
    TrackingEvent.invoke(reader)
  }

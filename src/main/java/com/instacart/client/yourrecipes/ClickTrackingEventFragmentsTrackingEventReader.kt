/*
 * Exposes TrackingEvent's own parser as a function object, which CardClickTrackingEventReader
 * passes to readFragment for a click event's fragment.
 */
package com.instacart.client.yourrecipes

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object ClickTrackingEventFragmentsTrackingEventReader : Function1<ResponseReader,
    TrackingEvent> {
  public override fun invoke(responseReader: ResponseReader): TrackingEvent =
      TrackingEvent.invoke(responseReader)
}

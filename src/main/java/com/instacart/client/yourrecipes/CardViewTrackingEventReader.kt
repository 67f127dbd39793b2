/*
 * Builds a ViewTrackingEvent from a response by reading its type name and then a TrackingEvent
 * fragment, which ViewTrackingEventTrackingReader parses inside a lambda.
 */
package com.instacart.client.yourrecipes

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.yourrecipes.YourContentLayoutQuery.ViewTrackingEvent
import com.instacart.client.yourrecipes.YourContentLayoutQuery.ViewTrackingEvent.Fragments

internal object CardViewTrackingEventReader : Function1<ResponseReader, ViewTrackingEvent> {
  /**
   * Each read ends in !!, so a response lacking the type name or the fragment throws instead of
   * yielding a partial event.
   */
  public override fun invoke(responseReader: ResponseReader): ViewTrackingEvent = ViewTrackingEvent(
      responseReader.readString(ViewTrackingEvent.RESPONSE_FIELDS[0])!!,
      responseReader.readFragment<TrackingEvent>(Fragments.RESPONSE_FIELDS[0],
          { ViewTrackingEventTrackingReader(it) })!!.let { Fragments(it) }
  )
}

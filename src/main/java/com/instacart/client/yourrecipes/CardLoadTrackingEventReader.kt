/*
 * Builds a LoadTrackingEvent from a response by reading its type name and then a TrackingEvent
 * fragment, which LoadTrackingEventTrackingReader parses inside a lambda.
 */
package com.instacart.client.yourrecipes

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.yourrecipes.YourContentLayoutQuery.LoadTrackingEvent
import com.instacart.client.yourrecipes.YourContentLayoutQuery.LoadTrackingEvent.Fragments

internal object CardLoadTrackingEventReader : Function1<ResponseReader, LoadTrackingEvent> {
  /**
   * The !! on each read means a missing type name or fragment throws rather than yielding an event
   * with null parts.
   */
  public override fun invoke(responseReader: ResponseReader): LoadTrackingEvent = LoadTrackingEvent(
      responseReader.readString(LoadTrackingEvent.RESPONSE_FIELDS[0])!!,
      responseReader.readFragment<TrackingEvent>(Fragments.RESPONSE_FIELDS[0],
          { LoadTrackingEventTrackingReader(it) })!!.let { Fragments(it) }
  )
}

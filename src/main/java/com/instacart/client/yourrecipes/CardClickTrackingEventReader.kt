/*
 * Parses a ClickTrackingEvent from a response: first the type name from its first declared field,
 * then the TrackingEvent fragment through ClickTrackingEventFragmentsTrackingEventReader.
 */
package com.instacart.client.yourrecipes

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.yourrecipes.YourContentLayoutQuery.ClickTrackingEvent
import com.instacart.client.yourrecipes.YourContentLayoutQuery.ClickTrackingEvent.Fragments

internal object CardClickTrackingEventReader : Function1<ResponseReader, ClickTrackingEvent> {
  /**
   * A null type name or fragment fails at !! with a NullPointerException, so the response must
   * carry both.
   */
  public override fun invoke(responseReader: ResponseReader): ClickTrackingEvent = ClickTrackingEvent(
      responseReader.readString(ClickTrackingEvent.RESPONSE_FIELDS[0])!!,
      responseReader.readFragment<TrackingEvent>(Fragments.RESPONSE_FIELDS[0],
          ClickTrackingEventFragmentsTrackingEventReader)!!.let { Fragments(it) }
  )
}

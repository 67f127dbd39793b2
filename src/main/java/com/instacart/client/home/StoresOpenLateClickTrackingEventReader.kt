/*
 * Builds a ClickTrackingEvent10 from a response reader by reading the typename, then reading the
 * TrackingEvent fragment through ClickTrackingEvent10TrackingEventReader and wrapping it in
 * Fragments.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

@Suppress("UNCHECKED_CAST")
internal object StoresOpenLateClickTrackingEventReader : Function1<ResponseReader, HomeLayoutQuery.ClickTrackingEvent10> {
  override fun invoke(reader: ResponseReader): HomeLayoutQuery.ClickTrackingEvent10 {
    // Both reads end in !!, so a missing typename or fragment throws a NullPointerException
    // instead of yielding an object.
    return HomeLayoutQuery.ClickTrackingEvent10(
        __typename = reader.readString(HomeLayoutQuery.ClickTrackingEvent10.RESPONSE_FIELDS[0])!!,
        fragments = HomeLayoutQuery.ClickTrackingEvent10.Fragments(reader.readFragment<TrackingEvent>(HomeLayoutQuery.ClickTrackingEvent10.Fragments.RESPONSE_FIELDS[0], ClickTrackingEvent10TrackingEventReader)!!)
    )
  }
}

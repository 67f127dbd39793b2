/*
 * Builds a LoadTrackingEvent10 from a response reader by reading the typename, then reading the
 * TrackingEvent fragment through LoadTrackingEvent10TrackingEventReader and wrapping it in
 * Fragments.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

@Suppress("UNCHECKED_CAST")
internal object StoresOpenLateLoadTrackingEventReader : Function1<ResponseReader, HomeLayoutQuery.LoadTrackingEvent10> {
  override fun invoke(reader: ResponseReader): HomeLayoutQuery.LoadTrackingEvent10 {
    // Both reads end in !!, so a missing typename or fragment throws a NullPointerException.
    return HomeLayoutQuery.LoadTrackingEvent10(
        __typename = reader.readString(HomeLayoutQuery.LoadTrackingEvent10.RESPONSE_FIELDS[0])!!,
        fragments = HomeLayoutQuery.LoadTrackingEvent10.Fragments(reader.readFragment<TrackingEvent>(HomeLayoutQuery.LoadTrackingEvent10.Fragments.RESPONSE_FIELDS[0], LoadTrackingEvent10TrackingEventReader)!!)
    )
  }
}

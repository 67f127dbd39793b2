/*
 * Builds a ViewTrackingEvent10 from a response reader by reading the typename, then reading the
 * TrackingEvent fragment through ViewTrackingEvent10TrackingEventReader and wrapping it in
 * Fragments.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

@Suppress("UNCHECKED_CAST")
internal object StoresOpenLateViewTrackingEventReader : Function1<ResponseReader, HomeLayoutQuery.ViewTrackingEvent10> {
  override fun invoke(reader: ResponseReader): HomeLayoutQuery.ViewTrackingEvent10 {
    // Both reads end in !!, so a missing typename or fragment throws a NullPointerException.
    return HomeLayoutQuery.ViewTrackingEvent10(
        __typename = reader.readString(HomeLayoutQuery.ViewTrackingEvent10.RESPONSE_FIELDS[0])!!,
        fragments = HomeLayoutQuery.ViewTrackingEvent10.Fragments(reader.readFragment<TrackingEvent>(HomeLayoutQuery.ViewTrackingEvent10.Fragments.RESPONSE_FIELDS[0], ViewTrackingEvent10TrackingEventReader)!!)
    )
  }
}

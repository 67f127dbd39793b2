/*
 * Builds a HomeLayoutQuery.LoadTrackingEvent12 by reading a required __typename, then parsing the
 * TrackingEvent fragment with TrackingEvent.invoke and wrapping the result in Fragments.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object LoadTrackingEventReader : Function1<ResponseReader, HomeLayoutQuery.LoadTrackingEvent12> {
  override fun invoke(responseReader: ResponseReader): HomeLayoutQuery.LoadTrackingEvent12 {
    val `field$__typename` = responseReader.readString(HomeLayoutQuery.LoadTrackingEvent12.RESPONSE_FIELDS[0])!!
    // The fragment's field comes from Fragments.RESPONSE_FIELDS, not the outer array, and the !!
    // turns a missing fragment into a NullPointerException.
    val fragments = responseReader.readFragment(HomeLayoutQuery.LoadTrackingEvent12.Fragments.RESPONSE_FIELDS[0]) { reader ->
      TrackingEvent.invoke(reader)
    }!!
    return HomeLayoutQuery.LoadTrackingEvent12(`field$__typename`,
        HomeLayoutQuery.LoadTrackingEvent12.Fragments(fragments))
  }
}

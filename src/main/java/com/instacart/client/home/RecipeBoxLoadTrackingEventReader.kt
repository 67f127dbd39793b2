/*
 * Builds a HomeLayoutQuery.LoadTrackingEvent1 the same way as the click variant: it reads the
 * typename, then parses the TrackingEvent fragment into a Fragments wrapper.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object RecipeBoxLoadTrackingEventReader :
        Function1<ResponseReader, HomeLayoutQuery.LoadTrackingEvent1> {
    /**
     * A null typename or fragment fails the !! with NullPointerException, so a load event is only
     * created when its fragment is present.
     */
    override fun invoke(reader: ResponseReader): HomeLayoutQuery.LoadTrackingEvent1 =
            HomeLayoutQuery.LoadTrackingEvent1(
                    __typename = reader.readString(HomeLayoutQuery.LoadTrackingEvent1.RESPONSE_FIELDS[0])!!,
                    fragments = HomeLayoutQuery.LoadTrackingEvent1.Fragments(
                            reader.readFragment<TrackingEvent>(HomeLayoutQuery.LoadTrackingEvent1.Fragments.RESPONSE_FIELDS
                                    [0]) { fragmentReader -> TrackingEvent.invoke(fragmentReader) }!!)
            )
}

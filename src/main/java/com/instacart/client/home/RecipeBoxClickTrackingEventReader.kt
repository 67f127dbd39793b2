/*
 * Builds a HomeLayoutQuery.ClickTrackingEvent1 by reading its typename and then its TrackingEvent
 * fragment, which is wrapped in the type's Fragments holder.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object RecipeBoxClickTrackingEventReader :
        Function1<ResponseReader, HomeLayoutQuery.ClickTrackingEvent1> {
    /**
     * Both the typename and the fragment are asserted with !!, so a response whose fragment read
     * returns null throws NullPointerException instead of producing an event without tracking
     * data.
     */
    override fun invoke(reader: ResponseReader): HomeLayoutQuery.ClickTrackingEvent1 =
            HomeLayoutQuery.ClickTrackingEvent1(
                    __typename =
                            reader.readString(HomeLayoutQuery.ClickTrackingEvent1.RESPONSE_FIELDS[0])!!,
                    fragments = HomeLayoutQuery.ClickTrackingEvent1.Fragments(
                            reader.readFragment<TrackingEvent>(HomeLayoutQuery.ClickTrackingEvent1.Fragments.RESPONSE_FIELDS
                                    [0]) { fragmentReader -> TrackingEvent.invoke(fragmentReader) }!!)
            )
}

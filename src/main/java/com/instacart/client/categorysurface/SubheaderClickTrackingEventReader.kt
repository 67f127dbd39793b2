/*
 * Parses the subheader's ClickTrackingEvent the same way as the retailer one: it reads the
 * __typename and then the TrackingEvent fragment through FragmentsTrackingEventReader.
 */
package com.instacart.client.categorysurface

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.categorysurface.CategorySurfaceLayoutQuery.ClickTrackingEvent
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object SubheaderClickTrackingEventReader : Function1<ResponseReader, ClickTrackingEvent> {
    override fun invoke(reader: ResponseReader): ClickTrackingEvent {
        // A null __typename throws at the !!, and a null fragment fails the cast to TrackingEvent.
        return ClickTrackingEvent(reader.readString(ClickTrackingEvent.RESPONSE_FIELDS[0])!!, ClickTrackingEvent.Fragments(reader.readFragment(ClickTrackingEvent.Fragments.RESPONSE_FIELDS[0], FragmentsTrackingEventReader) as TrackingEvent))
    }
}

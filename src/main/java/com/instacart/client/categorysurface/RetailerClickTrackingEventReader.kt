/*
 * Builds the retailer's ClickTrackingEvent2 from a response by reading its __typename and then
 * parsing the TrackingEvent fragment through FragmentsTrackingEventReader.
 */
package com.instacart.client.categorysurface

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.categorysurface.CategorySurfaceLayoutQuery.ClickTrackingEvent2
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object RetailerClickTrackingEventReader : Function1<ResponseReader, ClickTrackingEvent2> {
    override fun invoke(reader: ResponseReader): ClickTrackingEvent2 {
        // Both reads must succeed: a null __typename throws at the !!, and a null fragment fails
        // the cast to TrackingEvent.
        return ClickTrackingEvent2(reader.readString(ClickTrackingEvent2.RESPONSE_FIELDS[0])!!, ClickTrackingEvent2.Fragments(reader.readFragment(ClickTrackingEvent2.Fragments.RESPONSE_FIELDS[0], FragmentsTrackingEventReader) as TrackingEvent))
    }
}

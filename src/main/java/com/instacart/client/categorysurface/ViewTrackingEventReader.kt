/*
 * Parses a ViewTrackingEvent by reading its __typename and then the TrackingEvent fragment. It
 * hands fragment parsing to FragmentsTrackingEventReader and wraps the result in Fragments.
 */
package com.instacart.client.categorysurface

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object ViewTrackingEventReader : Function1<ResponseReader, CategorySurfaceLayoutQuery.ViewTrackingEvent> {
    override fun invoke(reader: ResponseReader): CategorySurfaceLayoutQuery.ViewTrackingEvent {
        val __typename = reader.readString(CategorySurfaceLayoutQuery.ViewTrackingEvent.RESPONSE_FIELDS[0])!!
        // Both this read and the typename read use !!, so a missing typename or fragment throws
        // rather than producing an event.
        val trackingEvent: TrackingEvent = reader.readFragment(
            CategorySurfaceLayoutQuery.ViewTrackingEvent.Fragments.RESPONSE_FIELDS[0],
            FragmentsTrackingEventReader
        )!!
        val fragments = CategorySurfaceLayoutQuery.ViewTrackingEvent.Fragments(trackingEvent)
        return CategorySurfaceLayoutQuery.ViewTrackingEvent(__typename, fragments)
    }
}

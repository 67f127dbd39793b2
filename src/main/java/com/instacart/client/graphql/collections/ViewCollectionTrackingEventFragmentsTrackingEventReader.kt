/*
 * Wraps the TrackingEvent constructor as a Function1 over ResponseReader, building the fragment
 * directly from the given reader.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object ViewCollectionTrackingEventFragmentsTrackingEventReader : Function1<ResponseReader, TrackingEvent> {
    override fun invoke(reader: ResponseReader): TrackingEvent = TrackingEvent(reader)
}

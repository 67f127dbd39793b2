/*
 * Adapts the TrackingEvent constructor into a function over ResponseReader, usable wherever a
 * Function1 producing a TrackingEvent is expected.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object ViewCollectionSubjectTrackingEventFragmentsTrackingEventReader : Function1<ResponseReader, TrackingEvent> {
    override fun invoke(reader: ResponseReader): TrackingEvent = TrackingEvent(reader)
}

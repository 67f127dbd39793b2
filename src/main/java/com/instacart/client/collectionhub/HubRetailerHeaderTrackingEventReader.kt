/*
 * Function object that builds a TrackingEvent fragment by handing the ResponseReader to its
 * constructor, for reading header click events.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object HubRetailerHeaderTrackingEventReader : (ResponseReader) -> TrackingEvent {
    override fun invoke(reader: ResponseReader): TrackingEvent {
        return TrackingEvent(reader)
    }
}

/*
 * Wraps TrackingEvent parsing as a function object, so readFragment calls can take it as their
 * reader argument.
 */
package com.instacart.client.categorysurface

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent

internal object FragmentsTrackingEventReader : Function1<ResponseReader, TrackingEvent> {
    override fun invoke(reader: ResponseReader): TrackingEvent = TrackingEvent.invoke(reader)
}

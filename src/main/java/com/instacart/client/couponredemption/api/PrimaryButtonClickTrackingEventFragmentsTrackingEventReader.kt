/*
 * A singleton function object that builds a TrackingEvent from a ResponseReader by delegating to
 * TrackingEvent.invoke, usable wherever a reader-to-TrackingEvent function is expected.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent
import kotlin.jvm.internal.Lambda

/**
 * Lambda with arity 1 pairs with Function1 so this object is the function.
 */
internal object PrimaryButtonClickTrackingEventFragmentsTrackingEventReader :
    Lambda<TrackingEvent>(1), Function1<@ParameterName("reader") ResponseReader, TrackingEvent> {
    override fun invoke(reader: ResponseReader): TrackingEvent {
        return TrackingEvent.invoke(reader)
    }
}

/*
 * A single shared function object that reads one TrackingEvent fragment from a ResponseReader by
 * handing the reader straight to TrackingEvent.invoke.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent
import kotlin.jvm.internal.Lambda

/**
 * The 1 passed to Lambda is the arity, which matches the one ResponseReader parameter of
 * Function1.
 */
internal object ModalViewTrackingEventFragmentsTrackingEventReader :
    Lambda<TrackingEvent>(1), Function1<@ParameterName("reader") ResponseReader, TrackingEvent> {
    override fun invoke(reader: ResponseReader): TrackingEvent {
        return TrackingEvent.invoke(reader)
    }
}

/*
 * Function object that reads a ViewTrackingEvent8 from a ResponseReader by delegating entirely to
 * that type's own invoke.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader

internal object ItemForwardViewTrackingEventReader : Function1<ResponseReader, HomeLayoutQuery.ViewTrackingEvent8> {
    override fun invoke(reader: ResponseReader): HomeLayoutQuery.ViewTrackingEvent8 = HomeLayoutQuery.ViewTrackingEvent8.invoke(
            reader
    )
}

/*
 * Function object that reads a ClickTrackingEvent8 from a ResponseReader by delegating entirely to
 * that type's own invoke.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader

internal object ItemForwardClickTrackingEventReader : Function1<ResponseReader, HomeLayoutQuery.ClickTrackingEvent8> {
    override fun invoke(reader: ResponseReader): HomeLayoutQuery.ClickTrackingEvent8 = HomeLayoutQuery.ClickTrackingEvent8.invoke(
            reader
    )
}

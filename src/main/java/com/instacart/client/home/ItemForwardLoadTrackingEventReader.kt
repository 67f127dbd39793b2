/*
 * Function object that reads a LoadTrackingEvent8 from a ResponseReader, handing all parsing to
 * that type's own invoke.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader

internal object ItemForwardLoadTrackingEventReader : Function1<ResponseReader, HomeLayoutQuery.LoadTrackingEvent8> {
    override fun invoke(reader: ResponseReader): HomeLayoutQuery.LoadTrackingEvent8 = HomeLayoutQuery.LoadTrackingEvent8.invoke(reader)
}

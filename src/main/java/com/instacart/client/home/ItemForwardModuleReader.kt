/*
 * Parses a HomeLayoutQuery.ItemForwardModule from one required string and three optional tracking
 * objects; the nested objects are handed to the ItemForward load, click and view tracking readers.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader

object ItemForwardModuleReader : Function1<ResponseReader, HomeLayoutQuery.ItemForwardModule> {
    override fun invoke(reader: ResponseReader): HomeLayoutQuery.ItemForwardModule {
        // The read order here is load, click, view, which differs from some sibling readers, so
        // RESPONSE_FIELDS indices 1 to 3 must stay aligned with that constructor order. Only index
        // 0 is asserted non-null.
        return HomeLayoutQuery.ItemForwardModule(
            reader.readString(HomeLayoutQuery.ItemForwardModule.RESPONSE_FIELDS[0])!!,
            reader.readObject<HomeLayoutQuery.LoadTrackingEvent8>(
                HomeLayoutQuery.ItemForwardModule.RESPONSE_FIELDS[1],
                ItemForwardLoadTrackingEventReader
            ),
            reader.readObject<HomeLayoutQuery.ClickTrackingEvent8>(
                HomeLayoutQuery.ItemForwardModule.RESPONSE_FIELDS[2],
                ItemForwardClickTrackingEventReader
            ),
            reader.readObject<HomeLayoutQuery.ViewTrackingEvent8>(
                HomeLayoutQuery.ItemForwardModule.RESPONSE_FIELDS[3],
                ItemForwardViewTrackingEventReader
            )
        )
    }
}

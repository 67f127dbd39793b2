/*
 * Builds HomeLayoutQuery.MissingRetailer from a response reader, reading a leading string, three
 * tracking objects through the MissingRetailer tracking readers and two trailing strings.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader

object MissingRetailerReader : Function1<ResponseReader, HomeLayoutQuery.MissingRetailer> {
    override fun invoke(reader: ResponseReader): HomeLayoutQuery.MissingRetailer {
        // The strings at indices 0, 4 and 5 are required, and a null at any of them throws a
        // NullPointerException. The tracking objects at indices 1 to 3 may be null and are passed
        // on as such. Swapping indices would silently put values into the wrong constructor slots
        // whenever the types match.
        return HomeLayoutQuery.MissingRetailer(
            reader.readString(HomeLayoutQuery.MissingRetailer.RESPONSE_FIELDS[0])!!,
            reader.readObject<HomeLayoutQuery.ClickTrackingEvent6>(
                HomeLayoutQuery.MissingRetailer.RESPONSE_FIELDS[1],
                MissingRetailerClickTrackingEventReader
            ),
            reader.readObject<HomeLayoutQuery.LoadTrackingEvent6>(
                HomeLayoutQuery.MissingRetailer.RESPONSE_FIELDS[2],
                MissingRetailerLoadTrackingEventReader
            ),
            reader.readObject<HomeLayoutQuery.ViewTrackingEvent6>(
                HomeLayoutQuery.MissingRetailer.RESPONSE_FIELDS[3],
                MissingRetailerViewTrackingEventReader
            ),
            reader.readString(HomeLayoutQuery.MissingRetailer.RESPONSE_FIELDS[4])!!,
            reader.readString(HomeLayoutQuery.MissingRetailer.RESPONSE_FIELDS[5])!!
        )
    }
}

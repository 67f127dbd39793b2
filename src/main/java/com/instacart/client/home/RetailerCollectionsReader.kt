/*
 * Parses HomeLayoutQuery.RetailerCollections: a leading string, the three "New" tracking objects
 * through their RetailerCollections readers, and two trailing strings.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader

object RetailerCollectionsReader : Function1<ResponseReader, HomeLayoutQuery.RetailerCollections> {
    override fun invoke(reader: ResponseReader): HomeLayoutQuery.RetailerCollections {
        // The tracking objects are read in load, view, click order to match the constructor. They
        // are nullable, whereas the strings at indices 0, 4 and 5 are asserted non-null and throw
        // when absent. Because all three tracking types differ, a mismatched reader would fail to
        // compile, but swapped string indices would not.
        return HomeLayoutQuery.RetailerCollections(
            reader.readString(HomeLayoutQuery.RetailerCollections.RESPONSE_FIELDS[0])!!,
            reader.readObject<HomeLayoutQuery.NewLoadTrackingEvent>(
                HomeLayoutQuery.RetailerCollections.RESPONSE_FIELDS[1],
                RetailerCollectionsNewLoadTrackingEventReader
            ),
            reader.readObject<HomeLayoutQuery.NewViewTrackingEvent>(
                HomeLayoutQuery.RetailerCollections.RESPONSE_FIELDS[2],
                RetailerCollectionsNewViewTrackingEventReader
            ),
            reader.readObject<HomeLayoutQuery.NewClickTrackingEvent>(
                HomeLayoutQuery.RetailerCollections.RESPONSE_FIELDS[3],
                RetailerCollectionsNewClickTrackingEventReader
            ),
            reader.readString(HomeLayoutQuery.RetailerCollections.RESPONSE_FIELDS[4])!!,
            reader.readString(HomeLayoutQuery.RetailerCollections.RESPONSE_FIELDS[5])!!
        )
    }
}

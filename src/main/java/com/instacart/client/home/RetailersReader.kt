/*
 * Builds HomeLayoutQuery.Retailers from eleven response fields: two leading strings, click, load
 * and view tracking objects, then six more strings.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader

object RetailersReader : Function1<ResponseReader, HomeLayoutQuery.Retailers> {
    override fun invoke(reader: ResponseReader): HomeLayoutQuery.Retailers {
        // Indices 0, 1 and 5 to 10 are asserted non-null, so a null in any of them throws. Indices
        // 2 to 4 hold the tracking objects parsed by the Retailers readers and may be null. Since
        // eight of the eleven arguments are plain strings, reordering the indices would compile
        // yet fill the wrong fields.
        return HomeLayoutQuery.Retailers(reader.readString(HomeLayoutQuery.Retailers.RESPONSE_FIELDS[0])!!, reader.readString(HomeLayoutQuery.Retailers.RESPONSE_FIELDS[1])!!, reader.readObject<HomeLayoutQuery.ClickTrackingEvent5>(HomeLayoutQuery.Retailers.RESPONSE_FIELDS[2],
            RetailersClickTrackingEventReader
        ), reader.readObject<HomeLayoutQuery.LoadTrackingEvent5>(HomeLayoutQuery.Retailers.RESPONSE_FIELDS[3],
            RetailersLoadTrackingEventReader
        ), reader.readObject<HomeLayoutQuery.ViewTrackingEvent5>(HomeLayoutQuery.Retailers.RESPONSE_FIELDS[4],
            RetailersViewTrackingEventReader
        ), reader.readString(HomeLayoutQuery.Retailers.RESPONSE_FIELDS[5])!!, reader.readString(HomeLayoutQuery.Retailers.RESPONSE_FIELDS[6])!!, reader.readString(HomeLayoutQuery.Retailers.RESPONSE_FIELDS[7])!!, reader.readString(HomeLayoutQuery.Retailers.RESPONSE_FIELDS[8])!!, reader.readString(HomeLayoutQuery.Retailers.RESPONSE_FIELDS[9])!!, reader.readString(HomeLayoutQuery.Retailers.RESPONSE_FIELDS[10])!!)
    }
}

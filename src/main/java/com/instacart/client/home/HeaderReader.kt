/*
 * Maps a response object onto HomeLayoutQuery.Header, combining five required strings, three
 * optional tracking events and a required avatar image, each nested object parsed by a dedicated
 * Header reader.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader

object HeaderReader : Function1<ResponseReader, HomeLayoutQuery.Header> {
    override fun invoke(reader: ResponseReader): HomeLayoutQuery.Header {
        // Fields are read in index order 0 through 9, matching the constructor's parameter order.
        // Indices 0 and 4 to 8 are strings asserted non-null, and index 9, the avatar image, is
        // also asserted, so a null there throws a NullPointerException. Indices 1 to 3, the
        // tracking events, stay nullable.
        return HomeLayoutQuery.Header(reader.readString(HomeLayoutQuery.Header.RESPONSE_FIELDS[0])!!, reader.readObject<HomeLayoutQuery.ClickTrackingEvent>(HomeLayoutQuery.Header.RESPONSE_FIELDS[1],
            HeaderClickTrackingEventReader
        ), reader.readObject<HomeLayoutQuery.LoadTrackingEvent>(HomeLayoutQuery.Header.RESPONSE_FIELDS[2],
            HeaderLoadTrackingEventReader
        ), reader.readObject<HomeLayoutQuery.ViewTrackingEvent>(HomeLayoutQuery.Header.RESPONSE_FIELDS[3],
            HeaderViewTrackingEventReader
        ), reader.readString(HomeLayoutQuery.Header.RESPONSE_FIELDS[4])!!, reader.readString(HomeLayoutQuery.Header.RESPONSE_FIELDS[5])!!, reader.readString(HomeLayoutQuery.Header.RESPONSE_FIELDS[6])!!, reader.readString(HomeLayoutQuery.Header.RESPONSE_FIELDS[7])!!, reader.readString(HomeLayoutQuery.Header.RESPONSE_FIELDS[8])!!, reader.readObject<HomeLayoutQuery.UserAvatarImage>(HomeLayoutQuery.Header.RESPONSE_FIELDS[9],
            HeaderUserAvatarImageReader
        )!!)
    }
}

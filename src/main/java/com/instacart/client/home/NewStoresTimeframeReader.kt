/*
 * Builds a Timeframe1 from a response reader; only the typename is required, so a missing typename
 * throws, while each start and end hour or minute string may come back null.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader

internal object NewStoresTimeframeReader : Function1<ResponseReader, HomeLayoutQuery.Timeframe1> {
    override fun invoke(reader: ResponseReader): HomeLayoutQuery.Timeframe1 {
        // Hour and minute values stay as strings and are not parsed into numbers here.
        return HomeLayoutQuery.Timeframe1(
            __typename = reader.readString(HomeLayoutQuery.Timeframe1.RESPONSE_FIELDS[0])!!,
            startHourString = reader.readString(HomeLayoutQuery.Timeframe1.RESPONSE_FIELDS[1]),
            startMinuteString = reader.readString(HomeLayoutQuery.Timeframe1.RESPONSE_FIELDS[2]),
            endHourString = reader.readString(HomeLayoutQuery.Timeframe1.RESPONSE_FIELDS[3]),
            endMinuteString = reader.readString(HomeLayoutQuery.Timeframe1.RESPONSE_FIELDS[4])
        )
    }
}

/*
 * Reads a Timeframe from a response. Only the typename is required; the start and end hour and
 * minute values stay as nullable strings and are not parsed.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader

internal object StoresOpenLateTimeframeReader : Function1<ResponseReader, HomeLayoutQuery.Timeframe> {
  override fun invoke(reader: ResponseReader): HomeLayoutQuery.Timeframe {
    // TimeframeMarshaller writes these same five fields in the same index order.
    return HomeLayoutQuery.Timeframe(
        __typename = reader.readString(HomeLayoutQuery.Timeframe.RESPONSE_FIELDS[0])!!,
        startHourString = reader.readString(HomeLayoutQuery.Timeframe.RESPONSE_FIELDS[1]),
        startMinuteString = reader.readString(HomeLayoutQuery.Timeframe.RESPONSE_FIELDS[2]),
        endHourString = reader.readString(HomeLayoutQuery.Timeframe.RESPONSE_FIELDS[3]),
        endMinuteString = reader.readString(HomeLayoutQuery.Timeframe.RESPONSE_FIELDS[4])
    )
  }
}

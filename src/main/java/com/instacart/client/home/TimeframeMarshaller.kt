/*
 * Writes a Timeframe through Apollo's ResponseWriter in RESPONSE_FIELDS index order, matching the
 * five fields that StoresOpenLateTimeframeReader reads.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class TimeframeMarshaller(
    private val timeframe: HomeLayoutQuery.Timeframe
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = HomeLayoutQuery.Timeframe.RESPONSE_FIELDS
    writer.writeString(fields[0], timeframe.__typename)
    // Times are written as the raw strings they hold, and a null one is written as null.
    writer.writeString(fields[1], timeframe.startHourString)
    writer.writeString(fields[2], timeframe.startMinuteString)
    writer.writeString(fields[3], timeframe.endHourString)
    writer.writeString(fields[4], timeframe.endMinuteString)
  }
}

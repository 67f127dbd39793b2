/*
 * Writes a Timeframe1 through Apollo's ResponseWriter, with the typename followed by the start and
 * end hour and minute strings in RESPONSE_FIELDS index order.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class Timeframe1Marshaller(
    private val timeframe: HomeLayoutQuery.Timeframe1
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = HomeLayoutQuery.Timeframe1.RESPONSE_FIELDS
    writer.writeString(fields[0], timeframe.__typename)
    // The four time values are written as the strings they hold, and a null one is written as
    // null.
    writer.writeString(fields[1], timeframe.startHourString)
    writer.writeString(fields[2], timeframe.startMinuteString)
    writer.writeString(fields[3], timeframe.endHourString)
    writer.writeString(fields[4], timeframe.endMinuteString)
  }
}

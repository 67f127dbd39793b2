/*
 * Builds a ViewSection1 from a response reader by reading six fields by index from
 * RESPONSE_FIELDS. It reads four required strings, then two optional formatted message objects,
 * each parsed by its own reader.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseReader

internal object GroupingViewSectionReader : Function1<ResponseReader, ServiceOptionsQuery.ViewSection1> {
  override fun invoke(reader: ResponseReader): ServiceOptionsQuery.ViewSection1 {
    val fields = ServiceOptionsQuery.ViewSection1.RESPONSE_FIELDS
    // A missing __typename throws here through the !! operator.
    val __typename: String = reader.readString(fields[0])!!
    // The full, title and subtitle strings must be present; a null value throws here.
    val groupingFullString: String = reader.readString(fields[1])!!
    val groupingTitleString: String = reader.readString(fields[2])!!
    val groupingSubtitleString: String = reader.readString(fields[3])!!
    // readObject yields null when the field is absent, so either message line in the result may be
    // null.
    val messageLine1StringFormattedRaw = reader.readObject(fields[4]) {
        GroupingMessageLine1StringFormattedReader.invoke(it)
    }
    val messageLine1StringFormatted = (messageLine1StringFormattedRaw)
    val messageLine2StringFormattedRaw = reader.readObject(fields[5]) {
        GroupingMessageLine2StringFormattedReader.invoke(it)
    }
    val messageLine2StringFormatted = (messageLine2StringFormattedRaw)
    return ServiceOptionsQuery.ViewSection1(
      __typename,
      groupingFullString,
      groupingTitleString,
      groupingSubtitleString,
      messageLine1StringFormatted,
      messageLine2StringFormatted
    )
  }
}

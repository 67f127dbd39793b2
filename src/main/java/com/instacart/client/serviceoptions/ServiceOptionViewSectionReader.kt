/*
 * Builds a ViewSection3 from a response reader. It reads __typename, two required formatted
 * strings and an optional description, and parses each nested object with its own reader.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseReader

internal object ServiceOptionViewSectionReader : Function1<ResponseReader, ServiceOptionsQuery.ViewSection3> {
  override fun invoke(reader: ResponseReader): ServiceOptionsQuery.ViewSection3 {
    val fields = ServiceOptionsQuery.ViewSection3.RESPONSE_FIELDS
    val __typename: String = reader.readString(fields[0])!!
    val windowFormattedRaw = reader.readObject(fields[1]) {
        WindowStringFormattedReader.invoke(it)
    }
    // Casting to a non-null type throws if the window object is absent, so this field is
    // effectively required.
    val windowFormatted = (windowFormattedRaw) as ServiceOptionsQuery.WindowStringFormatted
    val timeWindowFormattedRaw = reader.readObject(fields[2]) {
        TimeWindowStringFormattedReader.invoke(it)
    }
    // The same holds for the time window: a null result fails the cast.
    val timeWindowFormatted = (timeWindowFormattedRaw) as ServiceOptionsQuery.TimeWindowStringFormatted
    // Only the description may be null in the result.
    val descriptionStringFormatted: ServiceOptionsQuery.DescriptionStringFormatted? = reader.readObject(fields[3]) {
        DescriptionStringFormattedReader.invoke(it)
    }
    return ServiceOptionsQuery.ViewSection3(
      __typename,
      windowFormatted,
      timeWindowFormatted,
      descriptionStringFormatted
    )
  }
}

/*
 * Reads a TimeWindowStringFormatted from an Apollo response. It takes the type name first, then a
 * required list whose elements Section4Reader turns into Section4 values.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseReader

internal object TimeWindowStringFormattedReader : Function1<ResponseReader, ServiceOptionsQuery.TimeWindowStringFormatted> {
  override operator fun invoke(reader: ResponseReader): ServiceOptionsQuery.TimeWindowStringFormatted {
    with(reader) {
      val __typename = readString(ServiceOptionsQuery.TimeWindowStringFormatted.RESPONSE_FIELDS[0])!!
      // An absent list, or a null entry inside it, throws. An empty list passes through as an
      // empty sections list.
      val sections = readList(ServiceOptionsQuery.TimeWindowStringFormatted.RESPONSE_FIELDS[1]) { reader ->
        reader.readObject<ServiceOptionsQuery.Section4> { reader ->
          Section4Reader(reader)
        }
      }!!.map { it!! }
      return ServiceOptionsQuery.TimeWindowStringFormatted(
        __typename = __typename,
        sections = sections
      )
    }
  }
}

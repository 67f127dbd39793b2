/*
 * Decodes a WindowStringFormatted from an Apollo response. It reads the required type name, then a
 * required list of sections, reading each element as an object and building it with
 * Section3Reader.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseReader

internal object WindowStringFormattedReader : Function1<ResponseReader, ServiceOptionsQuery.WindowStringFormatted> {
  override operator fun invoke(reader: ResponseReader): ServiceOptionsQuery.WindowStringFormatted {
    with(reader) {
      val __typename = readString(ServiceOptionsQuery.WindowStringFormatted.RESPONSE_FIELDS[0])!!
      // A missing list or any null element throws NullPointerException, so callers receive only
      // non-null Section3 entries.
      val sections = readList(ServiceOptionsQuery.WindowStringFormatted.RESPONSE_FIELDS[1]) { reader ->
        reader.readObject<ServiceOptionsQuery.Section3> { reader ->
          Section3Reader(reader)
        }
      }!!.map { it!! }
      return ServiceOptionsQuery.WindowStringFormatted(
        __typename = __typename,
        sections = sections
      )
    }
  }
}

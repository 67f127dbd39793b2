/*
 * Builds a DescriptionStringFormatted from an Apollo response. It reads the type name first, then
 * a list of sections, and hands each element to Section5Reader.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseReader

internal object DescriptionStringFormattedReader : Function1<ResponseReader, ServiceOptionsQuery.DescriptionStringFormatted> {
  override operator fun invoke(reader: ResponseReader): ServiceOptionsQuery.DescriptionStringFormatted {
    with(reader) {
      val __typename = readString(ServiceOptionsQuery.DescriptionStringFormatted.RESPONSE_FIELDS[0])!!
      // The list and every element in it must be present. A null list or a null entry throws
      // NullPointerException rather than being dropped.
      val sections = readList(ServiceOptionsQuery.DescriptionStringFormatted.RESPONSE_FIELDS[1]) { reader ->
        reader.readObject<ServiceOptionsQuery.Section5> { reader ->
          Section5Reader(reader)
        }
      }!!.map { it!! }
      return ServiceOptionsQuery.DescriptionStringFormatted(
        __typename = __typename,
        sections = sections
      )
    }
  }
}

/*
 * Decodes a GroupingMessageLine2StringFormatted from an Apollo response. It reads the type name at
 * field index 0 and the section list at index 1, and passes each list element to
 * GroupingMessageLine2SectionReader to build a Section2.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseReader

internal object GroupingMessageLine2StringFormattedReader : Function1<ResponseReader, ServiceOptionsQuery.GroupingMessageLine2StringFormatted> {
  override operator fun invoke(reader: ResponseReader): ServiceOptionsQuery.GroupingMessageLine2StringFormatted {
    with(reader) {
      val __typename = readString(ServiceOptionsQuery.GroupingMessageLine2StringFormatted.RESPONSE_FIELDS[0])!!
      // A null list or any null element fails with NullPointerException, so the resulting list
      // holds only non-null sections.
      val sections = readList(ServiceOptionsQuery.GroupingMessageLine2StringFormatted.RESPONSE_FIELDS[1]) { reader ->
        reader.readObject<ServiceOptionsQuery.Section2> { reader ->
          GroupingMessageLine2SectionReader(reader)
        }
      }!!.map { it!! }
      return ServiceOptionsQuery.GroupingMessageLine2StringFormatted(
        __typename = __typename,
        sections = sections
      )
    }
  }
}

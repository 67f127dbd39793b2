/*
 * Reads one Section1 from a response, taking three string fields by index.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseReader

internal object GroupingMessageLine1SectionReader : (ResponseReader) -> ServiceOptionsQuery.Section1 {

  /**
   * Fields 0 and 1 are required and throw if null. Field 2 may be null.
   */
  override fun invoke(reader: ResponseReader): ServiceOptionsQuery.Section1 =
      ServiceOptionsQuery.Section1(
          reader.readString(ServiceOptionsQuery.Section1.RESPONSE_FIELDS[0])!!,
          reader.readString(ServiceOptionsQuery.Section1.RESPONSE_FIELDS[1])!!,
          reader.readString(ServiceOptionsQuery.Section1.RESPONSE_FIELDS[2])
      )

}

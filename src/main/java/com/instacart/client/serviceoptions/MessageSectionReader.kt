/*
 * Reads one message Section from a response, using two string fields that are both required.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseReader

internal object MessageSectionReader : (ResponseReader) -> ServiceOptionsQuery.Section {

  /**
   * A null in either field throws through !!.
   */
  override fun invoke(reader: ResponseReader): ServiceOptionsQuery.Section =
      ServiceOptionsQuery.Section(
          reader.readString(ServiceOptionsQuery.Section.RESPONSE_FIELDS[0])!!,
          reader.readString(ServiceOptionsQuery.Section.RESPONSE_FIELDS[1])!!
      )

}

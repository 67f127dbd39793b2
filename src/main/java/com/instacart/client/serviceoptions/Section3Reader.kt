package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseReader

internal object Section3Reader : Function1<ResponseReader, ServiceOptionsQuery.Section3> {
  override operator fun invoke(reader: ResponseReader): ServiceOptionsQuery.Section3 {
    with(reader) {
      val __typename = readString(ServiceOptionsQuery.Section3.RESPONSE_FIELDS[0])!!
      // The content is required and throws when missing.
      val content = readString(ServiceOptionsQuery.Section3.RESPONSE_FIELDS[1])!!
      // The name is optional and stays null when absent.
      val name = readString(ServiceOptionsQuery.Section3.RESPONSE_FIELDS[2])
      return ServiceOptionsQuery.Section3(
        __typename = __typename,
        content = content,
        name = name
      )
    }
  }
}

/*
 * Builds a ViewSection5 from an Apollo ResponseReader by reading four fields in RESPONSE_FIELDS
 * order: a string, a string, an ErrorStateImage parsed by that type's companion, and a final
 * string.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.serviceoptions.ServiceOptionsQuery.ErrorStateImage
import com.instacart.client.serviceoptions.ServiceOptionsQuery.ViewSection5

object AvailabilityErrorViewSectionReader : Function1<ResponseReader, ViewSection5> {
  override fun invoke(reader: ResponseReader): ViewSection5 {
    // Every read is forced with !!, so a null or missing field throws a NullPointerException.
    return ViewSection5(
        reader.readString(ViewSection5.RESPONSE_FIELDS[0])!!,
        reader.readString(ViewSection5.RESPONSE_FIELDS[1])!!,
        reader.readObject<ErrorStateImage>(ViewSection5.RESPONSE_FIELDS[2]) { reader ->
          ErrorStateImage.Companion.invoke(reader)
        }!!,
        reader.readString(ViewSection5.RESPONSE_FIELDS[3])!!
    )
  }
}

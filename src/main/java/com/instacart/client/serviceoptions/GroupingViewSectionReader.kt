package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Field indexes must follow ViewSection1.RESPONSE_FIELDS.
 */
internal object GroupingViewSectionReader : Function1<ResponseReader, ServiceOptionsQuery.ViewSection1> {
  override fun invoke(reader: ResponseReader): ServiceOptionsQuery.ViewSection1 {
    val fields = ServiceOptionsQuery.ViewSection1.RESPONSE_FIELDS
    val __typename: String = reader.readString(fields[0])!!
    // The message and both colors must be present; a null value throws here.
    val primaryMessage: String = reader.readString(fields[1])!!
    val primaryColor: String = reader.readString(fields[2])!!
    val secondaryColor: String = reader.readString(fields[3])!!
    val messageLine1StringFormattedRaw = reader.readObject(fields[4]) {
        com.instacart.client.serviceoptions.ViewSection1GroupingMessageLine1StringFormattedReader.invoke(it)
    }
    // Both message lines keep the nullable value the reader returned.
    val messageLine1StringFormatted = (messageLine1StringFormattedRaw)
    val messageLine2StringFormattedRaw = reader.readObject(fields[5]) {
        com.instacart.client.serviceoptions.ViewSection1GroupingMessageLine2StringFormattedReader.invoke(it)
    }
    val messageLine2StringFormatted = (messageLine2StringFormattedRaw)
    return ServiceOptionsQuery.ViewSection1(
      __typename,
      primaryMessage,
      primaryColor,
      secondaryColor,
      messageLine1StringFormatted,
      messageLine2StringFormatted
    )
  }
}

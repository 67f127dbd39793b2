/*
 * Writes a ViewSection1 to an Apollo ResponseWriter one field at a time. Each value goes under the
 * RESPONSE_FIELDS entry at its index, so every value must stay paired with the correct field
 * entry.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Holds the section to serialize; marshal reads from it whenever a writer asks for its fields.
 */
class ViewSection1Marshaller(
  val section: ServiceOptionsQuery.ViewSection1,
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    with(writer) {
      writeString(ServiceOptionsQuery.ViewSection1.RESPONSE_FIELDS[0], section.__typename)
      writeString(ServiceOptionsQuery.ViewSection1.RESPONSE_FIELDS[1], section.groupingFullString)
      writeString(ServiceOptionsQuery.ViewSection1.RESPONSE_FIELDS[2], section.groupingTitleString)
      writeString(ServiceOptionsQuery.ViewSection1.RESPONSE_FIELDS[3], section.groupingSubtitleString)
      // The two formatted message lines are optional. When one is null, null is written for that
      // field instead of a nested marshaller.
      writeObject(ServiceOptionsQuery.ViewSection1.RESPONSE_FIELDS[4], section.groupingMessageLine1StringFormatted?.let { it.marshaller() })
      writeObject(ServiceOptionsQuery.ViewSection1.RESPONSE_FIELDS[5], section.groupingMessageLine2StringFormatted?.let { it.marshaller() })
    }
  }
}

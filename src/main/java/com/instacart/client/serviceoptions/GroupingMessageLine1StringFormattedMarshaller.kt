/*
 * Serializes a GroupingMessageLine1StringFormatted object: the type name at field index 0, then
 * its sections list at index 1.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class GroupingMessageLine1StringFormattedMarshaller(
    private val groupingMessageLine1StringFormatted: ServiceOptionsQuery.GroupingMessageLine1StringFormatted
) : ResponseFieldMarshaller {

  override fun marshal(writer: ResponseWriter) {
    writer.writeString(
        ServiceOptionsQuery.GroupingMessageLine1StringFormatted.RESPONSE_FIELDS[0],
        groupingMessageLine1StringFormatted.__typename
    )
    // Each entry is written by GroupingMessageLine1SectionsWriter, which also turns a null
    // sections list into zero items.
    writer.writeList(
        ServiceOptionsQuery.GroupingMessageLine1StringFormatted.RESPONSE_FIELDS[1],
        groupingMessageLine1StringFormatted.sections,
        GroupingMessageLine1SectionsWriter
    )
  }
}

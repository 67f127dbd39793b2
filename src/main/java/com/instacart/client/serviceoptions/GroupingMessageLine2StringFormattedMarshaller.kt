/*
 * Serializes a GroupingMessageLine2StringFormatted object: the type name at field index 0, then
 * its sections list at index 1.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class GroupingMessageLine2StringFormattedMarshaller(
    private val groupingMessageLine2StringFormatted: ServiceOptionsQuery.GroupingMessageLine2StringFormatted
) : ResponseFieldMarshaller {

  override fun marshal(writer: ResponseWriter) {
    writer.writeString(
        ServiceOptionsQuery.GroupingMessageLine2StringFormatted.RESPONSE_FIELDS[0],
        groupingMessageLine2StringFormatted.__typename
    )
    // Each entry is written by GroupingMessageLine2SectionsWriter, which also turns a null
    // sections list into zero items.
    writer.writeList(
        ServiceOptionsQuery.GroupingMessageLine2StringFormatted.RESPONSE_FIELDS[1],
        groupingMessageLine2StringFormatted.sections,
        GroupingMessageLine2SectionsWriter
    )
  }
}

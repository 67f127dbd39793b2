/*
 * Writes an ItemTag as five strings: its type name, two colors, a label and a tag type.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class CollectionsLayoutQueryItemTagMarshaller(@JvmField val tag: CollectionsLayoutQuery.ItemTag) :
    ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = CollectionsLayoutQuery.ItemTag.RESPONSE_FIELDS
    writer.writeString(fields[0], tag.__typename)
    // The two color properties are not strings themselves, so their rawValue is written instead.
    writer.writeString(fields[1], tag.backgroundColor.rawValue)
    writer.writeString(fields[2], tag.labelColor.rawValue)
    writer.writeString(fields[3], tag.labelString)
    writer.writeString(fields[4], tag.tagTypeString)
  }
}

/*
 * Writes a section's typename, name and content as plain strings at RESPONSE_FIELDS indices 0, 1
 * and 2. A null value is written as null.
 */
package com.instacart.client.appeasement

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class SectionMarshaller(
  val section: AppeasementQuery.Section
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val resField = AppeasementQuery.Section.RESPONSE_FIELDS[0]
    writer.writeString(resField, this.section.__typename)
    writer.writeString(AppeasementQuery.Section.RESPONSE_FIELDS[1], this.section.name)
    writer.writeString(AppeasementQuery.Section.RESPONSE_FIELDS[2], this.section.content)
  }
}

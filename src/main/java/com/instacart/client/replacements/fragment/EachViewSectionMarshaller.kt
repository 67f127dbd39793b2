/*
 * Writes an Item.ViewSection, the view section under quantityAttributesEach, to a ResponseWriter
 * at the same RESPONSE_FIELDS indices that Item.invoke reads it from.
 */
package com.instacart.client.replacements.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class EachViewSectionMarshaller(
  val section: Item.ViewSection
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(Item.ViewSection.RESPONSE_FIELDS[0], section.__typename)
    writer.writeString(Item.ViewSection.RESPONSE_FIELDS[1], section.unitString)
  }
}

/*
 * Writes an Item.ViewSection1, the view section under quantityAttributesWeight: __typename at
 * index 0 and unitString at index 1, matching how Item.invoke reads it.
 */
package com.instacart.client.replacements.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class WeightViewSectionMarshaller(
  val section: Item.ViewSection1
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(Item.ViewSection1.RESPONSE_FIELDS[0],
        section.__typename)
    writer.writeString(Item.ViewSection1.RESPONSE_FIELDS[1],
        section.unitString)
  }
}

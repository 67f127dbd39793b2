/*
 * Serializes a ViewSection1 into a response writer, writing __typename and then displayVariant as
 * strings to the field descriptors at RESPONSE_FIELDS indexes 0 and 1.
 */
package com.instacart.client.itemvariants

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSection1Marshaller(
    private val section: ItemVariantGroupQuery.ViewSection1
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ItemVariantGroupQuery.ViewSection1.RESPONSE_FIELDS[0], section.__typename)
    writer.writeString(ItemVariantGroupQuery.ViewSection1.RESPONSE_FIELDS[1], section.displayVariant)
  }
}

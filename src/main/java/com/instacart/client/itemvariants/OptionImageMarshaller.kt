/*
 * Writes an OptionImage's typename, resized URL and alt text as three string fields, each under
 * the RESPONSE_FIELDS entry at the matching index from 0 to 2.
 */
package com.instacart.client.itemvariants

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class OptionImageMarshaller(
  private val source: ItemVariantGroupQuery.OptionImage,
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ItemVariantGroupQuery.OptionImage.RESPONSE_FIELDS[0], source.__typename)
    writer.writeString(ItemVariantGroupQuery.OptionImage.RESPONSE_FIELDS[1], source.resizedUrl)
    writer.writeString(ItemVariantGroupQuery.OptionImage.RESPONSE_FIELDS[2], source.altText)
  }
}

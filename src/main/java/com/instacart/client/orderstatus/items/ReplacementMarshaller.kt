/*
 * Writes a replacement as its typename string, then hands the remaining fields to its ItemChange
 * fragment's own marshaller.
 */
package com.instacart.client.orderstatus.items

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ReplacementMarshaller(val replacement: DeliveryItemsQuery.Replacement) : ResponseFieldMarshaller {

  override fun marshal(writer: ResponseWriter) {
    writer.writeString(DeliveryItemsQuery.Replacement.RESPONSE_FIELDS[0], replacement.__typename)
    writer.writeFragment(replacement.fragments.itemChange.marshaller())
  }
}

/*
 * Writes a DeliveryQuery.MoreAction back out through an Apollo ResponseWriter by emitting its four
 * string properties against the matching entries of the type's RESPONSE_FIELDS.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class MoreActionMarshaller(private val action: DeliveryQuery.MoreAction) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    // Each index must line up with the property written beside it, so reordering RESPONSE_FIELDS
    // would pair values with the wrong field names.
    DeliveryQuery.MoreAction.RESPONSE_FIELDS.let {
      writer.writeString(it.get(0), action.__typename)
    writer.writeString(it.get(1), action.actionVariant)
    writer.writeString(it.get(2), action.iconString)
    writer.writeString(it.get(3), action.labelString)
  }
  }
}

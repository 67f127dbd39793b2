/*
 * Writes a ProductBadge into an Apollo response writer field by field, pairing each value with its
 * ProductBadge.RESPONSE_FIELDS entry by position.
 */
package com.instacart.client.graphql.item.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ProductBadgeMarshaller(
  private val badge: ProductBadge
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = ProductBadge.RESPONSE_FIELDS
    writer.writeString(fields[0], badge.__typename)
    writer.writeString(fields[1], badge.labelString)
    // Both enum colors are written as their raw strings, matching the enum fields declared at
    // indices 2 and 3.
    writer.writeString(fields[2], badge.backgroundColor.rawValue)
    writer.writeString(fields[3], badge.labelColor.rawValue)
    // The cast holds only because entry 4 is built with forCustomType; reordering that table would
    // make it throw.
    writer.writeCustom(fields[4] as ResponseField.CustomTypeField, badge.trackingProperties)
  }
}

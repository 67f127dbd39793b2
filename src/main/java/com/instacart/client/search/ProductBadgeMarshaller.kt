/*
 * Writes a ProductBadge into an Apollo response in three parts: the typename string, the product
 * id through the custom-scalar path, and the nested view section through its own marshaller.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class ProductBadgeMarshaller(private val badge: SearchQuery.ProductBadge) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    writer.writeString(SearchQuery.ProductBadge.RESPONSE_FIELDS[0],badge.__typename)
    // Index 1 must be a CustomTypeField, or this cast throws before anything is written for that
    // field.
    writer.writeCustom(SearchQuery.ProductBadge.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField,
        badge.productId)
    // viewSection is non-null here and writes through its own marshaller.
    writer.writeObject(SearchQuery.ProductBadge.RESPONSE_FIELDS[2], badge.viewSection.marshaller())
  }
}

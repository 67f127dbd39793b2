/*
 * Serializes an AddToCartButton through Apollo's ResponseWriter, writing its typename and then its
 * text string into the query's declared response fields, matched by position in RESPONSE_FIELDS.
 */
package com.instacart.client.specialrequest

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class AddToCartButtonMarshaller(
  val addToCartButton: SpecialRequestLayoutQuery.AddToCartButton
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    // Slot 0 is always the GraphQL typename, following the usual Apollo layout.
    val field = SpecialRequestLayoutQuery.AddToCartButton.RESPONSE_FIELDS[0]
    writer.writeString(field, addToCartButton.__typename)
    val field1 = SpecialRequestLayoutQuery.AddToCartButton.RESPONSE_FIELDS[1]
    writer.writeString(field1, addToCartButton.textString)
  }
}

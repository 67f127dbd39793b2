/*
 * Writes the four fields of a ProductQuantity using the index order of
 * ProductQuantity.RESPONSE_FIELDS, the same order that invoke reads them.
 */
package com.instacart.client.recipedetails.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ProductQuantityMarshaller(private val quantity: ProductQuantity) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ProductQuantity.RESPONSE_FIELDS[0], quantity.__typename)
    writer.writeCustom(ProductQuantity.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, quantity.productId)
    // This value may be null, because its entry is declared optional, unlike the other three.
    writer.writeDouble(ProductQuantity.RESPONSE_FIELDS[2], quantity.quantity)
    writer.writeString(ProductQuantity.RESPONSE_FIELDS[3], quantity.quantityType)
  }
}

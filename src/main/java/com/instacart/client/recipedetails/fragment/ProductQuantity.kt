/*
 * Holds one product's ID, an optional numeric quantity and a quantity type, as read from a GraphQL
 * response. The companion's invoke reads these from a ResponseReader by their positions in
 * RESPONSE_FIELDS. marshaller() returns a ProductQuantityMarshaller, which writes the same entries
 * back by the same indexes.
 */
package com.instacart.client.recipedetails.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.CustomType

data class ProductQuantity(
  val __typename: String,
  val productId: String,
  val quantity: Double?,
  val quantityType: String
) {
  fun marshaller(): ResponseFieldMarshaller = ProductQuantityMarshaller(this)

  companion object {
    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("productId", "productId", null, false, CustomType.ID, null),
      ResponseField.forDouble("quantity", "quantity", null, true, null),
      ResponseField.forString("quantityType", "quantityType", null, false, null)
    )

    // quantity is the only nullable read. A null for __typename, productId or quantityType makes
    // its !! throw a NullPointerException.
    operator fun invoke(reader: ResponseReader): ProductQuantity {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // The ID custom type is read as a String, and the cast relies on entry 1 being built with
      // forCustomType.
      val productId = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val quantity = reader.readDouble(RESPONSE_FIELDS[2])
      val quantityType = reader.readString(RESPONSE_FIELDS[3])!!
      return ProductQuantity(__typename, productId, quantity, quantityType)
    }
  }
}

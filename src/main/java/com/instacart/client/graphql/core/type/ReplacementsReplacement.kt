package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * One replacement product chosen for an order item.
 */
data class ReplacementsReplacement(
  val productId: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeCustom("productId", CustomType.ID, this@ReplacementsReplacement.productId)
  }
}

/*
 * Builds the GraphQL input object that pairs an order item id with a product id, both optional.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class ReplacementsOrderItemProductId(
  val orderItemId: Input<String> = Input.absent(),
  val productId: Input<String> = Input.absent()
) : InputType {
  /**
   * Only defined fields are written, so a field left at Input.absent() is omitted entirely. Both
   * fields go out as the ID custom type.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (orderItemId.defined) {
      writer.writeCustom("orderItemId", CustomType.ID, orderItemId.value)
    }
    if (productId.defined) {
      writer.writeCustom("productId", CustomType.ID, productId.value)
    }
  }
}

/*
 * Builds a GraphQL input for returning part of an order item. The ID and quantity are always
 * written, and the reason fields only when supplied.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class OrderIssuesReturnItemParameters(
  val orderItemId: String,
  val qty: Double,
  val returnReason: Input<OrderIssuesReturnReason>,
  val otherReturnReason: Input<String>
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeCustom("orderItemId", CustomType.ID, orderItemId)
    writer.writeDouble("qty", qty)
    if (returnReason.defined) {
      // If the Input is defined with a null value, ?.rawValue passes null through and an explicit
      // null is written.
      writer.writeString("returnReason", returnReason.value?.rawValue)
    }
    if (otherReturnReason.defined) {
      writer.writeString("otherReturnReason", otherReturnReason.value)
    }
   }
}

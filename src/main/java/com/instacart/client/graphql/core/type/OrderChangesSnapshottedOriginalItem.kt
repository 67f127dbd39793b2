/*
 * Describes an original order item captured for an order change, as a GraphQL input object. Its
 * marshaller writes the nested item first, then each optional ID only if it was supplied.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class OrderChangesSnapshottedOriginalItem(
    val item: OrderChangesItem,
    val productId: Input<String>,
    val sourceItemId: Input<String>
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeObject("item", item.marshaller())
    // An Input that was never given a value is left out of the payload, while one defined as null
    // is written as an explicit null.
    if (productId.defined) {
      writer.writeCustom("productId", CustomType.ID, productId.value)
    }
    if (sourceItemId.defined) {
      writer.writeCustom("sourceItemId", CustomType.ID, sourceItemId.value)
    }
   }
}

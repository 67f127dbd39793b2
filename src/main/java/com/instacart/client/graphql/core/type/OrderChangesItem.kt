/*
 * Describes one item as a GraphQL input object. It serializes an ID, an item type and a quantity.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class OrderChangesItem(
  val itemId: String,
  val itemType: OrderChangesSnapshottedItemType,
  val qty: Double
) : InputType {
  override fun marshaller(): InputFieldMarshaller {
    return InputFieldMarshaller { writer ->
      writer.writeCustom("itemId", CustomType.ID, itemId)
      writer.writeString("itemType", itemType.rawValue)
      writer.writeDouble("qty", qty)
    }
  }
}

/*
 * Describes a replacement item as a GraphQL input object, writing an ID, a type, a quantity and a
 * location ID in that order.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class OrderChangesReplacementItem(
  val itemId: String?,
  val itemType: OrderChangesReplacementItemType,
  val qty: Double,
  val retailerLocationId: String?
) : InputType {
  override fun marshaller(): InputFieldMarshaller {
    return InputFieldMarshaller { writer ->
      writer.writeCustom("itemId", CustomType.ID, itemId)
      writer.writeString("itemType", itemType.rawValue)
      writer.writeDouble("qty", qty)
      writer.writeCustom("retailerLocationId", CustomType.ID, retailerLocationId)
    }
  }
}

/*
 * Reads an ItemData.QuantityAttributes: the __typename, then a quantity fragment that
 * QuantityAttributesQuantityReader parses from the same reader.
 */
package com.instacart.client.graphql.item.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object QuantityAttributesReader : (ResponseReader) -> ItemData.QuantityAttributes {
  override fun invoke(reader: ResponseReader): ItemData.QuantityAttributes {
    // A null __typename or a null fragment result throws a NullPointerException instead of
    // building a partial object.
    return ItemData.QuantityAttributes(
      __typename = reader.readString(ItemData.QuantityAttributes.RESPONSE_FIELDS[0])!!,
      fragments = ItemData.QuantityAttributes.Fragments(
        quantity = reader.readFragment(ItemData.QuantityAttributes.Fragments.RESPONSE_FIELDS[0]) { reader ->
          QuantityAttributesQuantityReader.invoke(reader)
        }!!
      )
    )
  }
}

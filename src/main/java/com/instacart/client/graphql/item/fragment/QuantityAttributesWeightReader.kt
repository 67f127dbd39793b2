/*
 * Reads an ItemData.QuantityAttributesWeight from its __typename and a quantity fragment.
 * QuantityAttributesWeightQuantityReader parses that fragment from the same reader.
 */
package com.instacart.client.graphql.item.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object QuantityAttributesWeightReader : (ResponseReader) -> ItemData.QuantityAttributesWeight {
  override fun invoke(reader: ResponseReader): ItemData.QuantityAttributesWeight {
    // Both reads are asserted non-null, so a null __typename or a null fragment result throws a
    // NullPointerException.
    return ItemData.QuantityAttributesWeight(
      __typename = reader.readString(ItemData.QuantityAttributesWeight.RESPONSE_FIELDS[0])!!,
      fragments = ItemData.QuantityAttributesWeight.Fragments(
        quantity = reader.readFragment(ItemData.QuantityAttributesWeight.Fragments.RESPONSE_FIELDS[0]) { reader ->
          QuantityAttributesWeightQuantityReader.invoke(reader)
        }!!
      )
    )
  }
}

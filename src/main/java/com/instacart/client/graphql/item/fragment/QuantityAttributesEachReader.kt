/*
 * Reads an ItemData.QuantityAttributesEach from its required __typename and a quantity fragment.
 * QuantityAttributesEachQuantityReader parses that fragment from the same reader.
 */
package com.instacart.client.graphql.item.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object QuantityAttributesEachReader : (ResponseReader) -> ItemData.QuantityAttributesEach {
  override fun invoke(reader: ResponseReader): ItemData.QuantityAttributesEach {
    // Both values are asserted non-null, so a null __typename or a null fragment result throws a
    // NullPointerException.
    return ItemData.QuantityAttributesEach(
      __typename = reader.readString(ItemData.QuantityAttributesEach.RESPONSE_FIELDS[0])!!,
      fragments = ItemData.QuantityAttributesEach.Fragments(
        quantity = reader.readFragment(ItemData.QuantityAttributesEach.Fragments.RESPONSE_FIELDS[0]) { reader ->
          QuantityAttributesEachQuantityReader.invoke(reader)
        }!!
      )
    )
  }
}

/*
 * Builds an ItemData.VariantGroup from its __typename and a view section that
 * VariantGroupViewSectionReader parses. If either is null, it throws a NullPointerException and
 * yields no group.
 */
package com.instacart.client.graphql.item.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object VariantGroupReader : (ResponseReader) -> ItemData.VariantGroup {
  override fun invoke(reader: ResponseReader): ItemData.VariantGroup {
    return ItemData.VariantGroup(
      __typename = reader.readString(ItemData.VariantGroup.RESPONSE_FIELDS[0])!!,
      viewSection = reader.readObject(ItemData.VariantGroup.RESPONSE_FIELDS[1]) { reader ->
        VariantGroupViewSectionReader.invoke(reader)
      }!!
    )
  }
}

/*
 * Builds an OptionImage by reading three strings in RESPONSE_FIELDS order. The first two are
 * required, so a null for either makes `!!` throw; the third may be null.
 */
package com.instacart.client.itemvariants

import com.apollographql.apollo.api.internal.ResponseReader

internal object OptionImageMapper : (ResponseReader) -> ItemVariantGroupQuery.OptionImage {
  override fun invoke(reader: ResponseReader): ItemVariantGroupQuery.OptionImage {
    return ItemVariantGroupQuery.OptionImage(
        reader.readString(ItemVariantGroupQuery.OptionImage.RESPONSE_FIELDS[0])!!,
        reader.readString(ItemVariantGroupQuery.OptionImage.RESPONSE_FIELDS[1])!!,
        reader.readString(ItemVariantGroupQuery.OptionImage.RESPONSE_FIELDS[2])
    )
  }
}

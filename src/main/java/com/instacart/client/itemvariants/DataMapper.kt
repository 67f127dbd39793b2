package com.instacart.client.itemvariants

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

internal class DataMapper : ResponseFieldMapper<ItemVariantGroupQuery.Data> {
  /**
   * The itemVariantGroup object is required; a null result from ItemVariantGroupReader makes
   * mapping throw.
   */
  override fun map(responseReader: ResponseReader): ItemVariantGroupQuery.Data {
    return ItemVariantGroupQuery.Data(
        itemVariantGroup = responseReader.readObject<ItemVariantGroupQuery.ItemVariantGroup>(
            ItemVariantGroupQuery.Data.RESPONSE_FIELDS[0],
            ItemVariantGroupReader)!!
    )
  }
}

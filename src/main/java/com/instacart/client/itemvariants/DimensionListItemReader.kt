/*
 * Turns each element of a response list into a Dimension by handing the element's object fields to
 * DimensionReader.
 */
package com.instacart.client.itemvariants

import com.apollographql.apollo.api.internal.ResponseReader

internal object DimensionListItemReader : Function1 <ResponseReader.ListItemReader, ItemVariantGroupQuery.Dimension>
{
  override fun invoke(reader: ResponseReader.ListItemReader): ItemVariantGroupQuery.Dimension {
    return reader.readObject<ItemVariantGroupQuery.Dimension>(DimensionReader)
  }
}

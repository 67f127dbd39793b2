/*
 * Reads one ItemVariant per list element by reusing ItemVariantReader for the element's fields, so
 * single-object reads and list reads share one parser.
 */
package com.instacart.client.itemvariants

import com.apollographql.apollo.api.internal.ResponseReader

internal object ItemVariantListItemReader :Function1<ResponseReader.ListItemReader,ItemVariantGroupQuery.ItemVariant>
{
  override fun invoke(reader: ResponseReader.ListItemReader): ItemVariantGroupQuery.ItemVariant {
    return reader.readObject<ItemVariantGroupQuery.ItemVariant>(ItemVariantReader)
  }
}

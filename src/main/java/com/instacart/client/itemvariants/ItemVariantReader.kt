/*
 * Parses an ItemVariant from a typename, two string lists and an optional nested Item, reading
 * them by index from RESPONSE_FIELDS.
 */
package com.instacart.client.itemvariants

import com.apollographql.apollo.api.internal.ResponseReader

/** Reads an [ItemVariantGroupQuery.ItemVariant] from a response object. */
internal object ItemVariantReader : Function1 <ResponseReader,ItemVariantGroupQuery.ItemVariant>
{
  override fun invoke(reader: ResponseReader): ItemVariantGroupQuery.ItemVariant {
    val fields = ItemVariantGroupQuery.ItemVariant.RESPONSE_FIELDS
    val __typename = reader.readString(fields[0])!!
    // Both lists and every string inside them are required; a null list or a null entry throws
    // NullPointerException through !!.
    val dimensionIds = reader.readList<String>(fields[1]) { listItemReader -> listItemReader.readString() }!!
            .map { it!! }
    val dimensionValues = reader.readList<String>(fields[2]) { listItemReader ->
            listItemReader.readString() }!!.map { it!! }
    // Unlike the other fields, item has no !!, so a missing item leaves null in the result instead
    // of failing.
    val item = reader.readObject<ItemVariantGroupQuery.Item>(fields[3]) { itemReader ->
            ItemVariantGroupQuery.Item.invoke(itemReader) }
    return ItemVariantGroupQuery.ItemVariant(
        __typename,
        dimensionIds,
        dimensionValues,
        item
    )
  }
}

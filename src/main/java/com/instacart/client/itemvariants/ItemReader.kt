/*
 * Builds an Item from an Apollo response by reading its type name and its ItemData fragment, the
 * same two parts that ItemMarshaller writes.
 */
package com.instacart.client.itemvariants

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.item.fragment.ItemData
import com.instacart.client.itemvariants.ItemVariantGroupQuery.Item

internal object ItemReader : Function1<ResponseReader, Item> {
  override fun invoke(reader: ResponseReader): Item {
    // A missing type name throws here through !!, and so does a missing fragment below.
    val __typename = reader.readString(Item.RESPONSE_FIELDS[0])!!
    val fragments = Item.Fragments(reader.readFragment<ItemData>(Item.Fragments.RESPONSE_FIELDS[0],
        ItemDataReader)!!)
    return Item(
        __typename,
        fragments
      )
  }
}

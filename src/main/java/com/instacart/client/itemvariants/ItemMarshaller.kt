/*
 * Writes an Item's type name, then hands the rest of the writing to the marshaller of its ItemData
 * fragment.
 */
package com.instacart.client.itemvariants

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.itemvariants.ItemVariantGroupQuery.Item

class ItemMarshaller(private val item: Item) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(Item.RESPONSE_FIELDS[0], item.__typename)
    // The fragment's fields go into the same object as the type name, not under a field of their
    // own.
    writer.writeFragment(item.fragments.itemData.marshaller())
  }
}

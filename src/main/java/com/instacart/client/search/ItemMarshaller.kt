/*
 * Serializes a SearchQuery.Item by writing its __typename under RESPONSE_FIELDS[0]. All item
 * fields are then written by the ItemData fragment's marshaller into the same object.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.search.SearchQuery.Item
import com.instacart.client.search.SearchQuery.Item.Companion.RESPONSE_FIELDS

class ItemMarshaller(
    private val item: Item
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(RESPONSE_FIELDS[0], item.__typename)
    val itemDataFragment = item.fragments.itemData
    writer.writeFragment(itemDataFragment.marshaller())
  }
}

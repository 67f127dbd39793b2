/*
 * Writes an Item to a ResponseWriter. Its __typename goes under the first response field, and then
 * its ItemData fragment is written through that fragment's own marshaller.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.collectionhub.CollectionProductsQuery.Item

class ItemMarshaller(private val item: Item) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(Item.RESPONSE_FIELDS[0], item.__typename)

        item.fragments.apply {
            writer.writeFragment(itemData.marshaller())
        }
    }
}

/*
 * Builds an ItemList from three string fields read by index; each uses !!, so a response missing
 * any one of them throws NullPointerException instead of giving a partial ItemList.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseReader

 object ItemListReader : Function1<ResponseReader, CollectionProductsQuery.ItemList> {
    override operator fun invoke(reader: ResponseReader): CollectionProductsQuery.ItemList =
            CollectionProductsQuery.ItemList(reader.readString(CollectionProductsQuery.ItemList.RESPONSE_FIELDS[0])!!,
            reader.readString(CollectionProductsQuery.ItemList.RESPONSE_FIELDS[1])!!,
            reader.readString(CollectionProductsQuery.ItemList.RESPONSE_FIELDS[2])!!)
}

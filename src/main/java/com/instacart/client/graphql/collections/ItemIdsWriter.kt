/*
 * Writes each item id as the ID custom type, the reverse of ItemIdReader; a null list writes no
 * entries, and CollectionProductsMarshaller uses this for field 2.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.core.type.CustomType

 object ItemIdsWriter : Function2<List<String>?, ResponseWriter.ListItemWriter, Unit> {
    override operator fun invoke(list: List<String>?, listItemWriter: ResponseWriter.ListItemWriter) {
        list?.forEach { listItem -> listItemWriter.writeCustom(CustomType.ID, listItem) }
    }
}

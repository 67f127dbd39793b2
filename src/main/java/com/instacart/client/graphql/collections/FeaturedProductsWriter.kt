/*
 * Writes each featured product in a list as a nested object through its own marshaller; a null
 * list writes nothing, and CollectionProductsMarshaller uses this for field 3.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseWriter

 object FeaturedProductsWriter:
        Function2<List<CollectionProductsQuery.FeaturedProduct>?, ResponseWriter.ListItemWriter, Unit> {
        override operator fun invoke(list: List<CollectionProductsQuery.FeaturedProduct>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
        list?.forEach { listItem ->
          listItemWriter.writeObject(listItem.marshaller())
        }
    }
}

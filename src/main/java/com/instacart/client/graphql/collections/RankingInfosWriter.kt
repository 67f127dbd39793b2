/*
 * Writes each ranking info as a nested object through its marshaller; a null list, as when
 * rankingInfo is null in CollectionProductsMarshaller, writes no entries.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseWriter

 object RankingInfosWriter:
        Function2<List<CollectionProductsQuery.RankingInfo>?, ResponseWriter.ListItemWriter, Unit> {
        override operator fun invoke(list: List<CollectionProductsQuery.RankingInfo>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
        list?.forEach { listItem ->
          listItemWriter.writeObject(listItem.marshaller())
        }
    }
}

/*
 * Adapts a list entry reader to RankingInfoReader, so each entry of a ranking-info list is read as
 * a nested object.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseReader

 object RankingInfoItemReader :
        Function1<ResponseReader.ListItemReader, CollectionProductsQuery.RankingInfo> {
    override operator fun invoke(reader: ResponseReader.ListItemReader):
      CollectionProductsQuery.RankingInfo = reader.readObject<CollectionProductsQuery.RankingInfo> {
        reader -> RankingInfoReader(reader)
    }
}

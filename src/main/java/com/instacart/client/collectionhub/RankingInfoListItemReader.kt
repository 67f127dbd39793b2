/*
 * Reads one list entry as a nested object and decodes it with RankingInfoReader.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.ResponseReader

object RankingInfoListItemReader : (ResponseReader.ListItemReader) -> CollectionProductsQuery.RankingInfo {
    override fun invoke(reader: ResponseReader.ListItemReader) = reader.readObject(RankingInfoReader)
}

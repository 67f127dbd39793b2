/*
 * Reads a ranking info entry: a required typename, a required custom-scalar id and a list of
 * scores read item by item with RankingScoresItemReader.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object RankingInfoReader : (ResponseReader) -> CollectionProductsQuery.RankingInfo {
    override fun invoke(reader: ResponseReader): CollectionProductsQuery.RankingInfo {
        with(CollectionProductsQuery.RankingInfo.Companion) {
            val rEQUIRED_0 = RESPONSE_FIELDS[0]
            val typename = reader.readString(rEQUIRED_0)!!
            val rEQUIRED_1 = RESPONSE_FIELDS[1] as ResponseField.CustomTypeField
            // The id is required and stays an opaque String. It is never decoded here.
            val id = reader.readCustomType<String>(rEQUIRED_1)!!
            val rEQUIRED_2 = RESPONSE_FIELDS[2]
            // Scores must be present with no null entries, or the !! below throws.
            val scores = reader.readList<CollectionProductsQuery.Score>(rEQUIRED_2, RankingScoresItemReader)
            return CollectionProductsQuery.RankingInfo(
                    __typename = typename,
                    id = id,
                    scores = scores!!.map { it1 -> it1!! }
            )
        }
    }
}

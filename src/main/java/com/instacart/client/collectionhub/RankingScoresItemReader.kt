/*
 * Reads one element of a scores list by opening it as an object and delegating its fields to
 * RankingScoreReader.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.collectionhub.CollectionProductsQuery.Score

internal object RankingScoresItemReader : (ResponseReader.ListItemReader) -> Score {
    override fun invoke(reader: ResponseReader.ListItemReader): Score {
        return reader.readObject<Score>(RankingScoreReader)
    }
}

/*
 * Reads one Score from the same four RESPONSE_FIELDS positions that RankingScoresListWriter
 * writes. The type name, id and name are asserted non-null and throw if absent, while value may
 * stay null.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.collectionhub.CollectionProductsQuery.Score

internal object RankingScoreReader : (ResponseReader) -> Score {
    override fun invoke(reader: ResponseReader): Score {
        return Score(
            __typename = reader.readString(Score.RESPONSE_FIELDS[0])!!,
            id = reader.readCustomType<String>(Score.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
            name = reader.readString(Score.RESPONSE_FIELDS[2])!!,
            value = reader.readDouble(Score.RESPONSE_FIELDS[3])
        )
    }
}

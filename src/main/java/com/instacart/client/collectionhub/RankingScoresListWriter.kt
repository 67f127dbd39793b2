/*
 * Writes a list of Score values as one nested object per element, with the four fields in the
 * order RankingScoreReader reads them back.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.collectionhub.CollectionProductsQuery.Score

internal object RankingScoresListWriter : (List<Score>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(list: List<Score>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes no elements through the safe call, and so does an empty list.
        list?.forEach { score ->
            listItemWriter.writeObject(ResponseFieldMarshaller { writer ->
                writer.writeString(Score.RESPONSE_FIELDS[0], score.__typename)
                // Field 1 is cast to CustomTypeField because writeCustom requires that type for
                // the id scalar.
                writer.writeCustom(Score.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, score.id)
                writer.writeString(Score.RESPONSE_FIELDS[2], score.name)
                writer.writeDouble(Score.RESPONSE_FIELDS[3], score.value)
            })
        }
    }
}

/*
 * Writes the items of a Score list as one object per entry, in list order, through
 * ScoreMarshaller. RankingInfoMarshaller passes it to writeList.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseWriter

public object ScoresListWriter : Function2<List<CollectionProductsQuery.Score>?, ResponseWriter.ListItemWriter,
        Unit> {
    public override fun invoke(scores: List<CollectionProductsQuery.Score>?, listItemWriter: ResponseWriter.ListItemWriter):
            Unit {
        // A null list writes no items at all.
        scores?.forEach { value ->
            listItemWriter.writeObject(ScoreMarshaller(value))
        }
    }
}

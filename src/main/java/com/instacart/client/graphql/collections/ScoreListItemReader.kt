/*
 * Reads one element of a Score list by opening it as an object and delegating to ScoreReader, in
 * the shape that readList callbacks expect.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseReader

public object ScoreListItemReader : Function1<ResponseReader.ListItemReader,
        CollectionProductsQuery.Score> {
    public override fun invoke(reader: ResponseReader.ListItemReader): CollectionProductsQuery.Score
            = reader.readObject<CollectionProductsQuery.Score> { reader1 ->
        ScoreReader.invoke(reader1)
    }
}

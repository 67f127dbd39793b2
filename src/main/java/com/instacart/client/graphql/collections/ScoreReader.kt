/*
 * Builds a Score from a ResponseReader in the same field order that ScoreMarshaller writes.
 * ScoreListItemReader calls it for each list element.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

public object ScoreReader : Function1<ResponseReader, CollectionProductsQuery.Score> {
    public override fun invoke(reader: ResponseReader): CollectionProductsQuery.Score {
        val fields = CollectionProductsQuery.Score.RESPONSE_FIELDS
        val __typename = reader.readString(fields[0])!!
        // The custom scalar must be present, and the extra cast forces the adapter's result to
        // String.
        val id = reader.readCustomType<String>(fields[1] as
                ResponseField.CustomTypeField)!! as String
        val name = reader.readString(fields[2])!!
        // value is read without !!, unlike the other three fields, so a missing number does not
        // throw here.
        val `value` = reader.readDouble(fields[3])
        return CollectionProductsQuery.Score(__typename, id, name, `value`)
    }
}

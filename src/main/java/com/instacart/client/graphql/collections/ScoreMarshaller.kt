/*
 * Writes one Score in RESPONSE_FIELDS order: the typename, the id as a custom scalar, the name,
 * and the numeric value. ScoresListWriter creates one of these for each list entry.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ScoreMarshaller(
    private val score: CollectionProductsQuery.Score
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        val fields = CollectionProductsQuery.Score.RESPONSE_FIELDS
        writer.writeString(fields[0], score.__typename)
        writer.writeCustom(fields[1] as ResponseField.CustomTypeField, score.id)
        writer.writeString(fields[2], score.name)
        // The backticks are Kotlin quoting only; the field name that gets written comes from
        // fields[3].
        writer.writeDouble(fields[3], score.`value`)
    }
}

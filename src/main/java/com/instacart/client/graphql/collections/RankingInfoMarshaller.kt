/*
 * Serializes a RankingInfo: its typename, then its id as a custom scalar, then its scores list
 * through ScoresListWriter, which writes each Score with ScoreMarshaller.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class RankingInfoMarshaller(
    private val info: CollectionProductsQuery.RankingInfo
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        val fields = CollectionProductsQuery.RankingInfo.RESPONSE_FIELDS
        writer.writeString(fields[0], info.__typename)
        // writeCustom needs the CustomTypeField subtype, so this cast throws ClassCastException if
        // fields[1] is declared as a different kind of field.
        writer.writeCustom(fields[1] as ResponseField.CustomTypeField, info.id)
        writer.writeList(fields[2], info.scores, ScoresListWriter)
    }
}

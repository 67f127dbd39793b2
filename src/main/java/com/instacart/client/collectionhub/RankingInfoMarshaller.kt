/*
 * Serializes a RankingInfo in RESPONSE_FIELDS order: the type name, the id as a custom scalar,
 * then the scores through RankingScoresListWriter.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.collectionhub.CollectionProductsQuery.RankingInfo

class RankingInfoMarshaller(private val info: RankingInfo) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(RankingInfo.RESPONSE_FIELDS[0], info.__typename)
        // The cast is required because writeCustom takes a CustomTypeField, so field 1 must be
        // declared as one.
        writer.writeCustom(RankingInfo.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, info.id)
        writer.writeList(RankingInfo.RESPONSE_FIELDS[2], info.scores, RankingScoresListWriter)
    }
}

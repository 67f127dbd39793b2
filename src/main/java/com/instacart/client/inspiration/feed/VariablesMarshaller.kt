/*
 * Writes the feed query's variables into the request: sessionId as an ID custom scalar, then
 * offset and count as integers taken straight from the query.
 */
package com.instacart.client.inspiration.feed

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.instacart.client.graphql.core.type.CustomType

class VariablesMarshaller(
    private val query: InspirationFeedQuery
) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        // Passing CustomType.ID sends the session id through the scalar adapter for IDs.
        writer.writeCustom("sessionId", CustomType.ID, query.sessionId)
        writer.writeInt("offset", query.offset)
        writer.writeInt("count", query.count)
    }
}

/*
 * Maps a feed query response into Data by reading the object under the first declared response
 * field with InspirationFeedReader and wrapping the result.
 */
package com.instacart.client.inspiration.feed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds Data from its single root field, reading it through InspirationFeedReader.
 */
class DataResponseFieldMapper : ResponseFieldMapper<InspirationFeedQuery.Data> {
    override fun map(responseReader: ResponseReader): InspirationFeedQuery.Data {
        // Index 0 of RESPONSE_FIELDS has to name the field this reader expects to parse.
        return InspirationFeedQuery.Data(
            responseReader.readObject(
                InspirationFeedQuery.Data.RESPONSE_FIELDS[0],
                InspirationFeedReader
            )
        )
    }
}

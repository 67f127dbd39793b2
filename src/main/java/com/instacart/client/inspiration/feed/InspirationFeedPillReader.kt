/*
 * Builds an InspirationFeedPill from a response reader, taking the three fields by their position
 * in InspirationFeedPill.RESPONSE_FIELDS.
 */
package com.instacart.client.inspiration.feed

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * @suppress
 */
data class InspirationFeedPillReader(
    val responseReader: ResponseReader
) {
    operator fun invoke(): InspirationFeedPill {
        // All three fields are non-null in the schema, so a missing value makes !! throw a
        // NullPointerException and no partial pill is built.
        val __typename: String = responseReader.readString(InspirationFeedPill.RESPONSE_FIELDS[0])!!
        val id: String = responseReader.readCustomType<String>(InspirationFeedPill.RESPONSE_FIELDS[1] as
            ResponseField.CustomTypeField)!!
        val name: String = responseReader.readString(InspirationFeedPill.RESPONSE_FIELDS[2])!!
        return InspirationFeedPill(
            __typename, 
            id, 
            name
        )
    }
}

/*
 * Builds one Content value from an element of a GraphQL response list. Each field is read by its
 * position in Content.RESPONSE_FIELDS, and the nested view section and details objects are handed
 * to ViewSectionReader and DetailsReader. Every field is forced non-null with !!, so a missing
 * value throws NullPointerException instead of producing a partial item.
 */
package com.instacart.client.inspiration.feed

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.InspirationContentType
import com.instacart.client.inspiration.feed.InspirationFeedQuery.Content

internal object ContentListItemReader : (ResponseReader.ListItemReader) -> Content {
    override fun invoke(reader: ResponseReader.ListItemReader): Content {
        // readObject opens the list element as an object and passes a field reader to the lambda.
        // Indices 0 to 7 must follow the order of RESPONSE_FIELDS, or a value is read under the
        // wrong field definition.
        return reader.readObject<Content> { reader ->
            Content(
                __typename = reader.readString(Content.RESPONSE_FIELDS[0])!!,
                elementRank = reader.readInt(Content.RESPONSE_FIELDS[1])!!,
                elementScore = reader.readDouble(Content.RESPONSE_FIELDS[2])!!,
                id = reader.readCustomType<String>(Content.RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!,
                // Raw values without a matching constant fall back to UNKNOWN__
                type = reader.readString(Content.RESPONSE_FIELDS[4])!!.let { InspirationContentType.safeValueOf(it) },
                sourceId = reader.readCustomType<String>(Content.RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)!!,
                viewSection = reader.readObject<InspirationFeedQuery.ViewSection>(Content.RESPONSE_FIELDS[6], ViewSectionReader)!!,
                details = reader.readObject<InspirationFeedQuery.Details>(Content.RESPONSE_FIELDS[7], DetailsReader)!!
            )
        }
    }
}

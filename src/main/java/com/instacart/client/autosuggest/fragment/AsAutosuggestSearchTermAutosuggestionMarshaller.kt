/*
 * Serializes a search term autosuggestion into an Apollo ResponseWriter. It writes the typename
 * and relative URL as strings and the view section as a nested object, following this type's
 * RESPONSE_FIELDS indices.
 */
package com.instacart.client.autosuggest.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class AsAutosuggestSearchTermAutosuggestionMarshaller(
    private val autosuggestion: AutosuggestionData.AsAutosuggestSearchTermAutosuggestion
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        AutosuggestionData.AsAutosuggestSearchTermAutosuggestion.RESPONSE_FIELDS.apply {
            writer.writeString(this[0], autosuggestion.__typename)
            writer.writeString(this[1], autosuggestion.relativeUrl)
            // Writing the nested fields is left to the view section's own marshaller.
            writer.writeObject(this[2], autosuggestion.viewSection.marshaller())
        }
    }
}

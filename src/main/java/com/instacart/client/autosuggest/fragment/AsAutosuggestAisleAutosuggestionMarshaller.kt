/*
 * Serializes an aisle autosuggestion into an Apollo ResponseWriter by pairing each of its three
 * properties with the matching entry of this type's RESPONSE_FIELDS.
 */
package com.instacart.client.autosuggest.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class AsAutosuggestAisleAutosuggestionMarshaller(
    private val autosuggestion: AutosuggestionData.AsAutosuggestAisleAutosuggestion
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        AutosuggestionData.AsAutosuggestAisleAutosuggestion.RESPONSE_FIELDS.apply {
            writer.writeString(this[0], autosuggestion.__typename)
            writer.writeString(this[1], autosuggestion.relativeUrl)
            // The view section supplies its own marshaller, so its fields are written nested
            // inside this object entry.
            writer.writeObject(this[2], autosuggestion.viewSection.marshaller())
        }
    }
}

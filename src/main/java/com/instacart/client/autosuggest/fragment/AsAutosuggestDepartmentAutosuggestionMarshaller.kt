/*
 * Serializes a department autosuggestion into an Apollo ResponseWriter. It writes the typename and
 * relative URL as strings and the view section as a nested object, each indexed against this
 * type's RESPONSE_FIELDS.
 */
package com.instacart.client.autosuggest.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class AsAutosuggestDepartmentAutosuggestionMarshaller(
    private val autosuggestion: AutosuggestionData.AsAutosuggestDepartmentAutosuggestion
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        AutosuggestionData.AsAutosuggestDepartmentAutosuggestion.RESPONSE_FIELDS.apply {
            writer.writeString(this[0], autosuggestion.__typename)
            writer.writeString(this[1], autosuggestion.relativeUrl)
            // The view section delegates to its own marshaller for the nested fields.
            writer.writeObject(this[2], autosuggestion.viewSection.marshaller())
        }
    }
}

/*
 * Writes a SpotlightData back through a ResponseWriter field by field, in the index order of
 * SpotlightData.RESPONSE_FIELDS, so the written layout mirrors what SpotlightData's invoke parses.
 * The nested view section is delegated to ViewSectionMarshaller, which in turn hands each present
 * image to its own marshaller.
 */
package com.instacart.client.recipes.domain.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class SpotlightDataMarshaller (
    private val spotlightData: SpotlightData
) : ResponseFieldMarshaller {

    override fun marshal(writer: ResponseWriter) {
        writer.writeString(SpotlightData.RESPONSE_FIELDS[0], spotlightData.__typename)
        // The cast holds because index 1 is declared with forCustomType as an ID; index 3 below is
        // likewise a BIGINT custom field.
        writer.writeCustom(SpotlightData.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, spotlightData.id)
        // name, totalTimeMinutes and description are passed through as they are, including null.
        writer.writeString(SpotlightData.RESPONSE_FIELDS[2], spotlightData.name)
        writer.writeCustom(SpotlightData.RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, spotlightData.totalTimeMinutes)
        writer.writeString(SpotlightData.RESPONSE_FIELDS[4], spotlightData.description)
        writer.writeObject(SpotlightData.RESPONSE_FIELDS[5], ViewSectionMarshaller(spotlightData.viewSection))
    }

}

/*
 * Serializes a ViewSection as its typename string, then trackingProperties as a custom scalar, so
 * the registered custom type adapter decides how that value is encoded.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSectionMarshaller(
    private val section: CollectionProductsQuery.ViewSection
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        val fields = CollectionProductsQuery.ViewSection.RESPONSE_FIELDS
        writer.writeString(fields[0], section.__typename)
        // fields[1] must be declared as a CustomTypeField, or this cast throws ClassCastException
        // before anything is written for it.
        writer.writeCustom(fields[1] as ResponseField.CustomTypeField,
                section.trackingProperties)
    }
}

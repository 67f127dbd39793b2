/*
 * Holds one store attribute label with its text and border colors, read from a GraphQL response.
 * The companion's RESPONSE_FIELDS array fixes the field order. The reader in invoke looks up each
 * field by index, and StoreAttributesMarshaller writes fields back using the same indices.
 */
package com.instacart.client.graphql.retailers.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.ViewColor

data class StoreAttributes(
    val __typename: String,
    val attributeString: String,
    /**
     * A view color.
     */
    val textColor: ViewColor,
    /**
     * A view color.
     */
    val borderColor: ViewColor
) {
    companion object {
        /**
         * All four fields are declared non-null, which matches the !! reads in invoke. Indices 0
         * to 3 are shared with the marshaller, so reordering this array changes both.
         */
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("attributeString", "attributeString", null, false, null),
            ResponseField.forEnum("textColor", "textColor", null, false, null),
            ResponseField.forEnum("borderColor", "borderColor", null, false, null)
        )

        @JvmStatic
        operator fun invoke(reader: ResponseReader): StoreAttributes {
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            val attributeString = reader.readString(RESPONSE_FIELDS[1])!!
            // Colors arrive as strings and are passed to ViewColor.safeValueOf. A missing string
            // throws at !! before any mapping happens.
            val textColor =  ViewColor.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!)
            val borderColor = ViewColor.safeValueOf(reader.readString(RESPONSE_FIELDS[3])!!)

           return StoreAttributes(
                __typename = __typename,
                attributeString = attributeString,
                textColor = textColor,
                borderColor = borderColor
            )
        }
    }
}

/*
 * Holds one inspiration feed pill parsed from a GraphQL response and writes it back out.
 * RESPONSE_FIELDS is shared by position with InspirationFeedPillReader, so reordering it changes
 * which value maps to which field.
 */
package com.instacart.client.inspiration.feed

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.instacart.client.graphql.core.type.CustomType

data class InspirationFeedPill(

    val __typename: String,

    val id: String,

    val name: String
) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@InspirationFeedPill.__typename)
        // id is declared with the custom ID type, so it must be written as a custom field and not
        // as a string.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@InspirationFeedPill.id)
        writer.writeString(RESPONSE_FIELDS[2], this@InspirationFeedPill.name)
    }

    companion object {
        val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
            ResponseField.forString("name", "name", null, false, null))
    }
}

/*
 * Converts a tracking event, made up of a name and a JSON properties payload, between an Apollo
 * response and Kotlin values. properties is declared as the JSON custom scalar and held as
 * ICGraphQLMapWrapper, so it is read and written through the custom-type path. All three fields
 * are non-nullable.
 */
package com.instacart.client.graphql.core.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.type.CustomType

data class TrackingEvent(
    val __typename: String = "Tracking",
    val name: String,
    val properties: ICGraphQLMapWrapper
) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeString(RESPONSE_FIELDS[1], name)
        // The cast holds because index 2 is built with forCustomType, and writeCustom needs a
        // CustomTypeField.
        it.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, properties)
    }

    companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("name", "name", null, false, null),
            ResponseField.forCustomType("properties", "properties", null, false, CustomType.JSON, null)
        )

        /**
         * The properties value is read as CustomType.JSON into ICGraphQLMapWrapper, and each !!
         * turns a missing field into a NullPointerException.
         */
        operator fun invoke(reader: ResponseReader): TrackingEvent {
            return TrackingEvent(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                name = reader.readString(RESPONSE_FIELDS[1])!!,
                properties = reader.readCustomType<ICGraphQLMapWrapper>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
            )
        }
    }
}

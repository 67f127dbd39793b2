/*
 * Converts an image object from a GraphQL response to and from a Kotlin value with Apollo's reader
 * and marshaller. RESPONSE_FIELDS fixes six fields by index. invoke reads them by index into a new
 * instance, and marshaller writes them back in the same order, so both must stay aligned with the
 * array. height and width are BIGINT custom scalars, so they go through the custom-type path
 * rather than string reads.
 */
package com.instacart.client.graphql.core.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.CustomType

/**
 * The "Image" default for __typename only applies when an instance is built in code, because
 * invoke passes the value read from the response.
 */
data class ImageModel(
    val __typename: String = "Image",
    val altText: String?,
    val height: Long?,
    val width: Long?,
    val templateUrl: String,
    val url: String
) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeString(RESPONSE_FIELDS[1], altText)
        // The cast to CustomTypeField holds because index 2 is built with forCustomType, and
        // writeCustom needs that subtype to reach the BIGINT scalar handling.
        it.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, height)
        it.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, width)
        it.writeString(RESPONSE_FIELDS[4], templateUrl)
        it.writeString(RESPONSE_FIELDS[5], url)
    }

    companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("altText", "altText", null, true, null),
            ResponseField.forCustomType("height", "height", null, true, CustomType.BIGINT, null),
            ResponseField.forCustomType("width", "width", null, true, CustomType.BIGINT, null),
            ResponseField.forString("templateUrl", "templateUrl", null, false, null),
            ResponseField.forString("url", "url", null, false, null)
        )

        /**
         * The !! reads make a response missing __typename, templateUrl or url throw
         * NullPointerException, while altText, height and width may stay null.
         */
        operator fun invoke(reader: ResponseReader): ImageModel {
            return ImageModel(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                altText = reader.readString(RESPONSE_FIELDS[1]),
                height = reader.readCustomType<Long>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField),
                width = reader.readCustomType<Long>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
                templateUrl = reader.readString(RESPONSE_FIELDS[4])!!,
                url = reader.readString(RESPONSE_FIELDS[5])!!
            )
        }
    }
}

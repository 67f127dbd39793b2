/*
 * Converts a header-banner GraphQL fragment between Apollo's response reader and writer and a
 * Kotlin data class. The companion's RESPONSE_FIELDS array fixes the field order. invoke reads
 * each field by its index in that array. marshaller hands the instance to HeaderBannerMarshaller,
 * which writes the same indices back out. The nested ViewSection has its own two-field array and
 * is read through a nested readObject callback.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.type.CustomType

data class HeaderBanner(
    val __typename: String,
    val id: String?,
    val tagline: String?,
    val taglineColorHex: String?,
    val title: String?,
    val titleColorHex: String?,
    val viewSection: ViewSection
) {
    fun marshaller(): ResponseFieldMarshaller = HeaderBannerMarshaller(this)

    data class ViewSection(
        val __typename: String,
        val trackingProperties: ICGraphQLMapWrapper
    ) {

        companion object {
            @JvmField
            val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false, CustomType.JSON, null))
        }
    }

    companion object {
        /**
         * The index order here is shared by invoke and HeaderBannerMarshaller, so reordering
         * entries shifts every positional read and write. Only __typename and viewSection are
         * declared non-nullable.
         */
        @JvmField
        val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null), ResponseField.forString("tagline", "tagline", null, true, null), ResponseField.forString("taglineColorHex", "taglineColorHex", null, true, null), ResponseField.forString("title", "title", null, true, null), ResponseField.forString("titleColorHex", "titleColorHex", null, true, null), ResponseField.forObject("viewSection", "viewSection", null, false, null))
        /**
         * Non-null fields are unwrapped with !!, so a response missing __typename, viewSection or
         * its trackingProperties throws NullPointerException. The nullable id is read as a String
         * custom type.
         */
        operator fun invoke(responseReader: ResponseReader) = HeaderBanner(responseReader.readString(RESPONSE_FIELDS[0])!!, responseReader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField), responseReader.readString(RESPONSE_FIELDS[2]), responseReader.readString(RESPONSE_FIELDS[3]), responseReader.readString(RESPONSE_FIELDS[4]), responseReader.readString(RESPONSE_FIELDS[5]), responseReader.readObject<ViewSection>(RESPONSE_FIELDS[6]) { reader ->
            HeaderBanner.ViewSection(reader.readString(HeaderBanner.ViewSection.RESPONSE_FIELDS[0])!!, reader.readCustomType<ICGraphQLMapWrapper>(HeaderBanner.ViewSection.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!)
        }!!)

    }
}

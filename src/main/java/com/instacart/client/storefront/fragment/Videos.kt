/*
 * Models a GraphQL fragment describing a video as an immutable data class that is read from an
 * Apollo ResponseReader and written back through VideosMarshaller. The companion's RESPONSE_FIELDS
 * array defines each field's response name, type and nullability. Both invoke and the marshaller
 * look fields up by array position, so the array order, the reads in invoke and the marshaller's
 * writes must stay aligned. The nested ViewSection follows the same pattern with its own field
 * array and ViewSectionMarshaller.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.type.CustomType

/**
 * Only __typename and viewSection are non-null; every other property may be missing from the
 * response and then holds null.
 */
data class Videos(
    val __typename: String,
    val backgroundColorIdsIdentifier: String?,
    val duration: String?,
    val durationBackgroundColorIdsIdentifier: String?,
    val durationTextColorIdsIdentifier: String?,
    val id: String?,
    val subTitle: String?,
    val subTitleColorIdsIdentifier: String?,
    val thumbnailUrl: String?,
    val title: String?,
    val titleColorIdsIdentifier: String?,
    val videoUrl: String?,
    val viewSection: ViewSection
) {
    /**
     * Each call wraps this instance in a new VideosMarshaller, which writes the fields in
     * RESPONSE_FIELDS order.
     */
    fun marshaller(): ResponseFieldMarshaller = VideosMarshaller(this)

    /**
     * trackingProperties is declared as the JSON custom type, so reading it depends on the custom
     * type adapter configured for the Apollo client producing an ICGraphQLMapWrapper.
     */
    data class ViewSection(
        val __typename: String,
        val trackingProperties: ICGraphQLMapWrapper
    ) {
        companion object {
            @JvmField
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false, CustomType.JSON, null)
            )

        }
    }

    companion object {
        /**
         * The fourth argument marks nullability and is false only for __typename and viewSection.
         * Index 5 is the ID custom type and index 12 is a nested object, so both need special read
         * and write calls.
         */
        @JvmField
        val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("backgroundColorIdsIdentifier", "backgroundColorIdsIdentifier", null, true, null),
            ResponseField.forString("duration", "duration", null, true, null),
            ResponseField.forString("durationBackgroundColorIdsIdentifier", "durationBackgroundColorIdsIdentifier", null, true, null),
            ResponseField.forString("durationTextColorIdsIdentifier", "durationTextColorIdsIdentifier", null, true, null),
            ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
            ResponseField.forString("subTitle", "subTitle", null, true, null),
            ResponseField.forString("subTitleColorIdsIdentifier", "subTitleColorIdsIdentifier", null, true, null),
            ResponseField.forString("thumbnailUrl", "thumbnailUrl", null, true, null),
            ResponseField.forString("title", "title", null, true, null),
            ResponseField.forString("titleColorIdsIdentifier", "titleColorIdsIdentifier", null, true, null),
            ResponseField.forString("videoUrl", "videoUrl", null, true, null),
            ResponseField.forObject("viewSection", "viewSection", null, false, null)
        )
        /**
         * The reads use fixed indices, and each `!!` throws if a non-null field is absent. The
         * lambda's reader is scoped to the viewSection object, so it indexes
         * ViewSection.RESPONSE_FIELDS instead of the outer array.
         */
        operator fun invoke(reader: ResponseReader): Videos = 
            Videos(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                backgroundColorIdsIdentifier = reader.readString(RESPONSE_FIELDS[1]),
                duration = reader.readString(RESPONSE_FIELDS[2]),
                durationBackgroundColorIdsIdentifier = reader.readString(RESPONSE_FIELDS[3]),
                durationTextColorIdsIdentifier = reader.readString(RESPONSE_FIELDS[4]),
                id = reader.readCustomType<String>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField),
                subTitle = reader.readString(RESPONSE_FIELDS[6]),
                subTitleColorIdsIdentifier = reader.readString(RESPONSE_FIELDS[7]),
                thumbnailUrl = reader.readString(RESPONSE_FIELDS[8]),
                title = reader.readString(RESPONSE_FIELDS[9]),
                titleColorIdsIdentifier = reader.readString(RESPONSE_FIELDS[10]),
                videoUrl = reader.readString(RESPONSE_FIELDS[11]),
                viewSection = reader.readObject<ViewSection>(RESPONSE_FIELDS[12]) { reader ->
                    ViewSection(
                        __typename = reader.readString(ViewSection.RESPONSE_FIELDS[0])!!,
                        trackingProperties = reader.readCustomType<ICGraphQLMapWrapper>(ViewSection.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                    )
                }!!
            )
    }
}

/*
 * Converts a retailer GraphQL fragment between Apollo's response reader and writer and a tree of
 * immutable Kotlin data classes. Reading starts at Retailer.invoke, which reads each field by its
 * position in a RESPONSE_FIELDS array and builds the nested ViewSection, BackgroundImage and
 * LogoImage objects, with each image handing its body to ImageModel. Writing runs the other way
 * through each class's marshaller, which uses the same array indices. Each RESPONSE_FIELDS array,
 * the reader code and the marshaller must therefore list fields in the same order.
 */
package com.instacart.client.graphql.retailers.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.type.CustomType

/**
 * Every property here is non-null, so reading a response where any of these fields is null throws
 * a NullPointerException rather than producing a partial Retailer.
 */
data class Retailer(
    val __typename: String,
    val id: String,
    val name: String,
    val retailerType: String,
    val categories: List<String>,
    val viewSection: ViewSection,
    val backgroundColorHex: String,
    val refreshHeaderBackgroundColorHex: String
) {
    /**
     * Writes the fields by their index in RESPONSE_FIELDS, so index i here must name the same
     * field as index i in the companion array and in invoke.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The cast works only because index 1 is built with forCustomType; the id is then
            // written through the ID custom type instead of as a plain string.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], name)
            writer.writeString(RESPONSE_FIELDS[3], retailerType)
            // Each category is written as a list item string; the null check covers a null list
            // handed to the lambda, and an empty list writes an empty array.
            writer.writeList(RESPONSE_FIELDS[4], categories) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeString(it) }
            }
            // The nested object is written by ViewSection's own marshaller, so its fields use
            // ViewSection.RESPONSE_FIELDS, not the outer array.
            writer.writeObject(RESPONSE_FIELDS[5], viewSection.marshaller())
            writer.writeString(RESPONSE_FIELDS[6], backgroundColorHex)
            writer.writeString(RESPONSE_FIELDS[7], refreshHeaderBackgroundColorHex)
        }
    }

    /**
     * Groups the retailer's images; only backgroundImage may be absent, matching the optional flag
     * (true) on its response field.
     */
    data class ViewSection(
        val __typename: String,
        val backgroundImage: BackgroundImage?,
        val logoImage: LogoImage
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // When backgroundImage is null, a null marshaller is passed, so the field is
                // written as null rather than skipped.
                writer.writeObject(RESPONSE_FIELDS[1], backgroundImage?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[2], logoImage.marshaller())
            }
        }

        companion object {
            @kotlin.jvm.JvmField
            val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("backgroundImage", "backgroundImage", null, true, null),
                ResponseField.forObject("logoImage", "logoImage", null, false, null)
            )
        }
    }
    /**
     * Holds only the typename plus an ImageModel fragment; the image data itself lives in
     * ImageModel.
     */
    data class LogoImage(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The fragment's fields are written at this object's level, not under a separate
                // key, because writeFragment merges them in.
                writer.writeFragment(fragments.imageModel.marshaller())
            }
        }

        data class Fragments(
            val imageModel: ImageModel
        ) {
            companion object {
                @kotlin.jvm.JvmField
                val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
            }
        }
        /**
         * The reader and marshaller for this class only use index 0 of this array.
         */
        companion object {
            @kotlin.jvm.JvmField
            val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }
    }
    /**
     * Same shape as LogoImage, but reached through a nullable field, so the whole object may be
     * missing from a response.
     */
    data class BackgroundImage(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeFragment(fragments.imageModel.marshaller())
            }
        }

        data class Fragments(
            val imageModel: ImageModel
        ) {
            companion object {
                @kotlin.jvm.JvmField
                val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
            }
        }
        /**
         * As with LogoImage, only index 0 is used when reading or writing this class.
         */
        companion object {
            @kotlin.jvm.JvmField
            val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }
    }
    companion object {
        @kotlin.jvm.JvmField
        val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
            ResponseField.forString("name", "name", null, false, null),
            ResponseField.forString("retailerType", "retailerType", null, false, null),
            ResponseField.forList("categories", "categories", null, false, null),
            ResponseField.forObject("viewSection", "viewSection", null, false, null),
            ResponseField.forString("backgroundColorHex", "backgroundColorHex", null, false, null),
            ResponseField.forString("refreshHeaderBackgroundColorHex", "refreshHeaderBackgroundColorHex", null, false, null)
        )
        /**
         * Builds a Retailer by reading fields in array order and nesting readObject calls for
         * ViewSection and its images. Each !! turns a missing required value into a
         * NullPointerException. For example, categories ["Grocery", null] fails in the map step,
         * while an empty list yields an empty list. A null backgroundImage is kept as null, but a
         * null logoImage or viewSection throws.
         */
        operator fun invoke(reader: ResponseReader): Retailer {
            return Retailer(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                name = reader.readString(RESPONSE_FIELDS[2])!!,
                retailerType = reader.readString(RESPONSE_FIELDS[3])!!,
                categories = reader.readList<String>(RESPONSE_FIELDS[4]) { reader -> reader.readString() }!!.map { it!! },
                viewSection = reader.readObject(RESPONSE_FIELDS[5]) { reader ->
                    ViewSection(
                        __typename = reader.readString(ViewSection.RESPONSE_FIELDS[0])!!,
                        backgroundImage = reader.readObject(ViewSection.RESPONSE_FIELDS[1]) { reader ->
                            BackgroundImage(
                                __typename = reader.readString(BackgroundImage.RESPONSE_FIELDS[0])!!,
                                fragments = BackgroundImage.Fragments(
                                    imageModel = reader.readFragment(BackgroundImage.Fragments.RESPONSE_FIELDS[0]) { reader ->
                                        ImageModel(reader)
                                    }!!
                                )
                            )
                        },
                        logoImage = reader.readObject(ViewSection.RESPONSE_FIELDS[2]) { reader ->
                            LogoImage(
                                __typename = reader.readString(LogoImage.RESPONSE_FIELDS[0])!!,
                                fragments = LogoImage.Fragments(
                                    imageModel = reader.readFragment(LogoImage.Fragments.RESPONSE_FIELDS[0]) { reader ->
                                        ImageModel(reader)
                                    }!!
                                )
                            )
                        }!!
                    )
                }!!,
                backgroundColorHex = reader.readString(RESPONSE_FIELDS[6])!!,
                refreshHeaderBackgroundColorHex = reader.readString(RESPONSE_FIELDS[7])!!
            )
        }
    }
}

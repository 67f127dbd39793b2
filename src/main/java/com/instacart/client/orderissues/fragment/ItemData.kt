/*
 * Models the item fragment of a GraphQL response as three nested data classes: item, view section
 * and primary image. Each has a companion that reads the class from an Apollo ResponseReader using
 * its RESPONSE_FIELDS. Parsing runs top down: ItemData reads its view section, which reads its
 * primary image. The marshallers write the same fields back in the same order.
 */
package com.instacart.client.orderissues.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

data class ItemData(
    val __typename: String,
    val name: String,
    val viewSection: ViewSection
) {
    companion object {
        /**
         * Fields are read by index into RESPONSE_FIELDS, so the order of that array must match.
         * Every field is non-optional, and !! throws if the reader returns null.
         */
        operator fun invoke(reader: ResponseReader): ItemData = reader.run {
            ItemData(__typename = readString(RESPONSE_FIELDS[0])!!,
                    name = readString(RESPONSE_FIELDS[1])!!,
                    viewSection = readObject<ViewSection>(RESPONSE_FIELDS[2]) { reader ->
                        ViewSection(reader)
                    }!!
            )
        }

        /**
         * Each entry gives the response name, the field name, the arguments, the optional flag
         * (false here) and the conditions.
         */
        @JvmField
        val RESPONSE_FIELDS = arrayOf<ResponseField>(ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forObject("viewSection", "viewSection", null, false, null)
        )
    }

    data class PrimaryImage(
        val __typename: String,
        val url: String,
        val resizedUrl: String
    ) {
        companion object {
            operator fun invoke(reader: ResponseReader): PrimaryImage = reader.run {
                PrimaryImage(__typename = readString(RESPONSE_FIELDS[0])!!,
                        url = readString(RESPONSE_FIELDS[1])!!,
                        resizedUrl = readString(RESPONSE_FIELDS[2])!!
                )
            }

            /**
             * resizedUrl is requested with width and height arguments of 100 each; the other
             * fields take no arguments.
             */
            @JvmField
            val RESPONSE_FIELDS = arrayOf<ResponseField>(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("url", "url", null, false, null),
                    ResponseField.forString("resizedUrl", "resizedUrl", mapOf<String, Any?>("width" to "100", "height" to "100"), false, null)
            )
        }
    }

    data class ViewSection(
        val __typename: String,
        val primaryImage: PrimaryImage,
        val customerPriceString: String
    ) {
        companion object {
            /**
             * The nested primaryImage object is parsed by PrimaryImage's own reader.
             */
            operator fun invoke(reader: ResponseReader): ViewSection = reader.run {
                ViewSection(__typename = readString(RESPONSE_FIELDS[0])!!,
                        primaryImage = readObject<PrimaryImage>(RESPONSE_FIELDS[1]) { reader ->
                            PrimaryImage(reader)
                        }!!,
                        customerPriceString = readString(RESPONSE_FIELDS[2])!!
                )
            }

            /**
             * Indices 0 to 2 line up with the reads in invoke above and with the writes in
             * ViewSectionMarshaller.
             */
            @JvmField
            val RESPONSE_FIELDS = arrayOf<ResponseField>(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("primaryImage", "primaryImage", null, false, null),
                    ResponseField.forString("customerPriceString", "customerPriceString", null, false, null)
            )
        }
    }
}

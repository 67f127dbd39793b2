/*
 * Parses a nested GraphQL response object into immutable values along a fixed chain: an optional
 * header, that header's required view section, the section's optional mobile header image, and an
 * ImageModel fragment inside it. Each type's companion pairs a RESPONSE_FIELDS array with an
 * invoke operator. The operator reads those fields by index from a ResponseReader and recurses
 * into the next level through readObject. The marshaller classes write the same values back by
 * indexing the same arrays, so each array's order is shared by reader and writer and must stay
 * aligned.
 */
package com.instacart.client.graphql.collections.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

data class Header(
    val __typename: String,
    val header: Header1?
) {
    companion object {
        /**
         * Index 0 is the non-optional __typename string and index 1 the optional header object;
         * invoke and HeaderMarshaller both address them by these positions.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, emptyList()),
            ResponseField.forObject("header", "header", emptyMap(), true, emptyList())
        )

        operator fun invoke(reader: ResponseReader): Header {
            return reader.run {
                // __typename is declared non-optional, and the !! turns a null read into a
                // NullPointerException rather than building a Header with no type name.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // A null header object leaves header null; otherwise the nested reader for that
                // object is handed to Header1.
                val header = readObject<Header1>(RESPONSE_FIELDS[1]) { reader ->
                    Header1.invoke(reader)
                }
                Header(
                    __typename = __typename,
                    header = header
                )
            }
        }
    }

    data class Header1(
        val __typename: String,
        val viewSection: ViewSection
    ) {
        companion object {
            /**
             * Unlike header and mobileHeaderImage, viewSection is declared non-optional here
             * (false).
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forObject("viewSection", "viewSection", emptyMap(), false, emptyList())
            )

            operator fun invoke(reader: ResponseReader): Header1 {
                return reader.run {
                    val __typename = readString(RESPONSE_FIELDS[0])!!
                    // The !! makes a missing viewSection fail the whole parse with a
                    // NullPointerException instead of yielding a Header1 without one.
                    val viewSection = readObject<ViewSection>(RESPONSE_FIELDS[1]) { reader ->
                        ViewSection.invoke(reader)
                    }!!
                    Header1(
                        __typename = __typename,
                        viewSection = viewSection
                    )
                }
            }
        }
    }

    data class ViewSection(
        val __typename: String,
        val mobileHeaderImage: MobileHeaderImage?
    ) {
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forObject("mobileHeaderImage", "mobileHeaderImage", emptyMap(), true, emptyList())
            )

            operator fun invoke(reader: ResponseReader): ViewSection {
                return reader.run {
                    val __typename = readString(RESPONSE_FIELDS[0])!!
                    // Optional object: when the response has no mobileHeaderImage, the section is
                    // built with null.
                    val mobileHeaderImage = readObject<MobileHeaderImage>(RESPONSE_FIELDS[1]) { reader ->
                        MobileHeaderImage.invoke(reader)
                    }
                    ViewSection(
                        __typename = __typename,
                        mobileHeaderImage = mobileHeaderImage
                    )
                }
            }
        }
    }

    data class MobileHeaderImage(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val imageModel: ImageModel
        ) {
            companion object {
                /**
                 * A fragment entry keyed on __typename, read through readFragment so that
                 * ImageModel.invoke reads its own fields from the reader passed in.
                 */
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", emptyList())
                )

                operator fun invoke(reader: ResponseReader): Fragments {
                    return reader.run {
                        // The !! means the parse fails with a NullPointerException if the reader
                        // yields no ImageModel fragment.
                        val imageModel = readFragment<ImageModel>(RESPONSE_FIELDS[0]) { reader ->
                            ImageModel.invoke(reader)
                        }!!
                        Fragments(
                            imageModel = imageModel
                        )
                    }
                }
            }
        }

        companion object {
            /**
             * Index 0 holds the __typename string that invoke reads and
             * MobileHeaderImageMarshaller writes.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, emptyList())
            )

            operator fun invoke(reader: ResponseReader): MobileHeaderImage {
                return reader.run {
                    val __typename = readString(RESPONSE_FIELDS[0])!!
                    // The same reader is passed on rather than a nested one, so the fragment's
                    // fields come from the mobileHeaderImage object itself, after __typename.
                    val fragments = Fragments.invoke(reader)
                    MobileHeaderImage(
                        __typename = __typename,
                        fragments = fragments
                    )
                }
            }
        }
    }
}

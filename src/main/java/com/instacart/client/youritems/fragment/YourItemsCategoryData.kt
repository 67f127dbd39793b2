/*
 * Converts a GraphQL category fragment to and from Apollo's response reader and writer. Each class
 * pairs a RESPONSE_FIELDS array with a companion invoke that reads fields by index and a
 * marshaller() that writes them back by the same indexes, so the array, reader and writer must
 * stay aligned. Reading starts at the top-level invoke and descends into ViewSection and
 * FeaturedProduct, and FeaturedProduct hands its body to the AdsFeaturedProductData fragment.
 * Every field is declared non-null, and the readers apply !! to each result, so a missing value
 * throws NullPointerException instead of producing null.
 */
package com.instacart.client.youritems.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.item.fragment.AdsFeaturedProductData

/**
 * All five properties are required, and as a data class its equality compares the two lists
 * element by element.
 */
data class YourItemsCategoryData(
    val __typename: String,
    val id: String,
    val itemIds: List<String>,
    val viewSection: ViewSection,
    val featuredProducts: List<FeaturedProduct>
) {
    /**
     * Index i in each write call must match entry i of the companion RESPONSE_FIELDS; for example,
     * index 1 is the custom-type field for id, which is why it is cast to CustomTypeField.
     */
    fun marshaller() = ResponseFieldMarshaller {
        RESPONSE_FIELDS.let { responseFields ->
            it.writeString(responseFields[0], __typename)
            it.writeCustom(responseFields[1] as ResponseField.CustomTypeField, id)
            // Each element is written as the ID custom scalar, which mirrors the reader that reads
            // CustomType.ID for each element.
            it.writeList(responseFields[2], itemIds) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeCustom(CustomType.ID, value)
                }
            }
            // The nested object supplies its own marshaller, so its field layout is defined by
            // ViewSection.RESPONSE_FIELDS and not by this array.
            it.writeObject(responseFields[3], viewSection.marshaller())
            it.writeList(responseFields[4], featuredProducts) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeObject(value.marshaller())
                }
            }
        }
    }

    data class ViewSection(
        val __typename: String,
        val nameString: String,
        val emptyArtworkVariant: String,
        val emptyTitleString: String,
        val emptyDescriptionString: String
    ) {
        /**
         * Writes the five strings using the same indexes at which invoke reads them.
         */
        fun marshaller() = ResponseFieldMarshaller {
            RESPONSE_FIELDS.let { responseFields ->
                it.writeString(responseFields[0], __typename)
                it.writeString(responseFields[1], nameString)
                it.writeString(responseFields[2], emptyArtworkVariant)
                it.writeString(responseFields[3], emptyTitleString)
                it.writeString(responseFields[4], emptyDescriptionString)
            }
        }

        companion object {
            @JvmField
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("nameString", "nameString", null, false, null),
                ResponseField.forString("emptyArtworkVariant",
                    "emptyArtworkVariant", null, false, null),
                ResponseField.forString("emptyTitleString", "emptyTitleString", null, false, null),
                ResponseField.forString("emptyDescriptionString",
                    "emptyDescriptionString", null, false, null)
            )

            /**
             * Reads each of the five strings by position, and a null from the reader for any of
             * them throws at its !!.
             */
            operator fun invoke(responseReader: ResponseReader): ViewSection {
                return RESPONSE_FIELDS.let { responseFields ->
                    ViewSection(
                        __typename = responseReader.readString(responseFields[0])!!,
                        nameString = responseReader.readString(responseFields[1])!!,
                        emptyArtworkVariant = responseReader.readString(responseFields[2])!!,
                        emptyTitleString = responseReader.readString(responseFields[3])!!,
                        emptyDescriptionString = responseReader.readString(responseFields[4])!!
                    )
                }
            }
        }
    }

    data class FeaturedProduct(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * Writes __typename and then lets the fragment's marshaller write its own fields into this
         * same object, with no nested key.
         */
        fun marshaller() = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeFragment(fragments.adsFeaturedProductData.marshaller())
        }

        data class Fragments(
            val adsFeaturedProductData: AdsFeaturedProductData
        ) {
            companion object {
                @JvmField
                val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", listOf())
                )

                /**
                 * Reads the fragment from the reader of the enclosing object through a forFragment
                 * field that has an empty condition list; the !! makes a null fragment result
                 * throw.
                 */
                operator fun invoke(responseReader: ResponseReader): Fragments {
                    val adsFeaturedProductData = responseReader.readFragment<AdsFeaturedProductData>(
                        RESPONSE_FIELDS[0]
                    ) { reader ->
                        AdsFeaturedProductData.invoke(reader)
                    }!!
                    return Fragments(adsFeaturedProductData)
                }
            }
        }

        companion object {
            /**
             * The two entries are identical, and only index 0 is read or written by this class.
             */
            @JvmField
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, listOf()),
                ResponseField.forString("__typename", "__typename", emptyMap(), false, listOf())
            )

            /**
             * __typename is read first, and then Fragments.invoke reads from the same object using
             * the same reader.
             */
            operator fun invoke(responseReader: ResponseReader): FeaturedProduct {
                val __typename = responseReader.readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments.invoke(responseReader)
                return FeaturedProduct(__typename, fragments)
            }
        }
    }

    companion object {
        /**
         * Reads the fields in RESPONSE_FIELDS order. A missing list throws at its !!, and so does
         * a null element in itemIds or featuredProducts, because of map { it!! }.
         */
        operator fun invoke(responseReader: ResponseReader): YourItemsCategoryData {
            return RESPONSE_FIELDS.let { responseFields ->
                YourItemsCategoryData(
                    __typename = responseReader.readString(responseFields[0])!!,
                    id = responseReader.readCustomType<String>(responseFields[1] as ResponseField.CustomTypeField)!!,
                    itemIds = responseReader.readList(responseFields[2]) { listItemReader ->
                        listItemReader.readCustomType<String>(CustomType.ID)
                    }!!.map { it!! },
                    viewSection = responseReader.readObject(responseFields[3]) { responseReader ->
                        with(ViewSection) {
                            // Inside with(ViewSection), invoke resolves to the companion's reader
                            // operator.
                            invoke(responseReader)
                        }
                    }!!,
                    featuredProducts = responseReader.readList(responseFields[4]) { listItemReader ->
                        listItemReader.readObject { responseReader ->
                            with(FeaturedProduct) {
                                // Each list element is parsed as its own object by the
                                // FeaturedProduct companion reader.
                                invoke(responseReader)
                            }
                        }
                    }!!.map { it!! }
                )
            }
        }

        /**
         * Both invoke and marshaller depend on this index order, so inserting or reordering an
         * entry means updating every index in both of them.
         */
        @JvmField
        val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false,
                CustomType.ID, null),
            ResponseField.forList("itemIds", "itemIds", null, false, null),
            ResponseField.forObject("viewSection", "viewSection", null, false, null),
            ResponseField.forList("featuredProducts", "featuredProducts", null, false, null)
        )
    }
}

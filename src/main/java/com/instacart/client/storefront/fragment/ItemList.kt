/*
 * Models one item-list fragment of a GraphQL response and parses it from an Apollo ResponseReader.
 * Each class keeps a RESPONSE_FIELDS array in its companion. The invoke reader and
 * ItemListMarshaller both address those entries by position, so the array order fixes which field
 * each read or write uses. Parsing goes top-down: the outer reader hands nested readers to lambdas
 * that build DataQuery, with its StorefrontDataQuery fragment, and ViewSection. Required fields
 * are unwrapped with !!, so a null in any of them throws instead of yielding a partial ItemList.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.type.CustomType

data class ItemList(
    val __typename: String,
    val cta: String?,
    val dataQuery: DataQuery,
    val id: String?,
    val subTitle: String?,
    val title: String?,
    val viewSection: ViewSection,
    val disclaimer: String?
) {
    /**
     * Returns a new ItemListMarshaller over this instance, which writes the fields in the same
     * order as RESPONSE_FIELDS.
     */
    fun marshaller(): ResponseFieldMarshaller = ItemListMarshaller(this)

    /**
     * Wraps the dataQuery object, whose fields arrive only through the StorefrontDataQuery
     * fragment, with __typename kept alongside.
     */
    data class DataQuery(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val storefrontDataQuery: StorefrontDataQuery
        ) {
            companion object {
                /**
                 * A single fragment entry with no type conditions, so invoke asks the reader for
                 * StorefrontDataQuery whatever the __typename is.
                 */
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment(
                        responseName = "__typename",
                        fieldName = "__typename",
                        conditions = emptyList()
                    )
                )
            }
        }

        companion object {
            /**
             * invoke and DataQueryMarshaller use only index 0 of this array, for __typename.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = emptyMap(),
                    optional = false,
                    conditions = emptyList()
                ),
                ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = emptyMap(),
                    optional = false,
                    conditions = emptyList()
                )
            )
        }
    }

    data class ViewSection(
        val __typename: String,
        val trackingProperties: ICGraphQLMapWrapper
    ) {
        /**
         * Index 0 is __typename; index 1 is the JSON custom scalar that invoke reads as
         * ICGraphQLMapWrapper.
         */
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = emptyMap(),
                    optional = false,
                    conditions = emptyList()
                ),
                ResponseField.forCustomType(
                    responseName = "trackingProperties",
                    fieldName = "trackingProperties",
                    arguments = emptyMap(),
                    optional = false,
                    scalarType = CustomType.JSON,
                    conditions = emptyList()
                )
            )
        }
    }

    companion object {
        /**
         * Order matters: invoke and ItemListMarshaller index this array from 0 to 7, so inserting
         * or moving an entry shifts every later field. Index 3 must stay a custom-type field
         * because both cast it to CustomTypeField.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString(
                responseName = "__typename",
                fieldName = "__typename",
                arguments = emptyMap(),
                optional = false,
                conditions = emptyList()
            ),
            ResponseField.forString(
                responseName = "cta",
                fieldName = "cta",
                arguments = emptyMap(),
                optional = true,
                conditions = emptyList()
            ),
            ResponseField.forObject(
                responseName = "dataQuery",
                fieldName = "dataQuery",
                arguments = emptyMap(),
                optional = false,
                conditions = emptyList()
            ),
            ResponseField.forCustomType(
                responseName = "id",
                fieldName = "id",
                arguments = emptyMap(),
                optional = true,
                scalarType = CustomType.ID,
                conditions = emptyList()
            ),
            ResponseField.forString(
                responseName = "subTitle",
                fieldName = "subTitle",
                arguments = emptyMap(),
                optional = true,
                conditions = emptyList()
            ),
            ResponseField.forString(
                responseName = "title",
                fieldName = "title",
                arguments = emptyMap(),
                optional = true,
                conditions = emptyList()
            ),
            ResponseField.forObject(
                responseName = "viewSection",
                fieldName = "viewSection",
                arguments = emptyMap(),
                optional = false,
                conditions = emptyList()
            ),
            ResponseField.forString(
                responseName = "disclaimer",
                fieldName = "disclaimer",
                arguments = emptyMap(),
                optional = true,
                conditions = emptyList()
            )
        )
        /**
         * Builds an ItemList from the current response object; the constructor arguments follow
         * the array positions, so index 2 feeds dataQuery and index 6 feeds viewSection.
         */
        operator fun invoke(reader: ResponseReader): ItemList {
            return ItemList(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readString(RESPONSE_FIELDS[1]),
                reader.readObject(RESPONSE_FIELDS[2]) {
                    // Runs on the nested dataQuery reader; the fragment read must return non-null,
                    // or the !! throws a NullPointerException.
                    DataQuery(
                        it.readString(DataQuery.RESPONSE_FIELDS[0])!!,
                        it.readFragment(DataQuery.Fragments.RESPONSE_FIELDS[0]) {
                            StorefrontDataQuery(it)
                        }!!.let { DataQuery.Fragments(it) }
                    )
                }!!,
                reader.readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
                reader.readString(RESPONSE_FIELDS[4]),
                reader.readString(RESPONSE_FIELDS[5]),
                reader.readObject(RESPONSE_FIELDS[6]) {
                    // Both viewSection fields are required; a missing trackingProperties throws
                    // via !! before any ItemList is built.
                    ViewSection(
                        it.readString(ViewSection.RESPONSE_FIELDS[0])!!,
                        it.readCustomType<ICGraphQLMapWrapper>(ViewSection.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                    )
                }!!,
                reader.readString(RESPONSE_FIELDS[7])
            )
        }
    }
}

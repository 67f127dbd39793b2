/*
 * Turns one GraphQL banner response into typed Kotlin objects and writes it back out, using
 * Apollo's reader and marshaller interfaces. In each class, the companion `invoke(reader)` reads
 * values by position in that class's `RESPONSE_FIELDS` array. `marshaller()` writes them back at
 * the same positions, so the two must keep the same index order. The top level hands nested
 * `dataQuery` and `viewSection` objects to their own companions. `DataQuery` may also carry a
 * typed fragment that is present only for one concrete type. `equals`, `hashCode` and `toString`
 * compare and print every field, giving value semantics without a data class.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.type.CustomType

/**
 * Root object. `id` is the only nullable field, while `dataQuery` and `viewSection` must be
 * present or reading throws.
 */
class AsyncImageBanner(
    val __typename: String,
    val id: String?,
    val dataQuery: DataQuery,
    val viewSection: ViewSection
) {
    /**
     * Wrapper around a polymorphic query value, with the typed view null when the runtime type is
     * not the one in the fragment condition.
     */
    class DataQuery(
        val __typename: String,
        val asContentManagementDataQueriesCategoryHero: AsContentManagementDataQueriesCategoryHero?
    ) {
        override fun toString(): String = "DataQuery(__typename=$__typename, asContentManagementDataQueriesCategoryHero=$asContentManagementDataQueriesCategoryHero)"

        /**
         * Uses the usual multiply-by-31 combination, and a null fragment contributes 0, so two
         * wrappers with equal `__typename` and no fragment hash alike.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = result * 31 + (asContentManagementDataQueriesCategoryHero?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DataQuery) return false
            if (__typename != other.__typename) return false
            if (asContentManagementDataQueriesCategoryHero != other.asContentManagementDataQueriesCategoryHero) return false

            return true
        }

        /**
         * The fragment's own marshaller is written into the same object as `__typename` rather
         * than as a nested field.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@DataQuery.__typename)
            writer.writeFragment(this@DataQuery.asContentManagementDataQueriesCategoryHero?.marshaller())
        }

        companion object {
            /**
             * Index 0 is the type name and index 1 the conditional fragment spread, the order that
             * `invoke` and `marshaller` both depend on.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                // Fragment spread, only filled in when the query is a ContentManagementDataQueriesCategoryHero
                run {
                    val array = arrayOf("ContentManagementDataQueriesCategoryHero")
                    val conditions = listOf<ResponseField.Condition>(ResponseField.Condition.typeCondition(array))
                    ResponseField.forFragment("__typename", "__typename", conditions)
                }
            )

            /**
             * `!!` turns a missing `__typename` into a NullPointerException, while the fragment
             * read passes the same reader on, so its fields come from this same JSON object.
             */
            operator fun invoke(reader: ResponseReader): DataQuery {
                var __typename = reader.readString(RESPONSE_FIELDS[0])!!
                var asContentManagementDataQueriesCategoryHero = reader.readFragment<AsContentManagementDataQueriesCategoryHero>(RESPONSE_FIELDS[1]) { reader ->
                    AsContentManagementDataQueriesCategoryHero(reader)
                }

                return AsyncImageBanner.DataQuery(
                    __typename = __typename,
                    asContentManagementDataQueriesCategoryHero = asContentManagementDataQueriesCategoryHero
                )
            }
        }
    }

    /**
     * Typed view of the query when its type matches, and both of its fields are required.
     */
    class AsContentManagementDataQueriesCategoryHero(
        val __typename: String,
        val operation: String
    ) {
        override fun toString(): String = "AsContentManagementDataQueriesCategoryHero(__typename=$__typename, operation=$operation)"

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = result * 31 + operation.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AsContentManagementDataQueriesCategoryHero) return false
            if (__typename != other.__typename) return false
            if (operation != other.operation) return false

            return true
        }

        /**
         * Writes `__typename` and `operation` at indices 0 and 1, matching `RESPONSE_FIELDS`.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@AsContentManagementDataQueriesCategoryHero.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@AsContentManagementDataQueriesCategoryHero.operation)
        }

        companion object {
            /**
             * Both fields are non-nullable strings with empty argument maps and no conditions.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap<String, Any>(), false, emptyList<ResponseField.Condition>()),
                ResponseField.forString("operation", "operation", emptyMap<String, Any>(), false, emptyList<ResponseField.Condition>())
            )

            /**
             * Reads in array order, and either `!!` throws if the response lacks that string.
             */
            operator fun invoke(reader: ResponseReader): AsContentManagementDataQueriesCategoryHero {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val operation = reader.readString(RESPONSE_FIELDS[1])!!
                return AsContentManagementDataQueriesCategoryHero(
                    __typename = __typename,
                    operation = operation
                )
            }
        }
    }

    /**
     * Section metadata whose `trackingProperties` arrive as the JSON custom scalar, read into an
     * `ICGraphQLMapWrapper`.
     */
    class ViewSection(
        val __typename: String,
        val trackingProperties: ICGraphQLMapWrapper
    ) {
        override fun toString(): String = "ViewSection(__typename=$__typename, trackingProperties=$trackingProperties)"

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = result * 31 + trackingProperties.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ViewSection) return false
            if (__typename != other.__typename) return false
            if (trackingProperties != other.trackingProperties) return false

            return true
        }

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@ViewSection.__typename)
            // The cast is needed because the array is typed as plain `ResponseField`, while
            // `writeCustom` takes the custom-type subtype.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@ViewSection.trackingProperties)
        }

        companion object {
            /**
             * Index 1 is declared as `CustomType.JSON`, so the reader and writer go through
             * whatever adapter is set up for that scalar.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap<String, Any>(), false, emptyList<ResponseField.Condition>()),
                ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false, CustomType.JSON, null)
            )

            /**
             * Both values are forced non-null with `!!`, so a response missing either one fails
             * here.
             */
            operator fun invoke(reader: ResponseReader): ViewSection {
                return ViewSection(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    trackingProperties = reader.readCustomType<ICGraphQLMapWrapper>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                )
            }
        }
    }

    override fun toString(): String = "AsyncImageBanner(__typename=$__typename, id=$id, dataQuery=$dataQuery, viewSection=$viewSection)"

    /**
     * Folds four fields in declaration order, and a null `id` adds 0, so the result is
     * ((h(typename)·31 + 0)·31 + h(dataQuery))·31 + h(viewSection).
     */
    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = result * 31 + (id?.hashCode() ?: 0)
        result = result * 31 + dataQuery.hashCode()
        result = result * 31 + viewSection.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AsyncImageBanner) return false
        if (__typename != other.__typename) return false
        if (id != other.id) return false
        if (dataQuery != other.dataQuery) return false
        if (viewSection != other.viewSection) return false

        return true
    }

    /**
     * Nested objects are written by passing their own marshallers, so each level only knows its
     * own field list.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@AsyncImageBanner.__typename)
        // `id` goes through the custom-type path because it is declared as `CustomType.ID`, and a
        // null `id` is passed straight through.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@AsyncImageBanner.id)
        writer.writeObject(RESPONSE_FIELDS[2], this@AsyncImageBanner.dataQuery.marshaller())
        writer.writeObject(RESPONSE_FIELDS[3], this@AsyncImageBanner.viewSection.marshaller())
    }

    companion object {
        /**
         * Only `id` is marked nullable (the `true` argument), while `dataQuery` and `viewSection`
         * are required object fields.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
            ResponseField.forObject("dataQuery", "dataQuery", null, false, null),
            ResponseField.forObject("viewSection", "viewSection", null, false, null)
        )

        /**
         * `readObject` opens a nested reader and hands it to the child companion, and `!!`
         * enforces the required objects while `id` may stay null.
         */
        operator fun invoke(reader: ResponseReader): AsyncImageBanner {
            return AsyncImageBanner(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                dataQuery = reader.readObject<DataQuery>(RESPONSE_FIELDS[2]) { objectReader ->
                    DataQuery(objectReader)
                }!!,
                viewSection = reader.readObject<ViewSection>(RESPONSE_FIELDS[3]) { objectReader ->
                    ViewSection(objectReader)
                }!!
            )
        }
    }
}

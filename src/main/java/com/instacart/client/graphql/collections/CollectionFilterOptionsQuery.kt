/*
 * Defines a GraphQL query that asks for a collection's filter options and turns the response into
 * immutable Kotlin data classes. The query object supplies its operation id, minified document and
 * variables, and OperationRequestBodyComposer serializes these into the request body. On the way
 * back, responseFieldMapper builds Data, which reads a list of CollectionProductFilter; each of
 * these reads a ViewSection and a list of Filter, and each Filter reads a ViewSection1. Every
 * nested type keeps a RESPONSE_FIELDS array whose indices its reader and its marshaller share, so
 * a change to one must be matched in the other.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.apollo.ICApolloOperation
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString
import kotlin.jvm.Transient

/**
 * retailerInventorySessionToken is always sent. collectionSlug and subjectId are Apollo Input
 * values: Input.absent() leaves the variable out, while Input.optional(null) sends an explicit
 * null.
 */
class CollectionFilterOptionsQuery(
        val retailerInventorySessionToken: String,
        val collectionSlug: Input<String>,
        val subjectId: Input<String>
) : Query<CollectionFilterOptionsQuery.Data, CollectionFilterOptionsQuery.Data, Operation.Variables>, ICApolloOperation<CollectionFilterOptionsQuery.Data, CollectionFilterOptionsQuery.Data, Operation.Variables> {
    /**
     * Returns the fixed id from the companion, which the request body composer can send alongside
     * or instead of the document text, depending on its flags.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * All serialization is delegated to Apollo's composer. When withQueryDocument is false the
     * document text is left out of the body, and only the id and variables identify the operation.
     */
    override fun composeRequestBody(
            autoPersistQueries: Boolean,
            withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Data is used as both the raw and the wrapped type, so no conversion is needed here.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun name(): OperationName = OPERATION_NAME

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Only defined inputs get a key. For example, collectionSlug = Input.optional("x") with
        // subjectId = Input.absent() gives {retailerInventorySessionToken, collectionSlug = "x"}
        // and no subjectId key.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["retailerInventorySessionToken"] = retailerInventorySessionToken
            if (collectionSlug.defined) {
                result["collectionSlug"] = collectionSlug.value
            }
            if (subjectId.defined) {
                result["subjectId"] = subjectId.value
            }
            return result
        }

        // Applies the same defined checks as valueMap, so the map and the written variables JSON
        // stay in agreement.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeString("retailerInventorySessionToken", retailerInventorySessionToken)
            if (collectionSlug.defined) {
                writer.writeString("collectionSlug", collectionSlug.value)
            }
            if (subjectId.defined) {
                // subjectId is written through CustomType.ID, matching $subjectId: ID in the
                // document, so any adapter registered for ID in scalarTypeAdapters handles it.
                writer.writeCustom("subjectId", CustomType.ID, subjectId.value)
            }
        }
    }

    override fun variables(): Operation.Variables = variables

    /**
     * The mapper hands the reader to Data's companion invoke, which walks the response field by
     * field.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data(responseReader)
    }

    data class Data(
            val collectionProductFilters: List<CollectionProductFilter>
    ) : Operation.Data {
        /**
         * Writes the list back under the same ResponseField it was read from, delegating each
         * element to its own marshaller.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeList(RESPONSE_FIELDS[0], collectionProductFilters) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) } }
        }

        companion object {
            /**
             * Both !! checks throw NullPointerException: the first if the list itself is null, the
             * second if any element is null. A response missing either one fails to parse instead
             * of yielding a partial list.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                    collectionProductFilters = reader.readList(RESPONSE_FIELDS[0]) { reader -> reader.readObject { CollectionProductFilter(it) } }!!.map { it!! }
            )

            /**
             * The arguments map tells Apollo that each argument of collectionProductFilters takes
             * its value from the operation variable of the same name, so the field's arguments are
             * filled in from the current variables.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forList("collectionProductFilters", "collectionProductFilters", mapOf(
                            "retailerInventorySessionToken" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "retailerInventorySessionToken"
                            ),
                            "collectionSlug" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "collectionSlug"
                            ),
                            "subjectId" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "subjectId"
                            )
                    ), false, null)
            )
        }
    }

    /**
     * One group of filter options, with its own heading in viewSection and a multiselect flag for
     * that group.
     */
    data class CollectionProductFilter(
            val __typename: String,
            val viewSection: ViewSection,
            val multiselect: Boolean,
            val filters: List<Filter>
    ) {
        /**
         * Writes the fields in RESPONSE_FIELDS order, nesting viewSection and each filter through
         * their own marshallers.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], viewSection.marshaller())
            writer.writeBoolean(RESPONSE_FIELDS[2], multiselect)
            writer.writeList(RESPONSE_FIELDS[3], filters) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) } }
        }

        companion object {
            /**
             * Fields are read by index into RESPONSE_FIELDS. Every value is non-null, and a null
             * in the response throws at the !!.
             */
            operator fun invoke(reader: ResponseReader): CollectionProductFilter = CollectionProductFilter(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    viewSection = reader.readObject(RESPONSE_FIELDS[1]) { ViewSection(it) }!!,
                    multiselect = reader.readBoolean(RESPONSE_FIELDS[2])!!,
                    filters = reader.readList(RESPONSE_FIELDS[3]) { reader -> reader.readObject { Filter(it) } }!!.map { it!! }
            )

            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("viewSection", "viewSection", null, false, null),
                    ResponseField.forBoolean("multiselect", "multiselect", null, false, null),
                    ResponseField.forList("filters", "filters", null, false, null)
            )
        }
    }

    /**
     * A single selectable option, made up of a key string, a value string and its own display
     * section.
     */
    data class Filter(
            val __typename: String,
            val key: String,
            val value: String,
            val viewSection: ViewSection1
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], key)
            writer.writeString(RESPONSE_FIELDS[2], value)
            writer.writeObject(RESPONSE_FIELDS[3], viewSection.marshaller())
        }

        companion object {
            /**
             * As in the other readers, each !! turns a missing required field into an exception
             * instead of a default value.
             */
            operator fun invoke(reader: ResponseReader): Filter = Filter(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    key = reader.readString(RESPONSE_FIELDS[1])!!,
                    value = reader.readString(RESPONSE_FIELDS[2])!!,
                    viewSection = reader.readObject(RESPONSE_FIELDS[3]) { ViewSection1(it) }!!
            )

            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("key", "key", null, false, null),
                    ResponseField.forString("value", "value", null, false, null),
                    ResponseField.forObject("viewSection", "viewSection", null, false, null)
            )
        }
    }

    /**
     * Display data for a filter group: a type name and a label string.
     */
    data class ViewSection(
            val __typename: String,
            val labelString: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], labelString)
        }

        companion object {
            operator fun invoke(reader: ResponseReader): ViewSection = ViewSection(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    labelString = reader.readString(RESPONSE_FIELDS[1])!!
            )

            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("labelString", "labelString", null, false, null)
            )
        }
    }

    /**
     * Has the same fields as ViewSection but is a separate type, used only for each Filter's
     * viewSection. A value of one cannot be passed where the other is expected without copying its
     * fields.
     */
    data class ViewSection1(
            val __typename: String,
            val labelString: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], labelString)
        }

        companion object {
            operator fun invoke(reader: ResponseReader): ViewSection1 = ViewSection1(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    labelString = reader.readString(RESPONSE_FIELDS[1])!!
            )

            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("labelString", "labelString", null, false, null)
            )
        }
    }

    companion object {
        val OPERATION_ID = "bf39f77b0db8de6a4a4b7b1895fe9255564a8d14156a9fb7c00ab988377a1555"

        /**
         * The full document is minified once, when the companion is initialized. \$ keeps Kotlin
         * from treating GraphQL variables as string templates. The declared variable types
         * (String!, String, ID) must stay in step with the writes in the variables marshaller.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify("query CollectionFilterOptionsQuery(\$retailerInventorySessionToken: String!, \$collectionSlug: String, \$subjectId: ID) {\n" +
                "  collectionProductFilters(retailerInventorySessionToken: \$retailerInventorySessionToken, collectionSlug: \$collectionSlug, subjectId: \$subjectId) {\n" +
                "    __typename\n" +
                "    viewSection {\n" +
                "      __typename\n" +
                "      labelString\n" +
                "    }\n" +
                "    multiselect\n" +
                "    filters {\n" +
                "      __typename\n" +
                "      key\n" +
                "      value\n" +
                "      viewSection {\n" +
                "        __typename\n" +
                "        labelString\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}")

        /**
         * Returns the same name that the query document declares after the query keyword.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "CollectionFilterOptionsQuery"
        }
    }
}

package com.instacart.client.categoryforward

import com.instacart.client.apollo.ICApolloOperation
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
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString

/**
 * postalCode is always sent. category is optional and only sent when the Input is defined.
 */
data class CategoryForwardModuleQuery(
        val postalCode: String,
        val category: Input<String>
    ) : Query<CategoryForwardModuleQuery.Data, CategoryForwardModuleQuery.Data, Operation.Variables>, ICApolloOperation<CategoryForwardModuleQuery.Data, CategoryForwardModuleQuery.Data, Operation.Variables> {

    /**
     * The variables object is excluded from Java serialization, so only postalCode and category
     * travel with a serialized query.
     */
    @Transient
    private val variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeString("postalCode", postalCode)
                // An undefined category is left out of the variables entirely, while a defined
                // null is written as an explicit null. The server can treat these two cases
                // differently.
                if (category.defined) {
                    writer.writeString("category", category.value)
                }
            }
        }

        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["postalCode"] = postalCode
            // This must follow the same defined check as the marshaller so that valueMap() and the
            // request body agree.
            if (category.defined) {
                result["category"] = category.value
            }
            return result
        }
    }

    data class DataQuery(
        val __typename: String,
        val name: String,
        val startHour: Int?,
        val startMinute: Int?,
        val endHour: Int?,
        val endMinute: Int?,
        val collectionSortOrder: List<Int>?
    ) {
        companion object {
            /**
             * The marshaller and the mapper read these entries by position (0 to 6). Reordering
             * this array without updating both would pair values with the wrong fields.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forInt("startHour", "startHour", null, true, null),
                ResponseField.forInt("startMinute", "startMinute", null, true, null),
                ResponseField.forInt("endHour", "endHour", null, true, null),
                ResponseField.forInt("endMinute", "endMinute", null, true, null),
                ResponseField.forList("collectionSortOrder", "collectionSortOrder", null, true, null)
            )
        }
    }
    
    data class CategoryForwardModule(
        val __typename: String,
        val id: String?,
        val title: String,
        val subTitle: String?,
        val dataQuery: DataQuery,
    ) {
        companion object {
            /**
             * The positions 0 to 4 are used by index in marshaller() and responseFieldMapper().
             * Index 1 must stay a custom-type field for the casts.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                ResponseField.forString("title", "title", null, false, null),
                ResponseField.forString("subTitle", "subTitle", null, true, null),
                ResponseField.forObject("dataQuery", "dataQuery", null, false, null)
            )
        }
    }

    data class Data(
        val categoryForwardModules: List<CategoryForwardModule>?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeList(RESPONSE_FIELDS[0], categoryForwardModules) { list, listItemWriter ->
                    list?.forEach { item ->
                        listItemWriter.writeObject(
                            ResponseFieldMarshaller { writer ->
                                writer.writeString(CategoryForwardModule.RESPONSE_FIELDS[0], item.__typename)
                                // The cast is needed because RESPONSE_FIELDS holds plain
                                // ResponseField values. The id goes through the scalar adapter
                                // registered for CustomType.ID, not through writeString.
                                writer.writeCustom(CategoryForwardModule.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, item.id)
                                writer.writeString(CategoryForwardModule.RESPONSE_FIELDS[2], item.title)
                                writer.writeString(CategoryForwardModule.RESPONSE_FIELDS[3], item.subTitle)
                                // dataQuery is written as a nested object and read back with !!,
                                // so each module must carry one.
                                writer.writeObject(CategoryForwardModule.RESPONSE_FIELDS[4], ResponseFieldMarshaller { writer ->
                                    writer.writeString(DataQuery.RESPONSE_FIELDS[0], item.dataQuery.__typename)
                                    writer.writeString(DataQuery.RESPONSE_FIELDS[1], item.dataQuery.name)
                                    writer.writeInt(DataQuery.RESPONSE_FIELDS[2], item.dataQuery.startHour)
                                    writer.writeInt(DataQuery.RESPONSE_FIELDS[3], item.dataQuery.startMinute)
                                    writer.writeInt(DataQuery.RESPONSE_FIELDS[4], item.dataQuery.endHour)
                                    writer.writeInt(DataQuery.RESPONSE_FIELDS[5], item.dataQuery.endMinute)
                                    writer.writeList(DataQuery.RESPONSE_FIELDS[6], item.dataQuery.collectionSortOrder) { list, listItemWriter ->
                                        list?.forEach { item ->
                                            listItemWriter.writeInt(item)
                                        }
                                    }
                                })
                            }
                        )
                    }
                }
            }
        }

        companion object {
            /**
             * The arguments refer to the operation variables by name. They must match the keys
             * written in Operation.Variables and the $postalCode and $category names in
             * QUERY_DOCUMENT.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forList(
                    "categoryForwardModules",
                    "categoryForwardModules",
                    mapOf(
                        "postalCode" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "postalCode"
                        ),
                        "category" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "category"
                        )
                    ),
                    true,
                    null
                )
            )
        }
    }

    /**
     * autoPersist and withQueryDocument decide whether the body carries the operation id, the full
     * document, or both.
     */
    override fun composeRequestBody(autoPersist: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersist,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // Every field declared non-null is forced with !!. A response missing __typename, title,
        // name or dataQuery, or holding a null list element, throws instead of producing a partial
        // Data.
        return ResponseFieldMapper { responseReader ->
            Data(
                responseReader.readList(Data.RESPONSE_FIELDS[0]) { listItemReader ->
                    listItemReader.readObject { responseReader ->
                        CategoryForwardModule(
                            responseReader.readString(CategoryForwardModule.RESPONSE_FIELDS[0])!!,
                            responseReader.readCustomType(CategoryForwardModule.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                            responseReader.readString(CategoryForwardModule.RESPONSE_FIELDS[2])!!,
                            responseReader.readString(CategoryForwardModule.RESPONSE_FIELDS[3]),
                            responseReader.readObject(CategoryForwardModule.RESPONSE_FIELDS[4]) { responseReader ->
                                DataQuery(
                                    responseReader.readString(DataQuery.RESPONSE_FIELDS[0])!!,
                                    responseReader.readString(DataQuery.RESPONSE_FIELDS[1])!!,
                                    responseReader.readInt(DataQuery.RESPONSE_FIELDS[2]),
                                    responseReader.readInt(DataQuery.RESPONSE_FIELDS[3]),
                                    responseReader.readInt(DataQuery.RESPONSE_FIELDS[4]),
                                    responseReader.readInt(DataQuery.RESPONSE_FIELDS[5]),
                                    responseReader.readList(DataQuery.RESPONSE_FIELDS[6]) { listItemReader ->
                                        listItemReader.readInt()
                                    }?.map { it!! }
                                )
                            }!!
                        )
                    }
                }?.map { it!! }
            )
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Data is already the caller-facing type, so no wrapping is done.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    companion object {
        /**
         * This hash identifies QUERY_DOCUMENT when queries are persisted. It is sent in place of,
         * or alongside, the document, so it has to change whenever the document text changes.
         */
        const val OPERATION_ID = "41fde68ed87e3e7d184aeb6709b57888b7000ef56ed3737ab33fd2c5f0709840"
        /**
         * The document is minified once, when the companion object is first used, and the same
         * string is returned on every call.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query CategoryForwardModule(\$postalCode: String!, \$category: String) {\n" +
            "  categoryForwardModules(postalCode: \$postalCode, category: \$category) {\n" +
            "    __typename\n" +
            "    id\n" +
            "    title\n" +
            "    subTitle\n" +
            "    dataQuery {\n" +
            "      __typename\n" +
            "      name\n" +
            "      startHour\n" +
            "      startMinute\n" +
            "      endHour\n" +
            "      endMinute\n" +
            "      collectionSortOrder\n" +
            "    }\n" +
            "  }\n" +
            "}"
        )

        /**
         * The name must match the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME = object : OperationName {
            override fun name(): String {
                return "CategoryForwardModule"
            }
        }
    }
}

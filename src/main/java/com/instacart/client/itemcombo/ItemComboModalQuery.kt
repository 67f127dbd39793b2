/*
 * Describes a GraphQL query for Apollo that fetches an item combo modal's container path, given a
 * retailer ID, a legacy item ID and a product ID. The three constructor values become the request
 * variables, sent as ID custom scalars, next to the minified query document and a fixed operation
 * id. On response, the field mapper reads the itemComboModal object into ItemComboModal wrapped in
 * Data, and both marshallers write the same fields back out. Reader and writers index the
 * companion RESPONSE_FIELDS arrays by position, so array order must match the order they read and
 * write.
 */
package com.instacart.client.itemcombo

import com.instacart.client.apollo.ICApolloOperation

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

data class ItemComboModalQuery(
    val retailerId: String,
    val legacyItemId: String,
    val productId: String
) : Query<ItemComboModalQuery.Data, ItemComboModalQuery.Data, Operation.Variables>, ICApolloOperation<ItemComboModalQuery.Data, ItemComboModalQuery.Data, Operation.Variables> {

    /**
     * Returns the object held in the private variables property, whose map and marshaller read the
     * constructor values each time they run.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * Data is both the raw and the wrapped type, so the value passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Hands this operation to Apollo's composer, which draws on its name, variables,
        // operationId and queryDocument as the two flags direct.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun operationId(): String {
        // A constant; nothing in this class derives it from QUERY_DOCUMENT.
        return "a66bd8ec3ed890a147fcd7e177b4e9cfa34dea6f3f9e6a671cac1b18e4d2efb9"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // Fields are read by position in RESPONSE_FIELDS; __typename is required and forced with
        // !!, so a response without it throws, while containerPath may come back null.
        return ResponseFieldMapper { responseReader ->
            val field0 = responseReader.readObject<ItemComboModal>(Data.RESPONSE_FIELDS[0]) { reader0 ->
                val typename = reader0.readString(ItemComboModal.RESPONSE_FIELDS[0])!!
                 ItemComboModal(
                   __typename = typename,
                   containerPath = reader0.readString(ItemComboModal.RESPONSE_FIELDS[1])
                 )
            }
            // itemComboModal is non-optional, so a null object makes field0!! throw instead of
            // building Data.
            Data(
                itemComboModal = field0!!
            )
        }
    }

    data class Data(
        val itemComboModal: ItemComboModal
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            // Writes itemComboModal under the same response field the mapper reads, leaving its
            // nested fields to ItemComboModal's own marshaller.
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(Data.RESPONSE_FIELDS[0], itemComboModal.marshaller())
            }
        }

        companion object {
            /**
             * Each argument of kind Variable names an operation variable, so the field is resolved
             * with the matching entry from the variables' valueMap.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    responseName = "itemComboModal",
                    fieldName = "itemComboModal",
                    arguments = mapOf(
                        "retailerId" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "retailerId"
                            ),
                        "legacyItemId" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "legacyItemId"
                            ),
                        "productId" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "productId"
                            )
                    ),
                    optional = false,
                    conditions = listOf()
                )
            )
        }
    }

    data class ItemComboModal(
        val __typename: String = "ItemsComboModalPath",
        val containerPath: String? = null
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(ItemComboModal.RESPONSE_FIELDS[0], __typename)
                writer.writeString(ItemComboModal.RESPONSE_FIELDS[1], containerPath)
            }
        }
        companion object {
            /**
             * Index 0 is the required __typename and index 1 the optional containerPath; the
             * mapper and the marshaller both rely on these positions.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = null,
                    optional = false,
                    conditions = listOf()
                ),
                ResponseField.forString(
                    responseName = "containerPath",
                    fieldName = "containerPath",
                    arguments = null,
                    optional = true,
                    conditions = listOf()
                )
            )
        }
    }

    /**
     * Marks the field transient, so Java serialization of the query skips the anonymous Variables
     * object.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            // A fresh mutable map is built on each call, keyed by the variable names the query
            // document declares.
            return mutableMapOf<String, Any?>().apply {
                this["retailerId"] = retailerId
                this["legacyItemId"] = legacyItemId
                this["productId"] = productId
            }
        }

        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeCustom("retailerId", CustomType.ID, retailerId)
                writer.writeCustom("legacyItemId", CustomType.ID, legacyItemId)
                writer.writeCustom("productId", CustomType.ID, productId)
            }
        }
    }

    companion object {
        /**
         * The trimMargin text is minified once, when the companion object initializes; ${'$'}
         * emits a literal dollar sign for GraphQL variable names inside the Kotlin string.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
            |query ItemComboModal(${'$'}retailerId: ID!, ${'$'}legacyItemId: ID!, ${'$'}productId: ID!) {
            |  itemComboModal(retailerId: ${'$'}retailerId, legacyItemId: ${'$'}legacyItemId, productId: ${'$'}productId) {
            |    __typename
            |    containerPath
            |  }
            |}
          """.trimMargin()
        )

        val OPERATION_NAME: OperationName = object : OperationName {
          // Matches the operation name declared in QUERY_DOCUMENT.
          override fun name(): String = "ItemComboModal"
        }
    }
}

/*
 * Defines a GraphQL mutation that deletes a video favorite for the post given by postId, and
 * parses the reply. The postId constructor argument feeds a variables object, which writes it as
 * an ID scalar into the request body that composeRequestBody builds along with the minified
 * QUERY_DOCUMENT and OPERATION_NAME. On response, responseFieldMapper reads the
 * deletePotluckVideoFavorite object using the RESPONSE_FIELDS arrays of Data and
 * DeletePotluckVideoFavorite. Data.marshaller writes the same object back out using those arrays,
 * so the indexes used in both places must match the order of the arrays.
 */
package com.instacart.client.recipes.domain

import com.instacart.client.apollo.ICApolloOperation
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString

data class DeletePotluckVideoFavoriteMutation(
    val postId: String
) : Mutation<DeletePotluckVideoFavoriteMutation.Data, DeletePotluckVideoFavoriteMutation.Data, Operation.Variables>, ICApolloOperation<DeletePotluckVideoFavoriteMutation.Data, DeletePotluckVideoFavoriteMutation.Data, Operation.Variables> {
    override fun operationId(): String = "134308d0a0142a3ae46d9a169aece253b21cd638bab113b8102ed44895c798b6"

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Returns the data unchanged, so the operation's raw and wrapped data types are the same Data
     * class.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The outer object is optional, so readObject gives a null deletePotluckVideoFavorite when the
     * server returns null. Inside it, __typename and postId are required, and the !! throws if
     * either is missing.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): DeletePotluckVideoFavoriteMutation.Data {
            return DeletePotluckVideoFavoriteMutation.Data(
                responseReader.readObject(DeletePotluckVideoFavoriteMutation.Data.RESPONSE_FIELDS[0]) { reader ->
                    DeletePotluckVideoFavoriteMutation.DeletePotluckVideoFavorite(
                        __typename = reader.readString(DeletePotluckVideoFavoriteMutation.DeletePotluckVideoFavorite.RESPONSE_FIELDS[0])!!,

                        postId = reader.readCustomType<kotlin.String>(DeletePotluckVideoFavoriteMutation.DeletePotluckVideoFavorite.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                    )
                }
            )
        }
    }

    /**
     * Passes this operation to the composer so it can read the document, name, id and variables.
     * The two flags decide whether the full query document and persisted-query data go into the
     * body.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
    )

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // valueMap exposes the raw variable by name, while the marshaller writes the same value
        // typed as CustomType.ID, matching the $postId: ID! declaration in the query.
        override fun valueMap(): Map<String, Any?> = mapOf(
                "postId" to postId
        )

        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeCustom("postId", CustomType.ID, postId)
        }
    }

    /**
     * Top-level response. The field is nullable because its ResponseField is declared optional.
     */
    data class Data(
        val deletePotluckVideoFavorite: DeletePotluckVideoFavoriteMutation.DeletePotluckVideoFavorite?
    ) : Operation.Data {
        /**
         * Mirrors the mapper: it writes null for the object when absent, and otherwise writes
         * __typename then postId at the same indexes used for reading.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(DeletePotluckVideoFavoriteMutation.Data.RESPONSE_FIELDS[0], deletePotluckVideoFavorite?.let { deletePotluckVideoFavorite -> ResponseFieldMarshaller { writer ->
                            writer.writeString(DeletePotluckVideoFavoriteMutation.DeletePotluckVideoFavorite.RESPONSE_FIELDS[0], deletePotluckVideoFavorite.__typename)
                    writer.writeCustom(DeletePotluckVideoFavoriteMutation.DeletePotluckVideoFavorite.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, deletePotluckVideoFavorite.postId)
                } })
        }

        companion object {
            /**
             * The postId argument is a variable reference, so the value comes from the operation's
             * postId variable at request time, not from a literal.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject(
                            responseName = "deletePotluckVideoFavorite",
                            fieldName = "deletePotluckVideoFavorite",
                            arguments = mapOf(
                                    "postId" to mapOf(
                                            "kind" to "Variable",
                                            "variableName" to "postId"
                                    )
                            ),
                            optional = true,
                            conditions = emptyList()
                    )
            )
        }
    }

    /**
     * Payload echoed back by the server: the GraphQL type name and the ID of the post whose
     * favorite was removed.
     */
    data class DeletePotluckVideoFavorite(
        val __typename: String,
        val postId: String
    ) {
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString(
                            responseName = "__typename",
                            fieldName = "__typename",
                            arguments = null,
                            optional = false,
                            conditions = emptyList()
                    ),
                    ResponseField.forCustomType(
                            responseName = "postId",
                            fieldName = "postId",
                            arguments = null,
                            optional = false,
                            conditions = emptyList(),
                            scalarType = CustomType.ID
                    )
            )
        }
    }

    companion object {
        /**
         * Minified once, when the companion is initialized. ${'$'} escapes Kotlin's string
         * templating so the document keeps a literal $postId.
         */
        val QUERY_DOCUMENT: kotlin.String = QueryDocumentMinifier.minify(
            """
              |mutation DeletePotluckVideoFavorite(${'$'}postId: ID!) {
              |  deletePotluckVideoFavorite(postId: ${'$'}postId) {
              |    __typename
              |    postId
              |  }
              |}
            """.trimMargin()
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            // Must equal the operation name declared in QUERY_DOCUMENT.
            override fun name(): String = "DeletePotluckVideoFavorite"
        }
    }
}

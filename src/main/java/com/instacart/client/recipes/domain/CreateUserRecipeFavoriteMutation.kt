/*
 * Sends a GraphQL mutation that marks one recipe as a favorite by its ID, and parses the server's
 * reply. Each instance holds a recipeId. That value becomes the only request variable, written as
 * an ID custom type. The request body is built from the minified document together with those
 * variables. responseFieldMapper reads the reply into Data, which holds a nullable nested object.
 * Readers and marshallers look up fields by their index in the RESPONSE_FIELDS arrays, so those
 * indexes must stay in step with the array order.
 */
package com.instacart.client.recipes.domain

import com.instacart.client.apollo.ICApolloOperation
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller

data class CreateUserRecipeFavoriteMutation(
    val recipeId: String
) : Mutation<CreateUserRecipeFavoriteMutation.Data, CreateUserRecipeFavoriteMutation.Data, Operation.Variables>, ICApolloOperation<CreateUserRecipeFavoriteMutation.Data, CreateUserRecipeFavoriteMutation.Data, Operation.Variables> {
    companion object {
        val OPERATION_ID: String = "a1b6efa2cf368d2600165352323f869d580c3946a4a1812cc24efe5e9297dd02"
        /**
         * The document is minified once, when the companion object is initialized. The variable is
         * declared ID!, so it can never be null, which matches the non-nullable recipeId property.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation CreateUserRecipeFavorite(${'$'}recipeId: ID!) {\n"+
            "  createUserRecipeFavorite(recipeId: ${'$'}recipeId) {\n"+
            "    __typename\n"+
            "    recipeId\n"+
            "  }\n"+
            "}"
        )
        val OPERATION_NAME: com.apollographql.apollo.api.OperationName = object : com.apollographql.apollo.api.OperationName {
            override fun name(): String = "CreateUserRecipeFavorite"
        }
    }
    override fun operationId(): String = OPERATION_ID
    override fun queryDocument(): String = QUERY_DOCUMENT
    override fun name(): com.apollographql.apollo.api.OperationName = OPERATION_NAME
    /**
     * The library composer uses the two flags to decide whether the request carries the query
     * text, the persisted-query identifier, or both.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters):
        okio.ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )
    /**
     * The mutation's data type and its wrapped type are the same Data class, so the value is
     * returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data
    override fun responseFieldMapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> =
        com.apollographql.apollo.api.internal.ResponseFieldMapper { responseReader ->
        Data(responseReader.readObject<CreateUserRecipeFavorite>(Data.RESPONSE_FIELDS[0]) { reader ->
            CreateUserRecipeFavorite(
                __typename = reader.readString(CreateUserRecipeFavorite.RESPONSE_FIELDS[0])!!,
                recipeId = reader.readCustomType<kotlin.String>(CreateUserRecipeFavorite.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
            )
        })
    }
    override fun variables(): Operation.Variables = variables
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): kotlin.collections.Map<kotlin.String, kotlin.Any> = mutableMapOf(
            "recipeId" to recipeId
        )
        override fun marshaller(): com.apollographql.apollo.api.internal.InputFieldMarshaller
                = com.apollographql.apollo.api.internal.InputFieldMarshaller {
            writer ->
            writer.writeCustom("recipeId", com.instacart.client.graphql.core.type.CustomType.ID, recipeId)
        }
    }
    data class Data(
        val createUserRecipeFavorite: CreateUserRecipeFavorite?
    ) : Operation.Data {
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "createUserRecipeFavorite",
                    "createUserRecipeFavorite",
                    mapOf("recipeId" to mapOf("kind" to "Variable", "variableName" to "recipeId")),
                    true, emptyList()
                )
            )
        }
        override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], createUserRecipeFavorite?.marshaller())
        }
    }
    data class CreateUserRecipeFavorite(
        val __typename: String,
        val recipeId: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@CreateUserRecipeFavorite.__typename)
            // The cast is needed because the array is typed as ResponseField. Index 1 must stay
            // the forCustomType entry, or the cast fails.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@CreateUserRecipeFavorite.recipeId)
        }
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forCustomType(
                    "recipeId",
                    "recipeId",
                    null,
                    false, com.instacart.client.graphql.core.type.CustomType.ID, emptyList()
                )
            )
        }
    }
}

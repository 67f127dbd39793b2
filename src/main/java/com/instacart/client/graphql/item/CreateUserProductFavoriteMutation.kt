/*
 * Defines a GraphQL mutation that creates a product favourite for one product ID and parses the
 * reply. The constructor's productId feeds the private variables object, which the request body
 * composer serialises together with the minified document, the operation ID, or both. The response
 * mapper reads the reply into Data and CreateUserProductFavorite by indexing the RESPONSE_FIELDS
 * arrays, and Data.marshaller writes the same fields back out in the same order. The field arrays,
 * the mapper and the marshaller therefore have to stay aligned index by index.
 */
package com.instacart.client.graphql.item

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
import com.instacart.client.apollo.ICApolloOperation
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString

data class CreateUserProductFavoriteMutation(
    val productId: String
) : Mutation<CreateUserProductFavoriteMutation.Data, CreateUserProductFavoriteMutation.Data, Operation.Variables>, ICApolloOperation<CreateUserProductFavoriteMutation.Data, CreateUserProductFavoriteMutation.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun variables(): Operation.Variables = variables

    /**
     * Delegates to Apollo's composer; autoPersistQueries and withQueryDocument decide whether the
     * query text, the operation ID, or both go into the body.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * The nested object is nullable, so a null reply yields null here, but the inner reads use !!,
     * so a missing typename, productId or isFavorite throws.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data(
            createUserProductFavorite = it.readObject<CreateUserProductFavorite>(Data.RESPONSE_FIELDS[0]) {
                CreateUserProductFavorite(
                    __typename = it.readString(CreateUserProductFavorite.RESPONSE_FIELDS[0])!!,
                    productId = it.readCustomType<String>(CreateUserProductFavorite.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                    isFavorite = it.readBoolean(CreateUserProductFavorite.RESPONSE_FIELDS[2])!!
                )
            }
        )
    }

    override fun wrapData(data: Data?): Data? = data

    data class Data(
        val createUserProductFavorite: CreateUserProductFavorite?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                // A null favourite is written as a null object; otherwise the three fields go out
                // in RESPONSE_FIELDS order.
                it.writeObject(Data.RESPONSE_FIELDS[0], createUserProductFavorite?.let {
                    ResponseFieldMarshaller {
                        it.writeString(CreateUserProductFavorite.RESPONSE_FIELDS[0], createUserProductFavorite.__typename)
                        it.writeCustom(CreateUserProductFavorite.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, createUserProductFavorite.productId)
                        it.writeBoolean(CreateUserProductFavorite.RESPONSE_FIELDS[2], createUserProductFavorite.isFavorite)
                    }
                })
            }
        }

        companion object {
            /**
             * A single entry marked optional, matching the nullable property; its argument map
             * binds the field's productId argument to the operation variable of the same name.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
                ResponseField.forObject(
                    "createUserProductFavorite", "createUserProductFavorite",
                    mapOf<String, Any>("productId" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "productId"
                    )),
                    true,
                    null
                )
            )
        }
    }

    data class CreateUserProductFavorite(
        val __typename: String,
        val productId: String,
        val isFavorite: Boolean
    ) {
        companion object {
            /**
             * Index 0 is the typename, 1 the productId as the ID custom type and 2 isFavorite; all
             * three are non-optional, which is why the mapper uses !!.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("productId", "productId", null, false, CustomType.ID, null),
                ResponseField.forBoolean("isFavorite", "isFavorite", null, false, null)
            )
        }
    }

    companion object {
        /**
         * Inside the raw string, ${'$'} produces a literal dollar sign, so $productId stays
         * GraphQL variable syntax.
         */
        val OPERATION_DOCUMENT: String = """
        |mutation CreateUserProductFavorite(${'$'}productId: ID!) {
        |  createUserProductFavorite(productId: ${'$'}productId) {
        |    __typename
        |    productId
        |    isFavorite
        |  }
        |}
        """.trimMargin()
        val OPERATION_ID: String = "3825e5792ef0ba749e7917bfb9fddf198a3ae358903d67e5e66a517c38488d97"
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(OPERATION_DOCUMENT)
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "CreateUserProductFavorite"
        }
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["productId"] = productId
            return result
        }

        // Writes productId as the ID custom type so the scalar adapters encode it, matching the
        // ID! declared in the document.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            it.writeCustom("productId", CustomType.ID, productId)
        }
    }
}

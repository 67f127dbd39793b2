/*
 * Defines the GraphQL mutation that deletes a user's product favorite for one `productId` and maps
 * its reply into typed Kotlin objects. `composeRequestBody` hands this object to Apollo's
 * `OperationRequestBodyComposer`, which draws on `name()`, `queryDocument()`, `operationId()` and
 * `variables()`. `responseFieldMapper` reads the reply into `Data` wrapping a
 * `DeleteUserProductFavorite`, and `Data.marshaller` writes it back out. Both sides index the same
 * `RESPONSE_FIELDS` arrays, so field order there binds reader and writer together.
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
import kotlin.jvm.Transient

data class DeleteUserProductFavoriteMutation(
    val productId: String
) : Mutation<DeleteUserProductFavoriteMutation.Data, DeleteUserProductFavoriteMutation.Data, Operation.Variables>, ICApolloOperation<DeleteUserProductFavoriteMutation.Data, DeleteUserProductFavoriteMutation.Data, Operation.Variables> {
    
    /**
     * Marked transient so it is left out of Java serialization of this data class. It is built
     * once per instance from `productId`, and the marshaller and `valueMap` both expose that
     * single entry under the key "productId".
     */
    @Transient
    val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller() = InputFieldMarshaller { writer ->
            writer.writeCustom("productId", CustomType.ID, productId)
        }
        override fun valueMap() = mutableMapOf<String, Any?>().also { it.put("productId", productId) }
    }
    
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters) =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    
    override fun name() = OPERATION_NAME
    
    override fun queryDocument() = QUERY_DOCUMENT
    
    /**
     * Returns the parsed data unchanged, which is why `Data` fills both the parsed and the wrapped
     * type parameters.
     */
    override fun wrapData(data: Data?): Data? = data
    
    /**
     * The outer object is nullable, matching the optional flag on its field. The three inner reads
     * use `!!`, so a reply missing `__typename`, `productId` or `isFavorite` throws
     * `NullPointerException`.
     */
    override fun responseFieldMapper() = ResponseFieldMapper { reader ->
        Data(Data.RESPONSE_FIELDS[0].run {
            reader.readObject<DeleteUserProductFavorite>(this) { objectReader ->
                DeleteUserProductFavorite(
                    objectReader.readString(DeleteUserProductFavorite.RESPONSE_FIELDS[0])!!,
                    objectReader.readCustomType<String>(DeleteUserProductFavorite.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                    objectReader.readBoolean(DeleteUserProductFavorite.RESPONSE_FIELDS[2])!!
                )
            }
        })
    }
    
    override fun variables() = variables
    
    override fun operationId() = OPERATION_ID
    
    data class Data(
        val deleteUserProductFavorite: DeleteUserProductFavorite?
    ) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller {
            // A null favorite is written as a null object. Otherwise its three fields are written
            // at indices 0, 1 and 2, the same order the mapper reads them.
            it.writeObject(RESPONSE_FIELDS[0], if (deleteUserProductFavorite == null) null else ResponseFieldMarshaller {
                it.writeString(DeleteUserProductFavorite.RESPONSE_FIELDS[0], deleteUserProductFavorite.__typename)
                it.writeCustom(DeleteUserProductFavorite.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, deleteUserProductFavorite.productId)
                it.writeBoolean(DeleteUserProductFavorite.RESPONSE_FIELDS[2], deleteUserProductFavorite.isFavorite)
            })
        }
        
        companion object {
            /**
             * The argument map binds the `productId` argument to the operation variable named
             * "productId" rather than to a literal value.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "deleteUserProductFavorite", "deleteUserProductFavorite",
                    mapOf<String, Any>(
                        "productId" to (mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "productId"
                        ))
                    ),
                    true, listOf()
                )
            )
        }
    }
    
    data class DeleteUserProductFavorite(
        val __typename: String,
        val productId: String,
        val isFavorite: Boolean
    ) {
        companion object {
            /**
             * Indices 0 to 2 are relied on by both the mapper and the marshaller. Index 1 is cast
             * to `CustomTypeField`, so it must stay a `forCustomType` entry.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("productId", "productId", null, false, CustomType.ID, null),
                ResponseField.forBoolean("isFavorite", "isFavorite", null, false, null)
            )
        }
    }
    
    companion object {
        /**
         * The variable is declared `ID!`, non-null, which matches the non-null `productId`
         * `String` passed in. The minified text is what `queryDocument()` returns.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation DeleteUserProductFavorite(${'$'}productId: ID!) {\n" +
            "  deleteUserProductFavorite(productId: ${'$'}productId) {\n" +
            "    __typename\n" +
            "    productId\n" +
            "    isFavorite\n" +
            "  }\n" +
            "}"
        )
        
        /**
         * Returned as-is by `operationId()` for use by the request body composer.
         */
        val OPERATION_ID = "336b17d6b40c0dada37d855e1765957b1a1ae0307b4a9442214d97506bfce5e9"
        
        val OPERATION_NAME = object : OperationName {
            override fun name() = "DeleteUserProductFavorite"
        }
    }
}

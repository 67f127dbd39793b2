/*
 * Asks a GraphQL server whether each product in a list of product IDs is a user favorite, and
 * turns the reply into typed objects. The query object holds the ID list and exposes it as
 * variables, which the marshaller writes as ID scalars. It also gives the Apollo runtime the
 * minified document, name and operation ID used to compose the request body. Responses are read by
 * responseFieldMapper into Data, which holds UserProductFavorite rows. Both types have marshallers
 * that write the same fields back, so RESPONSE_FIELDS indices must stay aligned between reading
 * and writing.
 */
package com.instacart.client.graphql.item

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
import com.instacart.client.apollo.ICApolloOperation
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString

data class UserProductFavoriteQuery(
    val productIds: List<String>
) : Query<UserProductFavoriteQuery.Data, UserProductFavoriteQuery.Data, Operation.Variables>, ICApolloOperation<UserProductFavoriteQuery.Data, UserProductFavoriteQuery.Data, Operation.Variables> {
    companion object {
        /**
         * Fixed identifier returned by operationId(); the flags passed to composeRequestBody
         * decide whether it or the full document travels with the request.
         */
        const val OPERATION_ID: String = "5b07ec2ed13906673fd22c1dbcce3d4de7380ffccd585814d9a813226276cb6c"
        /**
         * Minified once per class load; trimMargin strips the leading bars first, and ${'$'}
         * yields a literal dollar sign so productIds stays a GraphQL variable rather than a Kotlin
         * template.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
        |query UserProductFavorite(${'$'}productIds: [ID!]!) {
        |  userProductFavorites(productIds: ${'$'}productIds) {
        |    __typename
        |    productId
        |    isFavorite
        |  }
        |}
        """.trimMargin()
        )
        val OPERATION_NAME = object : OperationName {
            override fun name(): String {
                return "UserProductFavorite"
            }
        }
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Data and wrapped data are the same type, so the parsed value passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // Each non-null assertion means a missing list, a null element, or a null __typename,
        // productId or isFavorite throws NullPointerException instead of giving a partial result;
        // an empty list gives Data with no rows.
        return ResponseFieldMapper { responseReader ->
            Data(responseReader.readList(Data.RESPONSE_FIELDS[0]) { listItemReader ->
                listItemReader.readObject { responseReader ->
                    UserProductFavorite(
                        __typename = responseReader.readString(UserProductFavorite.RESPONSE_FIELDS[0])!!,
                        productId = responseReader.readCustomType<String>(UserProductFavorite.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                        isFavorite = responseReader.readBoolean(UserProductFavorite.RESPONSE_FIELDS[2])!!
                    )
                }
            }!!.map { it!! })
        }
    }

    /**
     * Transient keeps this anonymous object out of Java serialization, and since it is not a
     * constructor parameter it is also left out of equals and hashCode.
     */
    @kotlin.jvm.Transient
    val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on each call holding the single productIds entry as given.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["productIds"] = productIds
            return result
        }

        // Writes each ID through the ID scalar type so the registered adapter serializes it, in
        // productIds order; an empty list becomes an empty array.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeList("productIds") { _listItemWriter ->
                    productIds.forEach { it ->
                        _listItemWriter.writeCustom(CustomType.ID, it)
                    }
                }
            }
        }
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // Delegates to the Apollo composer, which uses the two flags to decide whether to include
        // the query text and persisted-query data.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    data class Data(val userProductFavorites: List<UserProductFavorite>) : Operation.Data {
        companion object {
            /**
             * One list field whose productIds argument is bound to the operation variable of the
             * same name; false marks it non-optional.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forList(
                    "userProductFavorites",
                    "userProductFavorites",
                    mapOf(
                        "productIds" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "productIds"
                        )
                    ),
                    false,
                    null
                )
            )
        }

        /**
         * The ?. guard only matches the writer callback's nullable parameter; userProductFavorites
         * itself is non-null.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeList(RESPONSE_FIELDS[0], userProductFavorites) { _value, _listItemWriter ->
                    _value?.forEach { it ->
                        _listItemWriter.writeObject(it.marshaller())
                    }
                }
            }
        }
    }

    data class UserProductFavorite(
        val __typename: String,
        val productId: String,
        val isFavorite: Boolean
    ) {
        companion object {
            /**
             * Order matters: responseFieldMapper and marshaller address these as indices 0, 1 and
             * 2, so reordering would swap reads silently.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("productId", "productId", null, false, CustomType.ID, null),
                ResponseField.forBoolean("isFavorite", "isFavorite", null, false, null)
            )
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The cast is needed because custom scalar writes take the CustomTypeField that
                // carries CustomType.ID.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, productId)
                writer.writeBoolean(RESPONSE_FIELDS[2], isFavorite)
            }
        }
    }
}

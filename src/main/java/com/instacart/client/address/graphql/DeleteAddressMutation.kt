/*
 * Deletes one address by id through a GraphQL mutation on the Apollo Android runtime. The
 * constructor's id feeds the variables object, which exposes it as a map and writes it as an ID
 * scalar into the request. composeRequestBody hands the whole operation, with the minified query
 * document and operation name, to Apollo's composer. Responses are parsed top-down: Data reads the
 * nullable deleteAddress object, DeleteAddress reads __typename and then tries both inline
 * fragments, and each fragment class reads its own fields. The marshaller methods walk the same
 * tree back out, reusing each class's RESPONSE_FIELDS by index so reading and writing stay
 * aligned.
 */
package com.instacart.client.address.graphql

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
import com.instacart.client.address.graphql.type.CustomType
import okio.ByteString

/**
 * As a data class, equality, hashCode and toString come from id alone, because variables is
 * declared in the body rather than in the constructor.
 */
data class DeleteAddressMutation(val id: String) :
    Mutation<DeleteAddressMutation.Data, DeleteAddressMutation.Data, Operation.Variables>, ICApolloOperation<DeleteAddressMutation.Data, DeleteAddressMutation.Data, Operation.Variables> {

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Returns a fresh map on each call holding only the "id" key, which matches the $id
        // variable declared in QUERY_DOCUMENT.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["id"] = id
            return result
        }

        // Writes id through CustomType.ID, so whichever scalar adapter is registered for ID
        // decides how it appears in the request JSON.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller.invoke { writer ->
                writer.writeCustom("id", CustomType.ID, id)
            }
        }
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Fixed identifier for this operation that the request composer can send so the server
     * recognises the mutation when persisted queries are used.
     */
    override fun operationId(): String {
        return "14bfa618efbb7f16ca55081e804c98ba2f3e934396e7fd5d0e555cd6255beb12"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * No wrapping is done: the same Data type serves as both the raw and the wrapped result,
     * matching the first two type parameters.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { reader ->
            Data(reader)
        }
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * autoPersistQueries and withQueryDocument pass straight through; the composer decides whether
     * the body carries the identifier, the query text or both.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )
    }

    /**
     * Holds the fields selected by the "... on UsersAddressResponse" fragment.
     */
    data class AsUsersAddressResponse(
        val __typename: String,
        val id: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@AsUsersAddressResponse.__typename)
                writer.writeCustom(
                    RESPONSE_FIELDS[1] as ResponseField.CustomTypeField,
                    this@AsUsersAddressResponse.id
                )
            }
        }

        companion object {
            /**
             * Order matters: index 0 is __typename and index 1 is id, and both marshaller and
             * invoke refer to them by position; the casts to CustomTypeField rely on index 1 being
             * built with forCustomType.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, emptyList())
            )

            operator fun invoke(reader: ResponseReader): AsUsersAddressResponse {
                // Both fields are declared non-null, so each !! throws if the server omits the
                // value.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                return AsUsersAddressResponse(__typename, id)
            }
        }
    }

    /**
     * Holds the fields selected by the "... on SharedError" fragment.
     */
    data class AsSharedError(
        val __typename: String,
        val errorTypes: List<String>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@AsSharedError.__typename)
                writer.writeList(RESPONSE_FIELDS[1], this@AsSharedError.errorTypes) { values, listItemWriter ->
                    values?.forEach { value ->
                        listItemWriter.writeString(value)
                    }
                }
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forList("errorTypes", "errorTypes", null, false, emptyList())
            )

            operator fun invoke(reader: ResponseReader): AsSharedError {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Each list item is read as a string; the !! on the list and on every item means a
                // missing list or any null entry throws, so errorTypes never holds nulls.
                val errorTypes = reader.readList<String>(RESPONSE_FIELDS[1]) { listItemReader ->
                    listItemReader.readString()
                }!!.map { it!! }
                return AsSharedError(__typename, errorTypes)
            }
        }
    }

    /**
     * For a __typename of "SharedError", asSharedError is filled and asUsersAddressResponse stays
     * null; a type matching neither condition leaves both null.
     */
    data class DeleteAddress(
        val __typename: String,
        val asUsersAddressResponse: AsUsersAddressResponse?,
        val asSharedError: AsSharedError?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@DeleteAddress.__typename)
                // writeFragment receives null for an absent fragment, so only the branch that was
                // read gets its fields written back.
                writer.writeFragment(this@DeleteAddress.asUsersAddressResponse?.marshaller())
                writer.writeFragment(this@DeleteAddress.asSharedError?.marshaller())
            }
        }

        companion object {
            /**
             * Entries 1 and 2 are fragment markers keyed on __typename; each type condition names
             * the GraphQL type the response must have before that fragment is built.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forFragment(
                    "__typename",
                    "__typename",
                    listOf(ResponseField.Condition.typeCondition(arrayOf("UsersAddressResponse")))
                ),
                ResponseField.forFragment(
                    "__typename",
                    "__typename",
                    listOf(ResponseField.Condition.typeCondition(arrayOf("SharedError")))
                )
            )

            operator fun invoke(reader: ResponseReader): DeleteAddress {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Only the fragment whose type condition matches __typename yields a value
                val asUsersAddressResponse = reader.readFragment<AsUsersAddressResponse>(RESPONSE_FIELDS[1]) { fragmentReader ->
                    AsUsersAddressResponse(fragmentReader)
                }
                val asSharedError = reader.readFragment<AsSharedError>(RESPONSE_FIELDS[2]) { fragmentReader ->
                    AsSharedError(fragmentReader)
                }
                return DeleteAddress(__typename, asUsersAddressResponse, asSharedError)
            }
        }
    }

    /**
     * deleteAddress is nullable, so a response whose deleteAddress field is null still parses,
     * with deleteAddress left null.
     */
    data class Data(
        val deleteAddress: DeleteAddress?
    ) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], this@Data.deleteAddress?.marshaller())
            }
        }

        companion object {
            /**
             * The argument map tells Apollo to fill deleteAddress's id argument from the operation
             * variable named id; the true flag marks the field as optional.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "deleteAddress",
                    "deleteAddress",
                    mapOf(
                        "id" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "id"
                        )
                    ),
                    true,
                    emptyList()
                )
            )

            operator fun invoke(reader: ResponseReader): Data {
                val deleteAddress = reader.readObject<DeleteAddress>(RESPONSE_FIELDS[0]) { objectReader ->
                    DeleteAddress(objectReader)
                }
                return Data(deleteAddress)
            }
        }
    }

    companion object {
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "DeleteAddress"
            }
        }

        /**
         * Minified once when the companion object is initialised; the \$ escapes stop Kotlin from
         * treating $id as string interpolation.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation DeleteAddress(\$id: ID!) {\n" +
                    "  deleteAddress(id: \$id) {\n" +
                    "    __typename\n" +
                    "    ... on UsersAddressResponse {\n" +
                    "      id\n" +
                    "    }\n" +
                    "    ... on SharedError {\n" +
                    "      errorTypes\n" +
                    "    }\n" +
                    "  }\n" +
                    "}"
        )
    }
}

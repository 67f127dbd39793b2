/*
 * Builds and decodes the GraphQL mutation that edits a saved address: six input strings go in, and
 * back comes either a UsersAddressResponse with an id or a SharedError with a list of errorTypes.
 * The constructor values feed the variables object. OperationRequestBodyComposer combines those
 * variables with OPERATION_ID and QUERY_DOCUMENT to form the request body. The response is decoded
 * top-down: responseFieldMapper builds Data, Data builds UpdateAddress, and UpdateAddress fills
 * whichever fragment has a type condition matching __typename. Each nested type's marshaller
 * writes back the same fields its invoke reads, indexed by position in its own RESPONSE_FIELDS.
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

data class EditAddressMutation(
    val id: kotlin.String,
    val apartmentNumber: kotlin.String,
    val businessName: kotlin.String,
    val instructions: kotlin.String,
    val postalCode: kotlin.String,
    val streetAddress: kotlin.String
) : Mutation<EditAddressMutation.Data, EditAddressMutation.Data, Operation.Variables>, ICApolloOperation<EditAddressMutation.Data, EditAddressMutation.Data, Operation.Variables> {

    /**
     * Built once per instance from the constructor values. It is transient so serialization skips
     * this anonymous object, and as a body property it is outside the data class's equals and
     * hashCode.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            // These keys must match the $-variable names in QUERY_DOCUMENT and the variableName
            // entries in Data.RESPONSE_FIELDS. Renaming only one side makes the server see an
            // unbound variable.
            result["id"] = this@EditAddressMutation.id
            result["apartmentNumber"] = this@EditAddressMutation.apartmentNumber
            result["businessName"] = this@EditAddressMutation.businessName
            result["instructions"] = this@EditAddressMutation.instructions
            result["postalCode"] = this@EditAddressMutation.postalCode
            result["streetAddress"] = this@EditAddressMutation.streetAddress
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeCustom("id", CustomType.ID, this@EditAddressMutation.id)
                writer.writeString("apartmentNumber", this@EditAddressMutation.apartmentNumber)
                writer.writeString("businessName", this@EditAddressMutation.businessName)
                writer.writeString("instructions", this@EditAddressMutation.instructions)
                writer.writeString("postalCode", this@EditAddressMutation.postalCode)
                writer.writeString("streetAddress", this@EditAddressMutation.streetAddress)
            }
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data is already the result type, so nothing is wrapped or converted.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Each response is decoded by handing the reader to Data's companion invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper<Data> { reader ->
            Data(
                reader = reader
            )
        }
    }

    /**
     * The flags pass straight through. The composer pulls variables(), operationId(),
     * queryDocument() and name() from this instance.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    data class Data(
        val updateAddress: UpdateAddress?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], updateAddress?.marshaller())
            }
        }

        companion object {
            /**
             * Each argument entry ties an updateAddress argument to the variable of the same name.
             * The true that follows marks the field as nullable.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject(
                "updateAddress",
                "updateAddress",
                mapOf("id" to mapOf("kind" to "Variable", "variableName" to "id"),
                        "apartmentNumber" to mapOf("kind" to "Variable", "variableName" to "apartmentNumber"),
                        "businessName" to mapOf("kind" to "Variable", "variableName" to "businessName"),
                        "instructions" to mapOf("kind" to "Variable", "variableName" to "instructions"),
                        "postalCode" to mapOf("kind" to "Variable", "variableName" to "postalCode"),
                        "streetAddress" to mapOf("kind" to "Variable", "variableName" to "streetAddress")),
                true,
                null
            ))

            /**
             * Reads the single object field. A null updateAddress in the response gives
             * Data(updateAddress = null) rather than an error.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                val updateAddress = readObject<UpdateAddress>(RESPONSE_FIELDS[0]) { reader ->
                    UpdateAddress(
                        reader = reader
                    )
                }
                Data(
                    updateAddress = updateAddress
                )
            }
        }
    }

    data class UpdateAddress(
        val __typename: kotlin.String,
        val asUsersAddressResponse: AsUsersAddressResponse?,
        val asSharedError: AsSharedError?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                // Only the fragment that was read contributes fields. The absent one passes a null
                // marshaller.
                writer.writeFragment(this.asUsersAddressResponse?.marshaller())
                writer.writeFragment(this.asSharedError?.marshaller())
            }
        }

        companion object {
            /**
             * Entries 1 and 2 share the __typename key and differ only by type condition. invoke
             * and marshaller address them by index, so reordering this array breaks both.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("UsersAddressResponse")))),
                    ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("SharedError")))))

            operator fun invoke(reader: ResponseReader): UpdateAddress = reader.run {
                // __typename is declared non-null, so a missing value throws NullPointerException
                // here.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // For __typename "SharedError", this returns null and the next read fills
                // asSharedError. For "UsersAddressResponse", the reverse happens. An unknown
                // typename leaves both null.
                val asUsersAddressResponse = readFragment<AsUsersAddressResponse>(RESPONSE_FIELDS[1]) { reader ->
                    AsUsersAddressResponse(
                        reader = reader
                    )
                }
                val asSharedError = readFragment<AsSharedError>(RESPONSE_FIELDS[2]) { reader ->
                    AsSharedError(
                        reader = reader
                    )
                }
                UpdateAddress(
                    __typename = __typename,
                    asUsersAddressResponse = asUsersAddressResponse,
                    asSharedError = asSharedError
                )
            }
        }
    }

    data class AsUsersAddressResponse(
        val __typename: kotlin.String,
        val id: kotlin.String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                // The cast holds only because entry 1 was built with forCustomType. Swapping the
                // array order would raise ClassCastException.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this.id)
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null))

            operator fun invoke(reader: ResponseReader): AsUsersAddressResponse = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // The id comes back through the ID scalar adapter as a String. A null id throws,
                // matching the non-null flag on the field.
                val id = readCustomType<kotlin.String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                AsUsersAddressResponse(
                    __typename = __typename,
                    id = id
                )
            }
        }
    }

    data class AsSharedError(
        val __typename: kotlin.String,
        val errorTypes: List<kotlin.String>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                // The null-safe call is never exercised because errorTypes is non-null. Each
                // element is written as a plain string.
                writer.writeList(RESPONSE_FIELDS[1], this.errorTypes,{ list, listItemWriter ->
                    list?.forEach { value -> listItemWriter.writeString(value) }
                })
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forList("errorTypes", "errorTypes", null, false, null))

            operator fun invoke(reader: ResponseReader): AsSharedError = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // Both the list and every element are forced non-null. A null list, or a list
                // holding a null item, throws instead of being filtered out.
                val errorTypes = readList<kotlin.String>(RESPONSE_FIELDS[1]) { reader ->
                    reader.readString()
                }!!.map { it!! }
                AsSharedError(
                    __typename = __typename,
                    errorTypes = errorTypes
                )
            }
        }
    }

    companion object {
        /**
         * Returned by operationId() and passed to the composer with the document. It is kept apart
         * from QUERY_DOCUMENT, so editing the document text does not change this value.
         */
        const val OPERATION_ID: String = "68ad62cc62feb8b1ff2bfbc090ae76909d236aa299dd8a3b30b8b6fb94d2cee8"

        /**
         * Minified once when the class loads. ${'$'} emits a literal $ because a bare $ would
         * start a Kotlin string template, and trimMargin strips everything up to each leading |.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation EditAddress(${'$'}id: ID!, ${'$'}apartmentNumber: String!, ${'$'}businessName: String!, ${'$'}instructions: String!, ${'$'}postalCode: String!, ${'$'}streetAddress: String!) {
          |  updateAddress(id: ${'$'}id, apartmentNumber: ${'$'}apartmentNumber, businessName: ${'$'}businessName, instructions: ${'$'}instructions, postalCode: ${'$'}postalCode, streetAddress: ${'$'}streetAddress) {
          |    __typename
          |    ... on UsersAddressResponse {
          |      id
          |    }
          |    ... on SharedError {
          |      errorTypes
          |    }
          |  }
          |}
          """.trimMargin()
        )

        /**
         * Supplies the operationName that Apollo sends. It matches the name declared in
         * QUERY_DOCUMENT's mutation header.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "EditAddress"
        }
    }
}

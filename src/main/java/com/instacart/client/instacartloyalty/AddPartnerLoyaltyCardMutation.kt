/*
 * Defines a GraphQL mutation that sends a loyalty card number and partner code and turns the reply
 * into typed Kotlin objects. The constructor values feed both the variables map and the input
 * marshaller. responseFieldMapper reads the single top-level field through
 * CreatePartnerLoyaltyCardReader, which picks a card or an error fragment by __typename. Each
 * nested class keeps a RESPONSE_FIELDS array whose index order is shared by its marshaller and its
 * reader object, so reordering one breaks the other. The marshallers write the same shapes back
 * out in that same order.
 */
package com.instacart.client.instacartloyalty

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
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.PartnershipOfferLoyaltyPartnerCode
import okio.ByteString

/**
 * Equality and hashing use only cardNumber and partnerCode, since the variables property is
 * declared in the body rather than in the constructor.
 */
data class AddPartnerLoyaltyCardMutation(
    val cardNumber: String,
    val partnerCode: PartnershipOfferLoyaltyPartnerCode
) : Mutation<AddPartnerLoyaltyCardMutation.Data, AddPartnerLoyaltyCardMutation.Data, Operation.Variables>, ICApolloOperation<AddPartnerLoyaltyCardMutation.Data, AddPartnerLoyaltyCardMutation.Data, Operation.Variables> {

    override fun operationId(): String {
        // Returned as a fixed constant; nothing here computes it from QUERY_DOCUMENT, so editing
        // the document does not update this value.
        return "ef7e269ee5e95690642b1e5036a5b74f28605bd4eb7cb97896d4d4835f31fa15"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Data serves as both the raw and the wrapped type parameter, so no conversion is needed and
     * null passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Built once per instance as an anonymous object that closes over the constructor properties,
     * so it always reflects the values this mutation was created with.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["cardNumber"] = cardNumber
            // The map holds the enum object itself, while the marshaller below writes its raw
            // string; consumers of valueMap see the Kotlin enum, not the wire value.
            result["partnerCode"] = partnerCode
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeString("cardNumber", cardNumber)
                // Sends the enum's rawValue, so the server receives the GraphQL enum text rather
                // than the Kotlin constant name.
                writer.writeString("partnerCode", partnerCode.rawValue)
            }
        }
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // Reads index 0, the only field of Data. It is declared nullable, so a null result object
        // yields Data(null) instead of failing.
        return ResponseFieldMapper { reader ->
            Data(reader.readObject(Data.RESPONSE_FIELDS[0], CreatePartnerLoyaltyCardReader))
        }
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // Passes the two flags straight to Apollo's composer, which decides from them whether the
        // operation id, the query text or both go into the request body.
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    data class Data(val createPartnerLoyaltyCard: CreatePartnerLoyaltyCard?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], createPartnerLoyaltyCard?.marshaller())
            }
        }

        companion object {
            /**
             * The argument map marks each argument as a Variable reference by name. These names
             * must match the valueMap keys and the $-variables in QUERY_DOCUMENT so the server
             * binds them to the values sent.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("createPartnerLoyaltyCard",
                    "createPartnerLoyaltyCard",
                    mapOf<String, Any>(
                        "cardNumber" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "cardNumber"
                        ), "partnerCode" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "partnerCode"
                        )
                    ),
                    true,
                    listOf<ResponseField.Condition>()
                )
            )
        }
    }

    /**
     * Holds the mutation's union-like result. The two type conditions name different types, so any
     * given __typename matches at most one fragment, and a type matching neither leaves both
     * fragments null.
     */
    data class CreatePartnerLoyaltyCard(
        val __typename: String,
        val asPartnershipOfferLoyaltyPartnerLoyaltyCard: AsPartnershipOfferLoyaltyPartnerLoyaltyCard?,
        val asPartnershipOfferLoyaltyError: AsPartnershipOfferLoyaltyError?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Fragments are written after __typename, in the same order as entries 1 and 2 of
                // RESPONSE_FIELDS.
                writer.writeFragment(asPartnershipOfferLoyaltyPartnerLoyaltyCard?.marshaller())
                writer.writeFragment(asPartnershipOfferLoyaltyError?.marshaller())
            }
        }

        companion object {
            /**
             * Index 0 is the __typename string. Indices 1 and 2 are fragment fields whose
             * typeCondition tells the reader which fragment reader to run for the received type.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, listOf<ResponseField.Condition>()),
                ResponseField.forFragment("__typename",
                    "__typename",
                    listOf<ResponseField.Condition>(ResponseField.Condition.typeCondition(arrayOf("PartnershipOfferLoyaltyPartnerLoyaltyCard"))
                    )
                ),
                ResponseField.forFragment("__typename",
                    "__typename",
                    listOf<ResponseField.Condition>(ResponseField.Condition.typeCondition(arrayOf("PartnershipOfferLoyaltyError")))
                )
            )
        }
    }

    data class AsPartnershipOfferLoyaltyPartnerLoyaltyCard(
        val __typename: String,
        val id: String,
        val cardNumber: String,
        val partnerCode: PartnershipOfferLoyaltyPartnerCode,
        val tierCode: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // id is declared with the custom ID scalar, so it goes through writeCustom. The
                // cast holds because index 1 was built with forCustomType.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[2], cardNumber)
                writer.writeString(RESPONSE_FIELDS[3], partnerCode.rawValue)
                // tierCode is the only field here declared nullable, so a null value is written
                // as-is.
                writer.writeString(RESPONSE_FIELDS[4], tierCode)
            }
        }

        companion object {
            /**
             * Indices 0 to 4 are used in this order both by the marshaller above and by
             * AsPartnershipOfferLoyaltyPartnerLoyaltyCardReader.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, listOf<ResponseField.Condition>()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, listOf<ResponseField.Condition>()),
                ResponseField.forString("cardNumber", "cardNumber", null, false, listOf<ResponseField.Condition>()),
                ResponseField.forEnum("partnerCode", "partnerCode", null, false, listOf<ResponseField.Condition>()),
                ResponseField.forString("tierCode", "tierCode", null, true, listOf<ResponseField.Condition>())
            )
        }
    }

    data class AsPartnershipOfferLoyaltyError(
        val __typename: String,
        val errorType: String,
        val viewSection: ViewSection
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], errorType)
                // viewSection is declared non-null, so its marshaller is called directly without a
                // null check.
                writer.writeObject(RESPONSE_FIELDS[2], viewSection.marshaller())
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, listOf<ResponseField.Condition>()),
                ResponseField.forString("errorType", "errorType", null, false, listOf<ResponseField.Condition>()),
                ResponseField.forObject("viewSection", "viewSection", null, false, listOf<ResponseField.Condition>())
            )
        }
    }

    /**
     * Used only inside the error fragment. Its three strings are all declared required.
     */
    data class ViewSection(
        val __typename: String,
        val titleString: String,
        val descriptionString: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], titleString)
                writer.writeString(RESPONSE_FIELDS[2], descriptionString)
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, listOf<ResponseField.Condition>()),
                ResponseField.forString("titleString", "titleString", null, false, listOf<ResponseField.Condition>()),
                ResponseField.forString("descriptionString",
                    "descriptionString",
                    null,
                    false,
                    listOf<ResponseField.Condition>()
                )
            )
        }
    }

    companion object {
        /**
         * Minified once, when the companion object is initialized. The selection and the fragment
         * type names must match the RESPONSE_FIELDS arrays and type conditions above, or the
         * readers will look for fields the server never returns.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation AddPartnerLoyaltyCard(\$cardNumber: String!, \$partnerCode: PartnershipOfferLoyaltyPartnerCode!) {\n  createPartnerLoyaltyCard(cardNumber: \$cardNumber, partnerCode: \$partnerCode) {\n    __typename\n    ... on PartnershipOfferLoyaltyPartnerLoyaltyCard {\n      id\n      cardNumber\n      partnerCode\n      tierCode\n    }\n    ... on PartnershipOfferLoyaltyError {\n      errorType\n      viewSection {\n        __typename\n        titleString\n        descriptionString\n      }\n    }\n  }\n}"
        )
        /**
         * The returned name must match the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "AddPartnerLoyaltyCard"
            }
        }
    }
}

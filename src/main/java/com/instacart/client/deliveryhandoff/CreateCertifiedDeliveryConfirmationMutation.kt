package com.instacart.client.deliveryhandoff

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

/**
 * Confirms a certified (signed-for) delivery handoff: the delivery and, when one was captured, the
 * customer's signature.
 */
data class CreateCertifiedDeliveryConfirmationMutation(
    val orderDeliveryId: String,
    val signature: String?
) : Mutation<CreateCertifiedDeliveryConfirmationMutation.Data, CreateCertifiedDeliveryConfirmationMutation.Data, Operation.Variables>,
    ICApolloOperation<CreateCertifiedDeliveryConfirmationMutation.Data, CreateCertifiedDeliveryConfirmationMutation.Data, Operation.Variables> {

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> = linkedMapOf(
            "orderDeliveryId" to orderDeliveryId,
            "signature" to signature
        )

        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeCustom("orderDeliveryId", CustomType.ID, orderDeliveryId)
            writer.writeString("signature", signature)
        }
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data(
            reader.readObject<CreateCertifiedDeliveryConfirmation>(Data.RESPONSE_FIELDS[0]) { confirmation ->
                CreateCertifiedDeliveryConfirmation(
                    __typename = confirmation.readString(CreateCertifiedDeliveryConfirmation.RESPONSE_FIELDS[0])!!,
                    orderDeliveryId = confirmation.readCustomType<String>(
                        CreateCertifiedDeliveryConfirmation.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField
                    )!!
                )
            }
        )
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

    data class Data(
        val createCertifiedDeliveryConfirmation: CreateCertifiedDeliveryConfirmation?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], createCertifiedDeliveryConfirmation?.marshaller())
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "createCertifiedDeliveryConfirmation",
                    "createCertifiedDeliveryConfirmation",
                    mapOf(
                        "orderDeliveryId" to mapOf("kind" to "Variable", "variableName" to "orderDeliveryId"),
                        "signature" to mapOf("kind" to "Variable", "variableName" to "signature")
                    ),
                    true,
                    null
                )
            )
        }
    }

    /**
     * The confirmation the server recorded, for the delivery it confirms.
     */
    data class CreateCertifiedDeliveryConfirmation(
        val __typename: String = "CertifiedDeliveryConfirmation",
        val orderDeliveryId: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, orderDeliveryId)
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("orderDeliveryId", "orderDeliveryId", null, false, CustomType.ID, null)
            )
        }
    }

    companion object {
        const val OPERATION_ID: String = "7d0fe4db35907681617ad50c935746853a4136fbf980042ea6e9c886feb3eac1"

        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            mutation CreateCertifiedDeliveryConfirmation(${'$'}orderDeliveryId: ID!, ${'$'}signature: String) {
              createCertifiedDeliveryConfirmation(orderDeliveryId: ${'$'}orderDeliveryId, signature: ${'$'}signature) {
                __typename
                orderDeliveryId
              }
            }
            """.trimIndent()
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "CreateCertifiedDeliveryConfirmation"
        }
    }
}

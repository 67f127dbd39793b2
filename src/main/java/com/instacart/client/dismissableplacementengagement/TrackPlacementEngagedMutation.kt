/*
 * Sends a GraphQL mutation reporting that the placement named by id was engaged, optionally with a
 * retailer, and parses the reply into typed objects. The outer class holds the two arguments and
 * exposes the document text, operation name and a fixed operation id. It also builds a variables
 * object that feeds both a plain map and a writer-based marshaller. Replies enter through
 * responseFieldMapper: Data.invoke reads the optional trackPlacementEngaged object and hands its
 * fields to TrackPlacementEngaged.invoke. Each nested type writes itself back out with the same
 * RESPONSE_FIELDS array it reads with, so index positions must stay in step between reading and
 * writing.
 */
package com.instacart.client.dismissableplacementengagement

import com.instacart.client.apollo.ICApolloOperation
import com.apollographql.apollo.api.Input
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

/**
 * id is required, while retailerId is wrapped in Input so that an unset argument can be told apart
 * from a set one; only a defined retailerId reaches the request.
 */
class TrackPlacementEngagedMutation(
    val id: kotlin.String,
    val retailerId: Input<kotlin.String>
) : Mutation<TrackPlacementEngagedMutation.Data, TrackPlacementEngagedMutation.Data, Operation.Variables>, ICApolloOperation<TrackPlacementEngagedMutation.Data, TrackPlacementEngagedMutation.Data, Operation.Variables> {
    override fun operationId(): kotlin.String = OPERATION_ID

    override fun queryDocument(): kotlin.String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun variables(): Operation.Variables = variables

    /**
     * Data serves as both the raw and the wrapped result type, so the parsed value is returned
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object :
            ResponseFieldMapper<Data> {
        // Each reply is parsed by delegating to Data.invoke, which starts at the top-level
        // mutation field.
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
    }

    /**
     * Building the body is left to OperationRequestBodyComposer, which reads this operation's id,
     * document and variables; the two flags choose whether the persisted-query id and the document
     * text are included.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    @Transient private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result += "id" to id
            // An absent retailerId leaves the key out entirely, so the server sees no argument; an
            // Input defined with a null value still adds the key with null.
            if (retailerId.defined) {
                result += "retailerId" to retailerId.value
            }
            return result
        }

        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeCustom("id", CustomType.ID, id)
            // The marshaller applies the same defined check as valueMap, so the map and the
            // written body list the same variables.
            if (retailerId.defined) {
                writer.writeCustom("retailerId", CustomType.ID, retailerId.value)
            }
        }
    }

    /**
     * Equality covers both arguments, matching the fields hashCode combines below.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is TrackPlacementEngagedMutation) return false
        if (!(id == other.id)) return false
        if (!(retailerId == other.retailerId)) return false
        return true
    }

    override fun hashCode(): kotlin.Int {
        var result = id.hashCode()
        // The running hash is multiplied by 31 before each field is added, so the same values in a
        // different order give different hashes.
        result = 31 * result + retailerId.hashCode()
        return result
    }

    override fun toString(): kotlin.String = "TrackPlacementEngagedMutation(id=$id, retailerId=$retailerId)"

    companion object {
        /**
         * operationId() returns this fixed value, and composeRequestBody can send it in place of
         * the full document text.
         */
        val OPERATION_ID: kotlin.String = "c43179724bc2e01dd4cd6a8b1e165b52130ac44057f734763849cd0e39a19ae5"

        /**
         * The minified version of the query document, to reduce the size of requests.
         */
        val QUERY_DOCUMENT: kotlin.String = QueryDocumentMinifier.minify("""
        |mutation TrackPlacementEngaged(${'$'}id: ID!, ${'$'}retailerId: ID) {
        |  trackPlacementEngaged(id: ${'$'}id, retailerId: ${'$'}retailerId) {
        |    __typename
        |    id
        |  }
        |}
        """.trimMargin())

        /**
         * The name returned here matches the mutation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): kotlin.String = "TrackPlacementEngaged"
        }
    }

    @Suppress("unused")
    class TrackPlacementEngaged(
        val __typename: kotlin.String,
        val id: kotlin.String
    ) {
        /**
         * Fields are written in RESPONSE_FIELDS order; id is cast to CustomTypeField because it
         * was built with forCustomType.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@TrackPlacementEngaged.__typename)
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@TrackPlacementEngaged.id)
        }

        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is TrackPlacementEngaged) return false
            if (!(__typename == other.__typename)) return false
            if (!(id == other.id)) return false
            return true
        }

        override fun hashCode(): kotlin.Int {
            var result = __typename.hashCode()
            result = 31 * result + id.hashCode()
            return result
        }

        override fun toString(): kotlin.String = "TrackPlacementEngaged(__typename=$__typename, " +
                "id=$id)"

        companion object {
            /**
             * Neither field is optional, and invoke enforces this with !!, so a reply missing
             * either value throws NullPointerException.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(responseName = "__typename", fieldName = "__typename", arguments = mapOf(), optional = false, conditions = listOf()),
                ResponseField.forCustomType(responseName = "id", fieldName = "id", arguments = mapOf(), optional = false, scalarType = CustomType.ID, conditions = listOf())
            )

            /**
             * Reading uses the same indexes as the marshaller above: 0 for __typename and 1 for
             * id.
             */
            operator fun invoke(responseReader: ResponseReader): TrackPlacementEngaged {
                return with(responseReader) {
                    TrackPlacementEngaged(
                        readString(RESPONSE_FIELDS[0])!!,
                        readCustomType<kotlin.String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                    )
                }
            }
        }
    }

    @Suppress("unused")
    class Data(
        val trackPlacementEngaged: TrackPlacementEngaged?
    ) : Operation.Data {
        /**
         * When trackPlacementEngaged is null, a null marshaller is passed and the field is written
         * as null.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], this@Data.trackPlacementEngaged?.marshaller())
        }

        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (!(trackPlacementEngaged == other.trackPlacementEngaged)) return false
            return true
        }

        override fun hashCode(): kotlin.Int {
            // A null trackPlacementEngaged hashes to 0.
            var result = trackPlacementEngaged?.hashCode() ?: 0
            return result
        }

        override fun toString(): kotlin.String = "Data(trackPlacementEngaged=$trackPlacementEngaged)"

        companion object {
            /**
             * The arguments map refers to the operation variables id and retailerId by name.
             * optional = true lets the reply omit the object.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(responseName = "trackPlacementEngaged", fieldName = "trackPlacementEngaged", arguments = mapOf("id" to mapOf("kind" to "Variable", "variableName" to "id"), "retailerId" to mapOf("kind" to "Variable", "variableName" to "retailerId")), optional = true, conditions = listOf())
            )

            /**
             * The lambda builds a TrackPlacementEngaged from the nested reader; a null object in
             * the reply yields a Data whose trackPlacementEngaged is null.
             */
            operator fun invoke(responseReader: ResponseReader): Data {
                return Data(
                    responseReader.readObject<TrackPlacementEngaged>(RESPONSE_FIELDS[0]) { reader ->
                        TrackPlacementEngaged(reader)
                    }
                )
            }
        }
    }
}

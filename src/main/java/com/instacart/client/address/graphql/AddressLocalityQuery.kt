/*
 * Defines a GraphQL query that sends one postal code and reads back a locality's display string.
 * The postalCode constructor value feeds the variables object, which the request composer
 * serialises along with the minified query document. On a response, the mapper calls Data(reader),
 * which reads locality, which in turn reads viewSection. Each level reads by position in its own
 * RESPONSE_FIELDS array, and the marshaller functions walk the same arrays in the same order to
 * write objects back out. Every field is non-null, so a missing value fails while parsing.
 */
package com.instacart.client.address.graphql

import com.instacart.client.apollo.ICApolloOperation

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

data class AddressLocalityQuery(
    val postalCode: String
) : Query<AddressLocalityQuery.Data, AddressLocalityQuery.Data, Operation.Variables>, ICApolloOperation<AddressLocalityQuery.Data, AddressLocalityQuery.Data, Operation.Variables> {

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Both valueMap and the marshaller below read postalCode when called. The key "postalCode"
        // must match the $postalCode variable declared in QUERY_DOCUMENT.
        override fun valueMap(): Map<String, Any?> {
            return mutableMapOf<String, Any?>().apply {
                put("postalCode", postalCode)
            }
        }

        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    writer.writeString("postalCode", postalCode)
                }
            }
        }
    }

    /**
     * Delegates to Apollo's composer, passing this operation and the three arguments through
     * unchanged.
     */
    override fun composeRequestBody(autoPersist: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)
    }

    override fun name(): OperationName = OPERATION_NAME

    override fun operationId(): String = "c09a499b96ef4c471fe0015745c357a970386a869c0a0833e99bb350cbf1c61c"

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data(responseReader)
        }

    }

    /**
     * Data is both the raw and the wrapped type, so the parsed value is returned as is, including
     * null.
     */
    override fun wrapData(data: Data?): Data? = data

    data class Locality(
        val __typename: String,
        val viewSection: ViewSection
    ) {
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                    ResponseField.forObject("viewSection", "viewSection", null, false, emptyList()))

            /**
             * Reads fields by index, so index 0 must stay __typename and index 1 viewSection. A
             * null for either throws from the !! rather than yielding a partial Locality.
             */
            operator fun invoke(reader: ResponseReader): Locality = reader.run {
                val __typename = readString(RESPONSE_FIELDS.get(0))!!
                val viewSection = readObject<ViewSection>(RESPONSE_FIELDS.get(1)) {
                    ViewSection(it)
                }!!

                Locality(
                        __typename = __typename,
                        viewSection = viewSection
                )
            }
        }

        /**
         * Writes in the same order as RESPONSE_FIELDS, delegating the nested object to
         * ViewSection's own marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS.get(0), __typename)
            writer.writeObject(RESPONSE_FIELDS.get(1), viewSection.marshaller())
        }
    }

    data class ViewSection(
        val __typename: String,
        val cityStateString: String
    ) {
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                    ResponseField.forString("cityStateString", "cityStateString", null, false, emptyList()))

            /**
             * Uses the same positional reading as Locality: both strings are required, and a null
             * cityStateString throws.
             */
            operator fun invoke(reader: ResponseReader): ViewSection = reader.run {
                val __typename = readString(RESPONSE_FIELDS.get(0))!!
                val cityStateString = readString(RESPONSE_FIELDS.get(1))!!

                ViewSection(
                        __typename = __typename,
                        cityStateString = cityStateString
                )
            }
        }

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS.get(0), __typename)
            writer.writeString(RESPONSE_FIELDS.get(1), cityStateString)
        }
    }

    data class Data(
        val locality: Locality
    ) : Operation.Data {
        companion object {
            /**
             * The arguments map binds locality's code argument to the postalCode variable, so
             * AddressLocalityQuery("12345") asks for locality(code: "12345").
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("locality", "locality", mapOf<String, Any>(
          "code" to mapOf<String, Any>(
             "kind" to "Variable",
             "variableName" to "postalCode"
                   )
                   ), false, emptyList()))

            /**
             * A null locality in the response throws at the !! instead of producing Data.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                val locality = readObject<Locality>(RESPONSE_FIELDS.get(0)) {
                    Locality(it)
                }!!

                Data(
                        locality = locality
                )
            }
        }

        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS.get(0), locality.marshaller())
        }
    }

    companion object {
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "AddressLocality"
            }
        }

        /**
         * ${'$'} emits a literal dollar sign inside the raw string, and the minifier collapses the
         * whitespace so the text sent is compact.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """
                query AddressLocality(${'$'}postalCode: String!) {
                  locality(code: ${'$'}postalCode) {
                    __typename
                    viewSection {
                      __typename
                      cityStateString
                    }
                  }
                }
                """.trimIndent()
        )
    }
}

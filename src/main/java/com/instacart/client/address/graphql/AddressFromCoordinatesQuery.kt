/*
 * Builds an Apollo GraphQL query that sends a latitude and longitude pair and turns the reply into
 * typed Kotlin objects. The two constructor values feed the variables object, and the request body
 * composer uses that object to put them into the request. A reply passes through
 * responseFieldMapper into Data, which reads the nullable addressFromCoordinates object. That
 * object reads its own __typename and hands the remaining fields to the
 * AddressAutocompleteLocation fragment reader. Each level's marshaller walks the same path in
 * reverse and writes the fields back out through a ResponseWriter.
 */
package com.instacart.client.address.graphql

import com.instacart.client.apollo.ICApolloOperation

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
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.address.graphql.fragment.AddressAutocompleteLocation
import okio.ByteString

data class AddressFromCoordinatesQuery(
    val latitude: Double,
    val longitude: Double
) : Query<AddressFromCoordinatesQuery.Data, AddressFromCoordinatesQuery.Data, Operation.Variables>, ICApolloOperation<AddressFromCoordinatesQuery.Data, AddressFromCoordinatesQuery.Data, Operation.Variables> {
    companion object {
        /**
         * The document is minified once, when the companion object is first used. Both fragment
         * definitions travel with the operation so the server can resolve the spreads. ${'$'} puts
         * a literal dollar sign into the Kotlin string.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query AddressFromCoordinates(${'$'}latitude: Float!, ${'$'}longitude: Float!) {\n" +
            "  addressFromCoordinates(coordinates: {latitude: ${'$'}latitude, longitude: ${'$'}longitude}) {\n" +
            "    __typename\n" +
            "    ...AddressAutocompleteLocation\n" +
            "  }\n" +
            "}\n" +
            "fragment AddressAutocompleteLocation on UsersAutocompleteLocation {\n" +
            "  __typename\n" +
            "  businessName\n" +
            "  coordinates {\n" +
            "    __typename\n" +
            "    ...Coordinates\n" +
            "  }\n" +
            "  postalCode\n" +
            "  streetAddress\n" +
            "  viewSection {\n" +
            "    __typename\n" +
            "    cityStateString\n" +
            "    lineOneString\n" +
            "    lineTwoString\n" +
            "  }\n" +
            "}\n" +
            "fragment Coordinates on SharedGpsCoordinates {\n" +
            "  __typename\n" +
            "  latitude\n" +
            "  longitude\n" +
            "}"
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "AddressFromCoordinates"
        }
    }

    @Transient
    val variables: Operation.Variables = object : Operation.Variables() {
        // These keys must match the $latitude and $longitude names declared in QUERY_DOCUMENT, or
        // the server will not bind the values.
        override fun valueMap(): Map<String, Any> {
            return mapOf(
                "latitude" to latitude,
                "longitude" to longitude
            )
        }

        // The writer writes the same two doubles as valueMap. GraphQL Float is double precision,
        // so the values are not narrowed.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeDouble("latitude", latitude)
                writer.writeDouble("longitude", longitude)
            }
        }
    }

    override fun variables(): Operation.Variables = variables

    override fun operationId(): String = "993e8a64f9e5c9a9a395f473718a796040a3410d9c0ef1d3522e08483ff7a454"

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The query's data type and its wrapped type are the same, so the value is returned unchanged,
     * including null.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * The composer decides, from sendQueryDocument and autoPersistQuery, whether QUERY_DOCUMENT,
     * operationId or both go into the body alongside the marshalled variables.
     */
    override fun composeRequestBody(
        sendQueryDocument: Boolean,
        autoPersistQuery: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, sendQueryDocument, autoPersistQuery, scalarTypeAdapters)

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader ->
            Data.invoke(responseReader)
        }
    }

    data class AddressFromCoordinates(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * The marshaller writes __typename first and then the fragment's fields into the same
         * writer, in the same order that invoke reads them.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@AddressFromCoordinates.__typename)
                this@AddressFromCoordinates.fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): AddressFromCoordinates {
                // The field is declared non-null, so the !! throws a NullPointerException if the
                // reply carries no __typename here.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // The fragment's fields sit at the same level as __typename, so Fragments reads
                // from this same reader rather than from a nested object.
                val fragments = Fragments.invoke(reader)
                return AddressFromCoordinates(
                    __typename = __typename,
                    fragments = fragments
                )
            }
        }

        data class Fragments(
            val addressAutocompleteLocation: AddressAutocompleteLocation
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(addressAutocompleteLocation.marshaller())
                }
            }

            companion object {
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments {
                    // The fragment reader is keyed on __typename. The !! throws a
                    // NullPointerException whenever readFragment yields null, so this object can
                    // never exist without its location fragment.
                    val addressAutocompleteLocation = reader.readFragment<AddressAutocompleteLocation>(RESPONSE_FIELDS[0]) { reader ->
                        AddressAutocompleteLocation.invoke(reader)
                    }!!
                    return Fragments(
                        addressAutocompleteLocation = addressAutocompleteLocation
                    )
                }
            }
        }
    }

    data class Data(
        val addressFromCoordinates: AddressFromCoordinates?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller(fun(writer: ResponseWriter) {
                // When addressFromCoordinates is null, the writer receives a null marshaller and
                // writes the field as null.
                writer.writeObject(RESPONSE_FIELDS[0], addressFromCoordinates?.marshaller())
            })
        }

        companion object {
            /**
             * The nested argument map mirrors the coordinates input object from QUERY_DOCUMENT.
             * Its "kind" to "Variable" entries mark latitude and longitude as values to resolve
             * from the operation variables, not literals. The true argument marks the field as
             * nullable.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "addressFromCoordinates",
                    "addressFromCoordinates",
                    mapOf(
                        "coordinates" to mapOf(
                            "latitude" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "latitude"),
                            "longitude" to mapOf<String, Any>(
                                "kind" to "Variable",
                                "variableName" to "longitude"
                            ))
                    ),
                    true,
                    null
                )
            )

            operator fun invoke(reader: ResponseReader): AddressFromCoordinatesQuery.Data {
                // readObject yields null when the reply's field is null, so Data can hold a null
                // addressFromCoordinates without throwing.
                val addressFromCoordinatesField: AddressFromCoordinates? = reader.readObject<AddressFromCoordinates>(RESPONSE_FIELDS[0]) { reader ->
                    AddressFromCoordinates.invoke(reader)
                }
                return Data(
                    addressFromCoordinates = addressFromCoordinatesField
                )
            }
        }
    }
}

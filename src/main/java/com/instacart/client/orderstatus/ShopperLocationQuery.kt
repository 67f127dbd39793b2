/*
 * Describes a GraphQL query that fetches, for one order delivery picked by id and orderId, the
 * shopper's current coordinates and a status ETA string. Variables go out through an anonymous
 * Operation.Variables and the query text through QUERY_DOCUMENT. Responses come back through
 * responseFieldMapper into Data, which walks OrderDeliveryReader, CurrentLocationReader,
 * ShopperQueryCoordinatesReader and the Coordinates fragment reader in turn. Each nested data
 * class has a RESPONSE_FIELDS array whose index order both the readers and the marshallers depend
 * on, and a marshaller that writes the same fields back in that order.
 */
package com.instacart.client.orderstatus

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
import com.instacart.client.graphql.core.fragment.Coordinates
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString

data class ShopperLocationQuery(
    val id: String,
    val orderId: String
) : Query<ShopperLocationQuery.Data, ShopperLocationQuery.Data, Operation.Variables>, ICApolloOperation<ShopperLocationQuery.Data, ShopperLocationQuery.Data, Operation.Variables> {

    override fun operationId(): String = operationId

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Identity: the parsed Data is returned unchanged, so the query's data and wrapped types are
     * both Data.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    /**
     * Parsing of each response starts at Data.invoke, which requires a non-null orderDelivery.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
        Data.invoke(responseReader)
    }

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The flags pass straight to OperationRequestBodyComposer together with this operation, from
     * which it can read the document, id, name and variables.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            // LinkedHashMap keeps id ahead of orderId, the same order in which the marshaller
            // writes them.
            val result = LinkedHashMap<String, Any>()
            result["id"] = id
            result["orderId"] = orderId
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            // Both variables are written as the ID custom scalar, so the scalar type adapters
            // supplied at compose time decide how they are encoded.
            return InputFieldMarshaller.invoke { writer ->
                writer.writeCustom("id", CustomType.ID, id)
                writer.writeCustom("orderId", CustomType.ID, orderId)
            }
        }
    }

    /**
     * The aliased coordinates object; its latitude and longitude are reached only through the
     * Coordinates fragment held in fragments.
     */
    data class ShopperQueryCoordinates(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The fragment's fields are written into this same object next to __typename, not as a
            // nested object.
            writer.writeFragment(fragments.coordinates.marshaller())
        }

        data class Fragments(
            val coordinates: Coordinates
        ) {
            companion object {
                /**
                 * Holds the one fragment slot, which invoke reads by index 0 and then requires a
                 * non-null Coordinates through !!.
                 */
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments = with(reader) {
                    val coordinates = readFragment(RESPONSE_FIELDS[0], CoordinatesFragmentReader)!!
                    Fragments(coordinates)
                }
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }
    }

    data class CurrentLocation(
        val __typename: String,
        val shopperQueryCoordinates: ShopperQueryCoordinates?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // A null shopperQueryCoordinates is written as a null object, matching the optional
            // flag at index 1.
            writer.writeObject(RESPONSE_FIELDS[1], shopperQueryCoordinates?.marshaller())
        }

        companion object {
            /**
             * Response name shopperQueryCoordinates is the alias and coordinates the server field,
             * as in QUERY_DOCUMENT; index 1 is optional, so reading it can give null.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("shopperQueryCoordinates", "coordinates", null, true, null)
            )
        }
    }

    data class ViewSection(
        val __typename: String,
        val statusEtaString: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], statusEtaString)
        }

        companion object {
            /**
             * statusEtaString is optional, so a missing ETA reads as null instead of failing.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("statusEtaString", "statusEtaString", null, true, null)
            )
        }
    }

    data class OrderDelivery(
        val __typename: String,
        val currentLocation: CurrentLocation?,
        val viewSection: ViewSection
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], currentLocation?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[2], viewSection.marshaller())
        }

        companion object {
            /**
             * Indexes 0 to 2 must line up with OrderDeliveryReader's fields[0], fields[1] and
             * fields[2]; viewSection is non-optional, and that reader applies !! to it.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("currentLocation", "currentLocation", null, true, null),
                ResponseField.forObject("viewSection", "viewSection", null, false, null)
            )
        }
    }

    data class Data(
        val orderDelivery: OrderDelivery
    ) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], orderDelivery.marshaller())
            }
        }

        companion object {
            /**
             * The argument maps refer to the query variables by name (kind Variable), so
             * orderDelivery is requested with whatever id and orderId this query holds rather than
             * fixed values.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("orderDelivery", "orderDelivery", mapOf(
                    "id" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "id"
                    ),
                    "orderId" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "orderId"
                    )
                ), false, emptyList())
            )

            operator fun invoke(reader: ResponseReader): Data = with(reader) {
                // A missing orderDelivery throws here, so every Data holds one.
                val orderDelivery = readObject(RESPONSE_FIELDS[0], OrderDeliveryReader)!!
                Data(orderDelivery)
            }
        }
    }

    companion object {
        /**
         * trimMargin strips the leading | markers, and ${'$'} gives a literal $ inside the raw
         * string; the minifier then compacts the text once, when the companion is first loaded.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
              |query ShopperLocation(${'$'}id: ID!, ${'$'}orderId: ID!) {
              |  orderDelivery(id: ${'$'}id, orderId: ${'$'}orderId) {
              |    __typename
              |    currentLocation {
              |      __typename
              |      shopperQueryCoordinates: coordinates {
              |        __typename
              |        ...Coordinates
              |      }
              |    }
              |    viewSection {
              |      __typename
              |      statusEtaString
              |    }
              |  }
              |}
              |fragment Coordinates on SharedGpsCoordinates {
              |  __typename
              |  latitude
              |  longitude
              |}
            """.trimMargin()
        )

        /**
         * Must match the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "ShopperLocation"
        }

        /**
         * Returned by operationId(); it is the same for every instance, whatever its variables.
         */
        val operationId: String = "4a688ca604f971aac3386fde5a454dbc8c8697629829cef5ca0b4d698b37034f"
    }
}

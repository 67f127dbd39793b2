/*
 * Defines a GraphQL query for the Apollo client that asks, for one postal code and a list of
 * retailer IDs, which retailer services are available and what delivery ETA text and color each
 * one shows. The query object holds the two inputs and turns them into request variables. Together
 * with the minified query document, name and id, these variables feed
 * OperationRequestBodyComposer. A response is parsed by responseFieldMapper into nested data
 * classes: Data holds AvailableRetailerService items, each with a ViewSection that may hold a
 * DeliveryEta. Each class reads and writes its fields through a RESPONSE_FIELDS array by index, so
 * that array's order must match both the mapper and the marshallers.
 */
package com.instacart.client.categoryforward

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
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.ViewColor
import okio.ByteString

/**
 * Equality and hashing cover both inputs, so two queries with the same postal code and the same
 * IDs in the same order are interchangeable.
 */
class CategoryForwardAvailableRetailerServicesQuery(
    val postalCode: String,
    val retailerIds: List<String>
) : Query<CategoryForwardAvailableRetailerServicesQuery.Data, CategoryForwardAvailableRetailerServicesQuery.Data, Operation.Variables>, ICApolloOperation<CategoryForwardAvailableRetailerServicesQuery.Data, CategoryForwardAvailableRetailerServicesQuery.Data, Operation.Variables> {

    /**
     * Built once from the constructor properties and returned by variables(), so both views of the
     * variables always match postalCode and retailerIds.
     */
    @Transient private val variables: Operation.Variables = object : Operation.Variables() {
        // Keys must match the variable names declared in QUERY_DOCUMENT; each call returns a new
        // map.
        override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().also { result ->
            result["postalCode"] = postalCode
            result["retailerIds"] = retailerIds
        }

        // Each retailer ID is written as the custom ID scalar rather than a plain string, so any
        // adapter registered for CustomType.ID handles it, matching the [ID!]! declaration.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeString("postalCode", postalCode)
            writer.writeList("retailerIds") { listWriter ->
                retailerIds.forEach { listItem ->
                    listWriter.writeCustom(CustomType.ID, listItem)
                }
            }
        }
    }

    /**
     * The flags are passed through unchanged; the library composer uses them together with this
     * operation's document, id and variables to build the body bytes.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = autoPersistQueries,
          withQueryDocument = withQueryDocument,
          scalarTypeAdapters = scalarTypeAdapters
        )

    override fun name(): OperationName = OPERATION_NAME

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    /**
     * The raw and wrapped data types are both Data, so there is nothing to convert.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryForwardAvailableRetailerServicesQuery) return false

        // The leading true only lets each comparison sit on its own line; list equality is
        // order-sensitive, so ["1","2"] and ["2","1"] differ.
        return true
        && postalCode == other.postalCode
        && retailerIds == other.retailerIds
    }

    override fun hashCode(): Int {
        var result = postalCode.hashCode()
        // Same fields as equals, combined as 31*h(postalCode)+h(retailerIds), so equal queries
        // hash equally.
        result = 31 * result + retailerIds.hashCode()
        return result
    }

    override fun operationId(): String = OPERATION_ID

    override fun toString(): String = "CategoryForwardAvailableRetailerServicesQuery(postalCode=$postalCode, retailerIds=$retailerIds)"

    override fun responseFieldMapper(): ResponseFieldMapper<CategoryForwardAvailableRetailerServicesQuery.Data> {
        // Reads depth-first in the schema's shape. The !! calls throw if the list, any list
        // element, a __typename, retailerId, viewSection or textColor comes back null. Only
        // deliveryEta, etaString and etaSecondsString may be null. textColor is read as a raw
        // string and converted with ViewColor.safeValueOf.
        return ResponseFieldMapper { responseReader ->
            CategoryForwardAvailableRetailerServicesQuery.Data(
                availableRetailerServices = responseReader.readList<CategoryForwardAvailableRetailerServicesQuery.AvailableRetailerService>(Data.RESPONSE_FIELDS[0]) { listItemReader ->
                    listItemReader.readObject<CategoryForwardAvailableRetailerServicesQuery.AvailableRetailerService> { responseReader ->
                        CategoryForwardAvailableRetailerServicesQuery.AvailableRetailerService(
                            __typename = responseReader.readString(AvailableRetailerService.RESPONSE_FIELDS[0])!!,
                            retailerId = responseReader.readCustomType<String>(AvailableRetailerService.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                            viewSection = responseReader.readObject<CategoryForwardAvailableRetailerServicesQuery.ViewSection>(AvailableRetailerService.RESPONSE_FIELDS[2]) { responseReader ->
                                CategoryForwardAvailableRetailerServicesQuery.ViewSection(
                                    __typename = responseReader.readString(ViewSection.RESPONSE_FIELDS[0])!!,
                                    deliveryEta = responseReader.readObject<CategoryForwardAvailableRetailerServicesQuery.DeliveryEta>(ViewSection.RESPONSE_FIELDS[1]) { responseReader ->
                                        CategoryForwardAvailableRetailerServicesQuery.DeliveryEta(
                                            __typename = responseReader.readString(DeliveryEta.RESPONSE_FIELDS[0])!!,
                                            etaString = responseReader.readString(DeliveryEta.RESPONSE_FIELDS[1]),
                                            textColor = responseReader.readString(DeliveryEta.RESPONSE_FIELDS[2])!!.let { ViewColor.safeValueOf(it) },
                                            etaSecondsString = responseReader.readString(DeliveryEta.RESPONSE_FIELDS[3])
                                        )
                                    }
                                )
                            }!!
                        )
                    }
                }!!.map { it!! }
            )
        }
    }

    /**
     * Root result; the list is non-null and holds no null items once the mapper succeeds.
     */
    data class Data(
        val availableRetailerServices: List<AvailableRetailerService>
    ) : Operation.Data {
        /**
         * Delegates each item to its own marshaller, so the nesting written mirrors the nesting
         * read.
         */
        override fun marshaller(): ResponseFieldMarshaller {
          return ResponseFieldMarshaller { writer ->
            writer.writeList(Data.RESPONSE_FIELDS[0], availableRetailerServices) { listItems, listItemWriter ->
              listItems?.forEach { listItem ->
                listItemWriter.writeObject(listItem.marshaller())
              }
            }
          }
        }

        companion object {
            /**
             * The argument map refers to the query variables by name, so the field's arguments
             * come from postalCode and retailerIds at request time; false marks the list
             * non-nullable.
             */
            @JvmField val RESPONSE_FIELDS= arrayOf(
                ResponseField.forList("availableRetailerServices", "availableRetailerServices", mapOf<String, Any>(
                    "postalCode" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "postalCode"
                    ),
                    "retailerIds" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "retailerIds"
                    )
                ), false, listOf<ResponseField.Condition>(
                )))!!
        }
    }

    /**
     * One available service for one retailer; retailerId carries the ID scalar value as a String.
     */
    data class AvailableRetailerService(
        val __typename: String,
        val retailerId: String,
        val viewSection: ViewSection
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@AvailableRetailerService.__typename)
            // The cast is required by writeCustom and holds because index 1 is built with
            // forCustomType.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@AvailableRetailerService.retailerId)
            writer.writeObject(RESPONSE_FIELDS[2], this@AvailableRetailerService.viewSection.marshaller())
        }

        companion object {
            /**
             * The order __typename, retailerId, viewSection is the index order used by both the
             * mapper and marshaller above.
             */
            @JvmField val RESPONSE_FIELDS= arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("retailerId", "retailerId", null, false, CustomType.ID, null),
                ResponseField.forObject("viewSection", "viewSection", null, false, null)
            )!!
        }

    }

    data class ViewSection(
        val __typename: String,
        val deliveryEta: DeliveryEta?
    ) {
        /**
         * Index 0 is __typename and index 1 is deliveryEta, the same order the mapper reads them
         * in.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@ViewSection.__typename)
            // When deliveryEta is absent, a null marshaller is passed so the field is written as
            // null.
            writer.writeObject(RESPONSE_FIELDS[1], this@ViewSection.deliveryEta?.marshaller())
        }

        companion object {
            /**
             * deliveryEta is flagged optional (true), matching the nullable property and the
             * mapper's lack of !!.
             */
            @JvmField val RESPONSE_FIELDS= arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, listOf<ResponseField.Condition>(
                )), ResponseField.forObject("deliveryEta", "deliveryEta", null, true, listOf<ResponseField.Condition>(
                )))!!
        }

    }

    data class DeliveryEta(
        val __typename: String,
        val etaString: String?,
        val textColor: ViewColor,
        val etaSecondsString: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@DeliveryEta.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@DeliveryEta.etaString)
            // The enum is written back as its raw string, the inverse of the safeValueOf read in
            // the mapper.
            writer.writeString(RESPONSE_FIELDS[2], this@DeliveryEta.textColor.rawValue)
            writer.writeString(RESPONSE_FIELDS[3], this@DeliveryEta.etaSecondsString)
        }

        companion object {
            /**
             * Index 2 is declared as an enum field, but both sides handle it as a string:
             * readString on the way in, rawValue on the way out.
             */
            @JvmField val RESPONSE_FIELDS= arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("etaString", "etaString", null, true, null),
                ResponseField.forEnum("textColor", "textColor", null, false, null),
                ResponseField.forString("etaSecondsString", "etaSecondsString", null, true, null))!!
        }

    }

    companion object {
        /**
         * Returned by name(); the string matches the operation name inside QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "CategoryForwardAvailableRetailerServices"
        }

        /**
         * ${'$'} puts a literal dollar sign into the text, because a bare $ would start Kotlin
         * interpolation. trimMargin strips the leading | margins and minify compacts the result.
         * The non-null String! and [ID!]! types line up with the non-null Kotlin constructor
         * parameters.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            |query CategoryForwardAvailableRetailerServices(${'$'}postalCode: String!, ${'$'}retailerIds: [ID!]!) {
            |  availableRetailerServices(postalCode: ${'$'}postalCode, retailerIds: ${'$'}retailerIds) {
            |    __typename
            |    retailerId
            |    viewSection {
            |      __typename
            |      deliveryEta {
            |        __typename
            |        etaString
            |        textColor
            |        etaSecondsString
            |      }
            |    }
            |  }
            |}
            """.trimMargin()
        )

        /**
         * Returned by operationId(). It is a fixed literal, so it does not change by itself when
         * QUERY_DOCUMENT is edited.
         */
        private val OPERATION_ID: String = "4e39b649d36971954601bfdfab65f678df3c7aea79a2d1305ddc5a23e6d530ce"
    }
}

/*
 * Defines the GraphQL query that fetches the item ids of a brand page item block as an Apollo
 * operation. The three constructor values become the query variables. They are exposed both as an
 * ordered map and through a marshaller that writes each one with its GraphQL type. When the
 * response arrives, responseFieldMapper hands the reader to Data, which reads the single
 * brandPageItems object and, through BrandPageItems, its typename and id list. The marshallers go
 * the other way and write these values back out. The field descriptors in each companion must stay
 * in step with QUERY_DOCUMENT, because reading and writing look fields up by array position.
 */
package com.instacart.client.brandpages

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
import com.instacart.client.graphql.core.type.AdsBrandPageInputsVersionedId
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString

/**
 * Being a data class over the three variables, two queries built from equal values compare equal
 * and share a hash code.
 */
data class BrandPageItemsQuery(
    val itemGridBlockIdentifier: AdsBrandPageInputsVersionedId,
    val retailerInventorySessionToken: String,
    val pageViewId: String
) : Query<BrandPageItemsQuery.Data, BrandPageItemsQuery.Data, Operation.Variables>, ICApolloOperation<BrandPageItemsQuery.Data, BrandPageItemsQuery.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Returns the single Variables object made with this instance; it reads the immutable
     * properties whenever valueMap or marshaller is called.
     */
    override fun variables(): Operation.Variables = variables

    @Transient
    private val variables: Operation.Variables =
        object : Operation.Variables() {
            override fun valueMap(): Map<String, Any?> {
                // LinkedHashMap keeps insertion order, so the map always lists
                // itemGridBlockIdentifier, retailerInventorySessionToken, pageViewId in that
                // order.
                val result = LinkedHashMap<String, Any?>()
                result["itemGridBlockIdentifier"] = itemGridBlockIdentifier
                result["retailerInventorySessionToken"] = retailerInventorySessionToken
                result["pageViewId"] = pageViewId
                return result
            }

            override fun marshaller(): InputFieldMarshaller {
                return InputFieldMarshaller { writer ->
                    writer.writeObject("itemGridBlockIdentifier", this@BrandPageItemsQuery.itemGridBlockIdentifier.marshaller())
                    writer.writeString("retailerInventorySessionToken", this@BrandPageItemsQuery.retailerInventorySessionToken)
                    writer.writeCustom("pageViewId", CustomType.ID, this@BrandPageItemsQuery.pageViewId)
                }
            }
        }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader -> Data(responseReader) }
    }

    /**
     * Data is both the raw and the wrapped type, so it is passed through unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    data class Data(
        val brandPageItems: BrandPageItems
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer -> writer.writeObject(RESPONSE_FIELDS[0], brandPageItems.marshaller()) }
        }

        companion object {
            /**
             * The argument map binds the field argument itemBlockIdentifier to the variable
             * itemGridBlockIdentifier, mirroring the same renaming in QUERY_DOCUMENT; the false
             * flag marks the field as non-optional.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("brandPageItems", "brandPageItems", mapOf<String, Any>(
                        "retailerInventorySessionToken" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "retailerInventorySessionToken"
                        ),
                        "pageViewId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "pageViewId"
                        ),
                        "itemBlockIdentifier" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "itemGridBlockIdentifier"
                        )
                    ), false, emptyList())
            )

            operator fun invoke(reader: ResponseReader): Data {
                // The !! turns a missing or null brandPageItems into a NullPointerException, so
                // such a response fails here instead of yielding Data.
                val brandPageItems = reader.readObject<BrandPageItems>(RESPONSE_FIELDS[0]) {
                    BrandPageItems(it)
                }!!
                return Data(brandPageItems)
            }
        }
    }

    data class BrandPageItems(
        val __typename: String,
        val itemIds: List<String>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Each id is written through the ID custom scalar; a null list writes no elements.
                writer.writeList(RESPONSE_FIELDS[1], itemIds, { it, listItemWriter ->
                    it?.forEach { listItemWriter.writeCustom(CustomType.ID, it) }
                })
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()), ResponseField.forList("itemIds", "itemIds", emptyMap(), false, emptyList())
            )

            operator fun invoke(reader: ResponseReader): BrandPageItems {
                return BrandPageItems(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    itemIds = reader.readList(RESPONSE_FIELDS[1], { it.readCustomType<String>(CustomType.ID) })!!.map { it!! }
                )
            }
        }
    }

    companion object {
        /**
         * Returned by operationId(); it is a fixed constant and is not computed from
         * QUERY_DOCUMENT.
         */
        val OPERATION_ID: String = "f560ac91d5d98b8d52a994cb20363d5f38fc78d39a3e480cf7924c4a918ffacb"

        /**
         * The text is trimmed at the | margin and then minified; ${'$'} produces a literal dollar
         * sign so Kotlin does not read the variable names as string templates.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
          |query BrandPageItems(${'$'}itemGridBlockIdentifier: AdsBrandPageInputsVersionedId!, ${'$'}retailerInventorySessionToken: String!, ${'$'}pageViewId: ID!) {
          |  brandPageItems(retailerInventorySessionToken: ${'$'}retailerInventorySessionToken, pageViewId: ${'$'}pageViewId, itemBlockIdentifier: ${'$'}itemGridBlockIdentifier) {
          |    __typename
          |    itemIds
          |  }
          |}
          """.trimMargin()
        )

        /**
         * Returned by name(); it matches the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "BrandPageItems"
            }
        }
    }
}

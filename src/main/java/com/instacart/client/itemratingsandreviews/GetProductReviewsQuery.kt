/*
 * Builds a GraphQL query for one page of a product's reviews at one retailer and turns the
 * response into nested immutable Kotlin data classes. Constructor arguments become request
 * variables through the private variables object, which writes the three Input-wrapped arguments
 * only when they are defined. An omitted argument is therefore left out of the request instead of
 * being sent as null. responseFieldMapper reads the response by index into each nested class's
 * RESPONSE_FIELDS array, and Data.marshaller writes the same tree back out using those same
 * indices. The companion holds the query text, operation id and operation name, which the Apollo
 * runtime reads through the overridden accessors.
 */
package com.instacart.client.itemratingsandreviews

import com.instacart.client.apollo.ICApolloOperation

import com.apollographql.apollo.api.Input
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
import com.instacart.client.graphql.core.type.ProductReviewsOrderBy
import okio.ByteString

/**
 * id and retailerId are plain Strings and are always sent. orderBy, after and limit are Input
 * values, so a caller can tell "not given" (Input.absent()) apart from an explicit null
 * (Input.fromNullable(null)). Only the constructor parameters take part in the data class's
 * equals, hashCode and copy.
 */
data class GetProductReviewsQuery(
    val id: String,
    val retailerId: String,
    val orderBy: Input<ProductReviewsOrderBy>,
    val after: Input<String>,
    val limit: Input<Int>
) : Query<GetProductReviewsQuery.Data, GetProductReviewsQuery.Data, Operation.Variables>, ICApolloOperation<GetProductReviewsQuery.Data, GetProductReviewsQuery.Data, Operation.Variables> {

    /**
     * Returns the fixed OPERATION_ID constant rather than computing anything from the query text,
     * so editing QUERY_DOCUMENT does not change this value.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Data is both the raw and the wrapped result type here, so the parsed data is passed through
     * unchanged, including null.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Hands out the single variables object built for this instance, so valueMap and marshaller
     * always see the constructor values this query was created with.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * Delegates to Apollo's composer, which builds the JSON body from this operation's name, id,
     * variables and, depending on the two flags, the query text.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // A LinkedHashMap keeps keys in insertion order: id, retailerId, then any defined optional
        // arguments. For example, orderBy = Input.absent() and after = Input.fromNullable(null)
        // with limit = Input.fromNullable(10) gives {id, retailerId, after=null, limit=10}.
        override fun valueMap(): Map<String, Any?> {
            val map = LinkedHashMap<String, Any?>()
            map["id"] = id
            map["retailerId"] = retailerId
            // The defined check is what drops absent arguments. A defined Input whose value is
            // null still produces a key mapped to null.
            if (orderBy.defined) {
                map["orderBy"] = orderBy.value
            }
            if (after.defined) {
                map["after"] = after.value
            }
            if (limit.defined) {
                map["limit"] = limit.value
            }
            return map
        }

        // Writes the same variables as valueMap into the request JSON, in the same order and with
        // the same defined checks.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->

                writer.writeCustom("id", CustomType.ID, id)
                // Both IDs go through CustomType.ID, so whatever scalar adapter is registered for
                // ID serializes them.
                writer.writeCustom("retailerId", CustomType.ID, retailerId)
                if (orderBy.defined) {
                    // The enum is sent as its rawValue string. The safe call means a defined null
                    // orderBy is written as an explicit JSON null.
                    writer.writeString("orderBy", orderBy.value?.rawValue)
                }
                if (after.defined) {
                    writer.writeString("after", after.value)
                }
                if (limit.defined) {
                    writer.writeInt("limit", limit.value)
                }
            }
        }
    }

    /**
     * Each !! turns a missing or null field into a NullPointerException. This matches the non-null
     * flag (false) on those entries in RESPONSE_FIELDS. Only reviewContentString is read without
     * !!, matching its nullable flag. The readList result is also mapped with it!!, so a single
     * null review entry fails the whole parse. Reads are by array index, so the mapper depends on
     * the order of every RESPONSE_FIELDS array.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data(
            productReviews = responseReader.readObject<ProductReviews>(Data.RESPONSE_FIELDS[0]) { reader ->
                ProductReviews(
                    __typename = reader.readString(ProductReviews.RESPONSE_FIELDS[0])!!,
                    orderBy = reader.readString(ProductReviews.RESPONSE_FIELDS[1])!!,
                    totalAmount = reader.readInt(ProductReviews.RESPONSE_FIELDS[2])!!,
                    reviews = reader.readList<Review>(ProductReviews.RESPONSE_FIELDS[3]) { listItemReader ->
                        listItemReader.readObject<Review> { reader ->
                            Review(
                                __typename = reader.readString(Review.RESPONSE_FIELDS[0])!!,
                                id = reader.readCustomType<String>(Review.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                                reviewRating = reader.readObject<ReviewRating>(Review.RESPONSE_FIELDS[2]) { reader ->
                                    ReviewRating(
                                        __typename = reader.readString(ReviewRating.RESPONSE_FIELDS[0])!!,
                                        value = reader.readInt(ReviewRating.RESPONSE_FIELDS[1])!!
                                    )
                                }!!,
                                viewSection = reader.readObject<ViewSection>(Review.RESPONSE_FIELDS[3]) { reader ->
                                    ViewSection(
                                        __typename = reader.readString(ViewSection.RESPONSE_FIELDS[0])!!,
                                        reviewTitleString = reader.readString(ViewSection.RESPONSE_FIELDS[1])!!,
                                        reviewContentString = reader.readString(ViewSection.RESPONSE_FIELDS[2]),
                                        reviewMetadataString = reader.readString(ViewSection.RESPONSE_FIELDS[3])!!
                                    )
                                }!!
                            )
                        }
                    }!!.map { it!! },
                    pageInfo = reader.readObject<PageInfo>(ProductReviews.RESPONSE_FIELDS[4]) { reader ->
                        PageInfo(
                            __typename = reader.readString(PageInfo.RESPONSE_FIELDS[0])!!,
                            endCursor = reader.readString(PageInfo.RESPONSE_FIELDS[1])!!,
                            hasNextPage = reader.readBoolean(PageInfo.RESPONSE_FIELDS[2])!!
                        )
                    }!!
                )
            }!!
        )
    }

    /**
     * Root of the response; its only field is the productReviews object selected by the query.
     */
    data class Data(
        val productReviews: ProductReviews
    ) : Operation.Data {
        /**
         * Serializes the parsed tree back into response form, such as for a normalized cache,
         * using the same RESPONSE_FIELDS indices the mapper reads.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->

                writer.writeObject(RESPONSE_FIELDS[0], ResponseFieldMarshaller { writer ->

                    writer.writeString(ProductReviews.RESPONSE_FIELDS[0], productReviews.__typename)
                    // The indices follow ProductReviews.RESPONSE_FIELDS: 0 is __typename, 1 is
                    // orderBy, 2 is totalAmount, 3 is reviews and 4 is pageInfo.
                    writer.writeString(ProductReviews.RESPONSE_FIELDS[1], productReviews.orderBy)
                    writer.writeInt(ProductReviews.RESPONSE_FIELDS[2], productReviews.totalAmount)
                    // The safe call on value skips writing items when the list is null. Each
                    // review is written as a nested object with the same four fields the mapper
                    // reads.
                    writer.writeList(ProductReviews.RESPONSE_FIELDS[3], productReviews.reviews) { value, listItemWriter ->
                        value?.forEach { value ->

                            listItemWriter.writeObject(ResponseFieldMarshaller { writer ->

                                writer.writeString(Review.RESPONSE_FIELDS[0], value.__typename)
                                // The cast is needed because writeCustom takes a CustomTypeField,
                                // so the ID adapter can be looked up. It holds because index 1 is
                                // built with forCustomType.
                                writer.writeCustom(Review.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, value.id)
                                writer.writeObject(Review.RESPONSE_FIELDS[2], ResponseFieldMarshaller { writer ->

                                    writer.writeString(ReviewRating.RESPONSE_FIELDS[0], value.reviewRating.__typename)
                                    writer.writeInt(ReviewRating.RESPONSE_FIELDS[1], value.reviewRating.value)
                                })
                                // Nested objects are written through their own marshaller lambdas,
                                // which mirrors the nested readObject calls in the mapper.
                                writer.writeObject(Review.RESPONSE_FIELDS[3], ResponseFieldMarshaller { writer ->

                                    writer.writeString(ViewSection.RESPONSE_FIELDS[0], value.viewSection.__typename)
                                    writer.writeString(ViewSection.RESPONSE_FIELDS[1], value.viewSection.reviewTitleString)
                                    // reviewContentString may be null here and is written as null,
                                    // since it is the only nullable field in ViewSection.
                                    writer.writeString(ViewSection.RESPONSE_FIELDS[2], value.viewSection.reviewContentString)
                                    writer.writeString(ViewSection.RESPONSE_FIELDS[3], value.viewSection.reviewMetadataString)
                                })
                            })
                        }
                    }
                    // pageInfo is written last, at index 4, after the reviews list.
                    writer.writeObject(ProductReviews.RESPONSE_FIELDS[4], ResponseFieldMarshaller { writer ->

                        writer.writeString(PageInfo.RESPONSE_FIELDS[0], productReviews.pageInfo.__typename)
                        writer.writeString(PageInfo.RESPONSE_FIELDS[1], productReviews.pageInfo.endCursor)
                        writer.writeBoolean(PageInfo.RESPONSE_FIELDS[2], productReviews.pageInfo.hasNextPage)
                    })
                })
            }
        }

        companion object {
            /**
             * The one productReviews field carries all five arguments, each a Variable reference
             * naming a query variable. This lets Apollo resolve the argument values from this
             * query's variables when it builds cache keys for the field. The false marks the
             * object as non-null.
             */
            val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forObject(
                        "productReviews",
                        "productReviews",
                        mapOf(
                            "id" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "id"
                            ),
                            "retailerId" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "retailerId"
                            ),
                            "orderBy" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "orderBy"
                            ),
                            "after" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "after"
                            ),
                            "limit" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "limit"
                            )
                        ),
                        false,
                        null
                    )
                )
        }
    }

    /**
     * orderBy here is a plain String, not the ProductReviewsOrderBy enum, because RESPONSE_FIELDS
     * reads it with forString. totalAmount is a non-null Int.
     */
    data class ProductReviews(
        val __typename: String,
        val orderBy: String,
        val totalAmount: Int,
        val reviews: List<Review>,
        val pageInfo: PageInfo
    ) {
        companion object {
            /**
             * The order of entries is the index contract shared by responseFieldMapper and
             * Data.marshaller. Reordering or inserting entries without updating those indices
             * would read or write the wrong fields.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString(
                    "orderBy",
                    "orderBy",
                    null,
                    false,
                    null
                ),
                ResponseField.forInt("totalAmount", "totalAmount", null, false, null),
                ResponseField.forList(
                    "reviews",
                    "reviews",
                    null,
                    false,
                    null
                ),
                ResponseField.forObject(
                    "pageInfo",
                    "pageInfo",
                    null,
                    false,
                    null
                )
            )
        }
    }

    /**
     * One review in the page; all four fields are non-null.
     */
    data class Review(
        val __typename: String,
        val id: String,
        val reviewRating: ReviewRating,
        val viewSection: ViewSection
    ) {
        companion object {
            /**
             * id is declared with forCustomType and CustomType.ID and is read back as a String via
             * readCustomType.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType(
                    "id", "id", null, false, CustomType.ID,
                    null
                ),
                ResponseField.forObject(
                    "reviewRating",
                    "reviewRating",
                    null,
                    false,
                    null
                ),
                ResponseField.forObject(
                    "viewSection",
                    "viewSection",
                    null,
                    false,
                    null
                )
            )
        }
    }

    /**
     * Holds the rating as a non-null Int, read with readInt at index 1.
     */
    data class ReviewRating(
        val __typename: String,
        val value: Int
    ) {
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("value", "value", null, false, null)
            )
        }
    }

    /**
     * reviewContentString is the only nullable property in the whole response tree. The other
     * three fields are required strings.
     */
    data class ViewSection(
        val __typename: String,
        val reviewTitleString: String,
        val reviewContentString: String?,
        val reviewMetadataString: String
    ) {
        companion object {
            /**
             * The true flag on reviewContentString (fourth argument) is what lets the mapper read
             * it without !!.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString(
                    "reviewTitleString",
                    "reviewTitleString",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "reviewContentString",
                    "reviewContentString",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "reviewMetadataString",
                    "reviewMetadataString",
                    null,
                    false,
                    null
                )
            )
        }
    }

    /**
     * Paging data for the result: a non-null endCursor String and a hasNextPage flag, both read
     * with !!.
     */
    data class PageInfo(
        val __typename: String,
        val endCursor: String,
        val hasNextPage: Boolean
    ) {
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString(
                    "endCursor",
                    "endCursor",
                    null,
                    false,
                    null
                ),
                ResponseField.forBoolean(
                    "hasNextPage",
                    "hasNextPage",
                    null,
                    false,
                    null
                )
            )
        }
    }

    companion object {
        /**
         * Fixed identifier returned by operationId(). It is a literal constant, not something
         * derived from QUERY_DOCUMENT at runtime.
         */
        const val OPERATION_ID: String =
            "f1161e3c3fa25350dfee5b5ad7f7dc7a7249366f8b46fb9ca1f74c078d1f62a8"
        /**
         * ${'$'} puts a literal dollar sign into the raw string, since a bare $ would start a
         * Kotlin template. trimIndent removes the margin and minify compacts the text. Every field
         * selected here must have a matching RESPONSE_FIELDS entry, because the mapper reads only
         * those entries.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
              query GetProductReviews(${'$'}id: ID!, ${'$'}retailerId: ID!, ${'$'}orderBy: ProductReviewsOrderBy, ${'$'}after: String, ${'$'}limit: Int) {
                productReviews(id: ${'$'}id, retailerId: ${'$'}retailerId, orderBy: ${'$'}orderBy, after: ${'$'}after, limit: ${'$'}limit) {
                  __typename
                  orderBy
                  totalAmount
                  reviews {
                    __typename
                    id
                    reviewRating {
                      __typename
                      value
                    }
                    viewSection {
                      __typename
                      reviewTitleString
                      reviewContentString
                      reviewMetadataString
                    }
                  }
                  pageInfo {
                    __typename
                    endCursor
                    hasNextPage
                  }
                }
              }
            """.trimIndent()
        )
        /**
         * Returns "GetProductReviews", the same name as the query declared in QUERY_DOCUMENT, and
         * is what name() reports for this operation.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetProductReviews"
        }
    }
}

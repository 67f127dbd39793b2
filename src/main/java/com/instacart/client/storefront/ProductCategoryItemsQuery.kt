/*
 * Defines a GraphQL query operation that requests the items, featured products and view tracking
 * data for a list of product categories, and maps the JSON response into typed Kotlin objects. The
 * query's four arguments are serialized in two parallel ways: as a plain map through valueMap, and
 * through an InputFieldMarshaller for the request body. Parsing starts at responseFieldMapper,
 * which builds Data, which builds ProductCategoryItems, which in turn builds Item, FeaturedProduct
 * and ViewSection. Each nested class reads and writes its fields by index into its own
 * RESPONSE_FIELDS array, so the array order and the read and write code must stay in step. Every
 * field in the tree is treated as required and forced with !!.
 */
package com.instacart.client.storefront

import com.instacart.client.apollo.ICApolloOperation
import com.apollographql.apollo.api.Input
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.item.fragment.AdsFeaturedProductData
import com.instacart.client.graphql.item.fragment.ItemData
import okio.ByteString

/**
 * Holds the query arguments; as a data class, two queries with equal arguments compare equal.
 * pageViewId is an Input, so "not supplied" stays distinct from "supplied as null".
 */
data class ProductCategoryItemsQuery(
    val retailerInventorySessionToken: String,
    val productCategoryIds: List<Int>,
    val limit: Int,
    val pageViewId: Input<String?>
): Query<ProductCategoryItemsQuery.Data, ProductCategoryItemsQuery.Data, Operation.Variables>, ICApolloOperation<ProductCategoryItemsQuery.Data, ProductCategoryItemsQuery.Data, Operation.Variables> {
    /**
     * The JVM field is marked transient, so it is left out of Java serialization. The anonymous
     * object reads the enclosing query's properties rather than copying them.
     */
    @Transient
    val variables: Operation.Variables = object: Operation.Variables() {
        // Builds a new map on every call. An absent pageViewId adds no key at all, while a defined
        // Input whose value is null still adds "pageViewId" with a null value.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            put("retailerInventorySessionToken", retailerInventorySessionToken)
            put("productCategoryIds", productCategoryIds)
            put("limit", limit)
            if (pageViewId.defined) {
                put("pageViewId", pageViewId.value)
            }
        }

        // Writes the same four variables as valueMap. The names must match the $-variables
        // declared in QUERY_DOCUMENT, or the server will not bind them.
        override fun marshaller(): InputFieldMarshaller = object: InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                writer.writeString("retailerInventorySessionToken", retailerInventorySessionToken)
                // Writes each Int through the list item writer, so an empty productCategoryIds
                // becomes an empty array rather than being omitted.
                writer.writeList("productCategoryIds") { listItemWriter ->
                    productCategoryIds.forEach { value -> listItemWriter.writeInt(value) }
                }
                writer.writeInt("limit", limit)
                if (pageViewId.defined) {
                    // Written as the ID custom scalar to match the `$pageViewId: ID` declaration,
                    // so the scalar adapter registered for CustomType.ID handles the conversion.
                    writer.writeCustom("pageViewId", CustomType.ID, pageViewId.value)
                }
            }
        }
    }

    /**
     * Delegates to the shared composer. The two flags control whether the full query text and the
     * persisted-query identifier from operationId() go into the body.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Entry point for parsing a response: the reader is handed to Data's invoke operator, which
     * walks the rest of the tree.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object: ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data(responseReader)
    }

    override fun variables(): Operation.Variables = variables

    /**
     * Data is both the raw and the wrapped result type here, so no conversion is needed.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Root of the response, with exactly one required field, productCategoryItems.
     */
    data class Data(
        val productCategoryItems: ProductCategoryItems
    ): Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = object: ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // Uses the same ResponseField that was used for reading, so a written response
                // keeps the field's argument definition.
                writer.writeObject(RESPONSE_FIELDS[0], productCategoryItems.marshaller())
            }
        }

        companion object {
            /**
             * The arguments refer to the operation variables by name rather than holding their
             * values, so one static field definition serves every argument set. pageViewId is
             * listed even when the Input is absent.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("productCategoryItems", "productCategoryItems", mapOf("retailerInventorySessionToken" to mapOf("kind" to "Variable", "variableName" to "retailerInventorySessionToken"), "productCategoryIds" to mapOf("kind" to "Variable", "variableName" to "productCategoryIds"), "limit" to mapOf("kind" to "Variable", "variableName" to "limit"), "pageViewId" to mapOf("kind" to "Variable", "variableName" to "pageViewId")), false, listOf())
            )

            /**
             * readObject yields null for a missing or null object; the !! then throws, so the
             * whole parse fails instead of producing a partial Data.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                Data(
                    productCategoryItems = readObject<ProductCategoryItems>(RESPONSE_FIELDS[0]) { responseReader ->
                        ProductCategoryItems(responseReader)
                    }!!
                )
            }
        }
    }

    data class ProductCategoryItems(
        val __typename: String,
        val itemIds: List<String>,
        val items: List<Item>,
        val featuredProducts: List<FeaturedProduct>,
        val viewSection: ViewSection
    ) {
        /**
         * Writes the fields in the same index order used by invoke. itemIds are written as the ID
         * custom scalar, and items and featuredProducts delegate to each element's own marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller = object: ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeList(RESPONSE_FIELDS[1], itemIds) { list, listItemWriter ->
                    if (list != null) {
                        for (listItem in list) {
                            listItemWriter.writeCustom(CustomType.ID, listItem)
                        }
                    }
                }
                writer.writeList(RESPONSE_FIELDS[2], items) { list, listItemWriter ->
                    if (list != null) {
                        for (listItem in list) {
                            listItemWriter.writeObject(listItem.marshaller())
                        }
                    }
                }
                writer.writeList(RESPONSE_FIELDS[3], featuredProducts) { list, listItemWriter ->
                    if (list != null) {
                        for (listItem in list) {
                            listItemWriter.writeObject(listItem.marshaller())
                        }
                    }
                }
                writer.writeObject(RESPONSE_FIELDS[4], viewSection.marshaller())
            }
        }

        companion object {
            /**
             * items is requested with first: $limit, so one limit value bounds both the outer call
             * and the nested list; for example, limit 20 sends limit: 20 and items(first: 20). The
             * indexes 0 to 4 here are the indexes used by invoke and marshaller.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, listOf()),
                ResponseField.forList("itemIds", "itemIds", null, false, listOf()),
                ResponseField.forList("items", "items", mapOf("first" to mapOf("kind" to "Variable", "variableName" to "limit")), false, listOf()),
                ResponseField.forList("featuredProducts", "featuredProducts", null, false, listOf()),
                ResponseField.forObject("viewSection", "viewSection", null, false, listOf())
            )

            // Every list entry must be present; a missing one fails with a null check.
            operator fun invoke(reader: ResponseReader): ProductCategoryItems = reader.run {
                ProductCategoryItems(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    itemIds = readList<String>(RESPONSE_FIELDS[1]) {
                        // Each id is read through the adapter for CustomType.ID and must come out
                        // as a String.
                        listItemReader -> listItemReader.readCustomType<String>(CustomType.ID)
                    }!!.map { it!! },
                    items = readList<Item>(RESPONSE_FIELDS[2]) {
                        // Each list entry is an object built by Item's invoke operator with a
                        // reader for that entry.
                        listItemReader ->
                        listItemReader.readObject<Item> {
                            listItemReaderObj -> Item(listItemReaderObj)
                        }
                    }!!.map { it!! },
                    featuredProducts = readList<FeaturedProduct>(RESPONSE_FIELDS[3]) {
                        // Same per-entry construction as items, but for featured products.
                        listItemReader ->
                        listItemReader.readObject<FeaturedProduct> {
                            listItemReaderObj -> FeaturedProduct(listItemReaderObj)
                        }
                    }!!.map { it!! },
                    viewSection = readObject<ViewSection>(RESPONSE_FIELDS[4]) { responseReader ->
                        ViewSection(responseReader)
                    }!!
                )
            }
        }
    }

    /**
     * One entry of items: its own __typename plus the fields of the ItemData fragment, which are
     * read from the same JSON object.
     */
    data class Item(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = object: ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // writeFragment writes the fragment's fields into this same object rather than
                // under a nested key, mirroring how the fragment spread is read.
                writer.writeFragment(fragments.itemData.marshaller())
            }
        }

        companion object {
            // The second entry stands in for the fragment spread.
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, listOf()),
                ResponseField.forString("__typename", "__typename", null, false, listOf())
            )

            /**
             * Fragments receives the same reader that read __typename, so the fragment reads its
             * fields from the same JSON object.
             */
            operator fun invoke(reader: ResponseReader): Item = reader.run {
                Item(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    fragments = Fragments(reader)
                )
            }
        }

        /**
         * Wraps the ItemData fragment parsed from an Item's object.
         */
        data class Fragments(
            val itemData: ItemData
        ) {
            companion object {
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    Fragments(
                        itemData = readFragment(RESPONSE_FIELDS[0]) { fragmentReader -> ItemData.invoke(fragmentReader) }!!
                    )
                }
            }
        }
    }

    /**
     * One entry of featuredProducts, with the same structure as Item but using the
     * AdsFeaturedProductData fragment.
     */
    data class FeaturedProduct(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = object: ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Fragment fields are written into the same object as __typename.
                writer.writeFragment(fragments.adsFeaturedProductData.marshaller())
            }
        }

        companion object {
            // The second entry stands in for the fragment spread.
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, listOf()),
                ResponseField.forString("__typename", "__typename", null, false, listOf())
            )

            /**
             * As in Item, the same reader is passed on to Fragments.
             */
            operator fun invoke(reader: ResponseReader): FeaturedProduct = reader.run {
                FeaturedProduct(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    fragments = Fragments(reader)
                )
            }
        }

        data class Fragments(
            val adsFeaturedProductData: AdsFeaturedProductData
        ) {
            companion object {
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    Fragments(
                        adsFeaturedProductData = readFragment(RESPONSE_FIELDS[0]) {
                            fragmentReader ->
                            AdsFeaturedProductData.invoke(fragmentReader)
                        }!!
                    )
                }
            }
        }
    }

    /**
     * View-level data for the whole result. trackingProperties is a JSON scalar held as an
     * ICGraphQLMapWrapper.
     */
    data class ViewSection(
        val __typename: String,
        val trackingProperties: ICGraphQLMapWrapper
    ) {
        fun marshaller(): ResponseFieldMarshaller = object: ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // writeCustom needs a CustomTypeField. The cast holds only because index 1 is
                // built with forCustomType, so reordering the array would throw ClassCastException
                // here and in invoke.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, trackingProperties)
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, listOf()),
                ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false, CustomType.JSON, listOf())
            )

            operator fun invoke(reader: ResponseReader): ViewSection = reader.run {
                ViewSection(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    trackingProperties = readCustomType<ICGraphQLMapWrapper>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                )
            }
        }
    }

    companion object {
        /**
         * Matches the operation name that follows `query` in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object: OperationName {
            override fun name(): String = "ProductCategoryItems"
        }

        /**
         * Minified once, when the companion is initialized. The text defines every fragment spread
         * anywhere in the tree (ItemData, Quantity, ImageModel, TrackingEvent and
         * AdsFeaturedProductData), because a GraphQL document must define each fragment it
         * spreads.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "query ProductCategoryItems(\$retailerInventorySessionToken: String!, \$productCategoryIds: [Int!]!, \$limit: Int!, \$pageViewId: ID) {\n  productCategoryItems(retailerInventorySessionToken: \$retailerInventorySessionToken, productCategoryIds: \$productCategoryIds, limit: \$limit, pageViewId: \$pageViewId) {\n    __typename\n    itemIds\n    items(first: \$limit) {\n      __typename\n      ...ItemData\n    }\n    featuredProducts {\n      __typename\n      ...AdsFeaturedProductData\n    }\n    viewSection {\n      __typename\n      trackingProperties\n    }\n  }\n}\nfragment ItemData on ItemsItem {\n  __typename\n  id\n  legacyId\n  legacyV3Id\n  name\n  productId\n  configurableProductId\n  productRating {\n    __typename\n    amount\n    value\n    viewSection {\n      __typename\n      amountString\n    }\n  }\n  availability {\n    __typename\n    available\n    viewSection {\n      __typename\n      warningIconImage {\n        __typename\n        ...ImageModel\n      }\n      outOfStockCtaString\n      stockLevelLabelString\n    }\n  }\n  quantityAttributes {\n    __typename\n    ...Quantity\n  }\n  quantityAttributesEach {\n    __typename\n    ...Quantity\n  }\n  quantityAttributesWeight {\n    __typename\n    ...Quantity\n  }\n  retailerId\n  size\n  tags\n  variantDimensionValues\n  variantGroupId\n  variantGroup {\n    __typename\n    viewSection {\n      __typename\n      viewTrackingEvent {\n        __typename\n        ...TrackingEvent\n      }\n      optionsSummaryString\n    }\n  }\n  viewSection {\n    __typename\n    itemImage {\n      __typename\n      ...ImageModel\n    }\n    quantityAttributesVariant\n    itemCardRatingVariant\n    lowStockVariant\n    fullBleedImageVariant\n    itemCardHideQuickAddPriceVariant\n    trackingProperties\n    servingSizeString\n    requestAddString\n  }\n}\nfragment Quantity on ItemsQuantityAttributes {\n  __typename\n  increment\n  initial\n  max\n  min\n  quantityType\n  viewSection {\n    __typename\n    unitString\n    maxedOutString\n    minReachedString\n    variableWeightDisclaimerString\n    iconUnitTypeVisibilityVariant\n    stepperUnitTypeVisibilityVariant\n  }\n}\nfragment ImageModel on Image {\n  __typename\n  altText\n  height\n  width\n  templateUrl\n  url\n}\nfragment TrackingEvent on Tracking {\n  __typename\n  name\n  properties\n}\nfragment AdsFeaturedProductData on AdsFeaturedProduct {\n  __typename\n  productId\n  eligibleId\n  itemIndex\n  retailerLocationId\n  viewSection {\n    __typename\n    badgeColor\n    badgeLabelString\n    cardSizeVariant\n    displayParameters {\n      __typename\n      lifestyleXlImage {\n        __typename\n        ...ImageModel\n      }\n      labelPositionString\n      labelTypeString\n      labelStringString\n    }\n    firstPixelTrackingEventName\n    trackingProperties\n    viewableTrackingEventName\n    trackedFeaturedProductTrackingEventName\n    beginToRenderTrackingEventName\n    featuredProductOutOfStockTrackingEventName\n  }\n}"
        )

        /**
         * A fixed string returned by operationId(); the request-body composer can send it in place
         * of the full document text when queries are persisted.
         */
        val OPERATION_ID: String = "fb1342648affab5736bcc4ef7a0122deaef73d1770455a0aa72943631a6b3d28"
    }
}

/*
 * Builds and parses a GraphQL query that asks for replacement choices for order items, given a
 * retailer token, a list of product IDs and an optional replacement source. The outer class
 * supplies the query text, operation name and ID, and turns its constructor properties into
 * request variables. Apollo calls composeRequestBody to send those variables and
 * responseFieldMapper to read the reply. The nested data classes mirror the response tree: Data,
 * then ReplacementChoicesForOrderItem, ViewSection and SuggestedReplacementItems, then Item, whose
 * content comes from the ItemData fragment. Each nested class keeps a RESPONSE_FIELDS array that
 * the reader and the marshaller index by position, so the arrays, both walkers and the query text
 * must change together.
 */
package com.instacart.client.graphql.item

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
import com.instacart.client.apollo.ICApolloOperation
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.ReplacementsOrderItemProductId
import com.instacart.client.graphql.core.type.ReplacementsReplacementSource
import com.instacart.client.graphql.item.fragment.ItemData
import okio.ByteString

/**
 * As a data class, two queries with equal token, product IDs and replacement source compare equal;
 * the private variables object is not a constructor property, so it plays no part in equals or
 * hashCode.
 */
data class ReplacementSuggestionQuery(
    val retailerToken: String,
    val productIds: List<ReplacementsOrderItemProductId>,
    val replacementSource: Input<ReplacementsReplacementSource>
) : Query<ReplacementSuggestionQuery.Data, ReplacementSuggestionQuery.Data, Operation.Variables>, ICApolloOperation<ReplacementSuggestionQuery.Data, ReplacementSuggestionQuery.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID
    override fun queryDocument(): String = QUERY_DOCUMENT
    override fun name(): OperationName = OPERATION_NAME
    /**
     * Data is both the raw and the wrapped type, so the parsed value passes through unchanged,
     * null included.
     */
    override fun wrapData(data: Data?): Data? = data
    /**
     * Walks the response top-down: it reads the list at Data.RESPONSE_FIELDS[0] and builds each
     * element from ReplacementChoicesForOrderItem's fields by index. Each required value ends in
     * !!, so a missing one throws NullPointerException instead of yielding a partial object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data(replacementChoicesForOrderItems = it.readList<ReplacementChoicesForOrderItem>(
            Data.RESPONSE_FIELDS.get(0))
        { reader ->
            reader.readObject<ReplacementChoicesForOrderItem> { reader ->
                ReplacementChoicesForOrderItem(
                    __typename = reader.readString(ReplacementChoicesForOrderItem.RESPONSE_FIELDS.get(0))!!,
                    viewSection = reader.readObject<ViewSection>(ReplacementChoicesForOrderItem.RESPONSE_FIELDS.get(1)) { reader ->
                        ViewSection(
                            __typename = reader.readString(ViewSection.RESPONSE_FIELDS.get(0))!!,
                            headerTitleString = reader.readString(ViewSection.RESPONSE_FIELDS.get(1))!!
                        )
                    }!!,
                    suggestedReplacementItems = reader.readObject<SuggestedReplacementItems>(ReplacementChoicesForOrderItem.RESPONSE_FIELDS.get(2)) { reader ->
                        SuggestedReplacementItems(
                            __typename = reader.readString(SuggestedReplacementItems.RESPONSE_FIELDS.get(0))!!,
                            itemIds = reader.readList<String>(SuggestedReplacementItems.RESPONSE_FIELDS.get(1)) { reader ->
                                reader.readCustomType<String>(CustomType.ID) as String
                            }!!.map { it!! },
                            items = reader.readList<Item>(SuggestedReplacementItems.RESPONSE_FIELDS.get(2)) { reader ->
                                reader.readObject<Item> { reader ->
                                    Item(
                                        __typename = reader.readString(Item.RESPONSE_FIELDS.get(0))!!,
                                        fragments = reader.readFragment<Item.Fragments>(Item.Fragments.RESPONSE_FIELDS.get(0)) { reader ->
                                            Item.Fragments(
                                                itemData = ItemData(reader)
                                            )
                                        }!!
                                    )
                                }
                            }!!.map { it!! }
                        )
                    }
                )
            }
        }!!.map { it!! })
    }

    /**
     * Returns the same Variables instance on every call; its valueMap and marshaller read the
     * constructor properties when they are called, not when the object is built.
     */
    override fun variables(): Operation.Variables = variables
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Example: with replacementSource set to Input.absent(), the map holds only retailerToken
        // and productIds; with a defined Input, a third key, replacementSource, holds its value,
        // which may be null.
        override fun valueMap(): Map<String, Any?> = mapOf(
            "retailerToken" to retailerToken,
            "productIds" to productIds
        ) + if (!replacementSource.defined) {
            emptyMap<String, Any?>()
        } else {
            mapOf(
                "replacementSource" to replacementSource.value
            )
        }
        // Writes the same variables as valueMap, in the same order, but in wire form: each product
        // ID goes through its own marshaller, and the enum is written as its rawValue string.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            it.writeString("retailerToken", retailerToken)
            it.writeList("productIds") { listItemWriter -> productIds.forEach { listItemWriter.writeObject(it.marshaller()) } }
            if (replacementSource.defined) {
                // A defined Input that holds null passes null to writeString, which differs from
                // the undefined case, where nothing is written.
                it.writeString("replacementSource", replacementSource.value?.rawValue)
            }
        }
    }
    /**
     * Passes the flags and scalar adapters through unchanged, so the body is built from this
     * query's operationId, queryDocument and variables.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }
    /**
     * Root of the parsed response: one entry per returned replacement choice, in response order.
     */
    data class Data(
        val replacementChoicesForOrderItems: List<ReplacementChoicesForOrderItem>
    ) : Operation.Data {
        /**
         * Writes the tree back out in the same shape, field indices and order that
         * responseFieldMapper reads.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeList(RESPONSE_FIELDS.get(0), replacementChoicesForOrderItems) { value, listItemWriter ->
                value?.forEach { replacementChoicesForOrderItem ->
                    listItemWriter.writeObject(ResponseFieldMarshaller { it ->
                        it.writeString(ReplacementChoicesForOrderItem.RESPONSE_FIELDS.get(0), replacementChoicesForOrderItem.__typename)
                        it.writeObject(ReplacementChoicesForOrderItem.RESPONSE_FIELDS.get(1), replacementChoicesForOrderItem.viewSection.let { viewSection ->
                            ResponseFieldMarshaller { it ->
                                it.writeString(ViewSection.RESPONSE_FIELDS.get(0), viewSection.__typename)
                                it.writeString(ViewSection.RESPONSE_FIELDS.get(1), viewSection.headerTitleString)
                            }
                        })
                        // When suggestedReplacementItems is null, the let yields null and
                        // writeObject gets no marshaller, which matches the field being optional.
                        it.writeObject(ReplacementChoicesForOrderItem.RESPONSE_FIELDS.get(2),
                        replacementChoicesForOrderItem.suggestedReplacementItems?.let { suggestedReplacementItems ->
                            ResponseFieldMarshaller { it ->
                                it.writeString(SuggestedReplacementItems.RESPONSE_FIELDS.get(0), suggestedReplacementItems.__typename)
                                it.writeList(SuggestedReplacementItems.RESPONSE_FIELDS.get(1), suggestedReplacementItems.itemIds) { value, listItemWriter ->
                                    value?.forEach { listItemWriter.writeCustom(CustomType.ID, it) }
                                }
                                it.writeList(SuggestedReplacementItems.RESPONSE_FIELDS.get(2), suggestedReplacementItems.items) { value, listItemWriter ->
                                    value?.forEach { item ->
                                        listItemWriter.writeObject(ResponseFieldMarshaller { it ->
                                            it.writeString(Item.RESPONSE_FIELDS.get(0), item.__typename)
                                            // The item's own __typename is written first, then
                                            // ItemData's marshaller writes the fragment's fields
                                            // into the same object, mirroring how the reader
                                            // builds ItemData from the item's reader.
                                            it.writeFragment(item.fragments.itemData.marshaller())
                                        })
                                    }
                                }
                            }
                        })
                    })
                }
            }
        }
        companion object {
            /**
             * The arguments map links each GraphQL argument to a query variable by name:
             * retailerInventorySessionToken takes $retailerToken, orderItemProductIds takes
             * $productIds, and replacementSource takes $replacementSource, matching the call in
             * QUERY_DOCUMENT. The false marks the list as non-null.
             */
            internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forList(
                    "replacementChoicesForOrderItems",
                    "replacementChoicesForOrderItems",
                    mapOf(
                        "retailerInventorySessionToken" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "retailerToken"
                        ),
                        "orderItemProductIds" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "productIds"
                        ),
                        "replacementSource" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "replacementSource"
                        )
                    ),
                    false,
                    null)
            )
        }
    }
    /**
     * One replacement choice: viewSection is required, while suggestedReplacementItems may be
     * absent.
     */
    data class ReplacementChoicesForOrderItem(
        val __typename: String,
        val viewSection: ViewSection,
        val suggestedReplacementItems: SuggestedReplacementItems?
    ) {
        companion object {
            /**
             * Order matters: the mapper and the marshaller use index 0 for __typename, 1 for
             * viewSection and 2 for suggestedReplacementItems, and only index 2 is marked optional
             * (true).
             */
            internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("viewSection", "viewSection", null, false, null),
                ResponseField.forObject("suggestedReplacementItems", "suggestedReplacementItems", null, true, null)
            )
        }
    }
    data class ViewSection(
        val __typename: String,
        val headerTitleString: String
    ) {
        companion object {
            internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("headerTitleString", "headerTitleString", null, false, null)
            )
        }
    }
    /**
     * itemIds and items are separate lists: items is requested with a first argument of 10 and
     * itemIds with no argument, and nothing here ties the two lists together by length or
     * position.
     */
    data class SuggestedReplacementItems(
        val __typename: String,
        val itemIds: List<String>,
        val items: List<Item>
    ) {
        companion object {
            /**
             * The "first" to "10" argument mirrors items(first: 10) in QUERY_DOCUMENT, so changing
             * one without the other makes the field description disagree with the text that is
             * sent.
             */
            internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("itemIds", "itemIds", null, false, null),
                ResponseField.forList("items", "items", mapOf("first" to "10"), false, null)
            )
        }
    }
    /**
     * A suggested item made of its __typename and the ItemData fragment, which holds all of its
     * other content.
     */
    data class Item(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val itemData: ItemData
        ) {
            companion object {
                /**
                 * A single fragment entry keyed on __typename, through which responseFieldMapper
                 * reads the item as ItemData.
                 */
                internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
            }
        }
        companion object {
            /**
             * Both entries describe __typename; the reader and the marshaller only ever use index
             * 0 for the string, and fragment reading goes through Fragments.RESPONSE_FIELDS
             * instead.
             */
            internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }
    }
    companion object {
        /**
         * Built once, when the companion object is initialized. The text declares the three
         * variables and the items(first: 10) selection. It also defines ItemData together with the
         * Quantity, ImageModel and TrackingEvent fragments that ItemData spreads, so a field added
         * to any RESPONSE_FIELDS array must also appear here.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query ReplacementSuggestion(\$retailerToken: String!, \$productIds: [ReplacementsOrderItemProductId!]!, \$replacementSource: ReplacementsReplacementSource) {\n  replacementChoicesForOrderItems(retailerInventorySessionToken: \$retailerToken, orderItemProductIds: \$productIds, replacementSource: \$replacementSource) {\n    __typename\n    viewSection {\n      __typename\n      headerTitleString\n    }\n    suggestedReplacementItems {\n      __typename\n      itemIds\n      items(first: 10) {\n        __typename\n        ...ItemData\n      }\n    }\n  }\n}\nfragment ItemData on ItemsItem {\n  __typename\n  id\n  legacyId\n  legacyV3Id\n  name\n  productId\n  configurableProductId\n  productRating {\n    __typename\n    amount\n    value\n    viewSection {\n      __typename\n      amountString\n    }\n  }\n  availability {\n    __typename\n    available\n    viewSection {\n      __typename\n      warningIconImage {\n        __typename\n        ...ImageModel\n      }\n      outOfStockCtaString\n      stockLevelLabelString\n    }\n  }\n  quantityAttributes {\n    __typename\n    ...Quantity\n  }\n  quantityAttributesEach {\n    __typename\n    ...Quantity\n  }\n  quantityAttributesWeight {\n    __typename\n    ...Quantity\n  }\n  retailerId\n  size\n  tags\n  variantDimensionValues\n  variantGroupId\n  variantGroup {\n    __typename\n    viewSection {\n      __typename\n      viewTrackingEvent {\n        __typename\n        ...TrackingEvent\n      }\n      optionsSummaryString\n    }\n  }\n  viewSection {\n    __typename\n    itemImage {\n      __typename\n      ...ImageModel\n    }\n    quantityAttributesVariant\n    itemCardRatingVariant\n    lowStockVariant\n    fullBleedImageVariant\n    itemCardHideQuickAddPriceVariant\n    trackingProperties\n    servingSizeString\n    requestAddString\n  }\n}\nfragment Quantity on ItemsQuantityAttributes {\n  __typename\n  increment\n  initial\n  max\n  min\n  quantityType\n  viewSection {\n    __typename\n    unitString\n    maxedOutString\n    minReachedString\n    variableWeightDisclaimerString\n    iconUnitTypeVisibilityVariant\n    stepperUnitTypeVisibilityVariant\n  }\n}\nfragment ImageModel on Image {\n  __typename\n  altText\n  height\n  width\n  templateUrl\n  url\n}\nfragment TrackingEvent on Tracking {\n  __typename\n  name\n  properties\n}"
        )
        /**
         * Returned by operationId(); it is a fixed constant kept apart from QUERY_DOCUMENT, so
         * editing the query text does not change it.
         */
        const val OPERATION_ID: String = "c8427ee5257cbd7c34e85eb4686103def9d94748c90d38bca99294d3655780c1"
        /**
         * The returned name matches the operation name declared in QUERY_DOCUMENT, "query
         * ReplacementSuggestion".
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "ReplacementSuggestion"
            }
        }
    }
}

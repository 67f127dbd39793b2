/*
 * Defines one GraphQL query that fetches the shopper's default "your items" category for a
 * retailer inventory session, together with up to a requested number of its items. The constructor
 * values are exposed through `variables`, and `composeRequestBody` serializes them along with the
 * operation id or the query document. When the reply comes back, `responseFieldMapper` reads it
 * into the nested `Data`, `YourItemsCategory` and `Item` classes, handing the fragment fields to
 * `ItemData` and `YourItemsCategoryData`. Each nested `marshaller` writes the same tree back out
 * in the same field order. Mapper and marshallers both index the `RESPONSE_FIELDS` arrays by
 * position, so reordering an array changes which field each step reads or writes.
 */
package com.instacart.client.youritems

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
import com.instacart.client.graphql.item.fragment.ItemData
import com.instacart.client.youritems.fragment.YourItemsCategoryData
import okio.ByteString

/**
 * The three constructor values become the `$retailerInventorySessionToken`, `$pageViewId` and
 * `$numberOfItems` variables of QUERY_DOCUMENT. `numberOfItems` does not go to the top-level
 * field; it caps the nested `items(first:)` list.
 */
data class YourItemsDefaultCategoryQuery(
    val retailerInventorySessionToken: String,
    val pageViewId: Input<String>,
    val numberOfItems: Int
) : Query<YourItemsDefaultCategoryQuery.Data, YourItemsDefaultCategoryQuery.Data, Operation.Variables>, ICApolloOperation<YourItemsDefaultCategoryQuery.Data, YourItemsDefaultCategoryQuery.Data, Operation.Variables> {
    /**
     * Returns the one Variables object built when this query was constructed, so repeated calls
     * all see the same instance.
     */
    override fun variables(): Operation.Variables {
        return variables
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val params = mutableMapOf<String, Any?>()
            params["retailerInventorySessionToken"] = retailerInventorySessionToken
            // An undefined Input leaves the key out of the map entirely, so the server treats
            // `$pageViewId` as unset. A defined Input whose value is null instead puts
            // `"pageViewId" to null` into the map.
            if (pageViewId.defined) {
                params["pageViewId"] = pageViewId.value
            }
            params["numberOfItems"] = numberOfItems
            return params
        }

        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller {
                it.writeString("retailerInventorySessionToken", retailerInventorySessionToken)
                if (pageViewId.defined) {
                    // Written as the custom ID scalar to match the `$pageViewId: ID` declaration
                    // in QUERY_DOCUMENT, and only when defined, mirroring valueMap above.
                    it.writeCustom("pageViewId", CustomType.ID, pageViewId.value)
                }
                // `numberOfItems` is declared `Int!`, so unlike `pageViewId` it is always written.
                it.writeInt("numberOfItems", numberOfItems)
            }
        }
    }

    /**
     * Operation id used for persisted queries
     */
    override fun operationId(): String {
        return "80deb21667dddd1c90d8a7c6ea0ebb238760a490a131d77435a9e5cb82d9d3b5"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Data serves as both the raw and the wrapped type in this operation's generic signature, so
     * the value is passed through unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Returns the shared OPERATION_NAME instance from the companion.
     */
    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // Builds the whole tree in one pass: the root category object, then each element of
        // `items`, then the two fragments. Every `!!` makes a null where the schema promises a
        // value throw instead of producing a partial Data. `.map { it!! }` does the same for null
        // entries inside the list. Fragment fields are parsed by the ItemData and
        // YourItemsCategoryData constructors.
        return ResponseFieldMapper { responseReader ->
            Data(responseReader.readObject(Data.RESPONSE_FIELDS[0]) { reader ->
                YourItemsCategory(
                    __typename = reader.readString(YourItemsCategory.RESPONSE_FIELDS[0])!!,
                    items = reader.readList(YourItemsCategory.RESPONSE_FIELDS[1]) { listItemReader ->
                        listItemReader.readObject { reader ->
                            Item(
                                __typename = reader.readString(Item.RESPONSE_FIELDS[0])!!,
                                fragments = Item.Fragments(
                                    itemData = reader.readFragment<ItemData>(Item.Fragments.RESPONSE_FIELDS[0]) { reader ->
                                        ItemData(reader)
                                    }!!
                                )
                            )
                        }
                    }!!.map { it!! },
                    fragments = YourItemsCategory.Fragments(
                        yourItemsCategoryData = reader.readFragment<YourItemsCategoryData>(YourItemsCategory.Fragments.RESPONSE_FIELDS[0]) { reader ->
                            YourItemsCategoryData(reader)
                        }!!
                    )
                )
            }!!)
        }
    }

    /**
     * Delegates to Apollo's composer with this operation, so the variables marshaller, operationId
     * and queryDocument above supply what gets serialized. The two flags choose whether the id,
     * the document or both are sent.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * Root of the response; it holds the single non-null `yourItemsCategory` field.
     */
    data class Data(val yourItemsCategory: YourItemsCategory) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                // Writes under the same RESPONSE_FIELDS[0] entry the mapper reads from, so data
                // written here can be read back by responseFieldMapper.
                it.writeObject(RESPONSE_FIELDS[0],
                    yourItemsCategory.marshaller()
                )
            }
        }

        companion object {
            /**
             * The argument map binds the field's arguments to the `retailerInventorySessionToken`
             * and `pageViewId` variables by name. The `false` marks the field as non-optional,
             * matching the `!!` applied to it in the mapper.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "yourItemsCategory",
                    "yourItemsCategory",
                    mapOf(
                        "retailerInventorySessionToken" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "retailerInventorySessionToken"
                        ),
                        "pageViewId" to mapOf("kind" to "Variable", "variableName" to "pageViewId")
                    ),
                    false,
                    emptyList()
                )
            )
        }
    }

    /**
     * Mirrors the `yourItemsCategory` selection in QUERY_DOCUMENT: its typename, the `items` list
     * and the spread YourItemsCategoryData fragment.
     */
    data class YourItemsCategory(
        val __typename: String,
        val items: List<Item>,
        val fragments: Fragments
    ) {
        /**
         * Writes fields in the mapper's order: typename at index 0, items at index 1, then the
         * category fragment.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(Companion.RESPONSE_FIELDS[0],
                    __typename
                )
                // The list writer hands back the list as nullable, hence `value?.forEach`. Each
                // element is written as a nested object holding its typename and its ItemData
                // fragment.
                writer.writeList(Companion.RESPONSE_FIELDS[1],
                    items
                ) { value,
                    listItemWriter ->
                    value?.forEach { value ->
                        listItemWriter.writeObject(ResponseFieldMarshaller { itemWriter ->
                            itemWriter.writeString(Item.RESPONSE_FIELDS[0],
                                value.__typename
                            )
                            // The item's ItemData fragment supplies its own marshaller, which is
                            // written inline into the same item object.
                            value.fragments.let {
                                it.itemData.let {
                                    it.marshaller()
                                }
                            }.let {
                                itemWriter.writeFragment(it)
                            }
                        })
                    }
                }
                // The category fragment is written last, after `items`, so the output follows the
                // read order of the mapper.
                fragments.yourItemsCategoryData.let {
                    it.marshaller()
                }.let {
                    writer.writeFragment(it)
                }
            }
        }

        /**
         * Holds the category-level fragment; its RESPONSE_FIELDS[0] entry is what the mapper
         * passes to readFragment.
         */
        data class Fragments(val yourItemsCategoryData: YourItemsCategoryData) {
            companion object {
                val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        null
                    )
                )
            }
        }

        companion object {
            /**
             * Indices 0 and 1 are read and written by position in the mapper and marshaller. Index
             * 1 carries the `first` argument bound to `$numberOfItems`, so a request with
             * numberOfItems = 20 asks for `items(first: 20)`.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList(
                    "items",
                    "items",
                    mapOf(
                        "first" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "numberOfItems"
                        )
                    ),
                    false,
                    null
                ),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }
    }

    /**
     * One entry of `items`: its typename plus the ItemData fragment fields.
     */
    data class Item(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * Wraps the ItemData fragment; its RESPONSE_FIELDS[0] entry is passed to readFragment in
         * the mapper.
         */
        data class Fragments(val itemData: ItemData) {
            companion object {
                val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        null
                    )
                )
            }
        }

        companion object {
            /**
             * Only index 0 is referenced, by both the mapper and the marshaller, for the item's
             * typename.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }
    }

    /**
     * The query text is minified once, when the companion is initialized, and then shared by every
     * instance through queryDocument().
     */
    companion object {
        /**
         * The query document to send to the server.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
          |query YourItemsDefaultCategory(${'$'}retailerInventorySessionToken: String!, ${'$'}pageViewId: ID, ${'$'}numberOfItems: Int!) {
          |  yourItemsCategory(retailerInventorySessionToken: ${'$'}retailerInventorySessionToken, pageViewId: ${'$'}pageViewId) {
          |    __typename
          |    items(first: ${'$'}numberOfItems) {
          |      __typename
          |      ...ItemData
          |    }
          |    ...YourItemsCategoryData
          |  }
          |}
          |fragment YourItemsCategoryData on YourItemsYourItemsCategory {
          |  __typename
          |  id
          |  itemIds
          |  viewSection {
          |    __typename
          |    nameString
          |    emptyArtworkVariant
          |    emptyTitleString
          |    emptyDescriptionString
          |  }
          |  featuredProducts {
          |    __typename
          |    ...AdsFeaturedProductData
          |  }
          |}
          |fragment AdsFeaturedProductData on AdsFeaturedProduct {
          |  __typename
          |  productId
          |  eligibleId
          |  itemIndex
          |  retailerLocationId
          |  viewSection {
          |    __typename
          |    badgeColor
          |    badgeLabelString
          |    cardSizeVariant
          |    displayParameters {
          |      __typename
          |      lifestyleXlImage {
          |        __typename
          |        ...ImageModel
          |      }
          |      labelPositionString
          |      labelTypeString
          |      labelStringString
          |    }
          |    firstPixelTrackingEventName
          |    trackingProperties
          |    viewableTrackingEventName
          |    trackedFeaturedProductTrackingEventName
          |    beginToRenderTrackingEventName
          |    featuredProductOutOfStockTrackingEventName
          |  }
          |}
          |fragment ImageModel on Image {
          |  __typename
          |  altText
          |  height
          |  width
          |  templateUrl
          |  url
          |}
          |fragment ItemData on ItemsItem {
          |  __typename
          |  id
          |  legacyId
          |  legacyV3Id
          |  name
          |  productId
          |  configurableProductId
          |  productRating {
          |    __typename
          |    amount
          |    value
          |    viewSection {
          |      __typename
          |      amountString
          |    }
          |  }
          |  availability {
          |    __typename
          |    available
          |    viewSection {
          |      __typename
          |      warningIconImage {
          |        __typename
          |        ...ImageModel
          |      }
          |      outOfStockCtaString
          |      stockLevelLabelString
          |    }
          |  }
          |  quantityAttributes {
          |    __typename
          |    ...Quantity
          |  }
          |  quantityAttributesEach {
          |    __typename
          |    ...Quantity
          |  }
          |  quantityAttributesWeight {
          |    __typename
          |    ...Quantity
          |  }
          |  retailerId
          |  size
          |  tags
          |  variantDimensionValues
          |  variantGroupId
          |  variantGroup {
          |    __typename
          |    viewSection {
          |      __typename
          |      viewTrackingEvent {
          |        __typename
          |        ...TrackingEvent
          |      }
          |      optionsSummaryString
          |    }
          |  }
          |  viewSection {
          |    __typename
          |    itemImage {
          |      __typename
          |      ...ImageModel
          |    }
          |    quantityAttributesVariant
          |    itemCardRatingVariant
          |    lowStockVariant
          |    fullBleedImageVariant
          |    itemCardHideQuickAddPriceVariant
          |    trackingProperties
          |    servingSizeString
          |    requestAddString
          |  }
          |}
          |fragment Quantity on ItemsQuantityAttributes {
          |  __typename
          |  increment
          |  initial
          |  max
          |  min
          |  quantityType
          |  viewSection {
          |    __typename
          |    unitString
          |    maxedOutString
          |    minReachedString
          |    variableWeightDisclaimerString
          |    iconUnitTypeVisibilityVariant
          |    stepperUnitTypeVisibilityVariant
          |  }
          |}
          |fragment TrackingEvent on Tracking {
          |  __typename
          |  name
          |  properties
          |}
        """.trimMargin()
        )

        /**
         * This name has to match the operation name declared in QUERY_DOCUMENT (`query
         * YourItemsDefaultCategory`).
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "YourItemsDefaultCategory"
            }
        }
    }
}

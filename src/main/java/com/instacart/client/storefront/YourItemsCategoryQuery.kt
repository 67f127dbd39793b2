/*
 * Defines a GraphQL query, run through the Apollo Android runtime, that fetches a "your items"
 * category for a page view and retailer inventory session, with an optional id and page source,
 * and maps the reply into typed Kotlin objects. The query class supplies the minified document
 * text, a fixed operation id and name, and a Variables object that serializes the four arguments,
 * leaving out optional ones that are not defined. Parsing runs top-down: responseFieldMapper calls
 * the Data reader, which reads yourItemsCategory, which reads its items, featured products and
 * view section; item and product bodies are handed to the shared ItemData and
 * AdsFeaturedProductData fragment parsers. Each nested type also has a marshaller that writes it
 * back through the same RESPONSE_FIELDS array, so each array's index order must agree with both
 * its reader and its marshaller.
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
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.item.fragment.AdsFeaturedProductData
import com.instacart.client.graphql.item.fragment.ItemData
import okio.ByteString

/**
 * The two String properties are always sent. The two Input properties are sent only when their
 * defined flag is set, so an undefined Input leaves the argument out entirely, while a defined
 * Input holding null sends an explicit null. As a data class, equality and copy cover only these
 * four constructor properties.
 */
data class YourItemsCategoryQuery(
    val pageViewId: String,
    val retailerInventorySessionToken: String,
    val id: Input<String>,
    val pageSource: Input<String>
) : Query<YourItemsCategoryQuery.Data, YourItemsCategoryQuery.Data, Operation.Variables>, ICApolloOperation<YourItemsCategoryQuery.Data, YourItemsCategoryQuery.Data, Operation.Variables> {

    /**
     * Returns the companion's fixed OPERATION_ID, the same for every instance whatever its
     * variables.
     */
    override fun operationId(): String = OPERATION_ID
    override fun queryDocument(): String = QUERY_DOCUMENT
    override fun name(): OperationName = OPERATION_NAME

    /**
     * Hands this operation to Apollo's body composer, which pulls the name, id, document and
     * variables from the overrides in this class; the two flags choose whether the id, the full
     * document text, or both go into the body.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )

    /**
     * Returns the single variables object built once per instance below, not a new one per call.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * Passes the parsed Data through unchanged, including null.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Parsing entry point: Apollo calls this mapper with a reader on the response root, and it
     * delegates to the private Data reader at the end of the class.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper { Data.invoke(it) }

    companion object {
        /**
         * Written as a margin-prefixed raw string, trimmed at the pipe and then minified. ${'$'}
         * emits a literal dollar sign so Kotlin does not read $pageViewId as string interpolation.
         * The document caps items at 20 itself, and every fragment spread used here, including
         * nested ones such as ImageModel inside ItemData, has its definition in this same string.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            |query YourItemsCategory(${'$'}pageViewId: ID!, ${'$'}retailerInventorySessionToken: String!, ${'$'}id: ID, ${'$'}pageSource: String) {
            |  yourItemsCategory(pageViewId: ${'$'}pageViewId, retailerInventorySessionToken: ${'$'}retailerInventorySessionToken, id: ${'$'}id, pageSource: ${'$'}pageSource) {
            |    __typename
            |    id
            |    itemIds
            |    items(first: 20) {
            |      __typename
            |      ...ItemData
            |    }
            |    featuredProducts {
            |      __typename
            |      ...AdsFeaturedProductData
            |    }
            |    viewSection {
            |      __typename
            |      trackingProperties
            |    }
            |  }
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
            |fragment ImageModel on Image {
            |  __typename
            |  altText
            |  height
            |  width
            |  templateUrl
            |  url
            |}
            |fragment TrackingEvent on Tracking {
            |  __typename
            |  name
            |  properties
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
            """.trimMargin("|")
        )

        /**
         * Returned by name() and matches the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "YourItemsCategory"
        }

        /**
         * Returned by operationId() for every instance. It is not derived from QUERY_DOCUMENT in
         * this code, so editing the document text leaves this value as it is.
         */
        val OPERATION_ID: String =
            "5786d180afc8f077ad34188fdb091e11a1009611e23193124e5d188d319f007d"
    }

    @Transient
    val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on each call. Example: with id not defined and pageSource defined as
        // "home", the map holds pageViewId, retailerInventorySessionToken and pageSource, and has
        // no id key.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["pageViewId"] = pageViewId
            result["retailerInventorySessionToken"] = retailerInventorySessionToken
            if (id.defined) {
                // A defined id whose value is null still adds the key, mapped to null.
                result["id"] = id.value
            }
            if (pageSource.defined) {
                result["pageSource"] = pageSource.value
            }
            return result
        }

        // Mirrors valueMap key for key but writes typed values: the two ID-typed arguments go
        // through writeCustom with CustomType.ID, so the registered scalar adapter formats them,
        // and the plain strings go through writeString. The skip rules for undefined inputs here
        // must stay in step with valueMap.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeCustom("pageViewId", CustomType.ID, pageViewId)
                writer.writeString("retailerInventorySessionToken", retailerInventorySessionToken)
                if (id.defined) {
                    writer.writeCustom("id", CustomType.ID, id.value)
                }
                if (pageSource.defined) {
                    writer.writeString("pageSource", pageSource.value)
                }
            }
        }
    }

    /**
     * Response root. Its single field is non-null, so a missing or null yourItemsCategory fails in
     * the reader's !! and no Data is produced.
     */
    data class Data(
        val yourItemsCategory: YourItemsCategory
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], yourItemsCategory.marshaller())
            }
        }

        companion object {
            /**
             * The argument map binds each of the four field arguments to the query variable of the
             * same name, so Apollo resolves them from this operation's variables at runtime rather
             * than from fixed values.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = run {
                val yourItemsCategoryArgs = mapOf<String, Any?>(
                    "pageViewId" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "pageViewId"
                    ),
                    "retailerInventorySessionToken" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "retailerInventorySessionToken"
                    ),
                    "id" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "id"
                    ),
                    "pageSource" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "pageSource"
                    )
                )
                arrayOf(
                    ResponseField.forObject("yourItemsCategory", "yourItemsCategory", yourItemsCategoryArgs, false, null)
                )
            }
        }
    }

    /**
     * Category payload. All six fields are non-null. itemIds is read separately from items, and
     * the query caps the items list at 20 entries.
     */
    data class YourItemsCategory(
        val __typename: String,
        val id: String,
        val itemIds: List<String>,
        val items: List<Item>,
        val featuredProducts: List<FeaturedProduct>,
        val viewSection: ViewSection
    ) {
        /**
         * Writes the fields in RESPONSE_FIELDS index order. Lists are written element by element:
         * ids through the ID scalar adapter, objects through each element's own marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                // The callback's values parameter is nullable, so the safe call means a null list
                // writes no elements.
                writer.writeList(RESPONSE_FIELDS[2], itemIds) { values, listItemWriter ->
                    values?.forEach { value -> listItemWriter.writeCustom(CustomType.ID, value) }
                }
                writer.writeList(RESPONSE_FIELDS[3], items) { values, listItemWriter ->
                    values?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
                }
                writer.writeList(RESPONSE_FIELDS[4], featuredProducts) { values, listItemWriter ->
                    values?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
                }
                writer.writeObject(RESPONSE_FIELDS[5], viewSection.marshaller())
            }
        }

        companion object {
            /**
             * This order is shared with marshaller and the reader. Index 1 must stay the ID
             * custom-type field, because both cast it to CustomTypeField, and index 3 carries the
             * first=20 argument that matches the document.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forList("itemIds", "itemIds", null, false, null),
                ResponseField.forList("items", "items", mapOf("first" to "20"), false, null),
                ResponseField.forList("featuredProducts", "featuredProducts", null, false, null),
                ResponseField.forObject("viewSection", "viewSection", null, false, null)
            )
        }
    }

    /**
     * One item. Only __typename is read directly; every other item field comes from the ItemData
     * fragment held in fragments.
     */
    data class Item(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // writeFragment writes the fragment's fields into this same object rather than
                // under a nested key, the same way the ...ItemData spread lays them out in the
                // response.
                writer.writeFragment(fragments.itemData.marshaller())
            }
        }

        data class Fragments(
            val itemData: ItemData
        ) {
            companion object {
                /**
                 * Passed to readFragment, which hands the current object's reader to the fragment
                 * parser instead of descending into a child object.
                 */
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
            }
        }

        companion object {
            /**
             * The marshaller and the reader in this file use only index 0.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }
    }

    /**
     * Same shape as Item, but the body comes from the AdsFeaturedProductData fragment.
     */
    data class FeaturedProduct(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Like Item, the fragment's fields are written flat into this object.
                writer.writeFragment(fragments.adsFeaturedProductData.marshaller())
            }
        }

        data class Fragments(
            val adsFeaturedProductData: AdsFeaturedProductData
        ) {
            companion object {
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }
    }

    /**
     * trackingProperties comes from the JSON custom scalar and is typed as ICGraphQLMapWrapper, so
     * reading it depends on the adapter registered for CustomType.JSON returning that type.
     */
    data class ViewSection(
        val __typename: String,
        val trackingProperties: ICGraphQLMapWrapper
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The cast relies on index 1 being built with forCustomType below; reordering the
                // array would break it at runtime.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, trackingProperties)
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = run {
                // An empty map here means trackingProperties is requested with no arguments.
                val trackingPropertiesArgs = mapOf<String, Any?>()
                arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("trackingProperties", "trackingProperties", trackingPropertiesArgs, false, CustomType.JSON, null)
                )
            }
        }
    }

    // Readers that build each response type from a ResponseReader.
    private fun Item.Companion.invoke(reader: ResponseReader): Item = Item(
        reader.readString(Item.RESPONSE_FIELDS[0])!!,
        reader.readFragment<Item.Fragments>(Item.Fragments.RESPONSE_FIELDS[0]) { fragmentsReader ->
            Item.Fragments(
                itemData = ItemData.invoke(fragmentsReader)
            )
        }!!
    )

    /**
     * Mirrors the Item reader: __typename comes from index 0, then readFragment hands the same
     * reader to AdsFeaturedProductData.invoke. A null from either step fails at !!.
     */
    private fun FeaturedProduct.Companion.invoke(reader: ResponseReader): FeaturedProduct = FeaturedProduct(
        reader.readString(FeaturedProduct.RESPONSE_FIELDS[0])!!,
        reader.readFragment<FeaturedProduct.Fragments>(FeaturedProduct.Fragments.RESPONSE_FIELDS[0]) { fragmentsReader ->
            FeaturedProduct.Fragments(
                adsFeaturedProductData = AdsFeaturedProductData.invoke(fragmentsReader)
            )
        }!!
    )

    /**
     * Both fields are forced non-null, so a response missing trackingProperties throws instead of
     * building a ViewSection.
     */
    private fun ViewSection.Companion.invoke(reader: ResponseReader): ViewSection = ViewSection(
        reader.readString(ViewSection.RESPONSE_FIELDS[0])!!,
        reader.readCustomType<ICGraphQLMapWrapper>(ViewSection.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
    )

    /**
     * Reads the single root field through a nested object reader. Because of !!, a null or absent
     * yourItemsCategory throws NullPointerException rather than returning an empty Data.
     */
    private fun Data.Companion.invoke(reader: ResponseReader): Data = Data(
        reader.readObject<YourItemsCategory>(Data.RESPONSE_FIELDS[0]) { objectReader ->
            YourItemsCategory.invoke(objectReader)
        }!!
    )

    /**
     * Reads the six fields in RESPONSE_FIELDS order. Each list must be non-null, and map { it!! }
     * forces every element non-null, so one null entry in itemIds, items or featuredProducts fails
     * the whole parse, while an empty list parses to an empty list. Example: an items array of 3
     * objects yields 3 Item values, each built by Item.invoke.
     */
    private fun YourItemsCategory.Companion.invoke(reader: ResponseReader): YourItemsCategory = YourItemsCategory(
        reader.readString(YourItemsCategory.RESPONSE_FIELDS[0])!!,
        reader.readCustomType<String>(YourItemsCategory.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
        reader.readList<String>(YourItemsCategory.RESPONSE_FIELDS[2]) { listReader ->
            listReader.readCustomType<String>(CustomType.ID)!!
        }!!.map { it!! },
        reader.readList<Item>(YourItemsCategory.RESPONSE_FIELDS[3]) { listReader ->
            listReader.readObject<Item> { objectReader ->
                Item.invoke(objectReader)
            }
        }!!.map { it!! },
        reader.readList<FeaturedProduct>(YourItemsCategory.RESPONSE_FIELDS[4]) { listReader ->
            listReader.readObject<FeaturedProduct> { objectReader ->
                FeaturedProduct.invoke(objectReader)
            }
        }!!.map { it!! },
        reader.readObject<ViewSection>(YourItemsCategory.RESPONSE_FIELDS[5]) { objectReader ->
            ViewSection.invoke(objectReader)
        }!!
    )
}

/*
 * Defines one Apollo GraphQL query that loads a collection's featured-products list for a retailer
 * inventory session, along with the typed response tree it is parsed into. A caller builds the
 * query from its three variables. Apollo then reads them through variables(), builds the HTTP body
 * with composeRequestBody, and turns the JSON reply into Data, then
 * NavCollectionFeaturedProductsList, then FeaturedProductsList, whose lists hold FeaturedProduct
 * and Item. Each response class keeps a RESPONSE_FIELDS array whose indices are shared by
 * responseFieldMapper and by that class's marshaller(), so their order must stay in step. The
 * marshallers write a parsed tree back out through ResponseFieldMarshaller.
 */
package com.instacart.client.graphql.collections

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
import com.instacart.client.graphql.item.fragment.AdsFeaturedProductData
import com.instacart.client.graphql.item.fragment.ItemData
import okio.ByteString

/**
 * Two queries are equal when all three constructor values are equal. pageViewId is the only
 * optional variable, wrapped in Input so that "not given" can be told apart from a given value.
 */
class CollectionFeaturedProductsListQuery(
  val retailerInventorySessionToken: String,
  val pageViewId: Input<String>,
  val collectionSlug: String
) : Query<CollectionFeaturedProductsListQuery.Data, CollectionFeaturedProductsListQuery.Data, Operation.Variables>, ICApolloOperation<CollectionFeaturedProductsListQuery.Data, CollectionFeaturedProductsListQuery.Data, Operation.Variables> {

  companion object {
    /**
     * The document declares every fragment it spreads, including the nested ImageModel, Quantity
     * and TrackingEvent, because the server needs their definitions in the same text. The
     * items(first: 20) argument is repeated in FeaturedProductsList.RESPONSE_FIELDS, so editing
     * one means editing the other.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "query CollectionFeaturedProductsList(\$retailerInventorySessionToken: String!, \$pageViewId: ID, \$collectionSlug: String!) {\n  navCollectionFeaturedProductsList(retailerInventorySessionToken: \$retailerInventorySessionToken, pageViewId: \$pageViewId, collectionSlug: \$collectionSlug) {\n    __typename\n    featuredProductsList {\n      __typename\n      itemIds\n      featuredProducts {\n        __typename\n        ...AdsFeaturedProductData\n      }\n      items(first: 20) {\n        __typename\n        ...ItemData\n      }\n    }\n  }\n}\nfragment AdsFeaturedProductData on AdsFeaturedProduct {\n  __typename\n  productId\n  eligibleId\n  itemIndex\n  retailerLocationId\n  viewSection {\n    __typename\n    badgeColor\n    badgeLabelString\n    cardSizeVariant\n    displayParameters {\n      __typename\n      lifestyleXlImage {\n        __typename\n        ...ImageModel\n      }\n      labelPositionString\n      labelTypeString\n      labelStringString\n    }\n    firstPixelTrackingEventName\n    trackingProperties\n    viewableTrackingEventName\n    trackedFeaturedProductTrackingEventName\n    beginToRenderTrackingEventName\n    featuredProductOutOfStockTrackingEventName\n  }\n}\nfragment ImageModel on Image {\n  __typename\n  altText\n  height\n  width\n  templateUrl\n  url\n}\nfragment ItemData on ItemsItem {\n  __typename\n  id\n  legacyId\n  legacyV3Id\n  name\n  productId\n  configurableProductId\n  productRating {\n    __typename\n    amount\n    value\n    viewSection {\n      __typename\n      amountString\n    }\n  }\n  availability {\n    __typename\n    available\n    viewSection {\n      __typename\n      warningIconImage {\n        __typename\n        ...ImageModel\n      }\n      outOfStockCtaString\n      stockLevelLabelString\n    }\n  }\n  quantityAttributes {\n    __typename\n    ...Quantity\n  }\n  quantityAttributesEach {\n    __typename\n    ...Quantity\n  }\n  quantityAttributesWeight {\n    __typename\n    ...Quantity\n  }\n  retailerId\n  size\n  tags\n  variantDimensionValues\n  variantGroupId\n  variantGroup {\n    __typename\n    viewSection {\n      __typename\n      viewTrackingEvent {\n        __typename\n        ...TrackingEvent\n      }\n      optionsSummaryString\n    }\n  }\n  viewSection {\n    __typename\n    itemImage {\n      __typename\n      ...ImageModel\n    }\n    quantityAttributesVariant\n    itemCardRatingVariant\n    lowStockVariant\n    fullBleedImageVariant\n    itemCardHideQuickAddPriceVariant\n    trackingProperties\n    servingSizeString\n    requestAddString\n  }\n}\nfragment Quantity on ItemsQuantityAttributes {\n  __typename\n  increment\n  initial\n  max\n  min\n  quantityType\n  viewSection {\n    __typename\n    unitString\n    maxedOutString\n    minReachedString\n    variableWeightDisclaimerString\n    iconUnitTypeVisibilityVariant\n    stepperUnitTypeVisibilityVariant\n  }\n}\nfragment TrackingEvent on Tracking {\n  __typename\n  name\n  properties\n}"
    )

    /**
     * Must match the operation name written after "query" in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name() = "CollectionFeaturedProductsList"
    }
  }

  /**
   * Fixed identifier tied to the exact QUERY_DOCUMENT text, which OperationRequestBodyComposer can
   * put into the request body; change it whenever the document changes.
   */
  override fun operationId() = "0dd73725500c7683625120baee0fb5eeb821d12ee7c0aaea40488359e5c71114"
  override fun queryDocument() = QUERY_DOCUMENT
  override fun name() = OPERATION_NAME
  /**
   * The raw and wrapped data types are the same class here, so the parsed value is passed through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data
  override fun variables(): Operation.Variables = variables

  /**
   * Transient keeps this field out of Java serialization of the query; the variables are derived
   * from the constructor values.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key for pageViewId is present only when the Input is defined. With Input.absent() the
    // map holds just the two required keys. A defined input with a null value puts "pageViewId" ->
    // null, which is sent as an explicit null.
    override fun valueMap() = mutableMapOf<String, Any?>().apply {
      put("retailerInventorySessionToken", retailerInventorySessionToken)
      if (pageViewId.defined) {
        put("pageViewId", pageViewId.value)
      }
      put("collectionSlug", collectionSlug)
    }
    // Writes the same variables as valueMap, in the same order. pageViewId is written through the
    // ID custom type, so the ScalarTypeAdapters registered for CustomType.ID format it.
    override fun marshaller() = InputFieldMarshaller {
      it.writeString("retailerInventorySessionToken", retailerInventorySessionToken)
      if (pageViewId.defined) {
        it.writeCustom("pageViewId", CustomType.ID, pageViewId.value)
      }
      it.writeString("collectionSlug", collectionSlug)
    }
  }

  /**
   * Builds the tree top-down from one reader per JSON object. Every `!!` turns a missing or null
   * non-null field into a NullPointerException, so a reply lacking featuredProductsList fails the
   * whole parse instead of yielding partial data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(
      responseReader.readObject<NavCollectionFeaturedProductsList>(Data.RESPONSE_FIELDS[0]) { reader ->
        NavCollectionFeaturedProductsList(
          __typename = reader.readString(NavCollectionFeaturedProductsList.RESPONSE_FIELDS[0])!!,
          featuredProductsList = reader.readObject<FeaturedProductsList>(NavCollectionFeaturedProductsList.RESPONSE_FIELDS[1]) { reader ->
            FeaturedProductsList(
              __typename = reader.readString(FeaturedProductsList.RESPONSE_FIELDS[0])!!,
              itemIds = reader.readList(FeaturedProductsList.RESPONSE_FIELDS[1]) {
                // Each id is read as the ID custom scalar. `!!.map { it!! }` then rejects a null
                // list as well as any null element, so [\"1\", null] throws.
                it.readCustomType<String>(CustomType.ID)
              }!!.map { it!! },
              featuredProducts = reader.readList(FeaturedProductsList.RESPONSE_FIELDS[2]) {
                // Each list element is its own JSON object. Its reader supplies both __typename
                // and the fragment fields.
                it.readObject { reader ->
                  FeaturedProduct(
                    __typename = reader.readString(FeaturedProduct.RESPONSE_FIELDS[0])!!,
                    // The fragment is read from the same object as its __typename
                    fragments = FeaturedProduct.Fragments(
                      adsFeaturedProductData = reader.readFragment<AdsFeaturedProductData>(FeaturedProduct.Fragments.RESPONSE_FIELDS[0]) { reader ->
                        AdsFeaturedProductData(reader)
                      }!!
                    )
                  )
                }
              }!!.map { it!! },
              items = reader.readList(FeaturedProductsList.RESPONSE_FIELDS[3]) {
                // Read exactly like featuredProducts, but the fragment parsed is ItemData. The
                // list was requested with first: 20.
                it.readObject { reader ->
                  Item(
                    __typename = reader.readString(Item.RESPONSE_FIELDS[0])!!,
                    fragments = Item.Fragments(
                      itemData = reader.readFragment<ItemData>(Item.Fragments.RESPONSE_FIELDS[0]) { reader ->
                        ItemData(reader)
                      }!!
                    )
                  )
                }
              }!!.map { it!! }
            )
          }!!
        )
      }!!
    )
  }

  /**
   * Delegates fully to Apollo. autoPersistQueries and withQueryDocument decide whether the body
   * carries the operation id, the full QUERY_DOCUMENT, or both.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(
      this,
      autoPersistQueries,
      withQueryDocument,
      scalarTypeAdapters
    )

  /**
   * pageViewId is compared with Input's own equals, which takes in both whether it is defined and
   * its value.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CollectionFeaturedProductsListQuery) return false
    if (retailerInventorySessionToken != other.retailerInventorySessionToken) return false
    if (pageViewId != other.pageViewId) return false
    if (collectionSlug != other.collectionSlug) return false
    return true
  }

  /**
   * Combines the same three values used by equals with the usual 31-multiplier scheme, so equal
   * queries hash alike.
   */
  override fun hashCode(): Int {
    var result = retailerInventorySessionToken.hashCode()
    result = 31 * result + pageViewId.hashCode()
    result = 31 * result + collectionSlug.hashCode()
    return result
  }

  override fun toString() = "CollectionFeaturedProductsListQuery(retailerInventorySessionToken=$retailerInventorySessionToken, pageViewId=$pageViewId, collectionSlug=$collectionSlug)"

  /**
   * Root of the response, holding the single top-level field the query selects.
   */
  class Data(
    val navCollectionFeaturedProductsList: NavCollectionFeaturedProductsList
  ) : Operation.Data {
    /**
     * Writes the root field under the same ResponseField the mapper reads at index 0.
     */
    override fun marshaller() = ResponseFieldMarshaller { writer ->
      writer.writeObject(
        Data.RESPONSE_FIELDS[0],
        navCollectionFeaturedProductsList.marshaller()
      )
    }

    companion object {
      /**
       * The argument map binds each field argument to the operation variable of the same name, so
       * it resolves from this query's variables. The false flag marks the field as non-optional,
       * which matches the `!!` in the mapper.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "navCollectionFeaturedProductsList",
          "navCollectionFeaturedProductsList",
          mapOf(
            "retailerInventorySessionToken" to mapOf("kind" to "Variable", "variableName" to "retailerInventorySessionToken"),
            "pageViewId" to mapOf("kind" to "Variable", "variableName" to "pageViewId"),
            "collectionSlug" to mapOf("kind" to "Variable", "variableName" to "collectionSlug")
          ),
          false,
          null
        )
      )
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (navCollectionFeaturedProductsList != other.navCollectionFeaturedProductsList) return false
      return true
    }

    override fun hashCode(): Int = navCollectionFeaturedProductsList.hashCode()

    override fun toString() = "Data(navCollectionFeaturedProductsList=$navCollectionFeaturedProductsList)"
  }

  /**
   * Wrapper object returned by the top-level field. Its only payload is featuredProductsList.
   */
  class NavCollectionFeaturedProductsList(
    val __typename: String,
    val featuredProductsList: FeaturedProductsList
  ) {
    /**
     * Writes fields in RESPONSE_FIELDS order: __typename at index 0, then the nested list object
     * at index 1.
     */
    fun marshaller() = ResponseFieldMarshaller { writer ->
      writer.writeString(NavCollectionFeaturedProductsList.RESPONSE_FIELDS[0], __typename)
      writer.writeObject(
        NavCollectionFeaturedProductsList.RESPONSE_FIELDS[1],
        featuredProductsList.marshaller()
      )
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("featuredProductsList", "featuredProductsList", null, false, null)
      )
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NavCollectionFeaturedProductsList) return false
      if (__typename != other.__typename) return false
      if (featuredProductsList != other.featuredProductsList) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + featuredProductsList.hashCode()
      return result
    }

    override fun toString() = "NavCollectionFeaturedProductsList(__typename=$__typename, featuredProductsList=$featuredProductsList)"
  }

  /**
   * itemIds, featuredProducts and items are separate lists, and nothing here checks that their
   * sizes or orders agree.
   */
  class FeaturedProductsList(
    val __typename: String,
    val itemIds: List<String>,
    val featuredProducts: List<FeaturedProduct>,
    val items: List<Item>
  ) {
    /**
     * Mirrors the mapper. Ids go through the ID custom type, and each FeaturedProduct or Item
     * writes itself through its own marshaller() as a nested object.
     */
    fun marshaller() = ResponseFieldMarshaller { writer ->
      writer.writeString(FeaturedProductsList.RESPONSE_FIELDS[0], __typename)
      writer.writeList(
        FeaturedProductsList.RESPONSE_FIELDS[1],
        itemIds
      ) { value, listItemWriter ->
        value?.forEach {
            listItemWriter.writeCustom(CustomType.ID, it)
        }
      }
      writer.writeList(
        FeaturedProductsList.RESPONSE_FIELDS[2],
        featuredProducts
      ) { value, listItemWriter ->
        value?.forEach {
            listItemWriter.writeObject(it.marshaller())
        }
      }
      writer.writeList(
        FeaturedProductsList.RESPONSE_FIELDS[3],
        items
      ) { value, listItemWriter ->
        value?.forEach {
            listItemWriter.writeObject(it.marshaller())
        }
      }
    }

    companion object {
      /**
       * Indices 0 to 3 match the reads in responseFieldMapper. The "first" to "20" argument must
       * equal the items(first: 20) text in QUERY_DOCUMENT.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("itemIds", "itemIds", null, false, null),
        ResponseField.forList("featuredProducts", "featuredProducts", null, false, null),
        ResponseField.forList("items", "items", mapOf("first" to "20"), false, null)
      )
    }

    /**
     * List fields compare element by element through each element's equals, so order matters.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is FeaturedProductsList) return false
      if (__typename != other.__typename) return false
      if (itemIds != other.itemIds) return false
      if (featuredProducts != other.featuredProducts) return false
      if (items != other.items) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + itemIds.hashCode()
      result = 31 * result + featuredProducts.hashCode()
      result = 31 * result + items.hashCode()
      return result
    }

    override fun toString() = "FeaturedProductsList(__typename=$__typename, itemIds=$itemIds, featuredProducts=$featuredProducts, items=$items)"
  }

  /**
   * One entry of items. Its fields live in the ItemData fragment, read from the same JSON object
   * as __typename.
   */
  class Item(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * The fragment is written into this same object rather than nested, matching how the mapper
     * read it.
     */
    fun marshaller() = ResponseFieldMarshaller { writer ->
      writer.writeString(Item.RESPONSE_FIELDS[0], __typename)
      writer.writeFragment(fragments.itemData.marshaller())
    }

    companion object {
      /**
       * The mapper and marshaller read only index 0 for __typename.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    /**
     * Holds the parsed fragment so that Item stays a thin wrapper over ItemData.
     */
    class Fragments(
      val itemData: ItemData
    ) {
      companion object {
        /**
         * A fragment field keyed on __typename. The reader uses it to parse the fragment from the
         * enclosing object.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        if (itemData != other.itemData) return false
        return true
      }

      override fun hashCode() = itemData.hashCode()

      override fun toString() = "Fragments(itemData=$itemData)"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Item) return false
      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString() = "Item(__typename=$__typename, fragments=$fragments)"
  }

  /**
   * One entry of featuredProducts. It follows the same shape as Item, but its payload is the
   * AdsFeaturedProductData fragment.
   */
  class FeaturedProduct(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes __typename, then the fragment's fields into the same object, matching how the mapper
     * read them.
     */
    fun marshaller() = ResponseFieldMarshaller { writer ->
      writer.writeString(FeaturedProduct.RESPONSE_FIELDS[0], __typename)
      writer.writeFragment(fragments.adsFeaturedProductData.marshaller())
    }

    companion object {
      /**
       * The mapper and marshaller read only index 0 for __typename.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    /**
     * Holds the parsed AdsFeaturedProductData. Equality and hashing delegate to it.
     */
    class Fragments(
      val adsFeaturedProductData: AdsFeaturedProductData
    ) {
      companion object {
        /**
         * Same fragment keying as Item.Fragments. The mapper passes this entry to readFragment.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        if (adsFeaturedProductData != other.adsFeaturedProductData) return false
        return true
      }

      override fun hashCode() = adsFeaturedProductData.hashCode()

      override fun toString() = "Fragments(adsFeaturedProductData=$adsFeaturedProductData)"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is FeaturedProduct) return false
      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString() = "FeaturedProduct(__typename=$__typename, fragments=$fragments)"
  }
}

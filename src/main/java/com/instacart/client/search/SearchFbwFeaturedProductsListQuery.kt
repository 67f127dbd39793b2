/*
 * Builds a GraphQL query that asks for the featured products matching a search, and turns the JSON
 * reply into typed Kotlin objects. The constructor's arguments become the request variables
 * through `variables`, and `composeRequestBody` sends them with `QUERY_DOCUMENT`.
 * `responseFieldMapper` reads the reply from the top down into `Data`,
 * `SearchFbwFeaturedProductsList`, `FeaturedProductsList`, `Item` and `FeaturedProduct`. Each of
 * those types has a `marshaller` that writes the same shape back out. Both directions depend on
 * each type's `RESPONSE_FIELDS` array, indexed by position, so the readers, writers and arrays
 * must stay in the same order.
 */
package com.instacart.client.search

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
import com.instacart.client.graphql.item.fragment.AdsFeaturedProductData
import com.instacart.client.graphql.item.fragment.ItemData
import okio.ByteString

/**
 * The parameters typed `String` and `List` are required variables. The `Input` parameters default
 * to `Input.absent()` and are sent only when the caller defines them.
 */
class SearchFbwFeaturedProductsListQuery(
    val retailerInventorySessionToken: String,
    val pageViewId: Input<String> = Input.absent(),
    val query: String,
    val searchId: Input<String> = Input.absent(),
    val productIds: List<String>,
    val disableReformulation: Input<Boolean> = Input.absent()
) : Query<SearchFbwFeaturedProductsListQuery.Data,
    SearchFbwFeaturedProductsListQuery.Data,
    Operation.Variables>, ICApolloOperation<SearchFbwFeaturedProductsListQuery.Data, SearchFbwFeaturedProductsListQuery.Data, Operation.Variables> {
  /**
   * Hands this operation to Apollo's composer, passing both flags through unchanged, so the body
   * holds the variables and the query document or identifier that the flags select.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  @Transient
  val variables: Operation.Variables = object : Operation.Variables() {
    // Optional inputs are only sent when they were explicitly defined
    override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
      // A `LinkedHashMap` keeps the insertion order, so the keys come out in the order written
      // here. An `Input` that is defined but holds null still adds its key, with a null value.
      this["retailerInventorySessionToken"] = retailerInventorySessionToken
      if (pageViewId.defined) {
        this["pageViewId"] = pageViewId.value
      }
      this["query"] = query
      if (searchId.defined) {
        this["searchId"] = searchId.value
      }
      this["productIds"] = productIds
      if (disableReformulation.defined) {
        this["disableReformulation"] = disableReformulation.value
      }
    }

    // Writes the same variables as `valueMap` in the same order. Here the ID-typed ones,
    // `pageViewId`, `searchId` and each entry of `productIds`, go through `CustomType.ID` so that
    // scalar adapters can encode them.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("retailerInventorySessionToken", retailerInventorySessionToken)
      if (pageViewId.defined) {
        writer.writeCustom("pageViewId", CustomType.ID, pageViewId.value)
      }
      writer.writeString("query", query)
      if (searchId.defined) {
        writer.writeCustom("searchId", CustomType.ID, searchId.value)
      }
      // `productIds` is always written, even when empty, which yields an empty list and matches
      // the non-null `[ID!]!` in the query document.
      writer.writeList("productIds") { listItemWriter ->
        productIds.forEach { productIdsItem ->
          listItemWriter.writeCustom(CustomType.ID, productIdsItem)
        }
      }
      if (disableReformulation.defined) {
        writer.writeBoolean("disableReformulation", disableReformulation.value)
      }
    }
  }

  /**
   * Returns the single instance built at construction, so every call sees the same object.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * A fixed identifier string, returned as it stands.
   */
  override fun operationId(): String =
      "2adf653fd9b83ce44350f1a6a8722ea387246d9b8afe8f095748ac885c4c27fe"

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * No wrapping is done: the parsed data object is also the operation's result, so the two type
   * parameters are both `Data`.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Reads the reply depth-first, using each type's `RESPONSE_FIELDS` by index. Each `!!` turns a
   * missing non-null field into a `NullPointerException`. Each `.map { it!! }` does the same for a
   * null list entry, so a reply with a null in `itemIds`, `items` or `featuredProducts` fails to
   * parse instead of yielding partial data. The fragment contents are delegated to
   * `ItemData.invoke` and `AdsFeaturedProductData.invoke`.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper { responseReader ->
    Data(
        searchFbwFeaturedProductsList =
            responseReader.readObject<SearchFbwFeaturedProductsList>(Data.RESPONSE_FIELDS[0]) { responseReader ->
      SearchFbwFeaturedProductsList(
          __typename =
              responseReader.readString(SearchFbwFeaturedProductsList.RESPONSE_FIELDS[0])!!,
          featuredProductsList = responseReader.readObject<FeaturedProductsList>(
              SearchFbwFeaturedProductsList.RESPONSE_FIELDS[1]) { responseReader ->
        FeaturedProductsList(
            __typename =
                responseReader.readString(FeaturedProductsList.RESPONSE_FIELDS[0])!!,
            itemIds =
                responseReader.readList<String>(FeaturedProductsList.RESPONSE_FIELDS[1]) { listItemReader ->
                  listItemReader.readCustomType<String>(CustomType.ID)
                }!!.map { it!! },
            items =
                responseReader.readList<Item>(FeaturedProductsList.RESPONSE_FIELDS[2]) { listItemReader ->
                  listItemReader.readObject<Item> { responseReader ->
                    Item(
                        __typename =
                            responseReader.readString(Item.RESPONSE_FIELDS[0])!!,
                        fragments =
                            Item.Fragments(
                                itemData =
                                    responseReader.readFragment<ItemData>(Item.Fragments.RESPONSE_FIELDS[0]) { responseReader ->
                                      ItemData.invoke(responseReader)
                                    }!!
                            )
                    )
                  }
                }!!.map { it!! },
            featuredProducts =
                responseReader.readList<FeaturedProduct>(FeaturedProductsList.RESPONSE_FIELDS[3]) { listItemReader ->
                  listItemReader.readObject<FeaturedProduct> { responseReader ->
                    FeaturedProduct(
                        __typename =
                            responseReader.readString(FeaturedProduct.RESPONSE_FIELDS[0])!!,
                        fragments =
                            FeaturedProduct.Fragments(
                                adsFeaturedProductData =
                                    responseReader.readFragment<AdsFeaturedProductData>(FeaturedProduct.Fragments.RESPONSE_FIELDS[0]) { responseReader ->
                                      AdsFeaturedProductData.invoke(responseReader)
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
   * Root of the parsed reply. It holds the one top-level field, `searchFbwFeaturedProductsList`.
   */
  data class Data(
    val searchFbwFeaturedProductsList: SearchFbwFeaturedProductsList
  ) : Operation.Data {
    /**
     * Writes the nested object under index 0 of `RESPONSE_FIELDS`, mirroring how the mapper read
     * it.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], searchFbwFeaturedProductsList.marshaller())
    }

    companion object {
      /**
       * The field's arguments are recorded as references to variable names, not as literal values.
       * Its key therefore resolves from whatever `variables` holds for a given query instance.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("searchFbwFeaturedProductsList", "searchFbwFeaturedProductsList",
              mapOf<String, Any>(
            "query" to mapOf<String, Any>(
              "kind" to "Variable", 
              "variableName" to "query"
            ),
            "retailerInventorySessionToken" to mapOf<String, Any>(
              "kind" to "Variable", 
              "variableName" to "retailerInventorySessionToken"
            ),
            "pageViewId" to mapOf<String, Any>(
              "kind" to "Variable", 
              "variableName" to "pageViewId"
            ),
            "searchId" to mapOf<String, Any>(
              "kind" to "Variable", 
              "variableName" to "searchId"
            ),
            "productIds" to mapOf<String, Any>(
              "kind" to "Variable", 
              "variableName" to "productIds"
            ),
            "disableReformulation" to mapOf<String, Any>(
              "kind" to "Variable", 
              "variableName" to "disableReformulation"
            )
          ),
              false, emptyList())
      )
    }
  }

  /**
   * Wrapper object in the reply. Its only content besides `__typename` is `featuredProductsList`.
   */
  data class SearchFbwFeaturedProductsList(
    val __typename: String,
    val featuredProductsList: FeaturedProductsList
  ) {
    /**
     * Writes the fields in `RESPONSE_FIELDS` order: `__typename` at 0, then the nested list object
     * at 1.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], featuredProductsList.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("featuredProductsList", "featuredProductsList", null, false, null)
      )
    }
  }

  /**
   * Holds three lists that the reply fills in separately. `itemIds` are ID scalars, `items` carry
   * the `ItemData` fragment, and `featuredProducts` carry the `AdsFeaturedProductData` fragment.
   */
  data class FeaturedProductsList(
    val __typename: String,
    val itemIds: List<String>,
    val items: List<Item>,
    val featuredProducts: List<FeaturedProduct>
  ) {
    /**
     * Writes the four fields in the same index order the mapper reads them: 0 `__typename`, 1
     * `itemIds`, 2 `items`, 3 `featuredProducts`.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The lambda parameter named `items` here is the `itemIds` list passed in, not the `items`
      // property. Each ID goes back out through `CustomType.ID`, as it was read.
      writer.writeList(RESPONSE_FIELDS[1], itemIds) { items, listItemWriter ->
        if (items != null) {
          items.forEach { itemsItem ->
            listItemWriter.writeCustom(CustomType.ID, itemsItem)
          }
        }
      }
      // Each `Item` writes itself through its own `marshaller`, which also emits the `ItemData`
      // fragment fields.
      writer.writeList(RESPONSE_FIELDS[2], items) { items, listItemWriter ->
        if (items != null) {
          items.forEach { itemsItem ->
            listItemWriter.writeObject(itemsItem.marshaller())
          }
        }
      }
      writer.writeList(RESPONSE_FIELDS[3], featuredProducts) { featuredProducts, listItemWriter ->
        if (featuredProducts != null) {
          featuredProducts.forEach { featuredProductsItem ->
            listItemWriter.writeObject(featuredProductsItem.marshaller())
          }
        }
      }
    }

    companion object {
      /**
       * The `first` argument of `items` is the literal 20, as in `items(first: 20)` in
       * `QUERY_DOCUMENT`. The reply is thus asked for at most 20 items, while `itemIds` has no
       * such argument.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("itemIds", "itemIds", null, false, null),
          ResponseField.forList("items", "items", mapOf<String, Any>("first" to "20"), false, null),
          ResponseField.forList("featuredProducts", "featuredProducts", null, false, null)
      )
    }
  }

  /**
   * One entry of `items`. Its data fields live in the `ItemData` fragment under `fragments`.
   */
  data class Item(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // `writeFragment` writes the fragment's fields into this same object, not under a nested
      // key, which matches how the query spreads `...ItemData`.
      writer.writeFragment(fragments.itemData.marshaller())
    }

    /**
     * Groups the fragment data apart from `__typename`. The mapper fills `itemData` through
     * `readFragment`, keyed by `Fragments.RESPONSE_FIELDS[0]`.
     */
    data class Fragments(
      val itemData: ItemData
    ) {
      companion object {
        /**
         * A fragment entry keyed on `__typename`, with no type conditions given.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }

    companion object {
      /**
       * The mapper and `marshaller` use only index 0 of this array. Fragment reading goes through
       * `Fragments.RESPONSE_FIELDS`.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }
  }

  /**
   * One entry of `featuredProducts`, carrying the `AdsFeaturedProductData` fragment in the same
   * way that `Item` carries `ItemData`.
   */
  data class FeaturedProduct(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Spreads the ad fragment's fields into the same object, mirroring
      // `...AdsFeaturedProductData` in the query.
      writer.writeFragment(fragments.adsFeaturedProductData.marshaller())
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
   * Two queries are equal when all six constructor values match. The `Input` fields are compared
   * with `Input`'s own `equals`, so an absent input and a defined one are compared by that class
   * and not by their value alone.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SearchFbwFeaturedProductsListQuery) return false
    if (this.retailerInventorySessionToken != other.retailerInventorySessionToken) return false
    if (this.pageViewId != other.pageViewId) return false
    if (this.query != other.query) return false
    if (this.searchId != other.searchId) return false
    if (this.productIds != other.productIds) return false
    if (this.disableReformulation != other.disableReformulation) return false
    return true
  }

  /**
   * Folds the six values in constructor order, multiplying by 31 each step. If every component
   * hashed to 1, for example, the steps would give 1, 32, 993, 30784, 954305 and then 29583456.
   */
  override fun hashCode(): Int {
    var hash = retailerInventorySessionToken.hashCode()
    hash = hash * 31 + pageViewId.hashCode()
    hash = hash * 31 + query.hashCode()
    hash = hash * 31 + searchId.hashCode()
    hash = hash * 31 + productIds.hashCode()
    hash = hash * 31 + disableReformulation.hashCode()
    return hash
  }

  /**
   * Lists every variable, including the session token and the raw `Input` wrappers, in constructor
   * order.
   */
  override fun toString(): String =
      "SearchFbwFeaturedProductsListQuery(retailerInventorySessionToken=$retailerInventorySessionToken, pageViewId=$pageViewId, query=$query, searchId=$searchId, productIds=$productIds, disableReformulation=$disableReformulation)"

  companion object {
    /**
     * The query text is minified once, when the companion object loads. It declares six variables
     * that match the constructor properties and includes every fragment the selection needs, both
     * the ones spread directly and the nested ones.
     */
    val QUERY_DOCUMENT: String =
        QueryDocumentMinifier.minify("query SearchFbwFeaturedProductsList(\$retailerInventorySessionToken: String!, \$pageViewId: ID, \$query: String!, \$searchId: ID, \$productIds: [ID!]!, \$disableReformulation: Boolean) {\n  searchFbwFeaturedProductsList(query: \$query, retailerInventorySessionToken: \$retailerInventorySessionToken, pageViewId: \$pageViewId, searchId: \$searchId, productIds: \$productIds, disableReformulation: \$disableReformulation) {\n    __typename\n    featuredProductsList {\n      __typename\n      itemIds\n      items(first: 20) {\n        __typename\n        ...ItemData\n      }\n      featuredProducts {\n        __typename\n        ...AdsFeaturedProductData\n      }\n    }\n  }\n}\nfragment ItemData on ItemsItem {\n  __typename\n  id\n  legacyId\n  legacyV3Id\n  name\n  productId\n  configurableProductId\n  productRating {\n    __typename\n    amount\n    value\n    viewSection {\n      __typename\n      amountString\n    }\n  }\n  availability {\n    __typename\n    available\n    viewSection {\n      __typename\n      warningIconImage {\n        __typename\n        ...ImageModel\n      }\n      outOfStockCtaString\n      stockLevelLabelString\n    }\n  }\n  quantityAttributes {\n    __typename\n    ...Quantity\n  }\n  quantityAttributesEach {\n    __typename\n    ...Quantity\n  }\n  quantityAttributesWeight {\n    __typename\n    ...Quantity\n  }\n  retailerId\n  size\n  tags\n  variantDimensionValues\n  variantGroupId\n  variantGroup {\n    __typename\n    viewSection {\n      __typename\n      viewTrackingEvent {\n        __typename\n        ...TrackingEvent\n      }\n      optionsSummaryString\n    }\n  }\n  viewSection {\n    __typename\n    itemImage {\n      __typename\n      ...ImageModel\n    }\n    quantityAttributesVariant\n    itemCardRatingVariant\n    lowStockVariant\n    fullBleedImageVariant\n    itemCardHideQuickAddPriceVariant\n    trackingProperties\n    servingSizeString\n    requestAddString\n  }\n}\nfragment Quantity on ItemsQuantityAttributes {\n  __typename\n  increment\n  initial\n  max\n  min\n  quantityType\n  viewSection {\n    __typename\n    unitString\n    maxedOutString\n    minReachedString\n    variableWeightDisclaimerString\n    iconUnitTypeVisibilityVariant\n    stepperUnitTypeVisibilityVariant\n  }\n}\nfragment ImageModel on Image {\n  __typename\n  altText\n  height\n  width\n  templateUrl\n  url\n}\nfragment TrackingEvent on Tracking {\n  __typename\n  name\n  properties\n}\nfragment AdsFeaturedProductData on AdsFeaturedProduct {\n  __typename\n  productId\n  eligibleId\n  itemIndex\n  retailerLocationId\n  viewSection {\n    __typename\n    badgeColor\n    badgeLabelString\n    cardSizeVariant\n    displayParameters {\n      __typename\n      lifestyleXlImage {\n        __typename\n        ...ImageModel\n      }\n      labelPositionString\n      labelTypeString\n      labelStringString\n    }\n    firstPixelTrackingEventName\n    trackingProperties\n    viewableTrackingEventName\n    trackedFeaturedProductTrackingEventName\n    beginToRenderTrackingEventName\n    featuredProductOutOfStockTrackingEventName\n  }\n}")

    /**
     * The operation name returned by `name()`. It equals the name declared in `QUERY_DOCUMENT`.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SearchFbwFeaturedProductsList"
    }
  }
}

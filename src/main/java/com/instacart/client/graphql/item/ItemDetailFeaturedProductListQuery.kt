/*
 * Defines a GraphQL query that asks for the featured-products list shown on an item detail page,
 * keyed by a retailer token, a product id and an optional page view id. On the request side,
 * variables() supplies the argument values and composeRequestBody turns the operation into a body
 * using QUERY_DOCUMENT or operationId. On the response side, responseFieldMapper reads the tree
 * top-down: Data, then ItemDetailFeaturedProductList, then FeaturedProductsList, which holds Item,
 * FeaturedProduct and ViewSection. Each class's marshaller writes the same fields back in the same
 * order. Every class reads and writes through positional indexes into its own RESPONSE_FIELDS
 * array, so the order of that array, of the reads and of the writes must agree. Every field is
 * non-null here and is enforced with !!, so a missing value throws a NullPointerException instead
 * of producing a partial object.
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
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICApolloOperation
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.item.fragment.AdsFeaturedProductData
import com.instacart.client.graphql.item.fragment.ItemData
import okio.ByteString

/**
 * Immutable query value: two instances with the same three arguments compare equal, and each
 * instance exposes the same variables object for both the map and the marshalled form.
 */
data class ItemDetailFeaturedProductListQuery(
  val retailerToken: String,
  val pageViewId: Input<String>,
  val productId: String
) : Query<ItemDetailFeaturedProductListQuery.Data, ItemDetailFeaturedProductListQuery.Data, Operation.Variables>, ICApolloOperation<ItemDetailFeaturedProductListQuery.Data, ItemDetailFeaturedProductListQuery.Data, Operation.Variables> {
  /**
   * Constant identifier for this operation, used by the request composer when autoPersistQueries
   * is on. It is returned unchanged and must stay paired with QUERY_DOCUMENT.
   */
  override fun operationId(): String = "756b40aaac8921aa448be84c1cd806fbe4e0a71b7fda17a715af5dff41687b77"

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Identity mapping: the parsed Data is returned as is, and null passes straight through.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * Delegates entirely to Apollo's composer, which decides from the two flags whether to send the
   * query text, the persisted-query identifier or both.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = autoPersistQueries,
          withQueryDocument = withQueryDocument,
          scalarTypeAdapters = scalarTypeAdapters
      )

  /**
   * Reads the single root field described by Data.RESPONSE_FIELDS[0]; the !! makes a null root
   * object throw rather than yield Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
    val itemDetailFeaturedProductList = reader.readObject<ItemDetailFeaturedProductList>(Data.RESPONSE_FIELDS[0]) { reader: ResponseReader ->
      ItemDetailFeaturedProductList(reader)
    }!!
    Data(itemDetailFeaturedProductList = itemDetailFeaturedProductList)
  }

  @Transient
  val variables: Operation.Variables = object : Operation.Variables() {
    // pageViewId is added only when the Input is defined. With Input.absent() the key is left out
    // entirely; with a defined Input holding null, the key is present with a null value, which the
    // server reads as an explicit null.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["retailerToken"] = retailerToken
      if (pageViewId.defined) {
        result["pageViewId"] = pageViewId.value
      }
      result["productId"] = productId
      return result
    }

    // The write types mirror the query's declarations: retailerToken as String!, and pageViewId
    // and productId through the ID custom-type adapter. The same defined check as in valueMap
    // keeps both forms consistent.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("retailerToken", retailerToken)
      if (pageViewId.defined) {
        writer.writeCustom("pageViewId", CustomType.ID, pageViewId.value)
      }
      writer.writeCustom("productId", CustomType.ID, productId)
    }
  }

  /**
   * Root of the response; it holds only the one object field that the query selects.
   */
  data class Data(
    val itemDetailFeaturedProductList: ItemDetailFeaturedProductList
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], itemDetailFeaturedProductList.marshaller())
    }

    companion object {
      /**
       * The argument map links each GraphQL argument name to a variable name, for example
       * retailerInventorySessionToken to retailerToken. These names must match the keys written in
       * valueMap for the arguments to resolve.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "itemDetailFeaturedProductList",
          "itemDetailFeaturedProductList",
          mapOf(
            "retailerInventorySessionToken" to mapOf(
              "kind" to "Variable",
              "variableName" to "retailerToken"
            ),
            "pageViewId" to mapOf(
              "kind" to "Variable",
              "variableName" to "pageViewId"
            ),
            "itemProductId" to mapOf(
              "kind" to "Variable",
              "variableName" to "productId"
            )
          ),
          false,
          null
        )
      )
    }
  }

  /**
   * Wrapper object under the root field. It carries its __typename and the actual list payload.
   */
  data class ItemDetailFeaturedProductList(
    val __typename: String,
    val featuredProductsList: FeaturedProductsList
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], featuredProductsList.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("featuredProductsList", "featuredProductsList", null, false, null)
      )

      /**
       * Reads index 0 and then index 1, the same order in which marshaller writes them.
       */
      operator fun invoke(reader: ResponseReader): ItemDetailFeaturedProductList {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val featuredProductsList = reader.readObject<FeaturedProductsList>(RESPONSE_FIELDS[1]) { reader: ResponseReader ->
          FeaturedProductsList(reader)
        }!!
        return ItemDetailFeaturedProductList(
          __typename = __typename,
          featuredProductsList = featuredProductsList)
      }
    }
  }

  /**
   * Holds the featured-products payload: raw item ids, up to ten item cards, the ad entries and a
   * view section used for tracking.
   */
  data class FeaturedProductsList(
    val __typename: String,
    val itemIds: List<String>,
    val items: List<Item>,
    val featuredProducts: List<FeaturedProduct>,
    val viewSection: ViewSection
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The list writers guard with ?.forEach even though these fields are non-null here. Each id
      // goes through the ID custom-type adapter, matching how it is read back.
      writer.writeList(RESPONSE_FIELDS[1], itemIds) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeCustom(CustomType.ID, value)
        }
      }
      writer.writeList(RESPONSE_FIELDS[2], items) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[3], featuredProducts) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
      writer.writeObject(RESPONSE_FIELDS[4], viewSection.marshaller())
    }

    companion object {
      /**
       * items carries the argument first=10, matching items(first: 10) in QUERY_DOCUMENT. itemIds
       * has no such limit, so the two lists may differ in length.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("itemIds", "itemIds", null, false, null),
        ResponseField.forList("items", "items", mapOf(
            "first" to "10"
        ), false, null),
        ResponseField.forList("featuredProducts", "featuredProducts", null, false, null),
        ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): FeaturedProductsList {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Two null checks apply: !! on the whole list, then map { it!! } on each element. A null
        // entry anywhere in the list throws instead of being dropped.
        val itemIds = reader.readList<String>(RESPONSE_FIELDS[1]) { reader: ResponseReader.ListItemReader ->
          reader.readCustomType<String>(CustomType.ID)
        }!!.map { it!! }
        val items = reader.readList<Item>(RESPONSE_FIELDS[2]) { reader: ResponseReader.ListItemReader ->
          reader.readObject<Item> { reader: ResponseReader ->
            Item(reader)
          }
        }!!.map { it!! }
        val featuredProducts = reader.readList<FeaturedProduct>(RESPONSE_FIELDS[3]) { reader: ResponseReader.ListItemReader ->
          reader.readObject<FeaturedProduct> { reader: ResponseReader ->
            FeaturedProduct(reader)
          }
        }!!.map { it!! }
        // The view section is required; a null object here fails the whole parse.
        val viewSection = reader.readObject<ViewSection>(RESPONSE_FIELDS[4]) { reader: ResponseReader ->
          ViewSection(reader)
        }!!
        return FeaturedProductsList(
          __typename = __typename,
          itemIds = itemIds,
          items = items,
          featuredProducts = featuredProducts,
          viewSection = viewSection)
      }
    }
  }

  /**
   * Section metadata with an ID-typed id and a JSON trackingProperties value, both decoded through
   * custom scalar adapters.
   */
  data class ViewSection(
    val __typename: String,
    val id: String,
    val trackingProperties: ICGraphQLMapWrapper
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The casts are needed because the array is typed as ResponseField. They hold only because
      // indexes 1 and 2 are built with forCustomType, so reordering the array would make them fail
      // at runtime.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, trackingProperties)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false,
            CustomType.JSON, null)
      )

      /**
       * reader.run lets the reads below call readString and readCustomType directly on the reader.
       */
      operator fun invoke(reader: ResponseReader): ViewSection = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        // The value is decoded by whatever adapter is registered for CustomType.JSON, and then
        // required to be non-null.
        val trackingProperties =
            readCustomType<ICGraphQLMapWrapper>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
        ViewSection(
          __typename = __typename,
          id = id,
          trackingProperties = trackingProperties
        )
      }
    }
  }

  /**
   * One ad entry: its __typename plus the AdsFeaturedProductData fragment parsed from the same
   * object.
   */
  data class FeaturedProduct(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment writes its fields into the same writer as __typename, so they sit at the same
      // level and are not nested.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments(reader) uses the reader that just read __typename, so the fragment's fields come
       * from this same JSON object.
       */
      operator fun invoke(reader: ResponseReader): FeaturedProduct {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return FeaturedProduct(
          __typename = __typename,
          fragments = fragments)
      }
    }

    /**
     * Holds the parsed fragment; no condition is attached, so every FeaturedProduct carries
     * AdsFeaturedProductData.
     */
    data class Fragments(
      val adsFeaturedProductData: AdsFeaturedProductData
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(adsFeaturedProductData.marshaller())
      }

      companion object {
        /**
         * forFragment is given null conditions, so readFragment applies it without checking
         * __typename against a type.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! makes a null fragment result throw, as for every other field in this file.
          val adsFeaturedProductData = reader.readFragment<AdsFeaturedProductData>(RESPONSE_FIELDS[0]) { reader: ResponseReader ->
            AdsFeaturedProductData(reader)
          }!!
          return Fragments(adsFeaturedProductData = adsFeaturedProductData)
        }
      }
    }
  }

  /**
   * One item card: its __typename plus the ItemData fragment read from the same object.
   */
  data class Item(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads in the same order as FeaturedProduct, with __typename first and then the fragment
       * from the shared reader.
       */
      operator fun invoke(reader: ResponseReader): Item {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return Item(
          __typename = __typename,
          fragments = fragments)
      }
    }

    /**
     * Holds the parsed ItemData fragment for an item card.
     */
    data class Fragments(
      val itemData: ItemData
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(itemData.marshaller())
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // readFragment delegates to ItemData's own reader-based constructor; a null result
          // throws.
          val itemData = reader.readFragment<ItemData>(RESPONSE_FIELDS[0]) { reader: ResponseReader ->
            ItemData(reader)
          }!!
          return Fragments(itemData = itemData)
        }
      }
    }
  }

  companion object {
    /**
     * Returns the GraphQL operation name used in the query text, ItemDetailFeaturedProductList.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "ItemDetailFeaturedProductList"
      }
    }

    /**
     * Minified once at class load. The top-level selection set must line up field for field with
     * the RESPONSE_FIELDS arrays above. The fragments ItemData and AdsFeaturedProductData, and the
     * ImageModel, Quantity and TrackingEvent fragments they use, are all defined inline so the
     * document can be sent on its own.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query ItemDetailFeaturedProductList(${'$'}retailerToken: String!, ${'$'}pageViewId: ID, ${'$'}productId: ID!) {\n  itemDetailFeaturedProductList(retailerInventorySessionToken: ${'$'}retailerToken, pageViewId: ${'$'}pageViewId, itemProductId: ${'$'}productId) {\n    __typename\n    featuredProductsList {\n      __typename\n      itemIds\n      items(first: 10) {\n        __typename\n        ...ItemData\n      }\n      featuredProducts {\n        __typename\n        ...AdsFeaturedProductData\n      }\n      viewSection {\n        __typename\n        id\n        trackingProperties\n      }\n    }\n  }\n}\nfragment ItemData on ItemsItem {\n  __typename\n  id\n  legacyId\n  legacyV3Id\n  name\n  productId\n  configurableProductId\n  productRating {\n    __typename\n    amount\n    value\n    viewSection {\n      __typename\n      amountString\n    }\n  }\n  availability {\n    __typename\n    available\n    viewSection {\n      __typename\n      warningIconImage {\n        __typename\n        ...ImageModel\n      }\n      outOfStockCtaString\n      stockLevelLabelString\n    }\n  }\n  quantityAttributes {\n    __typename\n    ...Quantity\n  }\n  quantityAttributesEach {\n    __typename\n    ...Quantity\n  }\n  quantityAttributesWeight {\n    __typename\n    ...Quantity\n  }\n  retailerId\n  size\n  tags\n  variantDimensionValues\n  variantGroupId\n  variantGroup {\n    __typename\n    viewSection {\n      __typename\n      viewTrackingEvent {\n        __typename\n        ...TrackingEvent\n      }\n      optionsSummaryString\n    }\n  }\n  viewSection {\n    __typename\n    itemImage {\n      __typename\n      ...ImageModel\n    }\n    quantityAttributesVariant\n    itemCardRatingVariant\n    lowStockVariant\n    fullBleedImageVariant\n    itemCardHideQuickAddPriceVariant\n    trackingProperties\n    servingSizeString\n    requestAddString\n  }\n}\nfragment Quantity on ItemsQuantityAttributes {\n  __typename\n  increment\n  initial\n  max\n  min\n  quantityType\n  viewSection {\n    __typename\n    unitString\n    maxedOutString\n    minReachedString\n    variableWeightDisclaimerString\n    iconUnitTypeVisibilityVariant\n    stepperUnitTypeVisibilityVariant\n  }\n}\nfragment ImageModel on Image {\n  __typename\n  altText\n  height\n  width\n  templateUrl\n  url\n}\nfragment TrackingEvent on Tracking {\n  __typename\n  name\n  properties\n}\nfragment AdsFeaturedProductData on AdsFeaturedProduct {\n  __typename\n  productId\n  eligibleId\n  itemIndex\n  retailerLocationId\n  viewSection {\n    __typename\n    badgeColor\n    badgeLabelString\n    cardSizeVariant\n    displayParameters {\n      __typename\n      lifestyleXlImage {\n        __typename\n        ...ImageModel\n      }\n      labelPositionString\n      labelTypeString\n      labelStringString\n    }\n    firstPixelTrackingEventName\n    trackingProperties\n    viewableTrackingEventName\n    trackedFeaturedProductTrackingEventName\n    beginToRenderTrackingEventName\n    featuredProductOutOfStockTrackingEventName\n  }\n}"
    )
  }
}

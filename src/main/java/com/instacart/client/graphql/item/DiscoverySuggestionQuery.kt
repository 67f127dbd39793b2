package com.instacart.client.graphql.item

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
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.item.fragment.AdsFeaturedProductData
import com.instacart.client.graphql.item.fragment.ItemData
import kotlin.jvm.Transient
import okio.ByteString

class DiscoverySuggestionQuery(
  val retailerToken: String, 
  val productIds: List<Int>, 
  val retailerLocationId: String, 
  val retailerId: String, 
  val pageSource: String
) : Query<DiscoverySuggestionQuery.Data, DiscoverySuggestionQuery.Data, Operation.Variables>, ICApolloOperation<DiscoverySuggestionQuery.Data, DiscoverySuggestionQuery.Data, Operation.Variables> {
  /**
   * Marked transient so the anonymous Variables object, which holds a reference to this query, is
   * skipped if the query is serialized.
   */
  @Transient
  val variables: Operation.Variables = object : Operation.Variables() {
              // Keys must match the variable names declared in QUERY_DOCUMENT, not the server
              // argument names.
              override fun valueMap(): Map<String, Any> {
                  val result = mutableMapOf<String, Any>()
                  result["retailerToken"] = this@DiscoverySuggestionQuery.retailerToken
                  result["productIds"] = this@DiscoverySuggestionQuery.productIds
                  result["retailerLocationId"] = this@DiscoverySuggestionQuery.retailerLocationId
                  result["retailerId"] = this@DiscoverySuggestionQuery.retailerId
                  result["pageSource"] = this@DiscoverySuggestionQuery.pageSource
                  return result
              }

              override fun marshaller(): InputFieldMarshaller {
                  return InputFieldMarshaller {
                      writer ->
                  writer.writeString("retailerToken", this@DiscoverySuggestionQuery.retailerToken)
                  // Order of productIds is kept as given; an empty list is still written and
                  // satisfies the non-null [Int!]! variable.
                  writer.writeList("productIds") { listItemWriter ->
                      this@DiscoverySuggestionQuery.productIds.forEach { listItemWriter.writeInt(it) }
                  }
                  // Both IDs go out through the ID custom type rather than writeString, so the
                  // scalar adapter passed to composeRequestBody controls their encoding and must
                  // handle CustomType.ID.
                  writer.writeCustom("retailerLocationId", CustomType.ID, this@DiscoverySuggestionQuery.retailerLocationId)
                  writer.writeCustom("retailerId", CustomType.ID, this@DiscoverySuggestionQuery.retailerId)
                  writer.writeString("pageSource", this@DiscoverySuggestionQuery.pageSource)
                  }
              }
          }

  /**
   * Identifier the server uses to look up a persisted copy of QUERY_DOCUMENT; it must change
   * whenever the document text changes, or automatic persisted queries will resolve to the wrong
   * query.
   */
  override fun operationId(): String = "77e26942e0c372c4a5e2652a301443dc23b5803f6bac5449b3e8de84c80835b9"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Mapping order follows the RESPONSE_FIELDS arrays by index; reordering an array without
   * updating these indexes reads the wrong field.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return object : ResponseFieldMapper<Data> {
      override fun map(responseReader: ResponseReader): Data {
        // complementaryProductItems is non-null in the schema, so a missing object throws a
        // NullPointerException rather than yielding empty data.
        return Data(
          complementaryProductItems = responseReader.readObject<ComplementaryProductItems>(Data.RESPONSE_FIELDS[0]) { reader ->
            ComplementaryProductItems(
              __typename = reader.readString(ComplementaryProductItems.RESPONSE_FIELDS[0])!!,
              featuredProducts = reader.readList<FeaturedProduct>(ComplementaryProductItems.RESPONSE_FIELDS[1]) {
                      // Every element is force-unwrapped after the list is read, so a null entry
                      // in featuredProducts, itemIds or items throws instead of being dropped.
                      listItemReader ->
                  listItemReader.readObject<FeaturedProduct> { reader ->
                    FeaturedProduct(
                      __typename = reader.readString(FeaturedProduct.RESPONSE_FIELDS[0])!!,
                      fragments = FeaturedProduct.Fragments(
                        adsFeaturedProductData = reader.readFragment<AdsFeaturedProductData>(FeaturedProduct.Fragments.RESPONSE_FIELDS[0]) { reader ->
                          AdsFeaturedProductData.invoke(reader)
                        }!!
                      )
                    )
                  }
                }!!.map { it!! },
              itemIds = reader.readList<String>(ComplementaryProductItems.RESPONSE_FIELDS[2]) {
                      // ID values are read through the ID custom type adapter, so the registered
                      // ScalarTypeAdapters decide how they are decoded into String.
                      listItemReader -> 
                  listItemReader.readCustomType<String>(CustomType.ID)
                }!!.map { it!! },
              items = reader.readList<Item>(ComplementaryProductItems.RESPONSE_FIELDS[3]) {
                      listItemReader ->
                  listItemReader.readObject<Item> { reader ->
                    Item(
                      __typename = reader.readString(Item.RESPONSE_FIELDS[0])!!,
                      fragments = Item.Fragments(
                        itemData = reader.readFragment<ItemData>(Item.Fragments.RESPONSE_FIELDS[0]) { reader ->
                          ItemData.invoke(reader)
                        }!!
                      )
                    )
                  }
                }!!.map { it!! }
            )
          }!!
        )
      }
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun composeRequestBody(
    autoPersistQueries: Boolean, 
    withQueryDocument: Boolean, 
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    // Delegates to the library composer; when autoPersistQueries is set it sends operationId, and
    // the document text is included only when withQueryDocument is true.
    return OperationRequestBodyComposer.compose(
      operation = this@DiscoverySuggestionQuery, 
      autoPersistQueries = autoPersistQueries, 
      withQueryDocument = withQueryDocument, 
      scalarTypeAdapters = scalarTypeAdapters
    )
  }

  /**
   * Equality covers all five variables, so two queries with the same inputs compare equal, which
   * lets them be treated as the same request, for example as a cache key.
   */
  override operator fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DiscoverySuggestionQuery) return false

    return retailerToken == other.retailerToken && 
      productIds == other.productIds && 
      retailerLocationId == other.retailerLocationId && 
      retailerId == other.retailerId && 
      pageSource == other.pageSource
  }

  /**
   * Combines the same fields as equals with the usual multiply-by-31 scheme so equal queries hash
   * equally.
   */
  override fun hashCode(): Int {
    var result = retailerToken.hashCode()
    result = 31 * result + productIds.hashCode()
    result = 31 * result + retailerLocationId.hashCode()
    result = 31 * result + retailerId.hashCode()
    result = 31 * result + pageSource.hashCode()
    return result
  }

  override fun toString(): String {
    return "DiscoverySuggestionQuery(retailerToken=$retailerToken, productIds=$productIds, retailerLocationId=$retailerLocationId, retailerId=$retailerId, pageSource=$pageSource)"
  }

  /**
   * Root of the response; marshaller writes the same shape the mapper reads, so a parsed Data can
   * be written back, for example into a normalized cache.
   */
  class Data(
    val complementaryProductItems: ComplementaryProductItems
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(Data.RESPONSE_FIELDS[0], this@Data.complementaryProductItems.marshaller())
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      return complementaryProductItems == other.complementaryProductItems
    }

    override fun hashCode(): Int {
      return complementaryProductItems.hashCode()
    }

    override fun toString(): String {
      return "Data(complementaryProductItems=$complementaryProductItems)"
    }

    companion object {
      /**
       * The argument map sends the retailerToken variable under the server argument name
       * retailerInventorySessionToken, matching QUERY_DOCUMENT; renaming either side alone breaks
       * the request.
       */
      val RESPONSE_FIELDS = arrayOf(ResponseField.forObject(
          "complementaryProductItems", 
          "complementaryProductItems", 
          mapOf<String, Any>("retailerInventorySessionToken" to mapOf<String, Any>("kind" to
              "Variable", "variableName" to "retailerToken"), "productIds" to mapOf<String, Any>("kind"
              to "Variable", "variableName" to "productIds"), "retailerLocationId" to
              mapOf<String, Any>("kind" to "Variable", "variableName" to "retailerLocationId"),
              "retailerId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "retailerId"),
              "pageSource" to mapOf<String, Any>("kind" to "Variable", "variableName" to "pageSource")),
          false, 
          emptyList()
      ))
    }
  }

  class ComplementaryProductItems(
    val __typename: String, 
    val featuredProducts: List<FeaturedProduct>, 
    val itemIds: List<String>, 
    val items: List<Item>
  ) {
    /**
     * Writes fields in the same order and index as RESPONSE_FIELDS so the output mirrors what
     * responseFieldMapper reads.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(ComplementaryProductItems.RESPONSE_FIELDS[0], this@ComplementaryProductItems.__typename)
        writer.writeList(ComplementaryProductItems.RESPONSE_FIELDS[1], 
            this@ComplementaryProductItems.featuredProducts) { values, listItemWriter ->
              values?.forEach { listItemWriter.writeObject(it.marshaller()) }
            }
        writer.writeList(ComplementaryProductItems.RESPONSE_FIELDS[2], 
            this@ComplementaryProductItems.itemIds) { values, listItemWriter ->
              values?.forEach { listItemWriter.writeCustom(CustomType.ID, it) }
            }
        writer.writeList(ComplementaryProductItems.RESPONSE_FIELDS[3], 
            this@ComplementaryProductItems.items) { values, listItemWriter ->
              values?.forEach { listItemWriter.writeObject(it.marshaller()) }
            }
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ComplementaryProductItems) return false

      return __typename == other.__typename && 
        featuredProducts == other.featuredProducts && 
        itemIds == other.itemIds && 
        items == other.items
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + featuredProducts.hashCode()
      result = 31 * result + itemIds.hashCode()
      result = 31 * result + items.hashCode()
      return result
    }

    override fun toString(): String {
      return "ComplementaryProductItems(__typename=$__typename, featuredProducts=$featuredProducts, itemIds=$itemIds, items=$items)"
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
         
        ResponseField.forList("featuredProducts", "featuredProducts", null, false, null),
         
        ResponseField.forList("itemIds", "itemIds", null, false, null),
         
        ResponseField.forList("items", "items", mapOf<String, Any>(
              "first" to "10"
          ), false, null))
    }
  }

  class FeaturedProduct(
    val __typename: String, 
    val fragments: Fragments
  ) {
    /**
     * The typename is written first, then the fragment's own fields are written into the same
     * object rather than nested under a key.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(FeaturedProduct.RESPONSE_FIELDS[0], this@FeaturedProduct.__typename)
        this@FeaturedProduct.fragments.marshaller().marshal(writer)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is FeaturedProduct) return false

      return __typename == other.__typename && 
        fragments == other.fragments
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String {
      return "FeaturedProduct(__typename=$__typename, fragments=$fragments)"
    }

    companion object {
      /**
       * Index 1 repeats the typename entry; only index 0 is read or written directly, while the
       * fragment is handled through Fragments.RESPONSE_FIELDS.
       */
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
         
        ResponseField.forString("__typename", "__typename", null, false, null)
        )
    }

    class Fragments(
      val adsFeaturedProductData: AdsFeaturedProductData
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(this@Fragments.adsFeaturedProductData.marshaller())
        }
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false

        return adsFeaturedProductData == other.adsFeaturedProductData
      }

      override fun hashCode(): Int {
        return adsFeaturedProductData.hashCode()
      }

      override fun toString(): String {
        return "Fragments(adsFeaturedProductData=$adsFeaturedProductData)"
      }

      companion object {
        /**
         * The fragment is keyed on __typename so the reader can check the concrete type before
         * parsing AdsFeaturedProductData.
         */
        val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment(
            "__typename", 
            "__typename", 
            null
        ))
      }
    }
  }

  class Item(
    val __typename: String, 
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(Item.RESPONSE_FIELDS[0], this@Item.__typename)
        this@Item.fragments.marshaller().marshal(writer)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Item) return false

      return __typename == other.__typename && 
        fragments == other.fragments
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String {
      return "Item(__typename=$__typename, fragments=$fragments)"
    }

    companion object {
      /**
       * Index 1 repeats the typename entry; the mapper and marshaller use only index 0, and the
       * ItemData fragment is read via Fragments.RESPONSE_FIELDS.
       */
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
         
        ResponseField.forString("__typename", "__typename", null, false, null)
        )
    }

    class Fragments(
      val itemData: ItemData
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(this@Fragments.itemData.marshaller())
        }
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false

        return itemData == other.itemData
      }

      override fun hashCode(): Int {
        return itemData.hashCode()
      }

      override fun toString(): String {
        return "Fragments(itemData=$itemData)"
      }

      companion object {
        /**
         * Keyed on __typename so the ItemData fragment is parsed only for objects whose type the
         * fragment applies to.
         */
        val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment(
            "__typename", 
            "__typename", 
            null
        ))
      }
    }
  }

  companion object {
    /**
     * Minified once at class load; the text, including every fragment the query uses, must stay in
     * step with operationId and the generated fragment classes.
     */
    val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      """
        |query DiscoverySuggestion(${'$'}retailerToken: String!, ${'$'}productIds: [Int!]!, ${'$'}retailerLocationId: ID!, ${'$'}retailerId: ID!, ${'$'}pageSource: String!) {
        |  complementaryProductItems(retailerInventorySessionToken: ${'$'}retailerToken, productIds: ${'$'}productIds, retailerLocationId: ${'$'}retailerLocationId, retailerId: ${'$'}retailerId, pageSource: ${'$'}pageSource) {
        |    __typename
        |    featuredProducts {
        |      __typename
        |      ...AdsFeaturedProductData
        |    }
        |    itemIds
        |    items(first: 10) {
        |      __typename
        |      ...ItemData
        |    }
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
     * Must equal the operation name in QUERY_DOCUMENT, DiscoverySuggestion, since requests and
     * persisted lookups identify the operation by it.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DiscoverySuggestion"
    }
  }
}

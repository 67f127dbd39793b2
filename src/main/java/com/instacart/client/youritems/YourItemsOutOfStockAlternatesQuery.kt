/*
 * Defines a GraphQL query that, given an inventory session token, an optional page view id and one
 * product id, fetches two lists of replacement products: a featured list and an organic list, each
 * capped at 20 items. On the request side, the query's variables are written into a request body
 * alongside the minified document, the operation id, or both. On the response side, the reader
 * descends level by level: Data, then ReplacementProductsFeaturedProductsList, then the two
 * product lists, then each item, then Fragments, and finally the shared ItemData fragment. Each
 * nested class reads its fields in RESPONSE_FIELDS order and writes them back through marshaller()
 * in the same order, so a parsed result can be re-serialized. Every class defines value equality
 * over all of its fields.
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
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.item.fragment.ItemData
import kotlin.jvm.Transient
import okio.ByteString

/**
 * Instances built from the same three arguments compare equal and hash alike, because equals and
 * hashCode cover exactly these properties.
 */
class YourItemsOutOfStockAlternatesQuery(
  val retailerInventorySessionToken: String,
  val pageViewId: Input<String>,
  val productId: String
) : Query<YourItemsOutOfStockAlternatesQuery.Data, YourItemsOutOfStockAlternatesQuery.Data, Operation.Variables>, ICApolloOperation<YourItemsOutOfStockAlternatesQuery.Data, YourItemsOutOfStockAlternatesQuery.Data, Operation.Variables> {

  companion object {
    /**
     * Returned by operationId() and placed in the request body when composeRequestBody is called
     * with withOperationId set, so the server can identify the operation without the full
     * document.
     */
    const val OPERATION_ID: String = "a94a6d3ce029c122c7d83485109738c5cbba9a2a6fa012264deafed6e88e7259"

    /**
     * Built once, when the companion object is initialized. trimMargin strips the leading bars,
     * and ${'$'} emits a literal dollar sign where Kotlin would otherwise start a string template.
     * Every fragment the query spreads is defined inside the same string, because the document is
     * sent as a single unit. Wrapping $productId in a list literal means each query asks about
     * exactly one product.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query YourItemsOutOfStockAlternates(${'$'}retailerInventorySessionToken: String!, ${'$'}pageViewId: ID, ${'$'}productId: ID!) {
        |  replacementProductsFeaturedProductsList(retailerInventorySessionToken: ${'$'}retailerInventorySessionToken, pageViewId: ${'$'}pageViewId, productIds: [${'$'}productId], pageSource: "buy_it_again") {
        |    __typename
        |    featuredProductsList {
        |      __typename
        |      items(first: 20) {
        |        __typename
        |        ...ItemData
        |      }
        |    }
        |    organicProductsList {
        |      __typename
        |      items(first: 20) {
        |        __typename
        |        ...ItemData
        |      }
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
      """.trimMargin()
    )

    /**
     * Must match the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "YourItemsOutOfStockAlternates"
      }
    }
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller {
      // The writer order follows the variable declarations in the document. Only
      // retailerInventorySessionToken is written as a plain string; both ID-typed values go
      // through the ID scalar adapter.
      return InputFieldMarshaller { writer ->
        writer.writeString("retailerInventorySessionToken", retailerInventorySessionToken)
        // An absent pageViewId omits the key entirely, while an Input that is defined but holds
        // null writes an explicit null. For example, Input.absent() sends only the token and
        // productId, whereas Input.fromNullable(null) also sends pageViewId: null.
        if (pageViewId.defined) {
          writer.writeCustom("pageViewId", CustomType.ID, pageViewId.value)
        }
        writer.writeCustom("productId", CustomType.ID, productId)
      }
    }

    // Mirrors marshaller(), with the same keys and the same absent-versus-null handling. Any
    // change to one method must be made in the other.
    override fun valueMap(): Map<String, Any?> {
      return mutableMapOf<String, Any?>().apply {
        this["retailerInventorySessionToken"] = retailerInventorySessionToken
        if (pageViewId.defined) {
          this["pageViewId"] = pageViewId.value
        }
        this["productId"] = productId
      }
    }
  }

  /**
   * OperationRequestBodyComposer reads queryDocument(), operationId(), name() and variables() from
   * this object. The two flags choose whether the document, the id, or both go into the body.
   */
  override fun composeRequestBody(withQueryDocument: Boolean, withOperationId: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, withQueryDocument, withOperationId, scalarTypeAdapters)
  }

  override fun operationId(): String {
    return OPERATION_ID
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  override fun variables(): Operation.Variables {
    return variables
  }

  /**
   * The response data and the exposed data are the same type, so no wrapping is needed.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  /**
   * Entry point for parsing: the root reader is handed to Data, and Data recursively builds the
   * whole tree.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper {
      Data(it)
    }
  }

  override fun toString(): String {
    return "YourItemsOutOfStockAlternatesQuery(retailerInventorySessionToken=$retailerInventorySessionToken, pageViewId=$pageViewId, productId=$productId)"
  }

  /**
   * Compares pageViewId as an Input wrapper, so an absent value and a defined null are compared
   * through Input's own equality, not by their contained values.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is YourItemsOutOfStockAlternatesQuery) return false
    if (retailerInventorySessionToken != other.retailerInventorySessionToken) return false
    if (pageViewId != other.pageViewId) return false
    if (productId != other.productId) return false
    return true
  }

  override fun hashCode(): Int {
    // Standard 31-multiplier combination over the same three fields that equals compares.
    var result = retailerInventorySessionToken.hashCode()
    result = 31 * result + pageViewId.hashCode()
    result = 31 * result + productId.hashCode()
    return result
  }

  /**
   * Holds both result lists. Each list is declared optional in RESPONSE_FIELDS, so either one can
   * be null when the response carries null for it.
   */
  class ReplacementProductsFeaturedProductsList(val __typename: String, val featuredProductsList: FeaturedProductsList?, val organicProductsList: OrganicProductsList?) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("featuredProductsList", "featuredProductsList", null, true, null),
        ResponseField.forObject("organicProductsList", "organicProductsList", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): ReplacementProductsFeaturedProductsList = reader.run {
        // __typename is declared non-optional. A null here throws a NullPointerException instead
        // of producing a partial object.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The lambda is only invoked for a non-null object, so a null field leaves
        // featuredProductsList as null.
        val featuredProductsList = readObject<FeaturedProductsList>(RESPONSE_FIELDS[1]) { reader ->
          FeaturedProductsList(reader)
        }
        val organicProductsList = readObject<OrganicProductsList>(RESPONSE_FIELDS[2]) { reader ->
          OrganicProductsList(reader)
        }
        ReplacementProductsFeaturedProductsList(__typename, featuredProductsList, organicProductsList)
      }
    }

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The safe call writes null for a missing list, matching how the reader accepted it.
        writer.writeObject(RESPONSE_FIELDS[1], featuredProductsList?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[2], organicProductsList?.marshaller())
      }
    }

    override fun toString(): String {
      return "ReplacementProductsFeaturedProductsList(__typename=$__typename, featuredProductsList=$featuredProductsList, organicProductsList=$organicProductsList)"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ReplacementProductsFeaturedProductsList) return false
      if (__typename != other.__typename) return false
      if (featuredProductsList != other.featuredProductsList) return false
      if (organicProductsList != other.organicProductsList) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (featuredProductsList?.hashCode() ?: 0)
      result = 31 * result + (organicProductsList?.hashCode() ?: 0)
      return result
    }
  }

  /**
   * The arguments map mirrors items(first: 20) in the document, and the items list itself is
   * declared non-optional.
   */
  class FeaturedProductsList(val __typename: String, val items: List<Item>) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("items", "items", mapOf("first" to "20"), false, emptyList())
      )

      operator fun invoke(reader: ResponseReader): FeaturedProductsList = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The outer !! rejects a null list and map { it!! } rejects any null element, so both fail
        // with a NullPointerException. An empty JSON array yields an empty items list.
        val items = readList<Item>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Item> { reader ->
            Item(reader)
          }
        }!!.map { it!! }
        FeaturedProductsList(__typename, items)
      }
    }

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The value?.forEach guard lets the writer handle a null list, even though items is
        // non-null here.
        writer.writeList(RESPONSE_FIELDS[1], items) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }
      }
    }

    override fun toString(): String {
      return "FeaturedProductsList(__typename=$__typename, items=$items)"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is FeaturedProductsList) return false
      if (__typename != other.__typename) return false
      if (items != other.items) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + items.hashCode()
      return result
    }
  }

  /**
   * Item carries the raw __typename plus the parsed ItemData fragment. Its fields are spread into
   * the same JSON object, not nested under a key.
   */
  class Item(val __typename: String, val fragments: Fragments) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Item = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The same reader is passed on, so the fragment's fields are read from this item's own
        // object.
        val fragments = Fragments(reader)
        Item(__typename, fragments)
      }
    }

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // writeFragment writes the ItemData fields inline beside __typename, mirroring how they
        // were read.
        writer.writeFragment(fragments.itemData.marshaller())
      }
    }

    override fun toString(): String {
      return "Item(__typename=$__typename, fragments=$fragments)"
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

    /**
     * Wraps the single fragment this item spreads. Equality and hashing reduce to itemData.
     */
    class Fragments(val itemData: ItemData) {
      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The !! makes a null fragment result fail with a NullPointerException instead of
          // yielding an item without data.
          val itemData = readFragment<ItemData>(RESPONSE_FIELDS[0]) { reader ->
            ItemData(reader)
          }!!
          Fragments(itemData)
        }
      }

      override fun toString(): String {
        return "Fragments(itemData=$itemData)"
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        if (itemData != other.itemData) return false
        return true
      }

      override fun hashCode(): Int {
        return itemData.hashCode()
      }
    }
  }

  /**
   * Same shape and read/write rules as FeaturedProductsList, but its elements are OrganicItem. As
   * a result, a FeaturedProductsList never equals an OrganicProductsList, even with identical
   * contents.
   */
  class OrganicProductsList(val __typename: String, val items: List<OrganicItem>) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("items", "items", mapOf("first" to "20"), false, emptyList())
      )

      operator fun invoke(reader: ResponseReader): OrganicProductsList = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // As in FeaturedProductsList, a null list or a null element fails through !!.
        val items = readList<OrganicItem>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<OrganicItem> { reader ->
            OrganicItem(reader)
          }
        }!!.map { it!! }
        OrganicProductsList(__typename, items)
      }
    }

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeList(RESPONSE_FIELDS[1], items) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }
      }
    }

    override fun toString(): String {
      return "OrganicProductsList(__typename=$__typename, items=$items)"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OrganicProductsList) return false
      if (__typename != other.__typename) return false
      if (items != other.items) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + items.hashCode()
      return result
    }
  }

  /**
   * Structurally identical to Item, but a separate type. The is-check in equals means an Item and
   * an OrganicItem with the same data are not equal.
   */
  class OrganicItem(val __typename: String, val fragments: Fragments) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): OrganicItem = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Reads the fragment from the same object level as __typename, as Item does.
        val fragments = Fragments(reader)
        OrganicItem(__typename, fragments)
      }
    }

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Writes the ItemData fields inline, matching the read path.
        writer.writeFragment(fragments.itemData.marshaller())
      }
    }

    override fun toString(): String {
      return "Item1(__typename=$__typename, fragments=$fragments)"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OrganicItem) return false
      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    /**
     * Same behavior as Item.Fragments: a single required ItemData, with equality delegated to it.
     */
    class Fragments(val itemData: ItemData) {
      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // A null fragment result throws through !!.
          val itemData = readFragment<ItemData>(RESPONSE_FIELDS[0]) { reader ->
            ItemData(reader)
          }!!
          Fragments(itemData)
        }
      }

      override fun toString(): String {
        return "Fragments(itemData=$itemData)"
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        if (itemData != other.itemData) return false
        return true
      }

      override fun hashCode(): Int {
        return itemData.hashCode()
      }
    }
  }

  /**
   * Root of the response, holding the one top-level field.
   */
  class Data(val replacementProductsFeaturedProductsList: ReplacementProductsFeaturedProductsList) : Operation.Data {
    companion object {
      /**
       * Each "kind" to "Variable" entry names an operation variable whose runtime value fills that
       * argument. productIds is a one-element list referencing productId, matching [$productId] in
       * the document, and pageSource is a fixed literal.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "replacementProductsFeaturedProductsList", "replacementProductsFeaturedProductsList",
          mapOf("retailerInventorySessionToken" to mapOf("kind" to "Variable", "variableName" to "retailerInventorySessionToken"), "pageViewId" to mapOf("kind" to "Variable", "variableName" to "pageViewId"), "productIds" to listOf(mapOf("kind" to "Variable", "variableName" to "productId")), "pageSource" to "buy_it_again"),
          false, emptyList()
        )
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // The top-level field is non-optional. A null value makes the whole parse fail with a
        // NullPointerException.
        val replacementProductsFeaturedProductsList = readObject<ReplacementProductsFeaturedProductsList>(RESPONSE_FIELDS[0]) { reader ->
          ReplacementProductsFeaturedProductsList(reader)
        }!!
        Data(replacementProductsFeaturedProductsList)
      }
    }

    /**
     * Starts the write-back chain: each nested marshaller writes its own fields, down to the
     * ItemData fragment.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(
          RESPONSE_FIELDS[0],
          replacementProductsFeaturedProductsList.marshaller()
        )
      }
    }

    override fun toString(): String {
      return "Data(replacementProductsFeaturedProductsList=$replacementProductsFeaturedProductsList)"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (replacementProductsFeaturedProductsList != other.replacementProductsFeaturedProductsList) return false
      return true
    }

    /**
     * Delegates to the single field, consistent with equals.
     */
    override fun hashCode(): Int {
      return replacementProductsFeaturedProductsList.hashCode()
    }
  }
}

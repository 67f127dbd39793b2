/*
 * Defines the CollectionProducts GraphQL query, which fetches a collection by slug together with
 * its items and featured products. Its three constructor arguments become the operation variables,
 * which VariablesMarshaller writes into the request. composeRequestBody hands the operation to
 * OperationRequestBodyComposer. DataFieldMapper parses responses into Data, whose nested
 * CollectionProducts holds the parsed fragment, and the marshaller chain starting at Data writes
 * the same shape back out. The RESPONSE_FIELDS arrays in the companions are the field descriptors
 * that the readers and marshallers index into.
 */
package com.instacart.client.storefront

import com.instacart.client.apollo.ICApolloOperation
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
import okio.ByteString

class CollectionProductsQuery(
  @JvmField val retailerInventorySessionToken: String,
  @JvmField val slug: String,
  @JvmField val pageViewId: String
) : Query<CollectionProductsQuery.Data, CollectionProductsQuery.Data, Operation.Variables>, ICApolloOperation<CollectionProductsQuery.Data, CollectionProductsQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on every call, so a caller changing the result does not affect the query.
    // The keys match the variable names declared in QUERY_DOCUMENT.
    override fun valueMap(): kotlin.collections.Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("retailerInventorySessionToken", retailerInventorySessionToken)
      put("slug", slug)
      put("pageViewId", pageViewId)
    }

    // Passes the enclosing query rather than this Variables object, because VariablesMarshaller
    // reads the argument values from the query's properties.
    override fun marshaller(): InputFieldMarshaller = VariablesMarshaller(this@CollectionProductsQuery)
  }

  /**
   * Fixed identifier for the operation; it is the same for every instance whatever the variable
   * values.
   */
  override fun operationId(): String = "90dd6403379497a524384ede9ce2d83ca45682fc82e84e4b7a08fd9ed401564c"

  /**
   * autoPersistQueries and withQueryDocument are passed through unchanged. From them
   * OperationRequestBodyComposer decides whether the body carries the query document, the
   * operation id, or both, alongside the marshalled variables.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Returns a new DataFieldMapper on each call; the mapper reads the root collectionProducts field
   * into Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataFieldMapper()

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Identity, because the raw and the wrapped data types of this query are both Data, so null
   * passes through as null.
   */
  override fun wrapData(`data`: Data?): Data? = data

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Equality is by the three variable values only, so two queries built with the same token, slug
   * and page view id compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CollectionProductsQuery) return false
    if (retailerInventorySessionToken != other.retailerInventorySessionToken) return false
    if (slug != other.slug) return false
    if (pageViewId != other.pageViewId) return false
    return true
  }

  /**
   * Combines the fields with the 31 multiplier in the same order equals checks them. For example,
   * field hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026, so equal queries always get equal hash
   * codes.
   */
  override fun hashCode(): Int {
    var result = retailerInventorySessionToken.hashCode()
    result = 31 * result + slug.hashCode()
    result = 31 * result + pageViewId.hashCode()
    return result
  }

  override fun toString(): String = """CollectionProductsQuery(retailerInventorySessionToken=$retailerInventorySessionToken, slug=$slug, pageViewId=$pageViewId)"""

  /**
   * Root result of the query. Its one field is required, so parsing fails rather than producing a
   * Data without collectionProducts.
   */
  class Data(
    @JvmField val collectionProducts: CollectionProducts
  ) : Operation.Data {
    /**
     * Writes collectionProducts as an object under RESPONSE_FIELDS[0] and delegates its contents
     * to CollectionProductsMarshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], CollectionProductsMarshaller(collectionProducts))
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (collectionProducts != other.collectionProducts) return false
      return true
    }

    override fun hashCode(): Int = collectionProducts.hashCode()

    override fun toString(): String = """Data(collectionProducts=$collectionProducts)"""

    companion object {
      /**
       * A single non-optional object field. Each argument entry binds a field argument to the
       * query variable of the same name, so its value is resolved from the operation variables
       * rather than fixed as a literal.
       */
      @JvmField
      val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(ResponseField.forObject("collectionProducts", "collectionProducts", mapOf<String, Any?>("slug" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "slug"), "retailerInventorySessionToken" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "retailerInventorySessionToken"), "pageViewId" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "pageViewId")), false, emptyList()))
    }
  }

  /**
   * Response wrapper for the collectionProducts field: the concrete __typename plus the fragment
   * data parsed from the same JSON object.
   */
  class CollectionProducts(
    @JvmField val __typename: String,
    @JvmField val fragments: Fragments
  ) {
    /**
     * Holds the spread fragments, which here is only the CollectionProducts fragment. That type is
     * referenced by its full name because this enclosing nested class shares its simple name.
     */
    class Fragments(
      @JvmField val collectionProducts: com.instacart.client.storefront.fragment.CollectionProducts
    ) {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        if (collectionProducts != other.collectionProducts) return false
        return true
      }

      override fun hashCode(): Int = collectionProducts.hashCode()

      override fun toString(): String = """Fragments(collectionProducts=$collectionProducts)"""

      companion object {
        /**
         * Fragment descriptor keyed on __typename with null type conditions, so no type condition
         * is attached to the fragment read.
         */
        @JvmField
        val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))
      }
    }

    /**
     * Compares __typename first and then the Fragments wrapper, which in turn compares the
     * fragment through its own equals.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CollectionProducts) return false
      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String = """CollectionProducts(__typename=$__typename, fragments=$fragments)"""

    companion object {
      /**
       * CollectionProductsObjectReader and CollectionProductsMarshaller use only index 0, the
       * required __typename string.
       */
      @JvmField
      val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, emptyList()), ResponseField.forString("__typename", "__typename", null, false, emptyList()))
    }
  }

  companion object {
    /**
     * Name reported for the operation; it matches the query name in QUERY_DOCUMENT.
     */
    @JvmField
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CollectionProducts"
    }

    /**
     * Built once when the companion initializes. trimMargin strips each line's leading margin up
     * to and including the |, then minify compacts the whitespace, and ${'$'} yields a literal $
     * that would otherwise start a Kotlin template. The document asks for the first 20 items only.
     * pageViewId is declared ID!, which is why VariablesMarshaller writes it as a custom ID
     * scalar.
     */
    @JvmField
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query CollectionProducts(${'$'}retailerInventorySessionToken: String!, ${'$'}slug: String!, ${'$'}pageViewId: ID!) {
      |  collectionProducts(slug: ${'$'}slug, retailerInventorySessionToken: ${'$'}retailerInventorySessionToken, pageViewId: ${'$'}pageViewId) {
      |    __typename
      |    ...CollectionProducts
      |  }
      |}
      |fragment CollectionProducts on CollectionsCollectionProducts {
      |  __typename
      |  collection {
      |    __typename
      |    id
      |    name
      |    slug
      |    legacyPath
      |    viewSection {
      |      __typename
      |      trackingProperties
      |    }
      |  }
      |  itemIds
      |  items(first: 20) {
      |    __typename
      |    ...ItemData
      |  }
      |  featuredProducts {
      |    __typename
      |    ...AdsFeaturedProductData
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
      """.trimMargin()
    )
  }
}

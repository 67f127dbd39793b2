/*
 * Defines a GraphQL query, built on the Apollo library's operation interfaces, that fetches a
 * featured-products list for a page view and retailer inventory session token. The two constructor
 * strings feed the `variables` object. That object writes them into the request and backs the
 * `$pageViewId` and `$retailerInventorySessionToken` references named in `Data.RESPONSE_FIELDS`.
 * `composeRequestBody` passes this operation to `OperationRequestBodyComposer`, which can read its
 * id, name, document and variables. On the way back, `responseFieldMapper` reads the one top-level
 * object, its `__typename` and a `FeaturedProducts` fragment, and each nested class can marshal
 * itself out again in the same shape.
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
import com.instacart.client.storefront.fragment.FeaturedProducts
import okio.ByteString

/**
 * Suppresses name-shadowing warnings in this class, where the nested reader lambdas in
 * `responseFieldMapper` each use their own implicit `it` inside outer lambdas.
 */
@Suppress("NAME_SHADOWING")
data class FeaturedProductsListQuery(
  val pageViewId: String,
  val retailerInventorySessionToken: String
) : Query<FeaturedProductsListQuery.Data, FeaturedProductsListQuery.Data, Operation.Variables>, ICApolloOperation<FeaturedProductsListQuery.Data, FeaturedProductsListQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Both values are non-null `String`s, so they are written as they are with no null handling,
    // under the same keys that `valueMap` uses.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeString("pageViewId", this@FeaturedProductsListQuery.pageViewId)
        writer.writeString("retailerInventorySessionToken", this@FeaturedProductsListQuery.retailerInventorySessionToken)
      }
    }

    // Builds a fresh map on every call, so callers that change the result do not affect later
    // calls. The keys must equal the `variableName` entries in `Data.RESPONSE_FIELDS` for the
    // arguments to resolve.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["pageViewId"] = this@FeaturedProductsListQuery.pageViewId
      result["retailerInventorySessionToken"] = this@FeaturedProductsListQuery.retailerInventorySessionToken
      return result
    }
  }

  /**
   * The two flags and the scalar adapters pass through unchanged; this method adds nothing but
   * `this` as the operation to compose.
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
   * Returns a fixed identifier string for this operation, kept apart from the text of
   * `QUERY_DOCUMENT`.
   */
  override fun operationId(): String = "ab967f153d1b7ceef214c168b19c4ca964ca6e9d89f3b09fab6686cd09477aa1"

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  /**
   * `Data` serves as both the raw and the wrapped type parameter, so no conversion is needed and
   * null passes through as null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Reads `Data.RESPONSE_FIELDS[0]` and builds the nested object through a child reader. Each `!!`
   * turns a missing `__typename`, fragment or top-level object into a `NullPointerException`,
   * which matches the non-optional flags in the field definitions.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper {
      val responseReader = it
      Data(
          contentManagementFeaturedProductsList = responseReader.readObject<ContentManagementFeaturedProductsList>(Data.RESPONSE_FIELDS[0]) {
            val reader = it
            ContentManagementFeaturedProductsList(
                __typename = reader.readString(ContentManagementFeaturedProductsList.RESPONSE_FIELDS[0])!!,
                fragments = reader.readFragment<ContentManagementFeaturedProductsList.Fragments>(ContentManagementFeaturedProductsList.Fragments.RESPONSE_FIELDS[0]) {
                  // `it` here is the fragment reader positioned on the same object, so
                  // `FeaturedProducts` reads its fields from that object rather than from a nested
                  // key.
                  ContentManagementFeaturedProductsList.Fragments(
                      featuredProducts = FeaturedProducts(reader = it)
                  )
                }!!
            )
          }!!
      )
    }
  }

  /**
   * Holds the query's single top-level field, which is non-null because the mapper asserts it.
   */
  data class Data(
    val contentManagementFeaturedProductsList: ContentManagementFeaturedProductsList
  ) : Operation.Data {
    /**
     * Mirrors the read path by delegating the nested object's contents to its own marshaller under
     * the same response field.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], this@Data.contentManagementFeaturedProductsList.marshaller())
      }
    }

    companion object {
      /**
       * Each argument maps to `kind = Variable`, so the value comes from the operation variable of
       * that name. The `false` marks the field as not optional.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              "contentManagementFeaturedProductsList",
              "contentManagementFeaturedProductsList",
              mapOf("pageViewId" to mapOf("kind" to "Variable", "variableName" to "pageViewId"), "retailerInventorySessionToken" to mapOf("kind" to "Variable", "variableName" to "retailerInventorySessionToken")),
              false,
              null
          )
      )
    }
  }

  /**
   * Holds the returned object's `__typename` together with its fragment data, which shares that
   * same JSON object.
   */
  data class ContentManagementFeaturedProductsList(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes `__typename` first, then the fragment's fields. `writeFragment` takes no field key,
     * so those fields land flat in the same object.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@ContentManagementFeaturedProductsList.__typename)
        writer.writeFragment(this@ContentManagementFeaturedProductsList.fragments.featuredProducts.marshaller())
      }
    }

    companion object {
      /**
       * Only index 0 is read by the mapper or written by `marshaller`.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    data class Fragments(
      val featuredProducts: FeaturedProducts
    ) {
      companion object {
        /**
         * The null condition list means the fragment is read for every returned type and not
         * chosen by `__typename`.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }
  }

  companion object {
    /**
     * Built once, when the companion object is initialised. `${'$'}` puts a literal dollar sign
     * into the raw string, `trimMargin` strips everything up to each `|`, and the minifier then
     * shortens the whitespace.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query FeaturedProductsList(${'$'}pageViewId: String!, ${'$'}retailerInventorySessionToken: String!) {
          |  contentManagementFeaturedProductsList(pageViewId: ${'$'}pageViewId, retailerInventorySessionToken: ${'$'}retailerInventorySessionToken) {
          |    __typename
          |    ...FeaturedProducts
          |  }
          |}
          |fragment FeaturedProducts on AdsFeaturedProductsResultList {
          |  __typename
          |  featuredProductsList {
          |    __typename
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
          """.trimMargin()
      )

    /**
     * Returns the same name that the `query` declaration in `QUERY_DOCUMENT` uses.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "FeaturedProductsList"
      }
    }
  }
}

/*
 * Defines a GraphQL query operation for the Apollo client that requests a content-management list
 * for a page view and an inventory session token, and turns the response into typed objects. The
 * two constructor values become the query variables, which are written into the request body
 * together with the query document or operation id. The response is parsed top-down: Data.invoke,
 * then ContentManagementBasedOnYourPurchasesList.invoke, then Fragments.invoke, which hands off to
 * FeaturedProducts. Each level's marshaller writes the same shape back out, and every class
 * compares by value.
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
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.storefront.fragment.FeaturedProducts
import okio.ByteString

/**
 * Both constructor values are non-null Strings, matching the String! variables declared in
 * QUERY_DOCUMENT.
 */
class BasedOnYourPurchasesQuery(
  val pageViewId: String,
  val retailerInventorySessionToken: String
) : Query<BasedOnYourPurchasesQuery.Data, BasedOnYourPurchasesQuery.Data, Operation.Variables>, ICApolloOperation<BasedOnYourPurchasesQuery.Data, BasedOnYourPurchasesQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
  
    // Builds a new map on each call. The keys must match the variable names in QUERY_DOCUMENT and
    // the variableName entries in Data.RESPONSE_FIELDS, or the arguments would not resolve.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["pageViewId"] = this@BasedOnYourPurchasesQuery.pageViewId
      result["retailerInventorySessionToken"] = this@BasedOnYourPurchasesQuery.retailerInventorySessionToken
      return result
    }
  
    // Writes the same two values as strings, under the same names as valueMap.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        writer ->
        writer.writeString("pageViewId", this@BasedOnYourPurchasesQuery.pageViewId)
        writer.writeString("retailerInventorySessionToken",
            this@BasedOnYourPurchasesQuery.retailerInventorySessionToken)
      }
    }
  }
  
  override fun queryDocument(): String = QUERY_DOCUMENT
  
  /**
   * Hands this operation and all three flags unchanged to OperationRequestBodyComposer. That
   * composer decides from the flags what goes into the body.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this@BasedOnYourPurchasesQuery,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )
  
  override fun variables(): Operation.Variables = variables
  
  override fun name(): OperationName = OPERATION_NAME
  
  /**
   * Creates a new mapper on every call. Parsing always starts at Data.invoke with the reader for
   * the response root.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }
  
  /**
   * Data is both the raw and the wrapped data type here, so the value passes through as is.
   */
  override fun wrapData(data: Data?): Data? = data
  
  /**
   * Two queries are equal when both variables match, whatever the instance.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BasedOnYourPurchasesQuery) return false
    if (pageViewId != other.pageViewId) return false
    if (retailerInventorySessionToken != other.retailerInventorySessionToken) return false
    return true
  }
  
  /**
   * Combines the two string hashes as 31 * h(pageViewId) + h(token), so it stays consistent with
   * equals.
   */
  override fun hashCode(): Int {
    var result = pageViewId.hashCode()
    result = 31 * result + retailerInventorySessionToken.hashCode()
    return result
  }
  
  /**
   * A fixed constant that is the same for every instance, whatever the variables.
   */
  override fun operationId(): String = "79696d5de74d62d53229c438d9bbbde7fc769e7b53219aa7ac31e59f62a63265"
  
  /**
   * The output includes the session token in plain text.
   */
  override fun toString(): String = "BasedOnYourPurchasesQuery(pageViewId=$pageViewId, retailerInventorySessionToken=$retailerInventorySessionToken)"
  
  /**
   * Root of the parsed response. It holds the one non-null object field requested by the query.
   */
  class Data(
    val contentManagementBasedOnYourPurchasesList: ContentManagementBasedOnYourPurchasesList
  ) : Operation.Data {
    /**
     * Writes the single root field through the child's own marshaller, so the output nests just as
     * the response did.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeObject(RESPONSE_FIELDS[0], contentManagementBasedOnYourPurchasesList.marshaller())
    }
    
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (contentManagementBasedOnYourPurchasesList != other.contentManagementBasedOnYourPurchasesList) return false
      return true
    }
    
    override fun hashCode(): Int = contentManagementBasedOnYourPurchasesList.hashCode()
    
    override fun toString(): String = "Data(contentManagementBasedOnYourPurchasesList=$contentManagementBasedOnYourPurchasesList)"
    
    companion object {
      /**
       * One non-null object field. Its arguments are references to query variables by name, not
       * literal values.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "contentManagementBasedOnYourPurchasesList",
          "contentManagementBasedOnYourPurchasesList",
          mapOf("pageViewId" to mapOf("kind" to "Variable",
              "variableName" to "pageViewId"), "retailerInventorySessionToken" to mapOf("kind" to "Variable",
              "variableName" to "retailerInventorySessionToken")),
          false,
          listOf()
        )
        )
    
      /**
       * The !! throws a NullPointerException if the root object is missing from the response.
       */
      operator fun invoke(responseReader: ResponseReader): Data = responseReader.run {
        val contentManagementBasedOnYourPurchasesList = readObject<ContentManagementBasedOnYourPurchasesList>(RESPONSE_FIELDS[0]) { reader ->
          ContentManagementBasedOnYourPurchasesList.invoke(reader)
        }
        Data(
          contentManagementBasedOnYourPurchasesList = contentManagementBasedOnYourPurchasesList!!
        )
      }
    }
  }
  
  /**
   * The object returned by the root field. Its content comes only through the FeaturedProducts
   * fragment spread, apart from __typename.
   */
  class ContentManagementBasedOnYourPurchasesList(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes __typename and then the fragment's fields, in the same order that invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeFragment(fragments.featuredProducts.marshaller())
    }
    
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ContentManagementBasedOnYourPurchasesList) return false
      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false
      return true
    }
    
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }
    
    override fun toString(): String = "ContentManagementBasedOnYourPurchasesList(__typename=$__typename, fragments=$fragments)"
    
    companion object {
      /**
       * Both entries are identical; invoke and marshaller use only index 0.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          mapOf(),
          false,
          listOf()
        ),
        ResponseField.forString(
          "__typename",
          "__typename",
          mapOf(),
          false,
          listOf()
        )
        )
    
      /**
       * Reads __typename first, then passes the same reader to Fragments.invoke. That way the
       * fragment is parsed from this object's fields and not from a nested field.
       */
      operator fun invoke(responseReader: ResponseReader): ContentManagementBasedOnYourPurchasesList =
          responseReader.run {
          val __typename = readString(RESPONSE_FIELDS[0])
          val fragments = Fragments.invoke(this)
          
          ContentManagementBasedOnYourPurchasesList(
            __typename = __typename!!,
            fragments = fragments
          )
        }
    }
    
    /**
     * Groups the fragment spread on this object; here that is FeaturedProducts alone.
     */
    class Fragments(
      val featuredProducts: FeaturedProducts
    ) {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        if (featuredProducts != other.featuredProducts) return false
        return true
      }
      
      override fun hashCode(): Int = featuredProducts.hashCode()
      
      override fun toString(): String = "Fragments(featuredProducts=$featuredProducts)"
      
      companion object {
        /**
         * The fragment entry is keyed on __typename and lists no conditions.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment(
            "__typename",
            "__typename",
            listOf()
          )
          )
      
        /**
         * The !! throws if the reader returns no fragment data for this object.
         */
        operator fun invoke(responseReader: ResponseReader): Fragments = responseReader.run {
          val featuredProducts = readFragment<FeaturedProducts>(RESPONSE_FIELDS[0]) { FeaturedProducts.invoke(it) }
          Fragments(
            featuredProducts = featuredProducts!!
          )
        }
      }
    }
  }
  
  companion object {
    /**
     * The fixed name that name() returns, the same one declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "BasedOnYourPurchasesQuery"
    }
    
    /**
     * Minified once, when the companion object is initialized. The text holds the query and every
     * fragment it spreads, directly or nested: FeaturedProducts, ItemData, Quantity, ImageModel,
     * TrackingEvent and AdsFeaturedProductData. Items are requested with first: 20, so each list
     * asks the server for at most 20 items.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query BasedOnYourPurchasesQuery(\$pageViewId: String!, \$retailerInventorySessionToken: String!) {\n  contentManagementBasedOnYourPurchasesList(pageViewId: \$pageViewId, retailerInventorySessionToken: \$retailerInventorySessionToken) {\n    __typename\n    ...FeaturedProducts\n  }\n}\nfragment FeaturedProducts on AdsFeaturedProductsResultList {\n  __typename\n  featuredProductsList {\n    __typename\n    itemIds\n    items(first: 20) {\n      __typename\n      ...ItemData\n    }\n    featuredProducts {\n      __typename\n      ...AdsFeaturedProductData\n    }\n    viewSection {\n      __typename\n      trackingProperties\n    }\n  }\n}\nfragment ItemData on ItemsItem {\n  __typename\n  id\n  legacyId\n  legacyV3Id\n  name\n  productId\n  configurableProductId\n  productRating {\n    __typename\n    amount\n    value\n    viewSection {\n      __typename\n      amountString\n    }\n  }\n  availability {\n    __typename\n    available\n    viewSection {\n      __typename\n      warningIconImage {\n        __typename\n        ...ImageModel\n      }\n      outOfStockCtaString\n      stockLevelLabelString\n    }\n  }\n  quantityAttributes {\n    __typename\n    ...Quantity\n  }\n  quantityAttributesEach {\n    __typename\n    ...Quantity\n  }\n  quantityAttributesWeight {\n    __typename\n    ...Quantity\n  }\n  retailerId\n  size\n  tags\n  variantDimensionValues\n  variantGroupId\n  variantGroup {\n    __typename\n    viewSection {\n      __typename\n      viewTrackingEvent {\n        __typename\n        ...TrackingEvent\n      }\n      optionsSummaryString\n    }\n  }\n  viewSection {\n    __typename\n    itemImage {\n      __typename\n      ...ImageModel\n    }\n    quantityAttributesVariant\n    itemCardRatingVariant\n    lowStockVariant\n    fullBleedImageVariant\n    itemCardHideQuickAddPriceVariant\n    trackingProperties\n    servingSizeString\n    requestAddString\n  }\n}\nfragment Quantity on ItemsQuantityAttributes {\n  __typename\n  increment\n  initial\n  max\n  min\n  quantityType\n  viewSection {\n    __typename\n    unitString\n    maxedOutString\n    minReachedString\n    variableWeightDisclaimerString\n    iconUnitTypeVisibilityVariant\n    stepperUnitTypeVisibilityVariant\n  }\n}\nfragment ImageModel on Image {\n  __typename\n  altText\n  height\n  width\n  templateUrl\n  url\n}\nfragment TrackingEvent on Tracking {\n  __typename\n  name\n  properties\n}\nfragment AdsFeaturedProductData on AdsFeaturedProduct {\n  __typename\n  productId\n  eligibleId\n  itemIndex\n  retailerLocationId\n  viewSection {\n    __typename\n    badgeColor\n    badgeLabelString\n    cardSizeVariant\n    displayParameters {\n      __typename\n      lifestyleXlImage {\n        __typename\n        ...ImageModel\n      }\n      labelPositionString\n      labelTypeString\n      labelStringString\n    }\n    firstPixelTrackingEventName\n    trackingProperties\n    viewableTrackingEventName\n    trackedFeaturedProductTrackingEventName\n    beginToRenderTrackingEventName\n    featuredProductOutOfStockTrackingEventName\n  }\n}")
  }
}

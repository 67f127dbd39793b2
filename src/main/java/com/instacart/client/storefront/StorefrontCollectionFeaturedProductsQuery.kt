/*
 * Describes one GraphQL query that fetches the featured-products list for a storefront collection
 * and turns the JSON reply into typed objects. The three constructor values become the query
 * variables, which are written into the request body along with either the query text or its hash.
 * Replies are parsed starting at responseFieldMapper, which calls Data.invoke, then
 * StorerootCollectionFeaturedProductsList.invoke, then FeaturedProducts.invoke. Each level's
 * marshaller writes the same fields back out. Reading and writing both look fields up by index in
 * the same RESPONSE_FIELDS arrays.
 */
package com.instacart.client.storefront

import com.instacart.client.apollo.ICApolloOperation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.storefront.fragment.FeaturedProducts
import okio.ByteString

/**
 * Being a data class, two instances with equal tokens, page view ids and slugs are equal, so they
 * describe the same request.
 */
data class StorefrontCollectionFeaturedProductsQuery(
  val retailerInventorySessionToken: String,
  val pageViewId: String,
  val collectionSlug: String
) : Query<StorefrontCollectionFeaturedProductsQuery.Data, StorefrontCollectionFeaturedProductsQuery.Data, Operation.Variables>, ICApolloOperation<StorefrontCollectionFeaturedProductsQuery.Data, StorefrontCollectionFeaturedProductsQuery.Data, Operation.Variables> {
  /**
   * Returns the fixed hash constant, which stands for the query when the body is sent as a
   * persisted query instead of with the full text.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parsed Data is passed through unchanged, which is why Data fills both type parameters.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Delegates to the library composer: autoPersistQueries adds the operationId hash, and
   * withQueryDocument decides whether QUERY_DOCUMENT is also included.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Built once for each query instance, but excluded from Java serialization; both methods below
   * read the constructor properties each time they are called.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on every call. Its keys must match the $-variable names in QUERY_DOCUMENT
    // and the variableName entries in Data.RESPONSE_FIELDS.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["retailerInventorySessionToken"] = retailerInventorySessionToken
      result["pageViewId"] = pageViewId
      result["collectionSlug"] = collectionSlug
      return result
    }

    override fun marshaller(): InputFieldMarshaller =
        object : InputFieldMarshaller {
          override fun marshal(writer: InputFieldWriter) {
            writer.writeString("retailerInventorySessionToken", retailerInventorySessionToken)
            // Written through CustomType.ID rather than as a plain string because the query
            // declares it as ID!, so the scalar adapter registered for ID controls how it appears
            // in JSON.
            writer.writeCustom("pageViewId", CustomType.ID, pageViewId)
            writer.writeString("collectionSlug", collectionSlug)
          }
        }
  }

  override fun variables(): Operation.Variables = variables

  /**
   * Each call returns a new mapper that simply delegates to Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
      }

  /**
   * Root of the reply, holding the single field the query selects, which is required.
   */
  data class Data(
    val storerootCollectionFeaturedProductsList: StorerootCollectionFeaturedProductsList
  ) : Operation.Data {
    /**
     * Writes through RESPONSE_FIELDS[0], the same definition used for reading, so the read and
     * write shapes stay aligned.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], storerootCollectionFeaturedProductsList.marshaller())
    }

    companion object {
      /**
       * Each argument refers to a query variable by name, so the field's arguments are resolved
       * from variables() at run time. The false marks the field as non-optional.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
            "storerootCollectionFeaturedProductsList",
            "storerootCollectionFeaturedProductsList",
            mapOf(
              "retailerInventorySessionToken" to mapOf(
                "kind" to "Variable",
                "variableName" to "retailerInventorySessionToken"),
              "pageViewId" to mapOf(
                "kind" to "Variable",
                "variableName" to "pageViewId"),
              "collectionSlug" to mapOf(
                "kind" to "Variable",
                "variableName" to "collectionSlug")),
            false,
            emptyList()
        )
      )

      /**
       * The !! throws a NullPointerException if the reply lacks the root object or it is null, in
       * keeping with the non-optional field.
       */
      operator fun invoke(responseReader: ResponseReader): Data = responseReader.run {
        val storerootCollectionFeaturedProductsList =
            readObject<StorerootCollectionFeaturedProductsList>(RESPONSE_FIELDS[0]) { reader ->
          StorerootCollectionFeaturedProductsList.invoke(reader)
        }!!
        Data(
          storerootCollectionFeaturedProductsList = storerootCollectionFeaturedProductsList
        )
      }
    }
  }

  /**
   * Pairs the reply's __typename with the fields of the FeaturedProducts fragment, which are read
   * from the same JSON object.
   */
  data class StorerootCollectionFeaturedProductsList(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes __typename and then lets the fragment write into the same writer, so its fields end
     * up merged into this object rather than nested.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(it)
    }

    data class Fragments(
      val featuredProducts: FeaturedProducts
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(featuredProducts.marshaller())
      }

      companion object {
        /**
         * Gives the fragment read an entry with no type conditions attached.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", emptyList())
        )
      }
    }

    companion object {
      /**
       * Only index 0 is read and written by this class.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, emptyList())
      )

      /**
       * Reads __typename first and then hands the same reader to FeaturedProducts.invoke. Either
       * read throws a NullPointerException through !! if its value comes back null.
       */
      operator fun invoke(responseReader: ResponseReader): StorerootCollectionFeaturedProductsList {
        responseReader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val fragments = Fragments(readFragment<FeaturedProducts>(Fragments.RESPONSE_FIELDS[0]) { reader ->
            FeaturedProducts.invoke(reader)
          }!!)
          return StorerootCollectionFeaturedProductsList(__typename,
              fragments)
        }
      }
    }
  }

  companion object {
    /**
     * Sent in place of the query text when persisted queries are used, so it stays paired with
     * QUERY_DOCUMENT.
     */
    const val OPERATION_ID: String =
        "560b63bc2cdfe4f3cdff465e3fd093902a313567b1acfbb09321f76286a15cdf"

    /**
     * ${'$'} puts a literal dollar sign into the string instead of starting a Kotlin template. The
     * text defines the root selection followed by every fragment it uses, nested ones included,
     * and limits items to the first 20. minify compacts the whitespace before the text is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query StorefrontCollectionFeaturedProducts(${'$'}retailerInventorySessionToken: String!, ${'$'}pageViewId: ID!, ${'$'}collectionSlug: String!) {\n  storerootCollectionFeaturedProductsList(retailerInventorySessionToken: ${'$'}retailerInventorySessionToken, pageViewId: ${'$'}pageViewId, collectionSlug: ${'$'}collectionSlug) {\n    __typename\n    ...FeaturedProducts\n  }\n}\nfragment FeaturedProducts on AdsFeaturedProductsResultList {\n  __typename\n  featuredProductsList {\n    __typename\n    itemIds\n    items(first: 20) {\n      __typename\n      ...ItemData\n    }\n    featuredProducts {\n      __typename\n      ...AdsFeaturedProductData\n    }\n    viewSection {\n      __typename\n      trackingProperties\n    }\n  }\n}\nfragment ItemData on ItemsItem {\n  __typename\n  id\n  legacyId\n  legacyV3Id\n  name\n  productId\n  configurableProductId\n  productRating {\n    __typename\n    amount\n    value\n    viewSection {\n      __typename\n      amountString\n    }\n  }\n  availability {\n    __typename\n    available\n    viewSection {\n      __typename\n      warningIconImage {\n        __typename\n        ...ImageModel\n      }\n      outOfStockCtaString\n      stockLevelLabelString\n    }\n  }\n  quantityAttributes {\n    __typename\n    ...Quantity\n  }\n  quantityAttributesEach {\n    __typename\n    ...Quantity\n  }\n  quantityAttributesWeight {\n    __typename\n    ...Quantity\n  }\n  retailerId\n  size\n  tags\n  variantDimensionValues\n  variantGroupId\n  variantGroup {\n    __typename\n    viewSection {\n      __typename\n      viewTrackingEvent {\n        __typename\n        ...TrackingEvent\n      }\n      optionsSummaryString\n    }\n  }\n  viewSection {\n    __typename\n    itemImage {\n      __typename\n      ...ImageModel\n    }\n    quantityAttributesVariant\n    itemCardRatingVariant\n    lowStockVariant\n    fullBleedImageVariant\n    itemCardHideQuickAddPriceVariant\n    trackingProperties\n    servingSizeString\n    requestAddString\n  }\n}\nfragment Quantity on ItemsQuantityAttributes {\n  __typename\n  increment\n  initial\n  max\n  min\n  quantityType\n  viewSection {\n    __typename\n    unitString\n    maxedOutString\n    minReachedString\n    variableWeightDisclaimerString\n    iconUnitTypeVisibilityVariant\n    stepperUnitTypeVisibilityVariant\n  }\n}\nfragment ImageModel on Image {\n  __typename\n  altText\n  height\n  width\n  templateUrl\n  url\n}\nfragment TrackingEvent on Tracking {\n  __typename\n  name\n  properties\n}\nfragment AdsFeaturedProductData on AdsFeaturedProduct {\n  __typename\n  productId\n  eligibleId\n  itemIndex\n  retailerLocationId\n  viewSection {\n    __typename\n    badgeColor\n    badgeLabelString\n    cardSizeVariant\n    displayParameters {\n      __typename\n      lifestyleXlImage {\n        __typename\n        ...ImageModel\n      }\n      labelPositionString\n      labelTypeString\n      labelStringString\n    }\n    firstPixelTrackingEventName\n    trackingProperties\n    viewableTrackingEventName\n    trackedFeaturedProductTrackingEventName\n    beginToRenderTrackingEventName\n    featuredProductOutOfStockTrackingEventName\n  }\n}")

    /**
     * Returns the same name that follows the query keyword in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "StorefrontCollectionFeaturedProducts"
    }
  }
}

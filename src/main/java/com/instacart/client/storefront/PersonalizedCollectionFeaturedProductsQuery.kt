/*
 * Defines one Apollo GraphQL query that fetches a personalized collection's featured products and
 * turns the reply into typed objects. The caller builds an instance from the six arguments. Apollo
 * then reads variables() or its marshaller to write the request, and composeRequestBody pairs
 * those variables with the operation id and document. The reply flows through responseFieldMapper
 * into Data, then PersonalizedCollectionFeaturedProductsList, then Fragments, and finally the
 * FeaturedProducts fragment. The companion constants hold the id, document and name, which every
 * instance shares.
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
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.storefront.fragment.FeaturedProducts
import okio.ByteString

/**
 * collectionName is the only Input-wrapped argument because it is the only nullable variable
 * ($collectionName: String) in the document. The other five are non-null (String!, ID!, Int!), so
 * they are plain Kotlin types.
 */
data class PersonalizedCollectionFeaturedProductsQuery(
  val collectionName: Input<String?>,
  val collectionSlug: String,
  val collectionType: String,
  val pageViewId: String,
  val rank: Int,
  val retailerInventorySessionToken: String
) : Query<PersonalizedCollectionFeaturedProductsQuery.Data, PersonalizedCollectionFeaturedProductsQuery.Data, Operation.Variables>, ICApolloOperation<PersonalizedCollectionFeaturedProductsQuery.Data, PersonalizedCollectionFeaturedProductsQuery.Data, Operation.Variables> {
  /**
   * The variables object is built from the constructor properties. It is kept out of Java
   * serialization, and because it is declared in the class body it plays no part in the data class
   * equals, hashCode or copy.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // For example, if collectionName is Input.absent(), the map holds five keys. If it was built
    // with a defined null value, the map holds six keys and collectionName maps to null.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // An undefined input is left out of the map entirely
      if (collectionName.defined) {
        // A defined input is stored even when its value is null, so the server receives an
        // explicit null rather than a missing variable.
        result["collectionName"] = collectionName.value
      }
      result["collectionSlug"] = collectionSlug
      result["collectionType"] = collectionType
      result["pageViewId"] = pageViewId
      result["rank"] = rank
      result["retailerInventorySessionToken"] = retailerInventorySessionToken
      return result
    }

    // Writes the same fields as valueMap, under the same guard on collectionName. Only the writer
    // calls differ by type, so the two must be kept in step when a variable is added or renamed.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        if (collectionName.defined) {
          writer.writeString("collectionName", collectionName.value)
        }
        writer.writeString("collectionSlug", collectionSlug)
        writer.writeString("collectionType", collectionType)
        // pageViewId is declared ID! in the document, so it goes through the custom ID scalar type
        // and the adapter registered for it, not writeString.
        writer.writeCustom("pageViewId", CustomType.ID, pageViewId)
        writer.writeInt("rank", rank)
        writer.writeString("retailerInventorySessionToken", retailerInventorySessionToken)
      }
    }
  }

  /**
   * Returns the fixed companion constant, which the request composer can send when persisted
   * queries are used.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * Hands the whole operation to Apollo's composer. The two flags decide whether the request
   * carries the document text, the persisted-query id, or both, and the scalar adapters serialize
   * custom values such as pageViewId.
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
   * Reads the root object, then its __typename, then the fragment. Each `!!` throws if that
   * non-null field comes back null, so a partial reply fails here instead of producing a Data with
   * missing parts.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper { reader ->
      Data(
        reader.readObject<PersonalizedCollectionFeaturedProductsList>(Data.RESPONSE_FIELDS[0]) { reader ->
          PersonalizedCollectionFeaturedProductsList(
            reader.readString(PersonalizedCollectionFeaturedProductsList.RESPONSE_FIELDS[0])!!,
            PersonalizedCollectionFeaturedProductsList.Fragments(
              reader.readFragment<FeaturedProducts>(PersonalizedCollectionFeaturedProductsList.Fragments.RESPONSE_FIELDS[0]) { reader ->
                FeaturedProducts(reader)
              }!!
            )
          )
        }!!
      )
    }
  }

  /**
   * The query's data type and its wrapped type are the same class, so nothing is converted.
   */
  override fun wrapData(data: Data?): PersonalizedCollectionFeaturedProductsQuery.Data? {
    return data
  }

  data class Data(
    val personalizedCollectionFeaturedProductsList: PersonalizedCollectionFeaturedProductsList
  ) : Operation.Data {
    /**
     * Writes the object back out under the same response field, which makes it the inverse of
     * responseFieldMapper.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], personalizedCollectionFeaturedProductsList.marshaller())
      }
    }

    companion object {
      /**
       * Each argument is a Variable reference named after a key from valueMap. Apollo resolves
       * these against the operation variables at runtime, and the false marks the field as
       * non-optional.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("personalizedCollectionFeaturedProductsList", "personalizedCollectionFeaturedProductsList", mapOf<String, Any>("collectionName" to mapOf("kind" to "Variable","variableName" to "collectionName"), "collectionSlug" to mapOf("kind" to "Variable","variableName" to "collectionSlug"), "collectionType" to mapOf("kind" to "Variable","variableName" to "collectionType"), "pageViewId" to mapOf("kind" to "Variable","variableName" to "pageViewId"), "rank" to mapOf("kind" to "Variable","variableName" to "rank"), "retailerInventorySessionToken" to mapOf("kind" to "Variable","variableName" to "retailerInventorySessionToken")), false, null)
      )
    }
  }

  data class PersonalizedCollectionFeaturedProductsList(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes __typename first and then the fragment's fields, in the same order they are read.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment writes its fields into the same object, not under a nested key.
        writer.writeFragment(fragments.featuredProducts.marshaller())
      }
    }

    data class Fragments(
      val featuredProducts: FeaturedProducts
    ) {
      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }

    companion object {
      /**
       * Both the reader and the writer use only index 0.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }
  }

  companion object {
    const val OPERATION_ID: String = "1ff80262464d642ae20c2c7ca358fe501f1fda1447966856cefc722cec128758"

    /**
     * Minification only strips whitespace. The document carries the query together with every
     * fragment it spreads, including nested ones such as ItemData, Quantity, ImageModel,
     * TrackingEvent and AdsFeaturedProductData, because all of them must be sent together.
     * items(first: 20) limits each reply to at most 20 items.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query PersonalizedCollectionFeaturedProducts(\$collectionName: String, \$collectionSlug: String!, \$collectionType: String!, \$pageViewId: ID!, \$rank: Int!, \$retailerInventorySessionToken: String!) {\n  personalizedCollectionFeaturedProductsList(collectionName: \$collectionName, collectionSlug: \$collectionSlug, collectionType: \$collectionType, pageViewId: \$pageViewId, rank: \$rank, retailerInventorySessionToken: \$retailerInventorySessionToken) {\n    __typename\n    ...FeaturedProducts\n  }\n}\nfragment FeaturedProducts on AdsFeaturedProductsResultList {\n  __typename\n  featuredProductsList {\n    __typename\n    itemIds\n    items(first: 20) {\n      __typename\n      ...ItemData\n    }\n    featuredProducts {\n      __typename\n      ...AdsFeaturedProductData\n    }\n    viewSection {\n      __typename\n      trackingProperties\n    }\n  }\n}\nfragment ItemData on ItemsItem {\n  __typename\n  id\n  legacyId\n  legacyV3Id\n  name\n  productId\n  configurableProductId\n  productRating {\n    __typename\n    amount\n    value\n    viewSection {\n      __typename\n      amountString\n    }\n  }\n  availability {\n    __typename\n    available\n    viewSection {\n      __typename\n      warningIconImage {\n        __typename\n        ...ImageModel\n      }\n      outOfStockCtaString\n      stockLevelLabelString\n    }\n  }\n  quantityAttributes {\n    __typename\n    ...Quantity\n  }\n  quantityAttributesEach {\n    __typename\n    ...Quantity\n  }\n  quantityAttributesWeight {\n    __typename\n    ...Quantity\n  }\n  retailerId\n  size\n  tags\n  variantDimensionValues\n  variantGroupId\n  variantGroup {\n    __typename\n    viewSection {\n      __typename\n      viewTrackingEvent {\n        __typename\n        ...TrackingEvent\n      }\n      optionsSummaryString\n    }\n  }\n  viewSection {\n    __typename\n    itemImage {\n      __typename\n      ...ImageModel\n    }\n    quantityAttributesVariant\n    itemCardRatingVariant\n    lowStockVariant\n    fullBleedImageVariant\n    itemCardHideQuickAddPriceVariant\n    trackingProperties\n    servingSizeString\n    requestAddString\n  }\n}\nfragment Quantity on ItemsQuantityAttributes {\n  __typename\n  increment\n  initial\n  max\n  min\n  quantityType\n  viewSection {\n    __typename\n    unitString\n    maxedOutString\n    minReachedString\n    variableWeightDisclaimerString\n    iconUnitTypeVisibilityVariant\n    stepperUnitTypeVisibilityVariant\n  }\n}\nfragment ImageModel on Image {\n  __typename\n  altText\n  height\n  width\n  templateUrl\n  url\n}\nfragment TrackingEvent on Tracking {\n  __typename\n  name\n  properties\n}\nfragment AdsFeaturedProductData on AdsFeaturedProduct {\n  __typename\n  productId\n  eligibleId\n  itemIndex\n  retailerLocationId\n  viewSection {\n    __typename\n    badgeColor\n    badgeLabelString\n    cardSizeVariant\n    displayParameters {\n      __typename\n      lifestyleXlImage {\n        __typename\n        ...ImageModel\n      }\n      labelPositionString\n      labelTypeString\n      labelStringString\n    }\n    firstPixelTrackingEventName\n    trackingProperties\n    viewableTrackingEventName\n    trackedFeaturedProductTrackingEventName\n    beginToRenderTrackingEventName\n    featuredProductOutOfStockTrackingEventName\n  }\n}")

    /**
     * The returned name matches the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "PersonalizedCollectionFeaturedProducts"
      }
    }
  }
}

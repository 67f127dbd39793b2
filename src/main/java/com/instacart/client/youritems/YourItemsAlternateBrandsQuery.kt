/*
 * Declares a GraphQL query for the root field yourItemsAlternateBrandsCarousel, called with a
 * session token, a page view id and an optional category id. Apollo takes the query's fixed id,
 * minified document and name from this object and calls composeRequestBody to build the request
 * body, with variables() supplying the three arguments. When a response arrives,
 * responseFieldMapper reads the root field into Data and passes the fragment part to
 * YourItemsAlternateBrandsData. Data.marshaller writes the same shape back out. Reader and writer
 * both index the shared RESPONSE_FIELDS arrays, so the two stay in step only while both use the
 * same positions.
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
import com.instacart.client.youritems.fragment.YourItemsAlternateBrandsData
import okio.ByteString

/**
 * The two String properties are always sent. yourItemsCategoryId is an Apollo Input, so it can be
 * left out of the request entirely (absent) or sent as an explicit value, which may be null. As a
 * data class, two queries with equal arguments compare equal.
 */
data class YourItemsAlternateBrandsQuery(
  val retailerInventorySessionToken: String,
  val pageViewId: String,
  val yourItemsCategoryId: Input<String>
) : Query<YourItemsAlternateBrandsQuery.Data, YourItemsAlternateBrandsQuery.Data, Operation.Variables>, ICApolloOperation<YourItemsAlternateBrandsQuery.Data, YourItemsAlternateBrandsQuery.Data, Operation.Variables> {
  /**
   * Constant identifier that Apollo can send alongside or in place of the document when queries
   * are persisted. It is tied to QUERY_DOCUMENT, so editing the document text without changing
   * this value would leave the two describing different operations.
   */
  override fun operationId(): String =
      "e052b2766a5fec2cecb65f8946262771767a842dd5409553a69ff892da365224"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Delegates entirely to Apollo's composer. autoPersistQueries decides whether the id above goes
   * into the body, and withQueryDocument decides whether the full document text is included.
   * Variables come from variables(), and scalarTypeAdapters serializes them.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean,
      withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
      )

  /**
   * The raw and wrapped data types are both Data, so this only casts and returns its argument; a
   * null input comes back as null.
   */
  override fun wrapData(data: YourItemsAlternateBrandsQuery.Data?): YourItemsAlternateBrandsQuery.Data? =
      data as YourItemsAlternateBrandsQuery.Data?

  override fun responseFieldMapper(): ResponseFieldMapper<YourItemsAlternateBrandsQuery.Data> {
    // Builds a fresh mapper on each call; it holds no state between responses.
    return object : ResponseFieldMapper<Data> {
      override fun map(responseReader: ResponseReader): Data {
        // Each `!!` makes a missing carousel, a missing __typename or an unread fragment throw a
        // NullPointerException instead of producing a partial Data. Callers therefore get either a
        // complete result or an exception. The fragment is built from the same nested reader, so
        // its fields are read from the carousel object itself.
        val yourItemsAlternateBrandsCarousel =
            responseReader.readObject<YourItemsAlternateBrandsCarousel>(Data.RESPONSE_FIELDS[0]) { reader ->
          YourItemsAlternateBrandsCarousel(
            __typename = reader.readString(YourItemsAlternateBrandsCarousel.RESPONSE_FIELDS[0])!!,
            fragments = YourItemsAlternateBrandsCarousel.Fragments(
              yourItemsAlternateBrandsData = reader.readFragment<YourItemsAlternateBrandsData>(YourItemsAlternateBrandsCarousel.Fragments.RESPONSE_FIELDS[0]) { reader ->
                YourItemsAlternateBrandsData(reader)
              }!!
            )
          )
        }!!
        return YourItemsAlternateBrandsQuery.Data(
          yourItemsAlternateBrandsCarousel = yourItemsAlternateBrandsCarousel
        )
      }
    }
  }

  /**
   * Returns the same Variables instance for every call on this query.
   */
  override fun variables(): Operation.Variables = variables

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      // A fresh map is built per call, so callers may change it without affecting the query.
      val result = mutableMapOf<String, Any?>()
      result["retailerInventorySessionToken"] = retailerInventorySessionToken
      result["pageViewId"] = pageViewId
      // Checks definedness, not nullness. Input.absent() leaves the key out of the map, so the
      // server sees no argument. Input.fromNullable(null) is defined, so the key is present and
      // maps to null. Input.fromNullable("dairy") maps the key to "dairy".
      if (yourItemsCategoryId.defined) {
        result["yourItemsCategoryId"] = yourItemsCategoryId.value
      }
      return result
    }

    // Writes the same keys under the same definedness rule as valueMap, so the map view and the
    // serialized request body never disagree about which arguments are present.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("retailerInventorySessionToken", retailerInventorySessionToken)
      writer.writeString("pageViewId", pageViewId)
      if (yourItemsCategoryId.defined) {
        // Runs only for a defined Input. A defined null value is passed straight to writeString,
        // so the argument is written explicitly rather than skipped.
        writer.writeString("yourItemsCategoryId", yourItemsCategoryId.value)
      }
    }
  }

  /**
   * Holds the single root field of the response; the constructor requires it to be non-null,
   * matching the `!!` in the mapper.
   */
  data class Data(
    val yourItemsAlternateBrandsCarousel: YourItemsAlternateBrandsCarousel
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      // Mirrors the mapper in reverse. It opens the root object under the same field descriptor,
      // writes __typename, then lets the fragment's own marshaller write its fields into that same
      // object rather than a nested one.
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeObject(
          RESPONSE_FIELDS[0],
          ResponseFieldMarshaller.invoke { writer ->
            with(yourItemsAlternateBrandsCarousel) {
              writer.writeString(YourItemsAlternateBrandsCarousel.RESPONSE_FIELDS[0], __typename)
              with(fragments) {
                with(yourItemsAlternateBrandsData) {
                  // The receiver here is the YourItemsAlternateBrandsData instance, so
                  // marshaller() resolves to the fragment's method, not to Data.marshaller.
                  // Calling the outer method would recurse.
                  writer.writeFragment(marshaller())
                }
              }
            }
          }
        )
      }
    }

    companion object {
      /**
       * The one root field, marked non-optional and with no conditions. Each argument is recorded
       * as a Variable reference rather than a literal, so its value is looked up by name in the
       * operation's variables when the field is resolved.
       */
      val RESPONSE_FIELDS: Array<ResponseField> =
          arrayOf(ResponseField.forObject("yourItemsAlternateBrandsCarousel",
          "yourItemsAlternateBrandsCarousel", mapOf<String, Any>(
          "retailerInventorySessionToken" to mapOf<String, Any>(
          "kind" to "Variable", "variableName" to "retailerInventorySessionToken"),
          "pageViewId" to mapOf<String, Any>("kind" to "Variable",
              "variableName" to "pageViewId"),
          "yourItemsCategoryId" to mapOf<String, Any>("kind" to "Variable",
              "variableName" to "yourItemsCategoryId")), false, emptyList())
          )
    }
  }

  /**
   * Wraps the root object. __typename is stored as a separate field from the fragment data, which
   * receives the same reader.
   */
  data class YourItemsAlternateBrandsCarousel(
    val __typename: String,
    val fragments: Fragments
  ) {
    companion object {
      /**
       * The mapper and marshaller in this file only ever use index 0 of this array.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", emptyMap(), false, emptyList()),
          ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList())
          )
    }

    /**
     * Groups the fragment data apart from the plain fields so that callers reach it as
     * fragments.yourItemsAlternateBrandsData.
     */
    data class Fragments(
      val yourItemsAlternateBrandsData: YourItemsAlternateBrandsData
    ) {
      companion object {
        /**
         * The fragment descriptor lists no type conditions, so reading it here is not gated on a
         * particular __typename value.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename",
            "__typename", emptyList())
            )
      }
    }
  }

  /**
   * The name and document are built once, when the class is first used, and are shared by all
   * instances. The raw string uses ${'$'} to put literal dollar signs for GraphQL variables into
   * the text, and trimMargin strips the leading | from each line. The result is then minified; the
   * KDoc above it shows the unminified form. The document asks for at most 20 items through
   * items(first: 20).
   */
  companion object {
    /**
     * Must match the operation name inside QUERY_DOCUMENT, because Apollo reports this value as
     * the operation's name in requests.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
          override fun name(): String = "YourItemsAlternateBrands"
        }

    /**
     * The raw GraphQL document, before minification:
     * ```
     * query YourItemsAlternateBrands($retailerInventorySessionToken: String!, $pageViewId: String!, $yourItemsCategoryId: String) {
     *   yourItemsAlternateBrandsCarousel(retailerInventorySessionToken: $retailerInventorySessionToken, pageViewId: $pageViewId, yourItemsCategoryId: $yourItemsCategoryId) {
     *     __typename
     *     ...YourItemsAlternateBrandsData
     *   }
     * }
     *
     * fragment YourItemsAlternateBrandsData on AdsFeaturedProductsResultList {
     *   __typename
     *   featuredProductsList {
     *     __typename
     *     items(first: 20) {
     *       __typename
     *       ...ItemData
     *     }
     *     featuredProducts {
     *       __typename
     *       ...AdsFeaturedProductData
     *     }
     *   }
     * }
     *
     * fragment ItemData on ItemsItem {
     *   __typename
     *   id
     *   legacyId
     *   legacyV3Id
     *   name
     *   productId
     *   configurableProductId
     *   productRating {
     *     __typename
     *     amount
     *     value
     *     viewSection {
     *       __typename
     *       amountString
     *     }
     *   }
     *   availability {
     *     __typename
     *     available
     *     viewSection {
     *       __typename
     *       warningIconImage {
     *         __typename
     *         ...ImageModel
     *       }
     *       outOfStockCtaString
     *       stockLevelLabelString
     *     }
     *   }
     *   quantityAttributes {
     *     __typename
     *     ...Quantity
     *   }
     *   quantityAttributesEach {
     *     __typename
     *     ...Quantity
     *   }
     *   quantityAttributesWeight {
     *     __typename
     *     ...Quantity
     *   }
     *   retailerId
     *   size
     *   tags
     *   variantDimensionValues
     *   variantGroupId
     *   variantGroup {
     *     __typename
     *     viewSection {
     *       __typename
     *       viewTrackingEvent {
     *         __typename
     *         ...TrackingEvent
     *       }
     *       optionsSummaryString
     *     }
     *   }
     *   viewSection {
     *     __typename
     *     itemImage {
     *       __typename
     *       ...ImageModel
     *     }
     *     quantityAttributesVariant
     *     itemCardRatingVariant
     *     lowStockVariant
     *     fullBleedImageVariant
     *     itemCardHideQuickAddPriceVariant
     *     trackingProperties
     *     servingSizeString
     *     requestAddString
     *   }
     * }
     *
     * fragment Quantity on ItemsQuantityAttributes {
     *   __typename
     *   increment
     *   initial
     *   max
     *   min
     *   quantityType
     *   viewSection {
     *     __typename
     *     unitString
     *     maxedOutString
     *     minReachedString
     *     variableWeightDisclaimerString
     *     iconUnitTypeVisibilityVariant
     *     stepperUnitTypeVisibilityVariant
     *   }
     * }
     *
     * fragment ImageModel on Image {
     *   __typename
     *   altText
     *   height
     *   width
     *   templateUrl
     *   url
     * }
     *
     * fragment TrackingEvent on Tracking {
     *   __typename
     *   name
     *   properties
     * }
     *
     * fragment AdsFeaturedProductData on AdsFeaturedProduct {
     *   __typename
     *   productId
     *   eligibleId
     *   itemIndex
     *   retailerLocationId
     *   viewSection {
     *     __typename
     *     badgeColor
     *     badgeLabelString
     *     cardSizeVariant
     *     displayParameters {
     *       __typename
     *       lifestyleXlImage {
     *         __typename
     *         ...ImageModel
     *       }
     *       labelPositionString
     *       labelTypeString
     *       labelStringString
     *     }
     *     firstPixelTrackingEventName
     *     trackingProperties
     *     viewableTrackingEventName
     *     trackedFeaturedProductTrackingEventName
     *     beginToRenderTrackingEventName
     *     featuredProductOutOfStockTrackingEventName
     *   }
     * }
     * ```
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
          |query YourItemsAlternateBrands(${'$'}retailerInventorySessionToken: String!, ${'$'}pageViewId: String!, ${'$'}yourItemsCategoryId: String) {
          |  yourItemsAlternateBrandsCarousel(retailerInventorySessionToken: ${'$'}retailerInventorySessionToken, pageViewId: ${'$'}pageViewId, yourItemsCategoryId: ${'$'}yourItemsCategoryId) {
          |    __typename
          |    ...YourItemsAlternateBrandsData
          |  }
          |}
          |fragment YourItemsAlternateBrandsData on AdsFeaturedProductsResultList {
          |  __typename
          |  featuredProductsList {
          |    __typename
          |    items(first: 20) {
          |      __typename
          |      ...ItemData
          |    }
          |    featuredProducts {
          |      __typename
          |      ...AdsFeaturedProductData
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
  }
}

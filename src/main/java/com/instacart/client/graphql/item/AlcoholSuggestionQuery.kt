/*
 * Defines one GraphQL query for the Apollo runtime that asks for an alcohol suggestion for a
 * retailer session token and a product ID, and turns the response into immutable Kotlin objects.
 * The two constructor values become the query variables, and composeRequestBody hands this
 * instance to OperationRequestBodyComposer to build the request. responseFieldMapper reads the
 * response into Data, which holds AlcoholSuggestion, which holds lists of FeaturedProduct and
 * Item, each wrapping a fragment. Data.marshaller writes the same tree back out, and both
 * directions index the companion RESPONSE_FIELDS arrays by position, so those arrays, the mapper,
 * the marshaller and QUERY_DOCUMENT must be changed together.
 */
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
import com.instacart.client.apollo.ICApolloOperation
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.item.fragment.AdsFeaturedProductData
import com.instacart.client.graphql.item.fragment.ItemData
import okio.ByteString

/**
 * Only the two constructor properties take part in the generated equals, hashCode and copy, so two
 * queries with the same token and product ID compare equal.
 */
data class AlcoholSuggestionQuery(
  val retailerToken: String,
  val productId: String
) : Query<AlcoholSuggestionQuery.Data, AlcoholSuggestionQuery.Data, Operation.Variables>, ICApolloOperation<AlcoholSuggestionQuery.Data, AlcoholSuggestionQuery.Data, Operation.Variables> {
  /**
   * Marked transient so Java serialization skips this anonymous object; because it is declared in
   * the class body, it is also left out of the data-class equals, hashCode and toString.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on each call, keyed by the variable names declared in QUERY_DOCUMENT. These
    // keys must match the variableName entries in Data.RESPONSE_FIELDS, or the field arguments
    // would point at variables that do not exist.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["retailerToken"] = retailerToken
      result["productId"] = productId
      return result
    }

    // Writes the variables into the request: retailerToken is written as a plain string, and
    // productId goes through CustomType.ID, so any adapter registered for the ID scalar encodes
    // it. This matches the String! and ID! types declared in the query.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeString("retailerToken", retailerToken)
        writer.writeCustom("productId", CustomType.ID, productId)
      }
    }
  }

  /**
   * Constant identifier handed to the library for this operation; it does not depend on the
   * variables, so every instance returns the same value.
   */
  override fun operationId(): String = "177b12f051dd7929c379ae0db773382322ddfa6c2d41f03b6d20cf73dc98cbf1"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Delegates entirely to the library composer. The two flags choose what goes into the body, and
   * scalarTypeAdapters encode custom scalars such as the ID variable.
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

  override fun variables(): Operation.Variables = variables

  /**
   * Reads fields in the order of each RESPONSE_FIELDS array. Each non-null assertion and each "as
   * String" cast makes a missing or null value throw instead of giving partial data, and the map {
   * it!! } calls also reject null list entries. For example, featuredProducts arriving as [obj,
   * null] fails at that map step, while an empty array gives an empty list.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data>
      = ResponseFieldMapper { responseReader ->
    Data(responseReader.readObject<AlcoholSuggestion>(Data.RESPONSE_FIELDS[0]) { reader ->
      AlcoholSuggestion(
        __typename = reader.readString(AlcoholSuggestion.RESPONSE_FIELDS[0]) as String,
        featuredProducts = reader.readList<FeaturedProduct>(AlcoholSuggestion.RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<FeaturedProduct> { reader ->
            FeaturedProduct(
              __typename = reader.readString(FeaturedProduct.RESPONSE_FIELDS[0]) as String,
              fragments = FeaturedProduct.Fragments(
                adsFeaturedProductData = reader.readFragment<AdsFeaturedProductData>(FeaturedProduct.Fragments.RESPONSE_FIELDS[0]) { reader ->
                  AdsFeaturedProductData.invoke(reader)
                }!!
              )
            )
          }
        }!!.map { it!! },
        itemIds = reader.readList<String>(AlcoholSuggestion.RESPONSE_FIELDS[2]) { reader ->
          reader.readCustomType<String>(CustomType.ID)
        }!!.map { it!! },
        items = reader.readList<Item>(AlcoholSuggestion.RESPONSE_FIELDS[3]) { reader ->
          reader.readObject<Item> { reader ->
            Item(
              __typename = reader.readString(Item.RESPONSE_FIELDS[0]) as String,
              fragments = Item.Fragments(
                itemData = reader.readFragment<ItemData>(Item.Fragments.RESPONSE_FIELDS[0]) { reader ->
                  ItemData.invoke(reader)
                }!!
              )
            )
          }
        }!!.map { it!! }
      )
    }!!)
  }

  /**
   * Data serves as both the raw and the wrapped result type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Root of the response; its single field is non-null, so a response without alcoholSuggestion
   * fails in the mapper rather than producing a Data.
   */
  data class Data(
    val alcoholSuggestion: AlcoholSuggestion
  ) : Operation.Data {
    /**
     * Mirrors the mapper field by field with the same RESPONSE_FIELDS entries and keeps list
     * order. The value?.forEach guards exist because writeList passes a nullable list to its
     * lambda.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], ResponseFieldMarshaller { writer ->
        writer.writeString(AlcoholSuggestion.RESPONSE_FIELDS[0], alcoholSuggestion.__typename)
        // Each featured product writes its __typename and then lets the fragment's own marshaller
        // write its fields into the same object, not under a nested key.
        writer.writeList(AlcoholSuggestion.RESPONSE_FIELDS[1], alcoholSuggestion.featuredProducts) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(ResponseFieldMarshaller { writer ->
              writer.writeString(FeaturedProduct.RESPONSE_FIELDS[0], value.__typename)
              writer.writeFragment(value.fragments.adsFeaturedProductData.marshaller())
            })
          }
        }
        // IDs are written through CustomType.ID, the same scalar the mapper reads with
        // readCustomType, so a value survives a write and a re-read.
        writer.writeList(AlcoholSuggestion.RESPONSE_FIELDS[2], alcoholSuggestion.itemIds) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeCustom(CustomType.ID, value)
          }
        }
        // Writes whatever list the server returned for items(first: 10); nothing here trims or
        // checks the length.
        writer.writeList(AlcoholSuggestion.RESPONSE_FIELDS[3], alcoholSuggestion.items) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(ResponseFieldMarshaller { writer ->
              writer.writeString(Item.RESPONSE_FIELDS[0], value.__typename)
              writer.writeFragment(value.fragments.itemData.marshaller())
            })
          }
        }
      })
    }

    companion object {
      /**
       * The argument map refers to variables by name instead of holding values: the field argument
       * retailerInventorySessionToken takes the value of variable retailerToken, and productId
       * takes productId. The false flag marks the field as non-optional.
       */
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "alcoholSuggestion",
          "alcoholSuggestion",
          mapOf<String, Any>(
          "retailerInventorySessionToken" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "retailerToken"
        ),
          "productId" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "productId"
        )
        ),
          false,
          emptyList()
        )
      )
    }
  }

  /**
   * All four lists are non-null but may be empty; itemIds and items are read separately, and
   * nothing here checks that they line up.
   */
  data class AlcoholSuggestion(
    val __typename: String,
    val featuredProducts: List<FeaturedProduct>,
    val itemIds: List<String>,
    val items: List<Item>
  ) {
    companion object {
      /**
       * Indexes 0 to 3 are used by position in the mapper and the marshaller. The items entry
       * carries the literal argument first=10 as a string, matching the query text.
       */
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("featuredProducts", "featuredProducts", null, false,
          null),
        ResponseField.forList("itemIds", "itemIds", null, false, null),
        ResponseField.forList("items", "items", mapOf<String, Any>(
          "first" to "10"
        ), false, null)
      )
    }
  }

  /**
   * In the JSON, the fragment's fields sit beside __typename in the same object; Fragments only
   * groups them on the Kotlin side.
   */
  data class FeaturedProduct(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * The single forFragment entry keyed on __typename is what readFragment and writeFragment
     * receive for AdsFeaturedProductData.
     */
    @Suppress("UNCHECKED_CAST")
    data class Fragments(
      val adsFeaturedProductData: AdsFeaturedProductData
    ) {
      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }
  }

  /**
   * Same shape as FeaturedProduct, but wraps the ItemData fragment and holds entries of the items
   * list.
   */
  data class Item(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * readFragment and writeFragment use this entry for ItemData in the same way the
     * FeaturedProduct wrapper does for its fragment.
     */
    @Suppress("UNCHECKED_CAST")
    data class Fragments(
      val itemData: ItemData
    ) {
      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }
  }

  companion object {
    /**
     * Minified once when the class loads. The text holds the query plus every fragment it spreads,
     * directly or through another fragment: ImageModel is used by both AdsFeaturedProductData and
     * ItemData, while Quantity and TrackingEvent come through ItemData. Each fragment is defined
     * once, however often it is spread. The backslash before each dollar sign stops Kotlin from
     * treating the variable names as string templates.
     */
    @JvmField
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query AlcoholSuggestion(\$retailerToken: String!, \$productId: ID!) {\n" +
        "  alcoholSuggestion(retailerInventorySessionToken: \$retailerToken, productId: \$productId) {\n" +
        "    __typename\n" +
        "    featuredProducts {\n" +
        "      __typename\n" +
        "      ...AdsFeaturedProductData\n" +
        "    }\n" +
        "    itemIds\n" +
        "    items(first: 10) {\n" +
        "      __typename\n" +
        "      ...ItemData\n" +
        "    }\n" +
        "  }\n" +
        "}\n" +
        "fragment AdsFeaturedProductData on AdsFeaturedProduct {\n" +
        "  __typename\n" +
        "  productId\n" +
        "  eligibleId\n" +
        "  itemIndex\n" +
        "  retailerLocationId\n" +
        "  viewSection {\n" +
        "    __typename\n" +
        "    badgeColor\n" +
        "    badgeLabelString\n" +
        "    cardSizeVariant\n" +
        "    displayParameters {\n" +
        "      __typename\n" +
        "      lifestyleXlImage {\n" +
        "        __typename\n" +
        "        ...ImageModel\n" +
        "      }\n" +
        "      labelPositionString\n" +
        "      labelTypeString\n" +
        "      labelStringString\n" +
        "    }\n" +
        "    firstPixelTrackingEventName\n" +
        "    trackingProperties\n" +
        "    viewableTrackingEventName\n" +
        "    trackedFeaturedProductTrackingEventName\n" +
        "    beginToRenderTrackingEventName\n" +
        "    featuredProductOutOfStockTrackingEventName\n" +
        "  }\n" +
        "}\n" +
        "fragment ImageModel on Image {\n" +
        "  __typename\n" +
        "  altText\n" +
        "  height\n" +
        "  width\n" +
        "  templateUrl\n" +
        "  url\n" +
        "}\n" +
        "fragment ItemData on ItemsItem {\n" +
        "  __typename\n" +
        "  id\n" +
        "  legacyId\n" +
        "  legacyV3Id\n" +
        "  name\n" +
        "  productId\n" +
        "  configurableProductId\n" +
        "  productRating {\n" +
        "    __typename\n" +
        "    amount\n" +
        "    value\n" +
        "    viewSection {\n" +
        "      __typename\n" +
        "      amountString\n" +
        "    }\n" +
        "  }\n" +
        "  availability {\n" +
        "    __typename\n" +
        "    available\n" +
        "    viewSection {\n" +
        "      __typename\n" +
        "      warningIconImage {\n" +
        "        __typename\n" +
        "        ...ImageModel\n" +
        "      }\n" +
        "      outOfStockCtaString\n" +
        "      stockLevelLabelString\n" +
        "    }\n" +
        "  }\n" +
        "  quantityAttributes {\n" +
        "    __typename\n" +
        "    ...Quantity\n" +
        "  }\n" +
        "  quantityAttributesEach {\n" +
        "    __typename\n" +
        "    ...Quantity\n" +
        "  }\n" +
        "  quantityAttributesWeight {\n" +
        "    __typename\n" +
        "    ...Quantity\n" +
        "  }\n" +
        "  retailerId\n" +
        "  size\n" +
        "  tags\n" +
        "  variantDimensionValues\n" +
        "  variantGroupId\n" +
        "  variantGroup {\n" +
        "    __typename\n" +
        "    viewSection {\n" +
        "      __typename\n" +
        "      viewTrackingEvent {\n" +
        "        __typename\n" +
        "        ...TrackingEvent\n" +
        "      }\n" +
        "      optionsSummaryString\n" +
        "    }\n" +
        "  }\n" +
        "  viewSection {\n" +
        "    __typename\n" +
        "    itemImage {\n" +
        "      __typename\n" +
        "      ...ImageModel\n" +
        "    }\n" +
        "    quantityAttributesVariant\n" +
        "    itemCardRatingVariant\n" +
        "    lowStockVariant\n" +
        "    fullBleedImageVariant\n" +
        "    itemCardHideQuickAddPriceVariant\n" +
        "    trackingProperties\n" +
        "    servingSizeString\n" +
        "    requestAddString\n" +
        "  }\n" +
        "}\n" +
        "fragment Quantity on ItemsQuantityAttributes {\n" +
        "  __typename\n" +
        "  increment\n" +
        "  initial\n" +
        "  max\n" +
        "  min\n" +
        "  quantityType\n" +
        "  viewSection {\n" +
        "    __typename\n" +
        "    unitString\n" +
        "    maxedOutString\n" +
        "    minReachedString\n" +
        "    variableWeightDisclaimerString\n" +
        "    iconUnitTypeVisibilityVariant\n" +
        "    stepperUnitTypeVisibilityVariant\n" +
        "  }\n" +
        "}\n" +
        "fragment TrackingEvent on Tracking {\n" +
        "  __typename\n" +
        "  name\n" +
        "  properties\n" +
        "}"
    )

    /**
     * Must equal the name that follows "query" in QUERY_DOCUMENT; a single object shared by every
     * instance.
     */
    @JvmField
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "AlcoholSuggestion"
    }
  }
}

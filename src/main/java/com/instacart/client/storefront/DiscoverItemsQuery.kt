/*
 * Builds and parses the "DiscoverItems" GraphQL query, which asks for at most 20 discovery items
 * for one discover type and one retailer inventory session token. The two constructor values
 * become request variables; composeRequestBody pairs them with the query document and operation id
 * from the companion object. Each response is read by responseFieldMapper into Data, which reads
 * DiscoverItems, which in turn reads its Item list and ViewSection. Every nested class pairs a
 * reader with a marshaller that writes the same fields back, both driven by the class's
 * RESPONSE_FIELDS array.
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
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.DiscoveryDiscoverType
import com.instacart.client.graphql.item.fragment.ItemData
import okio.ByteString

/**
 * As a data class, two queries with the same discover type and token are equal and hash alike.
 */
data class DiscoverItemsQuery(
  val discoverType: DiscoveryDiscoverType,
  val retailerInventorySessionToken: String
) : Query<DiscoverItemsQuery.Data, DiscoverItemsQuery.Data, Operation.Variables>, ICApolloOperation<DiscoverItemsQuery.Data, DiscoverItemsQuery.Data, Operation.Variables> {
  /**
   * Built once per instance from the constructor properties, so the variables reflect the values
   * given at construction.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The map keeps the enum object itself, while the marshaller below sends its rawValue string.
    override fun valueMap(): Map<String, Any?> = mapOf(
      "discoverType" to discoverType,
      "retailerInventorySessionToken" to retailerInventorySessionToken
    )

    // Both variables are written as strings under names that must match the $-prefixed variables
    // declared in QUERY_DOCUMENT.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("discoverType", discoverType.rawValue)
      writer.writeString("retailerInventorySessionToken", retailerInventorySessionToken)
    }
  }

  /**
   * Passes the flags through unchanged to the shared composer, which takes the operation id,
   * document and variables from this object through the overrides below.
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

  override fun operationId(): String = OPERATION_ID

  override fun name(): com.apollographql.apollo.api.OperationName =
      OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  /**
   * Returns the parsed data as is; no wrapping is applied.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The root reader is handed straight to Data.invoke, which starts the nested parse.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke { responseReader ->
    Data(responseReader)
  }

  data class Data(
    val discoverItems: DiscoverItems
  ) : Operation.Data {
    /**
     * Writes discoverItems as the only top-level field, delegating its contents to
     * DiscoverItems.marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller(
      { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], discoverItems.marshaller())
      }
    )

    companion object {
      // The argument map mirrors the document: the two entries with "kind" "Variable" resolve to
      // the query variables by name, and limit is the literal "20"; changing the document's
      // arguments requires changing this map too.
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("discoverItems", "discoverItems", mapOf<String, Any?>(
												"discoverType" to mapOf<String, Any?>(
												"kind" to "Variable",
												"variableName" to "discoverType"
												),
												"retailerInventorySessionToken" to mapOf<String, Any?>(
												"kind" to "Variable",
												"variableName" to "retailerInventorySessionToken"
												),
												"limit" to "20"
																      	), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // The field is declared non-optional, so a null object here makes the !! throw and the
        // whole parse fails.
        val discoverItems = readObject<DiscoverItems>(RESPONSE_FIELDS[0]) { reader ->
          DiscoverItems(reader)
        }!!
        Data(discoverItems = discoverItems)
      }
    }
  }

  data class DiscoverItems(
    val __typename: String,
    val itemIds: List<String>,
    val items: List<Item>,
    val viewSection: ViewSection
  ) {
    /**
     * Writes fields in RESPONSE_FIELDS order; every index here must name the same field the reader
     * uses.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller(
      { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Each id is written through the ID custom scalar rather than as a plain string.
        writer.writeList(RESPONSE_FIELDS[1], itemIds) { value, listItemWriter ->
            value?.forEach { item ->
              listItemWriter.writeCustom(CustomType.ID, item)
            }
        }
        // Each item writes itself as a nested object through its own marshaller.
        writer.writeList(RESPONSE_FIELDS[2], items) { value, listItemWriter ->
            value?.forEach { item ->
              listItemWriter.writeObject(item.marshaller())
            }
        }
        writer.writeObject(RESPONSE_FIELDS[3], viewSection.marshaller())
      }
    )

    companion object {
      // Position matters: index 0 is __typename, 1 itemIds, 2 items (with first set to "20"), 3
      // viewSection, and both the reader and the marshaller address fields by these indexes.
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("itemIds", "itemIds", null, false, null),
        ResponseField.forList("items", "items", mapOf<String, Any?>(
												"first" to "20"
																      	), false, null),
        ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): DiscoverItems = reader.run {
        // Each !! turns a missing required value into an exception instead of a partial object.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Ids are read through the ID custom scalar; the final map throws if the list itself is
        // null or if any single element is null, for example a three-id list whose second entry is
        // null.
        val itemIds = readList<String>(RESPONSE_FIELDS[1]) { reader ->
          reader.readCustomType<String>(CustomType.ID)
        }!!.map { it!! }
        // Items are read in response order, and as with ids, any null item aborts the parse.
        val items = readList<Item>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<Item> { reader -> Item(reader) }
        }!!.map { it!! }
        val viewSection = readObject<ViewSection>(RESPONSE_FIELDS[3]) { reader ->
          ViewSection(reader)
        }!!
        DiscoverItems(
          __typename = __typename,
          itemIds = itemIds,
          items = items,
          viewSection = viewSection
        )
      }
    }
  }

  data class Item(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes __typename first and then lets the fragment write its fields into the same writer, so
     * they land flat in this item's object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller(
      { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    )

    data class Fragments(
	val itemData: ItemData
    ) {
	// The ItemData fragment writes through writeFragment instead of as a nested field.
	fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller(
        { writer ->
          writer.writeFragment(itemData.marshaller())
        }
      )

      companion object {
        // The fragment is keyed on __typename, which tells the reader which type the fragment
        // applies to.
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        // A null fragment result makes the !! throw, so every item must match ItemData.
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val itemData = readFragment<ItemData>(RESPONSE_FIELDS[0]) { reader ->
            ItemData(reader)
          }!!
          Fragments(itemData = itemData)
        }
      }
    }

    companion object {
      /**
       * The item reader uses only index 0 of this array.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Item = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The fragment is read from this item's own reader rather than from a child field, since
        // the fragment's fields sit beside __typename in the same object.
        val fragments = Fragments(reader)
        Item(
          __typename = __typename,
          fragments = fragments
        )
      }
    }
  }

  data class ViewSection(
    val __typename: String,
    val trackingProperties: ICGraphQLMapWrapper
  ) {
    /**
     * trackingProperties is written back through the same JSON custom scalar used to read it.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller(
      { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // writeCustom needs a CustomTypeField, which forCustomType returns, so the cast matches
        // what the array holds.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, trackingProperties)
      }
    )

    companion object {
      // trackingProperties is declared with the JSON custom type, so reading it depends on the
      // scalar adapters mapping that type to ICGraphQLMapWrapper.
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false, CustomType.JSON, null)
      )

      operator fun invoke(reader: ResponseReader): ViewSection = reader.run {
        // Arguments are positional: __typename first, then trackingProperties, and a null for
        // either throws.
        ViewSection(
          readString(RESPONSE_FIELDS[0])!!,
          readCustomType<ICGraphQLMapWrapper>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        )
      }
    }
  }

  /**
   * Constants shared by every instance; OPERATION_NAME, QUERY_DOCUMENT and OPERATION_ID are read
   * by the overrides near the top of the class.
   */
  companion object {
    /**
     * Matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DiscoverItems"
    }

    /**
     * The minimized GraphQL document being sent to the server.
     */
    val QUERY_DOCUMENT: String = com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify(
      """
      |query DiscoverItems(${'$'}discoverType: DiscoveryDiscoverType!, ${'$'}retailerInventorySessionToken: String!) {
      |  discoverItems(discoverType: ${'$'}discoverType, retailerInventorySessionToken: ${'$'}retailerInventorySessionToken, limit: 20) {
      |    __typename
      |    itemIds
      |    items(first: 20) {
      |      __typename
      |      ...ItemData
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
      """.trimMargin()
    )

    /**
     * The query identifier.
     */
    val OPERATION_ID: String =
        "3339309c978fc98a67b6bf3a5a3955e15b900483349638360b87c954f53e44ec"
  }
}

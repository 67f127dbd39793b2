/*
 * Defines one GraphQL query for the Apollo client: an instance built from an order delivery id
 * supplies the request side (query text, variables, operation name, request body), and the nested
 * data classes turn the response into typed objects. On the response path, responseFieldMapper
 * passes the library's ResponseReader to Data, whose companion invoke reads the three root fields
 * and calls each nested class's invoke in turn, down to leaf strings and ids. Each nested class
 * pairs a RESPONSE_FIELDS array with a reader and a marshaller that walk that array by index. The
 * array's order and nullability mirror the selection set in QUERY_DOCUMENT, and the marshallers
 * write a parsed tree back out in the same field order.
 */
package com.instacart.client.replacementschoice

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
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.OrdersOrderItemStatus
import okio.ByteString

/**
 * The query's only input. It is bound to the orderDeliveryId variable and becomes the argument of
 * both getOrderItemIdsByRisk and orderDelivery. The variables object is declared in the class
 * body, not the constructor, so equals and hashCode on two queries compare only this id.
 */
data class GoldilocksReplacementsQuery(
  val orderDeliveryId: String
) : Query<GoldilocksReplacementsQuery.Data, GoldilocksReplacementsQuery.Data, Operation.Variables>, ICApolloOperation<GoldilocksReplacementsQuery.Data, GoldilocksReplacementsQuery.Data, Operation.Variables> {
  /**
   * Returns a fixed identifier that does not depend on orderDeliveryId, so it is the same for
   * every instance. OperationRequestBodyComposer can send it for persisted-query requests in place
   * of, or alongside, the text from queryDocument.
   */
  override fun operationId(): String {
    return "f885a6937eef283036346d0284e40f44fdde65bb71cf7853625ac2e9844c53da"
  }

  /**
   * Returns the shared minified text from the companion, so every instance sends identical query
   * text and only the variables differ.
   */
  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  /**
   * Data serves as both the raw and the wrapped result type, so nothing is converted; a null
   * result passes through as null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Returns the single variables object created with this instance, so repeated calls see the same
   * object.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * The library calls this mapper with a reader positioned at the response's data object.
   * Data(reader) resolves to the companion invoke, not the constructor, and that invoke reads
   * every root field.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data(reader) }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Supplies variable values keyed by the name declared in QUERY_DOCUMENT. For an instance built
    // with orderDeliveryId "42", this yields the one-entry map orderDeliveryId to "42".
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>("orderDeliveryId" to orderDeliveryId)

    // Writes the same single value when the request body is serialized. The key must stay
    // identical to the $orderDeliveryId declaration in the query text, which marks it as a
    // required ID.
    @Suppress("UNCHECKED_CAST")
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { marshaller ->
      marshaller.writeString("orderDeliveryId", orderDeliveryId)
    }
  }

  /**
   * Delegates to the library's composer, which builds the JSON body from this operation's name and
   * variables. Depending on the two flags, it also includes the query text and the operationId.
   * scalarTypeAdapters serialize any custom-typed values.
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

  /**
   * Returns the shared companion object rather than creating a new name per call.
   */
  override fun name(): OperationName = OPERATION_NAME

  /**
   * Holds the query text and operation name that all instances share; both are built once when the
   * companion is first initialized.
   */
  companion object {
    /**
     * trimMargin strips each line up to and including its leading '|', and minify then compacts
     * the whitespace. ${'$'} puts a literal dollar sign into the raw string, because a bare $
     * would start a Kotlin string template. Fields selected here must stay in step with the
     * RESPONSE_FIELDS arrays below, which the readers index by position. The ImageModel fragment
     * definition is appended because primaryImage spreads it.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
          |query GoldilocksReplacements(${'$'}orderDeliveryId: ID!) {
          |  viewLayout {
          |    __typename
          |    replacementsModal {
          |      __typename
          |      carousel {
          |        __typename
          |        shopperChoiceString
          |        tooltipString
          |      }
          |      header {
          |        __typename
          |        itemRunningLowString
          |      }
          |      actions {
          |        __typename
          |        refundString
          |        replaceString
          |        accessibleOutOfStockString
          |        outOfStockString
          |      }
          |    }
          |  }
          |  getOrderItemIdsByRisk(orderDeliveryId: ${'$'}orderDeliveryId) {
          |    __typename
          |    aboveFold {
          |      __typename
          |      orderItemId
          |    }
          |    belowFold {
          |      __typename
          |      orderItemId
          |    }
          |    viewSection {
          |      __typename
          |      headerSubtitleString
          |      headerTitleString
          |      toggleSubtitleString
          |      toggleTitleString
          |    }
          |  }
          |  orderDelivery(id: ${'$'}orderDeliveryId) {
          |    __typename
          |    orderItems {
          |      __typename
          |      id
          |      status
          |      selectedQuantityType
          |      selectedQuantityValue
          |      pickedQuantityValue
          |      item {
          |        __typename
          |        basketProduct {
          |          __typename
          |          ... on BasketProductsBasketProductPricedItemSnapshot {
          |            item {
          |              __typename
          |              productId
          |            }
          |          }
          |        }
          |        name
          |        id
          |        legacyId
          |        quantityAttributesEach {
          |          __typename
          |          viewSection {
          |            __typename
          |            unitString
          |          }
          |        }
          |        quantityAttributesWeight {
          |          __typename
          |          viewSection {
          |            __typename
          |            unitString
          |          }
          |        }
          |        viewSection {
          |          __typename
          |          id
          |          displaySizeString
          |          fullItemDescriptionString
          |          priceDescriptionString
          |          customerPriceString
          |          fullPriceString
          |          primaryImage {
          |            __typename
          |            ...ImageModel
          |          }
          |        }
          |      }
          |    }
          |    shop {
          |      __typename
          |      retailerInventorySessionToken
          |    }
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
        """.trimMargin()
    )

    /**
     * Matches the name written after "query" in QUERY_DOCUMENT; name() returns this same object
     * for every instance.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GoldilocksReplacements"
    }
  }

  /**
   * Root of the parsed response. viewLayout and orderDelivery are required and
   * getOrderItemIdsByRisk may be null, matching the optional flags in RESPONSE_FIELDS.
   */
  data class Data(
    val viewLayout: ViewLayout,
    val getOrderItemIdsByRisk: GetOrderItemIdsByRisk?,
    val orderDelivery: OrderDelivery
  ) : Operation.Data {
    /**
     * Writes the three root fields in RESPONSE_FIELDS order. Each child supplies its own
     * marshaller, so serialization recurses through the whole tree.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], viewLayout.marshaller())
      // A null getOrderItemIdsByRisk passes a null marshaller, so the field is written as null
      // instead of being omitted.
      writer.writeObject(RESPONSE_FIELDS[1], getOrderItemIdsByRisk?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], orderDelivery.marshaller())
    }

    /**
     * The same RESPONSE_FIELDS array drives both invoke and marshaller, so reordering an entry
     * means updating every index that refers to it.
     */
    companion object {
      /**
       * The fourth argument of each forObject call is the optional flag, true only for
       * getOrderItemIdsByRisk. The argument maps of kind "Variable" tell the library to take the
       * value from the operation's variables at run time. Both getOrderItemIdsByRisk and
       * orderDelivery are therefore keyed by the same orderDeliveryId; for a query built with
       * "42", both argument maps resolve to "42".
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("viewLayout", "viewLayout", null, false, null),
        ResponseField.forObject("getOrderItemIdsByRisk", "getOrderItemIdsByRisk", mapOf<String, Any>(
          "orderDeliveryId" to mapOf<String, Any>(
                  "kind" to "Variable",
            "variableName" to "orderDeliveryId"
          )
        ), true, null),
        ResponseField.forObject("orderDelivery", "orderDelivery", mapOf<String, Any>(
          "id" to mapOf<String, Any>(
                  "kind" to "Variable",
            "variableName" to "orderDeliveryId"
          )
        ), false, null)
      )

      /**
       * Reads the root fields in array order, and each lambda receives a reader scoped to that
       * child object. The !! on viewLayout and orderDelivery throws a NullPointerException when
       * the response holds null for either, so no Data is built without them. A null
       * getOrderItemIdsByRisk is kept as null.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val viewLayout = reader.readObject<ViewLayout>(RESPONSE_FIELDS[0]) { ViewLayout(it) }!!
        val getOrderItemIdsByRisk = reader.readObject<GetOrderItemIdsByRisk>(RESPONSE_FIELDS[1]) { GetOrderItemIdsByRisk(it) }
        val orderDelivery = reader.readObject<OrderDelivery>(RESPONSE_FIELDS[2]) { OrderDelivery(it) }!!
        return Data(viewLayout, getOrderItemIdsByRisk, orderDelivery)
      }
    }
  }

  /**
   * Wrapper around the required replacementsModal object.
   */
  data class ViewLayout(
    val __typename: String,
    val replacementsModal: ReplacementsModal
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(ViewLayout.RESPONSE_FIELDS[0], __typename)
      writer.writeObject(ViewLayout.RESPONSE_FIELDS[1], replacementsModal.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("replacementsModal", "replacementsModal", null, false, null)
      )

      /**
       * Both reads use !!. ViewLayout is itself required in Data, so a null replacementsModal
       * makes the whole Data parse throw.
       */
      operator fun invoke(reader: ResponseReader): ViewLayout {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val replacementsModal = reader.readObject<ReplacementsModal>(RESPONSE_FIELDS[1]) { ReplacementsModal(it) }!!
        return ViewLayout(__typename, replacementsModal)
      }
    }
  }

  /**
   * Only __typename is required here. carousel, header and actions are each optional, so a
   * response may carry any subset of the three.
   */
  data class ReplacementsModal(
    val __typename: String,
    val carousel: Carousel?,
    val header: Header?,
    val actions: Actions?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(ReplacementsModal.RESPONSE_FIELDS[0], __typename)
      // Each absent child writes null through a null marshaller, keeping all four keys in the
      // output.
      writer.writeObject(ReplacementsModal.RESPONSE_FIELDS[1], carousel?.marshaller())
      writer.writeObject(ReplacementsModal.RESPONSE_FIELDS[2], header?.marshaller())
      writer.writeObject(ReplacementsModal.RESPONSE_FIELDS[3], actions?.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("carousel", "carousel", null, true, null),
        ResponseField.forObject("header", "header", null, true, null),
        ResponseField.forObject("actions", "actions", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): ReplacementsModal {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val carousel = reader.readObject<Carousel>(RESPONSE_FIELDS[1]) { Carousel(it) }
        val header = reader.readObject<Header>(RESPONSE_FIELDS[2]) { Header(it) }
        val actions = reader.readObject<Actions>(RESPONSE_FIELDS[3]) { Actions(it) }
        return ReplacementsModal(__typename, carousel, header, actions)
      }
    }
  }

  /**
   * The parent reads Carousel as optional, so an absent carousel object yields null. A carousel
   * that is present but has a null string instead throws at that string's !!, and the exception
   * escapes through every enclosing invoke up to Data.
   */
  data class Carousel(
    val __typename: String,
    val shopperChoiceString: String,
    val tooltipString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(Carousel.RESPONSE_FIELDS[0], __typename)
      writer.writeString(Carousel.RESPONSE_FIELDS[1], shopperChoiceString)
      writer.writeString(Carousel.RESPONSE_FIELDS[2], tooltipString)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("shopperChoiceString", "shopperChoiceString", null, false, null),
        ResponseField.forString("tooltipString", "tooltipString", null, false, null)
      )

      /**
       * Reads in index order; the first null string stops the parse with a NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): Carousel {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val shopperChoiceString = reader.readString(RESPONSE_FIELDS[1])!!
        val tooltipString = reader.readString(RESPONSE_FIELDS[2])!!
        return Carousel(__typename, shopperChoiceString, tooltipString)
      }
    }
  }

  /**
   * Holds one required string; a null value throws in invoke even though the Header object itself
   * is optional in its parent.
   */
  data class Header(
    val __typename: String,
    val itemRunningLowString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(Header.RESPONSE_FIELDS[0], __typename)
      writer.writeString(Header.RESPONSE_FIELDS[1], itemRunningLowString)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("itemRunningLowString", "itemRunningLowString", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Header {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val itemRunningLowString = reader.readString(RESPONSE_FIELDS[1])!!
        return Header(__typename, itemRunningLowString)
      }
    }
  }

  /**
   * Four required display strings plus __typename. Indices 1 to 4 must line up between marshaller,
   * RESPONSE_FIELDS and invoke, because fields are matched by position and not by name.
   */
  data class Actions(
    val __typename: String,
    val refundString: String,
    val replaceString: String,
    val accessibleOutOfStockString: String,
    val outOfStockString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(Actions.RESPONSE_FIELDS[0], __typename)
      writer.writeString(Actions.RESPONSE_FIELDS[1], refundString)
      writer.writeString(Actions.RESPONSE_FIELDS[2], replaceString)
      writer.writeString(Actions.RESPONSE_FIELDS[3], accessibleOutOfStockString)
      writer.writeString(Actions.RESPONSE_FIELDS[4], outOfStockString)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("refundString", "refundString", null, false, null),
        ResponseField.forString("replaceString", "replaceString", null, false, null),
        ResponseField.forString("accessibleOutOfStockString", "accessibleOutOfStockString", null, false, null),
        ResponseField.forString("outOfStockString", "outOfStockString", null, false, null)
      )

      /**
       * All five reads use !!, so any missing string rejects the whole Actions object rather than
       * leaving a blank.
       */
      operator fun invoke(reader: ResponseReader): Actions {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val refundString = reader.readString(RESPONSE_FIELDS[1])!!
        val replaceString = reader.readString(RESPONSE_FIELDS[2])!!
        val accessibleOutOfStockString = reader.readString(RESPONSE_FIELDS[3])!!
        val outOfStockString = reader.readString(RESPONSE_FIELDS[4])!!
        return Actions(__typename, refundString, replaceString, accessibleOutOfStockString, outOfStockString)
      }
    }
  }

  /**
   * Holds two required lists of order item ids, aboveFold and belowFold, plus a required
   * viewSection of strings. The whole object is optional in Data.
   */
  data class GetOrderItemIdsByRisk(
    val __typename: String,
    val aboveFold: List<AboveFold>,
    val belowFold: List<BelowFold>,
    val viewSection: ViewSection
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(GetOrderItemIdsByRisk.RESPONSE_FIELDS[0], __typename)
      // Each list is written in list order, each element through its own marshaller. An empty list
      // is written as an empty list, not as null.
      writer.writeList(GetOrderItemIdsByRisk.RESPONSE_FIELDS[1], aboveFold) { values, listItemWriter -> values?.forEach { listItemWriter.writeObject(it.marshaller()) } }
      writer.writeList(GetOrderItemIdsByRisk.RESPONSE_FIELDS[2], belowFold) { values, listItemWriter -> values?.forEach { listItemWriter.writeObject(it.marshaller()) } }
      writer.writeObject(GetOrderItemIdsByRisk.RESPONSE_FIELDS[3], viewSection.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("aboveFold", "aboveFold", null, false, null),
        ResponseField.forList("belowFold", "belowFold", null, false, null),
        ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )

      /**
       * Reads __typename, both lists, and the view section in array order.
       */
      operator fun invoke(reader: ResponseReader): GetOrderItemIdsByRisk {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // readList yields null for a null list, which !! rejects. map { it!! } then rejects any
        // null element, so one null entry fails the whole parse. For example, a list holding one
        // valid entry followed by null throws on the second element, while an empty list passes
        // through unchanged.
        val aboveFold = reader.readList<AboveFold>(RESPONSE_FIELDS[1]) { listItemReader ->
          listItemReader.readObject<AboveFold> { AboveFold(it) }
        }!!.map { it!! }
        val belowFold = reader.readList<BelowFold>(RESPONSE_FIELDS[2]) { listItemReader ->
          listItemReader.readObject<BelowFold> { BelowFold(it) }
        }!!.map { it!! }
        val viewSection = reader.readObject<ViewSection>(RESPONSE_FIELDS[3]) { ViewSection(it) }!!
        return GetOrderItemIdsByRisk(__typename, aboveFold, belowFold, viewSection)
      }
    }
  }

  /**
   * One entry of the aboveFold list; orderItemId is an ID custom scalar held as a String.
   */
  data class AboveFold(
    val __typename: String,
    val orderItemId: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(AboveFold.RESPONSE_FIELDS[0], __typename)
      // The cast holds only because RESPONSE_FIELDS[1] is built with forCustomType; switching that
      // entry to another factory would make it throw ClassCastException. writeCustom serializes
      // through the adapter for CustomType.ID.
      writer.writeCustom(AboveFold.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, orderItemId)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("orderItemId", "orderItemId", null, false, CustomType.ID, null)
      )

      operator fun invoke(reader: ResponseReader): AboveFold {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // readCustomType converts the raw value through the scalar adapter for CustomType.ID into
        // a String, and !! rejects a null id.
        val orderItemId = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        return AboveFold(__typename, orderItemId)
      }
    }
  }

  /**
   * Same fields and parsing as AboveFold, but a separate type. Values read from belowFold cannot
   * be passed where AboveFold is expected.
   */
  data class BelowFold(
    val __typename: String,
    val orderItemId: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(BelowFold.RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(BelowFold.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, orderItemId)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("orderItemId", "orderItemId", null, false, CustomType.ID, null)
      )

      operator fun invoke(reader: ResponseReader): BelowFold {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val orderItemId = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        return BelowFold(__typename, orderItemId)
      }
    }
  }

  /**
   * The required strings of getOrderItemIdsByRisk. It is distinct from the numbered ViewSection1,
   * ViewSection2 and ViewSection3, which model other viewSection selections in the query with
   * different fields.
   */
  data class ViewSection(
    val __typename: String,
    val headerSubtitleString: String,
    val headerTitleString: String,
    val toggleSubtitleString: String,
    val toggleTitleString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(ViewSection.RESPONSE_FIELDS[0], __typename)
      writer.writeString(ViewSection.RESPONSE_FIELDS[1], headerSubtitleString)
      writer.writeString(ViewSection.RESPONSE_FIELDS[2], headerTitleString)
      writer.writeString(ViewSection.RESPONSE_FIELDS[3], toggleSubtitleString)
      writer.writeString(ViewSection.RESPONSE_FIELDS[4], toggleTitleString)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("headerSubtitleString", "headerSubtitleString", null, false, null),
        ResponseField.forString("headerTitleString", "headerTitleString", null, false, null),
        ResponseField.forString("toggleSubtitleString", "toggleSubtitleString", null, false, null),
        ResponseField.forString("toggleTitleString", "toggleTitleString", null, false, null)
      )

      /**
       * Every string is read with !!, so this section is all-or-nothing.
       */
      operator fun invoke(reader: ResponseReader): ViewSection {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val headerSubtitleString = reader.readString(RESPONSE_FIELDS[1])!!
        val headerTitleString = reader.readString(RESPONSE_FIELDS[2])!!
        val toggleSubtitleString = reader.readString(RESPONSE_FIELDS[3])!!
        val toggleTitleString = reader.readString(RESPONSE_FIELDS[4])!!
        return ViewSection(__typename, headerSubtitleString, headerTitleString, toggleSubtitleString, toggleTitleString)
      }
    }
  }

  /**
   * orderItems is required and may not contain null entries; shop is optional.
   */
  data class OrderDelivery(
    val __typename: String,
    val orderItems: List<OrderItem>,
    val shop: Shop?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(OrderDelivery.RESPONSE_FIELDS[0], __typename)
      // Items are written in list order through each OrderItem's marshaller; shop is written as
      // null when absent.
      writer.writeList(OrderDelivery.RESPONSE_FIELDS[1], orderItems) { values, listItemWriter -> values?.forEach { listItemWriter.writeObject(it.marshaller()) } }
      writer.writeObject(OrderDelivery.RESPONSE_FIELDS[2], shop?.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("orderItems", "orderItems", null, false, null),
        ResponseField.forObject("shop", "shop", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): OrderDelivery {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Same list rule as the fold lists: a null list or any null item throws, while an empty
        // list is accepted.
        val orderItems = reader.readList<OrderItem>(RESPONSE_FIELDS[1]) { listItemReader ->
          listItemReader.readObject<OrderItem> { OrderItem(it) }
        }!!.map { it!! }
        val shop = reader.readObject<Shop>(RESPONSE_FIELDS[2]) { Shop(it) }
        return OrderDelivery(__typename, orderItems, shop)
      }
    }
  }

  /**
   * status is an enum carried as a string in the response. The three quantity fields are optional
   * and stay null when absent; id and item are required.
   */
  data class OrderItem(
    val __typename: String,
    val id: String,
    val status: OrdersOrderItemStatus,
    val selectedQuantityType: String?,
    val selectedQuantityValue: Double?,
    val pickedQuantityValue: Double?,
    val item: Item
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(OrderItem.RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(OrderItem.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      // Writes the enum's rawValue, so the output holds the string form that invoke reads back
      // through safeValueOf.
      writer.writeString(OrderItem.RESPONSE_FIELDS[2], status.rawValue)
      writer.writeString(OrderItem.RESPONSE_FIELDS[3], selectedQuantityType)
      writer.writeDouble(OrderItem.RESPONSE_FIELDS[4], selectedQuantityValue)
      writer.writeDouble(OrderItem.RESPONSE_FIELDS[5], pickedQuantityValue)
      writer.writeObject(OrderItem.RESPONSE_FIELDS[6], item.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forEnum("status", "status", null, false, null),
        ResponseField.forString("selectedQuantityType", "selectedQuantityType", null, true, null),
        ResponseField.forDouble("selectedQuantityValue", "selectedQuantityValue", null, true, null),
        ResponseField.forDouble("pickedQuantityValue", "pickedQuantityValue", null, true, null),
        ResponseField.forObject("item", "item", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): OrderItem {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        // The raw status string is required (!!) before it is handed to
        // OrdersOrderItemStatus.safeValueOf, which decides how the string maps to an enum
        // constant.
        val status = OrdersOrderItemStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!)
        // These three reads have no !!, so a missing quantity type or value becomes null instead
        // of an error.
        val selectedQuantityType = reader.readString(RESPONSE_FIELDS[3])
        val selectedQuantityValue = reader.readDouble(RESPONSE_FIELDS[4])
        val pickedQuantityValue = reader.readDouble(RESPONSE_FIELDS[5])
        val item = reader.readObject<Item>(RESPONSE_FIELDS[6]) { Item(it) }!!
        return OrderItem(__typename, id, status, selectedQuantityType, selectedQuantityValue, pickedQuantityValue, item)
      }
    }
  }

  /**
   * name and viewSection are required. basketProduct, id, legacyId and both quantity attribute
   * objects are optional, and id and legacyId are ID custom scalars held as Strings.
   */
  data class Item(
    val __typename: String,
    val basketProduct: BasketProduct?,
    val name: String,
    val id: String?,
    val legacyId: String?,
    val quantityAttributesEach: QuantityAttributesEach?,
    val quantityAttributesWeight: QuantityAttributesWeight?,
    val viewSection: ViewSection3
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(Item.RESPONSE_FIELDS[0], __typename)
      writer.writeObject(Item.RESPONSE_FIELDS[1], basketProduct?.marshaller())
      writer.writeString(Item.RESPONSE_FIELDS[2], name)
      // writeCustom accepts the nullable id and legacyId, so a missing value is written as null
      // through the ID adapter path.
      writer.writeCustom(Item.RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, id)
      writer.writeCustom(Item.RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, legacyId)
      writer.writeObject(Item.RESPONSE_FIELDS[5], quantityAttributesEach?.marshaller())
      writer.writeObject(Item.RESPONSE_FIELDS[6], quantityAttributesWeight?.marshaller())
      writer.writeObject(Item.RESPONSE_FIELDS[7], viewSection.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("basketProduct", "basketProduct", null, true, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forCustomType("legacyId", "legacyId", null, true, CustomType.ID, null),
        ResponseField.forObject("quantityAttributesEach", "quantityAttributesEach", null, true, null),
        ResponseField.forObject("quantityAttributesWeight", "quantityAttributesWeight", null, true, null),
        ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )

      /**
       * Required and optional reads are interleaved in RESPONSE_FIELDS order. Only __typename,
       * name and viewSection use !!, so only those three can reject an Item.
       */
      operator fun invoke(reader: ResponseReader): Item {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val basketProduct = reader.readObject<BasketProduct>(RESPONSE_FIELDS[1]) { BasketProduct(it) }
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
        val legacyId = reader.readCustomType<String>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)
        val quantityAttributesEach = reader.readObject<QuantityAttributesEach>(RESPONSE_FIELDS[5]) { QuantityAttributesEach(it) }
        val quantityAttributesWeight = reader.readObject<QuantityAttributesWeight>(RESPONSE_FIELDS[6]) { QuantityAttributesWeight(it) }
        val viewSection = reader.readObject<ViewSection3>(RESPONSE_FIELDS[7]) { ViewSection3(it) }!!
        return Item(__typename, basketProduct, name, id, legacyId, quantityAttributesEach, quantityAttributesWeight, viewSection)
      }
    }
  }

  /**
   * The field is selected with an inline fragment. __typename is always read, while the snapshot
   * part is filled only when the concrete type matches.
   */
  data class BasketProduct(
    val __typename: String,
    val asBasketProductsBasketProductPricedItemSnapshot: AsBasketProductsBasketProductPricedItemSnapshot?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(BasketProduct.RESPONSE_FIELDS[0], __typename)
      // writeFragment writes the fragment's fields into this same object rather than a nested one.
      // Nothing extra is written when the type did not match.
      asBasketProductsBasketProductPricedItemSnapshot?.let { writer.writeFragment(it.marshaller()) }
    }

    companion object {
      /**
       * The second entry reuses the __typename key but carries a type condition. The library
       * treats it as a fragment that applies only when the object's __typename is
       * BasketProductsBasketProductPricedItemSnapshot.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", listOf(
          ResponseField.Condition.typeCondition(arrayOf("BasketProductsBasketProductPricedItemSnapshot"))
        ))
      )

      operator fun invoke(reader: ResponseReader): BasketProduct {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // readFragment yields null when __typename fails the condition, so this property is null
        // for any other basket product type. When the type matches, the lambda reads the
        // fragment's fields from the same object. For example, __typename
        // BasketProductsBasketProductPricedItemSnapshot gives a non-null value, and any other
        // value gives null.
        val asBasketProductsBasketProductPricedItemSnapshot = reader.readFragment<AsBasketProductsBasketProductPricedItemSnapshot>(RESPONSE_FIELDS[1]) {
          AsBasketProductsBasketProductPricedItemSnapshot(it)
        }
        return BasketProduct(__typename, asBasketProductsBasketProductPricedItemSnapshot)
      }
    }
  }

  /**
   * Exists only for the matching concrete type; its nested item is required.
   */
  data class AsBasketProductsBasketProductPricedItemSnapshot(
    val __typename: String,
    val item: Item1
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(AsBasketProductsBasketProductPricedItemSnapshot.RESPONSE_FIELDS[0], __typename)
      writer.writeObject(AsBasketProductsBasketProductPricedItemSnapshot.RESPONSE_FIELDS[1], item.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("item", "item", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): AsBasketProductsBasketProductPricedItemSnapshot {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The !! means a matching snapshot without an item throws, even though the surrounding
        // basketProduct is optional.
        val item = reader.readObject<Item1>(RESPONSE_FIELDS[1]) { Item1(it) }!!
        return AsBasketProductsBasketProductPricedItemSnapshot(__typename, item)
      }
    }
  }

  /**
   * Holds the required productId, an ID custom scalar, from inside the matching snapshot.
   */
  data class Item1(
    val __typename: String,
    val productId: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(Item1.RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(Item1.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, productId)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("productId", "productId", null, false, CustomType.ID, null)
      )

      operator fun invoke(reader: ResponseReader): Item1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val productId = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        return Item1(__typename, productId)
      }
    }
  }

  /**
   * Optional in Item, but once present its viewSection and that section's unitString are both
   * required.
   */
  data class QuantityAttributesEach(
    val __typename: String,
    val viewSection: ViewSection1
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(QuantityAttributesEach.RESPONSE_FIELDS[0], __typename)
      writer.writeObject(QuantityAttributesEach.RESPONSE_FIELDS[1], viewSection.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): QuantityAttributesEach {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val viewSection = reader.readObject<ViewSection1>(RESPONSE_FIELDS[1]) { ViewSection1(it) }!!
        return QuantityAttributesEach(__typename, viewSection)
      }
    }
  }

  /**
   * One required unit string under quantityAttributesEach.
   */
  data class ViewSection1(
    val __typename: String,
    val unitString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(ViewSection1.RESPONSE_FIELDS[0], __typename)
      writer.writeString(ViewSection1.RESPONSE_FIELDS[1], unitString)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("unitString", "unitString", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ViewSection1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val unitString = reader.readString(RESPONSE_FIELDS[1])!!
        return ViewSection1(__typename, unitString)
      }
    }
  }

  /**
   * Same structure as QuantityAttributesEach but nested with ViewSection2, so each parent gets its
   * own section type.
   */
  data class QuantityAttributesWeight(
    val __typename: String,
    val viewSection: ViewSection2
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(QuantityAttributesWeight.RESPONSE_FIELDS[0], __typename)
      writer.writeObject(QuantityAttributesWeight.RESPONSE_FIELDS[1], viewSection.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): QuantityAttributesWeight {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val viewSection = reader.readObject<ViewSection2>(RESPONSE_FIELDS[1]) { ViewSection2(it) }!!
        return QuantityAttributesWeight(__typename, viewSection)
      }
    }
  }

  /**
   * One required unit string under quantityAttributesWeight; its shape matches ViewSection1.
   */
  data class ViewSection2(
    val __typename: String,
    val unitString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(ViewSection2.RESPONSE_FIELDS[0], __typename)
      writer.writeString(ViewSection2.RESPONSE_FIELDS[1], unitString)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("unitString", "unitString", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ViewSection2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val unitString = reader.readString(RESPONSE_FIELDS[1])!!
        return ViewSection2(__typename, unitString)
      }
    }
  }

  /**
   * Item's view section. fullPriceString is the only optional field; the id, the other four
   * strings and primaryImage are required.
   */
  data class ViewSection3(
    val __typename: String,
    val id: String,
    val displaySizeString: String,
    val fullItemDescriptionString: String,
    val priceDescriptionString: String,
    val customerPriceString: String,
    val fullPriceString: String?,
    val primaryImage: PrimaryImage
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(ViewSection3.RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(ViewSection3.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(ViewSection3.RESPONSE_FIELDS[2], displaySizeString)
      writer.writeString(ViewSection3.RESPONSE_FIELDS[3], fullItemDescriptionString)
      writer.writeString(ViewSection3.RESPONSE_FIELDS[4], priceDescriptionString)
      writer.writeString(ViewSection3.RESPONSE_FIELDS[5], customerPriceString)
      writer.writeString(ViewSection3.RESPONSE_FIELDS[6], fullPriceString)
      writer.writeObject(ViewSection3.RESPONSE_FIELDS[7], primaryImage.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("displaySizeString", "displaySizeString", null, false, null),
        ResponseField.forString("fullItemDescriptionString", "fullItemDescriptionString", null, false, null),
        ResponseField.forString("priceDescriptionString", "priceDescriptionString", null, false, null),
        ResponseField.forString("customerPriceString", "customerPriceString", null, false, null),
        ResponseField.forString("fullPriceString", "fullPriceString", null, true, null),
        ResponseField.forObject("primaryImage", "primaryImage", null, false, null)
      )

      /**
       * fullPriceString is read without !!, so it alone may be null. A null in any other field, or
       * a missing primaryImage, throws.
       */
      operator fun invoke(reader: ResponseReader): ViewSection3 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val displaySizeString = reader.readString(RESPONSE_FIELDS[2])!!
        val fullItemDescriptionString = reader.readString(RESPONSE_FIELDS[3])!!
        val priceDescriptionString = reader.readString(RESPONSE_FIELDS[4])!!
        val customerPriceString = reader.readString(RESPONSE_FIELDS[5])!!
        val fullPriceString = reader.readString(RESPONSE_FIELDS[6])
        val primaryImage = reader.readObject<PrimaryImage>(RESPONSE_FIELDS[7]) { PrimaryImage(it) }!!
        return ViewSection3(
          __typename,
          id,
          displaySizeString,
          fullItemDescriptionString,
          priceDescriptionString,
          customerPriceString,
          fullPriceString,
          primaryImage
        )
      }
    }
  }

  /**
   * Carries __typename plus the ImageModel fragment. The image fields live in the same JSON object
   * as __typename, not in a nested one.
   */
  data class PrimaryImage(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(PrimaryImage.RESPONSE_FIELDS[0], __typename)
      // Hands this object's writer to the fragment marshaller, so the ImageModel fields are
      // written beside __typename.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val imageModel: ImageModel
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(imageModel.marshaller())
      }

      companion object {
        /**
         * forFragment with an empty condition list places no type restriction, so readFragment
         * always runs the lambda on this object.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", emptyList())
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! rejects a null fragment result, so a PrimaryImage always carries an ImageModel.
          val imageModel = reader.readFragment<ImageModel>(RESPONSE_FIELDS[0]) { ImageModel(it) }!!
          return Fragments(imageModel)
        }
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): PrimaryImage {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader, not a child reader, because the fragment's fields
        // belong to this object.
        val fragments = Fragments(reader)
        return PrimaryImage(__typename, fragments)
      }
    }
  }

  /**
   * Optional in OrderDelivery; when present, retailerInventorySessionToken is required.
   */
  data class Shop(
    val __typename: String,
    val retailerInventorySessionToken: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(Shop.RESPONSE_FIELDS[0], __typename)
      writer.writeString(Shop.RESPONSE_FIELDS[1], retailerInventorySessionToken)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("retailerInventorySessionToken", "retailerInventorySessionToken", null, false, null)
      )

      /**
       * A present shop with a null token throws here, and the exception aborts the parse of the
       * enclosing OrderDelivery.
       */
      operator fun invoke(reader: ResponseReader): Shop {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val retailerInventorySessionToken = reader.readString(RESPONSE_FIELDS[1])!!
        return Shop(__typename, retailerInventorySessionToken)
      }
    }
  }
}

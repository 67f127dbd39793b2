/*
 * Defines the OrderSatisfaction GraphQL query for Apollo: its two optional ID variables, the query
 * text and identifier, the nested response data classes, and the code that parses a response and
 * writes it back. Parsing starts in responseFieldMapper, which hands each object field to the
 * matching Reader, from ViewLayout down to ViewSection. Data.marshaller walks the same tree with
 * the Marshaller classes. Each nested class's RESPONSE_FIELDS array is the shared contract:
 * readers and marshallers address fields by index, so the order and nullability there must stay in
 * step with both sides and with the query text.
 */
package com.instacart.client.ordersatisfaction

import com.instacart.client.apollo.ICApolloOperation
import com.apollographql.apollo.api.Input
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.OrderIssuesRatingType
import com.instacart.client.graphql.core.type.OrderIssuesRatingValue
import okio.ByteString

/**
 * Both variables default to Input.absent(), which leaves them out of the request. The query text
 * declares both as nullable ID, so either may be omitted. Only these two constructor properties
 * take part in the data class equals, hashCode and copy.
 */
data class OrderSatisfactionQuery(
  val id: Input<String> = Input.absent(),
  val orderId: Input<String> = Input.absent()
) : Query<OrderSatisfactionQuery.Data, OrderSatisfactionQuery.Data, Operation.Variables>, ICApolloOperation<OrderSatisfactionQuery.Data, OrderSatisfactionQuery.Data, Operation.Variables> {

  /**
   * Marked Transient so Java serialization skips it. Each instance builds its own Variables
   * object, which reads that instance's id and orderId.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Only defined inputs go into the map, and LinkedHashMap keeps id before orderId. A defined
    // Input that holds null still adds its key, with a null value. For example,
    // OrderSatisfactionQuery(orderId = Input.fromNullable("7")) yields a map that contains only
    // orderId.
    override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
      if (this@OrderSatisfactionQuery.id.defined) {
        this["id"] = this@OrderSatisfactionQuery.id.value
      }
      if (this@OrderSatisfactionQuery.orderId.defined) {
        this["orderId"] = this@OrderSatisfactionQuery.orderId.value
      }
    }

    // Writes the same defined variables as ID custom scalars, so the scalar adapter for
    // CustomType.ID decides their JSON form.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        if (this@OrderSatisfactionQuery.id.defined) {
          writer.writeCustom("id", CustomType.ID, this@OrderSatisfactionQuery.id.value)
        }
        if (this@OrderSatisfactionQuery.orderId.defined) {
          writer.writeCustom("orderId", CustomType.ID, this@OrderSatisfactionQuery.orderId.value)
        }
      }
    }
  }

  /**
   * Returns the fixed OPERATION_ID constant.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data needs no wrapping, so the parsed data is returned as it is, including null.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun name(): OperationName = OPERATION_NAME

  /**
   * This is the root mapper. viewLayout must be present, and a null throws through !!.
   * orderFeedback has no !!, so it stays null when absent.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data(
        viewLayout = responseReader.readObject<ViewLayout>(Data.RESPONSE_FIELDS[0]) { reader ->
          ViewLayoutReader.invoke(reader)
        }!!,
        orderFeedback = responseReader.readObject<OrderFeedback>(Data.RESPONSE_FIELDS[1]) { reader ->
          OrderFeedbackReader.invoke(reader)
        }
    )
  }

  override fun variables(): Operation.Variables = variables

  /**
   * The default body includes the full query text and turns automatic persisted queries off.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Lets the caller choose both settings. For example, passing withQueryDocument = false leaves
   * the query text out of the body.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * The root object of the query. Both fields are declared non-null, so ViewLayoutReader throws if
   * either is missing.
   */
  data class ViewLayout(
    val __typename: String,
    val orderSatisfaction: OrderSatisfaction
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("orderSatisfaction", "orderSatisfaction", null, false, null)
      )

    }
  }

  /**
   * Holds the ID and two optional children. deliveryInfo and actions are nullable both in this
   * class and in RESPONSE_FIELDS.
   */
  data class OrderSatisfaction(
    val __typename: String,
    val id: String,
    val deliveryInfo: DeliveryInfo?,
    val actions: Actions?
  ) {
    companion object {
      /**
       * Entry 1 is a custom ID field, which is why OrderSatisfactionReader and
       * OrderSatisfactionMarshaller cast it to CustomTypeField.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forObject("deliveryInfo", "deliveryInfo", null, true, null),
          ResponseField.forObject("actions", "actions", null, true, null)
      )

    }
  }

  /**
   * Holds three title strings, which both the schema entries and DeliveryInfoReader require.
   */
  data class DeliveryInfo(
    val __typename: String,
    val titleString: String,
    val editableTitleString: String,
    val uneditableTitleString: String
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("titleString", "titleString", null, false, null),
          ResponseField.forString("editableTitleString", "editableTitleString", null, false, null),
          ResponseField.forString("uneditableTitleString", "uneditableTitleString", null, false, null)
      )

    }
  }

  data class Actions(
    val __typename: String,
    val cancelPopupTrackingEventName: String?,
    val clickShopperRatingTrackingEventName: String?,
    val flowCompleteTrackingEventName: String?,
    val flowStartTrackingEventName: String?,
    val viewRateExperienceTrackingEventName: String?
  ) {
    companion object {
      /**
       * ActionsReader and ActionsMarshaller rely on the index order here. Entries 1 to 5 are
       * marked optional by their true flag.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("cancelPopupTrackingEventName", "cancelPopupTrackingEventName", null, true, null),
          ResponseField.forString("clickShopperRatingTrackingEventName", "clickShopperRatingTrackingEventName", null, true, null),
          ResponseField.forString("flowCompleteTrackingEventName", "flowCompleteTrackingEventName", null, true, null),
          ResponseField.forString("flowStartTrackingEventName", "flowStartTrackingEventName", null, true, null),
          ResponseField.forString("viewRateExperienceTrackingEventName", "viewRateExperienceTrackingEventName", null, true, null)
      )

    }
  }

  /**
   * Holds the two IDs, the optional rating enums, four required flags and a required view section.
   */
  data class OrderFeedback(
    val __typename: String,
    val orderDeliveryId: String,
    val orderId: String,
    val ratingType: OrderIssuesRatingType?,
    val ratingValue: OrderIssuesRatingValue?,
    val ratingEditable: Boolean,
    val editWindowExpired: Boolean,
    val hasReplacements: Boolean,
    val tipEditable: Boolean,
    val viewSection: ViewSection
  ) {
    companion object {
      /**
       * Entries 3 and 4 are declared as enums, yet the reader and marshaller move them as plain
       * strings and convert them through safeValueOf and rawValue.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("orderDeliveryId", "orderDeliveryId", null, false, CustomType.ID, null),
          ResponseField.forCustomType("orderId", "orderId", null, false, CustomType.ID, null),
          ResponseField.forEnum("ratingType", "ratingType", null, true, null),
          ResponseField.forEnum("ratingValue", "ratingValue", null, true, null),
          ResponseField.forBoolean("ratingEditable", "ratingEditable", null, false, null),
          ResponseField.forBoolean("editWindowExpired", "editWindowExpired", null, false, null),
          ResponseField.forBoolean("hasReplacements", "hasReplacements", null, false, null),
          ResponseField.forBoolean("tipEditable", "tipEditable", null, false, null),
          ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )

    }
  }

  /**
   * experimentVariant is required, while editWindowExpiredMessageString may be null.
   */
  data class ViewSection(
    val __typename: String,
    val experimentVariant: String,
    val editWindowExpiredMessageString: String?
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("experimentVariant", "experimentVariant", null, false, null),
          ResponseField.forString("editWindowExpiredMessageString", "editWindowExpiredMessageString", null, true, null)
      )

    }
  }

  /**
   * The top-level result. marshaller() writes viewLayout through ViewLayoutMarshaller, and writes
   * orderFeedback through OrderFeedbackMarshaller only when it is present.
   */
  data class Data(
    val viewLayout: ViewLayout,
    val orderFeedback: OrderFeedback?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeObject(RESPONSE_FIELDS[0], ViewLayoutMarshaller(viewLayout))
        writer.writeObject(RESPONSE_FIELDS[1], orderFeedback?.let { OrderFeedbackMarshaller(it) })
      }
    }

    companion object {
      /**
       * The orderFeedback entry carries its arguments, and each one maps a field argument to a
       * query variable. So orderDeliveryId takes the value of variable id, and orderId takes
       * variable orderId, matching the query text.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("viewLayout", "viewLayout", null, false, null),
          ResponseField.forObject(
              "orderFeedback",
              "orderFeedback",
              mapOf<String, Any>(
                  "orderDeliveryId" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "id"
                  ),
                  "orderId" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "orderId"
                  )
              ),
              true,
              null
          )
      )

    }
  }

  companion object {
    const val OPERATION_ID: String = "bbc101b31fb879d3a9f419f4534cbdef6d30614902c38afc6cf78b238b7826c8"

    /**
     * The query text, run through QueryDocumentMinifier before use. ${'$'} puts a literal dollar
     * sign into the raw string, so the variables read $id and $orderId. trimMargin removes the
     * leading | markers.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query OrderSatisfaction(${'$'}id: ID, ${'$'}orderId: ID) {
        |  viewLayout {
        |    __typename
        |    orderSatisfaction {
        |      __typename
        |      id
        |      deliveryInfo {
        |        __typename
        |        titleString
        |        editableTitleString
        |        uneditableTitleString
        |      }
        |      actions {
        |        __typename
        |        cancelPopupTrackingEventName
        |        clickShopperRatingTrackingEventName
        |        flowCompleteTrackingEventName
        |        flowStartTrackingEventName
        |        viewRateExperienceTrackingEventName
        |      }
        |    }
        |  }
        |  orderFeedback(orderDeliveryId: ${'$'}id, orderId: ${'$'}orderId) {
        |    __typename
        |    orderDeliveryId
        |    orderId
        |    ratingType
        |    ratingValue
        |    ratingEditable
        |    editWindowExpired
        |    hasReplacements
        |    tipEditable
        |    viewSection {
        |      __typename
        |      experimentVariant
        |      editWindowExpiredMessageString
        |    }
        |  }
        |}
        """.trimMargin()
    )

    /**
     * The operation name returned by name(), which matches the name in the query text.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "OrderSatisfaction"
    }

  }
}

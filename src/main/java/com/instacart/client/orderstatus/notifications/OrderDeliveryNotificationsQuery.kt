/*
 * Defines a GraphQL query that fetches up to `limit` order deliveries, optionally filtered by
 * completed, canceled and notifiable flags, and maps each result node onto the
 * OrderDeliveryNotificationData fragment. The query instance carries the filter values; its
 * Variables object turns them into both a value map and a JSON writer, and those must match the
 * variables declared in QUERY_DOCUMENT. When a response arrives, responseFieldMapper builds Data,
 * which reads the connection, which reads its nodes, which read their fragment, all from the same
 * ResponseReader. Each nested type also has a marshaller that writes the same fields back in the
 * same order.
 */
package com.instacart.client.orderstatus.notifications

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
import com.instacart.client.orderstatus.notifications.fragment.OrderDeliveryNotificationData
import com.instacart.client.orderstatus.notifications.fragment.OrderDeliveryNotificationDataMarshaller
import okio.ByteString

/**
 * Only `limit` is required. Each Input filter left at Input.absent() is left out of the request
 * entirely, while a defined Input whose value is null is still sent as an explicit null.
 */
data class OrderDeliveryNotificationsQuery(
    val limit: Int, 
    val completed: Input<Boolean?> = Input.absent(), 
    val canceled: Input<Boolean?> = Input.absent(), 
    val notifiable: Input<Boolean?> = Input.absent()
) : Query<OrderDeliveryNotificationsQuery.Data, OrderDeliveryNotificationsQuery.Data, Operation.Variables>, ICApolloOperation<OrderDeliveryNotificationsQuery.Data, OrderDeliveryNotificationsQuery.Data, Operation.Variables> {
  /**
   * Delegates to the Apollo composer. The two flags decide whether OPERATION_ID, the minified
   * QUERY_DOCUMENT or both go into the request body alongside the variables.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Constant hash used to identify the operation when queries are persisted, so it has to change
   * whenever QUERY_DOCUMENT changes.
   */
  override fun operationId(): String = OPERATION_ID

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is already the type callers receive, so the response is passed through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The mapper hands the root ResponseReader to Data.invoke, which starts the top-down read of the
   * whole response tree.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // A fresh map is built on each call. For example, limit = 5 with completed =
    // Input.fromNullable(false) gives {"limit": 5, "completed": false}, and the canceled and
    // notifiable keys are missing rather than null.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["limit"] = this@OrderDeliveryNotificationsQuery.limit
      // The `defined` check is what separates "omit this filter" from "send null". Dropping it
      // would send null for every absent filter.
      if (this@OrderDeliveryNotificationsQuery.completed.defined) {
        this["completed"] = this@OrderDeliveryNotificationsQuery.completed.value
      }
      if (this@OrderDeliveryNotificationsQuery.canceled.defined) {
        this["canceled"] = this@OrderDeliveryNotificationsQuery.canceled.value
      }
      if (this@OrderDeliveryNotificationsQuery.notifiable.defined) {
        this["notifiable"] = this@OrderDeliveryNotificationsQuery.notifiable.value
      }
    }

    // Writes the same keys under the same conditions as valueMap. The two must be kept in step, or
    // the JSON body and the variable map will disagree.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeInt("limit", this@OrderDeliveryNotificationsQuery.limit)
      if (this@OrderDeliveryNotificationsQuery.completed.defined) {
        writer.writeBoolean("completed", this@OrderDeliveryNotificationsQuery.completed.value)
      }
      if (this@OrderDeliveryNotificationsQuery.canceled.defined) {
        writer.writeBoolean("canceled", this@OrderDeliveryNotificationsQuery.canceled.value)
      }
      if (this@OrderDeliveryNotificationsQuery.notifiable.defined) {
        writer.writeBoolean("notifiable", this@OrderDeliveryNotificationsQuery.notifiable.value)
      }
    }
  }

  override fun variables(): Operation.Variables = variables

  /**
   * Root of the response. The connection field is declared non-null, so a response without it
   * fails during parsing instead of producing a partial Data.
   */
  data class Data(
    val orderDeliveriesConnection: OrderDeliveriesConnection
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], orderDeliveriesConnection.marshaller())
    }

    companion object {
      /**
       * The arguments map ties each server argument to a query variable. Note that the server's
       * `first` argument is fed from the Kotlin `limit` property, which matches `first: $limit` in
       * QUERY_DOCUMENT.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("orderDeliveriesConnection", "orderDeliveriesConnection", mapOf(
          "first" to mapOf(
              "kind" to "Variable",
              "variableName" to "limit"
          ),
          "completed" to mapOf(
              "kind" to "Variable",
              "variableName" to "completed"
          ),
          "canceled" to mapOf(
              "kind" to "Variable",
              "variableName" to "canceled"
          ),
          "notifiable" to mapOf(
              "kind" to "Variable",
              "variableName" to "notifiable"
          )
      ), false, emptyList())
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // The `!!` turns a missing or null connection into a NullPointerException at parse time.
        val orderDeliveriesConnection = readObject<OrderDeliveriesConnection>(RESPONSE_FIELDS[0]) { reader ->
          OrderDeliveriesConnection(reader)
        }!!
        Data(orderDeliveriesConnection = orderDeliveriesConnection)
      }
    }
  }

  /**
   * `nodes` is the page of deliveries. Its length is whatever the server returns for `first` and
   * is not checked here against `limit`.
   */
  data class OrderDeliveriesConnection(
    val __typename: String,
    val nodes: List<Node>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // Each node writes itself as an object item. The null check on `value` only guards the
      // writer callback, since `nodes` itself is non-null.
      it.writeList(RESPONSE_FIELDS[1], nodes) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, emptyList()),
          ResponseField.forList("nodes", "nodes", null, false, emptyList())
      )

      /**
       * Fields are read by their position in RESPONSE_FIELDS, so reordering that array changes
       * which field each index reads.
       */
      operator fun invoke(reader: ResponseReader): OrderDeliveriesConnection = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The `!!` on the list and the `map { it!! }` mean a null list or any null element aborts
        // the whole parse instead of being skipped.
        val nodes = readList<Node>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Node> { reader ->
            Node(reader)
          }
        }!!.map { it!! }
        OrderDeliveriesConnection(__typename = __typename, nodes = nodes)
      }
    }
  }

  /**
   * A node keeps its own `__typename` next to the fragment data. The fragment is what carries the
   * delivery details that callers use.
   */
  data class Node(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment has its own marshaller, so its fields are written at the node's level rather
      // than nested under a key, matching how `...OrderDeliveryNotificationData` is spread in the
      // query.
      it.writeFragment(OrderDeliveryNotificationDataMarshaller(fragments.orderDeliveryNotificationData))
    }

    data class Fragments(
      val orderDeliveryNotificationData: OrderDeliveryNotificationData
    ) {
      companion object {
        /**
         * The fragment field has no type conditions, so it is read for every node whatever its
         * `__typename`.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Reads from the same reader as the enclosing Node, and fails with `!!` if the fragment
         * cannot be produced.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val orderDeliveryNotificationData = readFragment<OrderDeliveryNotificationData>(RESPONSE_FIELDS[0]) { reader ->
            OrderDeliveryNotificationData(reader)
          }!!
          Fragments(orderDeliveryNotificationData = orderDeliveryNotificationData)
        }
      }
    }

    companion object {
      /**
       * Node.invoke reads only index 0 of this array. The fragment fields are read through
       * Fragments' own RESPONSE_FIELDS.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, emptyList()),
          ResponseField.forString("__typename", "__typename", null, false, emptyList())
      )

      operator fun invoke(reader: ResponseReader): Node = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Passes the node's reader straight on, so the fragment is parsed from the same JSON
        // object as the node's `__typename`.
        val fragments = Fragments(reader)
        Node(__typename = __typename, fragments = fragments)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "de58cc00d64bcb7379efff3dd43c7bb643ab0a7ab937332f63dd8d88365cbcf6"

    /**
     * Matches the operation name in QUERY_DOCUMENT, and that name is what identifies the query in
     * requests.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "OrderDeliveryNotifications"
    }

    /**
     * `trimMargin` strips everything up to each `|`, and the minifier then squeezes out
     * whitespace. `${'$'}` writes a literal dollar sign so that Kotlin does not treat `$limit` as
     * a string template. The referenced fragments ImageModel and TrackingEvent are defined in the
     * same document so that the server can resolve every spread. The image sizes are fixed at 100
     * by 100 here and are not variables.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query OrderDeliveryNotifications(${'$'}limit: Int!, ${'$'}completed: Boolean, ${'$'}canceled: Boolean, ${'$'}notifiable: Boolean) {
        |  orderDeliveriesConnection(first: ${'$'}limit, completed: ${'$'}completed, canceled: ${'$'}canceled, notifiable: ${'$'}notifiable) {
        |    __typename
        |    nodes {
        |      __typename
        |      ...OrderDeliveryNotificationData
        |    }
        |  }
        |}
        |fragment OrderDeliveryNotificationData on OrderDelivery {
        |  __typename
        |  id
        |  createdAt
        |  retailerId
        |  legacyOrderId
        |  obfuscatedOrderId
        |  obfuscatedId
        |  receiptUrl
        |  legacyUuid
        |  isMulti
        |  serviceType
        |  closestRetailerAddress {
        |    __typename
        |    id
        |    postalCode
        |  }
        |  deliveryAppeasements {
        |    __typename
        |    viewSection {
        |      __typename
        |      redeemableBanner {
        |        __typename
        |        acceptButtonString
        |        bannerViewTrackingEventName
        |        couponCodeString
        |        creditAcceptTrackingEventName
        |        descriptionString
        |        iconImage {
        |          __typename
        |          ...ImageModel
        |        }
        |        titleString
        |      }
        |      appeasementTypeString
        |    }
        |  }
        |  viewSection {
        |    __typename
        |    addToOrderSearchV4Variant
        |    orderChanges {
        |      __typename
        |      orderChangesV4Variant
        |    }
        |    notification {
        |      __typename
        |      headerString
        |      headerAltString
        |      subheaderString
        |      headerImages {
        |        __typename
        |        url
        |        resizedUrl(width: 100, height: 100)
        |      }
        |      bodyString
        |      bodyAltString
        |      bodyVariant
        |      primaryActionVariant
        |      primaryActionLabelString
        |      primaryActionClickTrackingEvent {
        |        __typename
        |        ...TrackingEvent
        |      }
        |      ratingAriaLabelString
        |      secondaryActionVariant
        |      secondaryActionLabelString
        |      secondaryActionClickTrackingEvent {
        |        __typename
        |        ...TrackingEvent
        |      }
        |      chevronClickTrackingEvent {
        |        __typename
        |        ...TrackingEvent
        |      }
        |      titleString
        |      viewTrackingEvent {
        |        __typename
        |        ...TrackingEvent
        |      }
        |    }
        |    createdAtAgoString
        |    orderSatisfactionVariant
        |    trackingProperties
        |  }
        |  retailerId
        |  orderItems {
        |    __typename
        |    id
        |    item {
        |      __typename
        |      viewSection {
        |        __typename
        |        primaryImage {
        |          __typename
        |          url
        |          resizedUrl(width: 100, height: 100)
        |        }
        |      }
        |    }
        |  }
        |  actions {
        |    __typename
        |    trackOrderUrl
        |  }
        |  unreadShopperMessagesSummary {
        |    __typename
        |    viewSection {
        |      __typename
        |      messageCountString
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
        |fragment TrackingEvent on Tracking {
        |  __typename
        |  name
        |  properties
        |}
      """.trimMargin()
    )
  }
}

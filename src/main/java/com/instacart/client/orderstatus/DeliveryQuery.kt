package com.instacart.client.orderstatus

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
import com.instacart.client.apollo.ICApolloOperation
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.fragment.Coordinates
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.OrdersOrderAction
import com.instacart.client.graphql.core.type.OrdersOrderItemStatus
import okio.ByteString

/**
 * The order status screen's query: the order delivery with its status, items, shopper and actions,
 * the screen's layout strings and tracking names, the order feedback and the charity donation.
 * Field lists follow the readers and marshallers beside this file (one class each).
 */
data class DeliveryQuery(
  val id: Input<String?>,
  val orderId: String
) : Query<DeliveryQuery.Data, DeliveryQuery.Data, Operation.Variables>, ICApolloOperation<DeliveryQuery.Data, DeliveryQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
      if (this@DeliveryQuery.id.defined) this["id"] = this@DeliveryQuery.id.value
      this["orderId"] = this@DeliveryQuery.orderId
    }

    override fun marshaller(): InputFieldMarshaller = DeliveryQueryMarshaller(this@DeliveryQuery)
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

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

  data class Data(
    val viewLayout: ViewLayout,
    val orderDelivery: OrderDelivery,
    val orderFeedback: OrderFeedback?,
    val expressCharityDonation: ExpressCharityDonation,
    val expressCharityDonationUserInfo: ExpressCharityDonationUserInfo
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.viewLayout.marshaller())
      writer.writeObject(RESPONSE_FIELDS[1], this@Data.orderDelivery.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], this@Data.orderFeedback?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], this@Data.expressCharityDonation.marshaller())
      writer.writeObject(RESPONSE_FIELDS[4], this@Data.expressCharityDonationUserInfo.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("viewLayout", "viewLayout", null, false, null),
        ResponseField.forObject("orderDelivery", "orderDelivery", mapOf<String, Any>("id" to mapOf<String, Any>("kind" to "Variable", "variableName" to "id"), "orderId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "orderId")), false, null),
        ResponseField.forObject("orderFeedback", "orderFeedback", mapOf<String, Any>("orderId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "orderId")), true, null),
        ResponseField.forObject("expressCharityDonation", "expressCharityDonation", null, false, null),
        ResponseField.forObject("expressCharityDonationUserInfo", "expressCharityDonationUserInfo", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        Data(
          viewLayout = readObject<ViewLayout>(RESPONSE_FIELDS[0]) { reader -> ViewLayout(reader) }!!,
          orderDelivery = readObject<OrderDelivery>(RESPONSE_FIELDS[1]) { reader -> OrderDelivery(reader) }!!,
          orderFeedback = readObject<OrderFeedback>(RESPONSE_FIELDS[2]) { reader -> OrderFeedback(reader) },
          expressCharityDonation = readObject<ExpressCharityDonation>(RESPONSE_FIELDS[3]) { reader -> ExpressCharityDonation(reader) }!!,
          expressCharityDonationUserInfo = readObject<ExpressCharityDonationUserInfo>(RESPONSE_FIELDS[4]) { reader -> ExpressCharityDonationUserInfo(reader) }!!
        )
      }
    }
  }

  data class ViewLayout(
    val __typename: String,
    val orderStatus: OrderStatus
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ViewLayout.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@ViewLayout.orderStatus.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("orderStatus", "orderStatus", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ViewLayout = reader.run {
        ViewLayout(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          orderStatus = readObject<OrderStatus>(RESPONSE_FIELDS[1]) { reader -> OrderStatus(reader) }!!
        )
      }
    }
  }

  data class OrderStatus(
    val __typename: String,
    val general: General?,
    val actions: Actions?,
    val deliveryDetails: DeliveryDetails?,
    val contextualPrompt: ContextualPrompt?,
    val totals: Totals?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@OrderStatus.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@OrderStatus.general?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], this@OrderStatus.actions?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], this@OrderStatus.deliveryDetails?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[4], this@OrderStatus.contextualPrompt?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[5], this@OrderStatus.totals?.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("general", "general", null, true, null),
        ResponseField.forObject("actions", "actions", null, true, null),
        ResponseField.forObject("deliveryDetails", "deliveryDetails", null, true, null),
        ResponseField.forObject("contextualPrompt", "contextualPrompt", null, true, null),
        ResponseField.forObject("totals", "totals", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): OrderStatus = reader.run {
        OrderStatus(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          general = readObject<General>(RESPONSE_FIELDS[1]) { reader -> General(reader) },
          actions = readObject<Actions>(RESPONSE_FIELDS[2]) { reader -> Actions(reader) },
          deliveryDetails = readObject<DeliveryDetails>(RESPONSE_FIELDS[3]) { reader -> DeliveryDetails(reader) },
          contextualPrompt = readObject<ContextualPrompt>(RESPONSE_FIELDS[4]) { reader -> ContextualPrompt(reader) },
          totals = readObject<Totals>(RESPONSE_FIELDS[5]) { reader -> Totals(reader) }
        )
      }
    }
  }

  data class General(
    val __typename: String,
    val viewTrackingEventName: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@General.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@General.viewTrackingEventName)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("viewTrackingEventName", "viewTrackingEventName", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): General = reader.run {
        General(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          viewTrackingEventName = readString(RESPONSE_FIELDS[1])
        )
      }
    }
  }

  data class Actions(
    val __typename: String,
    val chatClickTrackingEventName: String?,
    val orderAddAllItemsToCartClickTrackingEventName: String?,
    val orderAddItemsClickTrackingEventName: String?,
    val orderAddOrRemoveClickTrackingEventName: String?,
    val orderCancelClickTrackingEventName: String?,
    val orderChangeTipClickTrackingEventName: String?,
    val orderChatLogClickTrackingEventName: String?,
    val orderRatingViewClickTrackingEventName: String?,
    val orderManagementClickTrackingEventName: String?,
    val orderRatingRateClickTrackingEventName: String?,
    val orderReceiptClickTrackingEventName: String?,
    val orderReportIssueClickTrackingEventName: String?,
    val orderRescheduleClickTrackingEventName: String?,
    val orderReturnInstructionsClickTrackingEventName: String?,
    val orderReturnDetailsClickTrackingEventName: String?,
    val orderStartReturnClickTrackingEventName: String?,
    val orderTrackOrderWithUrlClickTrackingEventName: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Actions.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Actions.chatClickTrackingEventName)
      writer.writeString(RESPONSE_FIELDS[2], this@Actions.orderAddAllItemsToCartClickTrackingEventName)
      writer.writeString(RESPONSE_FIELDS[3], this@Actions.orderAddItemsClickTrackingEventName)
      writer.writeString(RESPONSE_FIELDS[4], this@Actions.orderAddOrRemoveClickTrackingEventName)
      writer.writeString(RESPONSE_FIELDS[5], this@Actions.orderCancelClickTrackingEventName)
      writer.writeString(RESPONSE_FIELDS[6], this@Actions.orderChangeTipClickTrackingEventName)
      writer.writeString(RESPONSE_FIELDS[7], this@Actions.orderChatLogClickTrackingEventName)
      writer.writeString(RESPONSE_FIELDS[8], this@Actions.orderRatingViewClickTrackingEventName)
      writer.writeString(RESPONSE_FIELDS[9], this@Actions.orderManagementClickTrackingEventName)
      writer.writeString(RESPONSE_FIELDS[10], this@Actions.orderRatingRateClickTrackingEventName)
      writer.writeString(RESPONSE_FIELDS[11], this@Actions.orderReceiptClickTrackingEventName)
      writer.writeString(RESPONSE_FIELDS[12], this@Actions.orderReportIssueClickTrackingEventName)
      writer.writeString(RESPONSE_FIELDS[13], this@Actions.orderRescheduleClickTrackingEventName)
      writer.writeString(RESPONSE_FIELDS[14], this@Actions.orderReturnInstructionsClickTrackingEventName)
      writer.writeString(RESPONSE_FIELDS[15], this@Actions.orderReturnDetailsClickTrackingEventName)
      writer.writeString(RESPONSE_FIELDS[16], this@Actions.orderStartReturnClickTrackingEventName)
      writer.writeString(RESPONSE_FIELDS[17], this@Actions.orderTrackOrderWithUrlClickTrackingEventName)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("chatClickTrackingEventName", "chatClickTrackingEventName", null, true, null),
        ResponseField.forString("orderAddAllItemsToCartClickTrackingEventName", "orderAddAllItemsToCartClickTrackingEventName", null, true, null),
        ResponseField.forString("orderAddItemsClickTrackingEventName", "orderAddItemsClickTrackingEventName", null, true, null),
        ResponseField.forString("orderAddOrRemoveClickTrackingEventName", "orderAddOrRemoveClickTrackingEventName", null, true, null),
        ResponseField.forString("orderCancelClickTrackingEventName", "orderCancelClickTrackingEventName", null, true, null),
        ResponseField.forString("orderChangeTipClickTrackingEventName", "orderChangeTipClickTrackingEventName", null, true, null),
        ResponseField.forString("orderChatLogClickTrackingEventName", "orderChatLogClickTrackingEventName", null, true, null),
        ResponseField.forString("orderRatingViewClickTrackingEventName", "orderRatingViewClickTrackingEventName", null, true, null),
        ResponseField.forString("orderManagementClickTrackingEventName", "orderManagementClickTrackingEventName", null, true, null),
        ResponseField.forString("orderRatingRateClickTrackingEventName", "orderRatingRateClickTrackingEventName", null, true, null),
        ResponseField.forString("orderReceiptClickTrackingEventName", "orderReceiptClickTrackingEventName", null, true, null),
        ResponseField.forString("orderReportIssueClickTrackingEventName", "orderReportIssueClickTrackingEventName", null, true, null),
        ResponseField.forString("orderRescheduleClickTrackingEventName", "orderRescheduleClickTrackingEventName", null, true, null),
        ResponseField.forString("orderReturnInstructionsClickTrackingEventName", "orderReturnInstructionsClickTrackingEventName", null, true, null),
        ResponseField.forString("orderReturnDetailsClickTrackingEventName", "orderReturnDetailsClickTrackingEventName", null, true, null),
        ResponseField.forString("orderStartReturnClickTrackingEventName", "orderStartReturnClickTrackingEventName", null, true, null),
        ResponseField.forString("orderTrackOrderWithUrlClickTrackingEventName", "orderTrackOrderWithUrlClickTrackingEventName", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Actions = reader.run {
        Actions(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          chatClickTrackingEventName = readString(RESPONSE_FIELDS[1]),
          orderAddAllItemsToCartClickTrackingEventName = readString(RESPONSE_FIELDS[2]),
          orderAddItemsClickTrackingEventName = readString(RESPONSE_FIELDS[3]),
          orderAddOrRemoveClickTrackingEventName = readString(RESPONSE_FIELDS[4]),
          orderCancelClickTrackingEventName = readString(RESPONSE_FIELDS[5]),
          orderChangeTipClickTrackingEventName = readString(RESPONSE_FIELDS[6]),
          orderChatLogClickTrackingEventName = readString(RESPONSE_FIELDS[7]),
          orderRatingViewClickTrackingEventName = readString(RESPONSE_FIELDS[8]),
          orderManagementClickTrackingEventName = readString(RESPONSE_FIELDS[9]),
          orderRatingRateClickTrackingEventName = readString(RESPONSE_FIELDS[10]),
          orderReceiptClickTrackingEventName = readString(RESPONSE_FIELDS[11]),
          orderReportIssueClickTrackingEventName = readString(RESPONSE_FIELDS[12]),
          orderRescheduleClickTrackingEventName = readString(RESPONSE_FIELDS[13]),
          orderReturnInstructionsClickTrackingEventName = readString(RESPONSE_FIELDS[14]),
          orderReturnDetailsClickTrackingEventName = readString(RESPONSE_FIELDS[15]),
          orderStartReturnClickTrackingEventName = readString(RESPONSE_FIELDS[16]),
          orderTrackOrderWithUrlClickTrackingEventName = readString(RESPONSE_FIELDS[17])
        )
      }
    }
  }

  data class DeliveryDetails(
    val __typename: String,
    val orderDeliveryDetailsClickTrackingEventName: String?,
    val orderDeliveryDetailsViewTrackingEventName: String?,
    val orderRescheduleClickTrackingEventName: String?,
    val orderUpdateInstructionSubmitTrackingEventName: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@DeliveryDetails.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@DeliveryDetails.orderDeliveryDetailsClickTrackingEventName)
      writer.writeString(RESPONSE_FIELDS[2], this@DeliveryDetails.orderDeliveryDetailsViewTrackingEventName)
      writer.writeString(RESPONSE_FIELDS[3], this@DeliveryDetails.orderRescheduleClickTrackingEventName)
      writer.writeString(RESPONSE_FIELDS[4], this@DeliveryDetails.orderUpdateInstructionSubmitTrackingEventName)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("orderDeliveryDetailsClickTrackingEventName", "orderDeliveryDetailsClickTrackingEventName", null, true, null),
        ResponseField.forString("orderDeliveryDetailsViewTrackingEventName", "orderDeliveryDetailsViewTrackingEventName", null, true, null),
        ResponseField.forString("orderRescheduleClickTrackingEventName", "orderRescheduleClickTrackingEventName", null, true, null),
        ResponseField.forString("orderUpdateInstructionSubmitTrackingEventName", "orderUpdateInstructionSubmitTrackingEventName", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): DeliveryDetails = reader.run {
        DeliveryDetails(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          orderDeliveryDetailsClickTrackingEventName = readString(RESPONSE_FIELDS[1]),
          orderDeliveryDetailsViewTrackingEventName = readString(RESPONSE_FIELDS[2]),
          orderRescheduleClickTrackingEventName = readString(RESPONSE_FIELDS[3]),
          orderUpdateInstructionSubmitTrackingEventName = readString(RESPONSE_FIELDS[4])
        )
      }
    }
  }

  data class ContextualPrompt(
    val __typename: String,
    val orderChangeClickTrackingEventName: String?,
    val warningClickTrackingEventName: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ContextualPrompt.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@ContextualPrompt.orderChangeClickTrackingEventName)
      writer.writeString(RESPONSE_FIELDS[2], this@ContextualPrompt.warningClickTrackingEventName)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("orderChangeClickTrackingEventName", "orderChangeClickTrackingEventName", null, true, null),
        ResponseField.forString("warningClickTrackingEventName", "warningClickTrackingEventName", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): ContextualPrompt = reader.run {
        ContextualPrompt(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          orderChangeClickTrackingEventName = readString(RESPONSE_FIELDS[1]),
          warningClickTrackingEventName = readString(RESPONSE_FIELDS[2])
        )
      }
    }
  }

  data class Totals(
    val __typename: String,
    val orderTotalClickTrackingEventName: String?,
    val orderTotalViewTrackingEventName: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Totals.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Totals.orderTotalClickTrackingEventName)
      writer.writeString(RESPONSE_FIELDS[2], this@Totals.orderTotalViewTrackingEventName)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("orderTotalClickTrackingEventName", "orderTotalClickTrackingEventName", null, true, null),
        ResponseField.forString("orderTotalViewTrackingEventName", "orderTotalViewTrackingEventName", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Totals = reader.run {
        Totals(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          orderTotalClickTrackingEventName = readString(RESPONSE_FIELDS[1]),
          orderTotalViewTrackingEventName = readString(RESPONSE_FIELDS[2])
        )
      }
    }
  }

  data class OrderDelivery(
    val __typename: String,
    val id: String,
    val legacyOrderId: String,
    val legacyUuid: String?,
    val legacyOrderUuid: String,
    val obfuscatedId: String,
    val isMulti: Boolean,
    val serviceType: String,
    val receiptUrl: String?,
    val retailer: Retailer,
    val closestRetailerAddress: ClosestRetailerAddress?,
    val workflowState: String,
    val legacyFirebaseCustomerChangesUrl: String?,
    val deliveryAddress: DeliveryAddress,
    val currentLocation: CurrentLocation?,
    val milestones: Milestones?,
    val orderItems: List<OrderItem>,
    val amounts: Amounts,
    val isUnattended: Boolean,
    val userInstructions: String?,
    val actions: Actions1,
    val unreadShopperMessagesSummary: UnreadShopperMessagesSummary?,
    val shopperDetails: ShopperDetails?,
    val viewSection: ViewSection6
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@OrderDelivery.__typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@OrderDelivery.id)
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, this@OrderDelivery.legacyOrderId)
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, this@OrderDelivery.legacyUuid)
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this@OrderDelivery.legacyOrderUuid)
      writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, this@OrderDelivery.obfuscatedId)
      writer.writeBoolean(RESPONSE_FIELDS[6], this@OrderDelivery.isMulti)
      writer.writeString(RESPONSE_FIELDS[7], this@OrderDelivery.serviceType)
      writer.writeString(RESPONSE_FIELDS[8], this@OrderDelivery.receiptUrl)
      writer.writeObject(RESPONSE_FIELDS[9], this@OrderDelivery.retailer.marshaller())
      writer.writeObject(RESPONSE_FIELDS[10], this@OrderDelivery.closestRetailerAddress?.marshaller())
      writer.writeString(RESPONSE_FIELDS[11], this@OrderDelivery.workflowState)
      writer.writeString(RESPONSE_FIELDS[12], this@OrderDelivery.legacyFirebaseCustomerChangesUrl)
      writer.writeObject(RESPONSE_FIELDS[13], this@OrderDelivery.deliveryAddress.marshaller())
      writer.writeObject(RESPONSE_FIELDS[14], this@OrderDelivery.currentLocation?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[15], this@OrderDelivery.milestones?.marshaller())
      writer.writeList(RESPONSE_FIELDS[16], this@OrderDelivery.orderItems) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeObject(it.marshaller()) }
          }
      writer.writeObject(RESPONSE_FIELDS[17], this@OrderDelivery.amounts.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[18], this@OrderDelivery.isUnattended)
      writer.writeString(RESPONSE_FIELDS[19], this@OrderDelivery.userInstructions)
      writer.writeObject(RESPONSE_FIELDS[20], this@OrderDelivery.actions.marshaller())
      writer.writeObject(RESPONSE_FIELDS[21], this@OrderDelivery.unreadShopperMessagesSummary?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[22], this@OrderDelivery.shopperDetails?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[23], this@OrderDelivery.viewSection.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forCustomType("legacyOrderId", "legacyOrderId", null, false, CustomType.ID, null),
        ResponseField.forCustomType("legacyUuid", "legacyUuid", null, true, CustomType.ID, null),
        ResponseField.forCustomType("legacyOrderUuid", "legacyOrderUuid", null, false, CustomType.ID, null),
        ResponseField.forCustomType("obfuscatedId", "obfuscatedId", null, false, CustomType.ID, null),
        ResponseField.forBoolean("isMulti", "isMulti", null, false, null),
        ResponseField.forString("serviceType", "serviceType", null, false, null),
        ResponseField.forString("receiptUrl", "receiptUrl", null, true, null),
        ResponseField.forObject("retailer", "retailer", null, false, null),
        ResponseField.forObject("closestRetailerAddress", "closestRetailerAddress", null, true, null),
        ResponseField.forString("workflowState", "workflowState", null, false, null),
        ResponseField.forString("legacyFirebaseCustomerChangesUrl", "legacyFirebaseCustomerChangesUrl", null, true, null),
        ResponseField.forObject("deliveryAddress", "deliveryAddress", null, false, null),
        ResponseField.forObject("currentLocation", "currentLocation", null, true, null),
        ResponseField.forObject("milestones", "milestones", null, true, null),
        ResponseField.forList("orderItems", "orderItems", null, false, null),
        ResponseField.forObject("amounts", "amounts", null, false, null),
        ResponseField.forBoolean("isUnattended", "isUnattended", null, false, null),
        ResponseField.forString("userInstructions", "userInstructions", null, true, null),
        ResponseField.forObject("actions", "actions", null, false, null),
        ResponseField.forObject("unreadShopperMessagesSummary", "unreadShopperMessagesSummary", null, true, null),
        ResponseField.forObject("shopperDetails", "shopperDetails", null, true, null),
        ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): OrderDelivery = reader.run {
        OrderDelivery(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          legacyOrderId = readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!,
          legacyUuid = readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
          legacyOrderUuid = readCustomType<String>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!,
          obfuscatedId = readCustomType<String>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)!!,
          isMulti = readBoolean(RESPONSE_FIELDS[6])!!,
          serviceType = readString(RESPONSE_FIELDS[7])!!,
          receiptUrl = readString(RESPONSE_FIELDS[8]),
          retailer = readObject<Retailer>(RESPONSE_FIELDS[9]) { reader -> Retailer(reader) }!!,
          closestRetailerAddress = readObject<ClosestRetailerAddress>(RESPONSE_FIELDS[10]) { reader -> ClosestRetailerAddress(reader) },
          workflowState = readString(RESPONSE_FIELDS[11])!!,
          legacyFirebaseCustomerChangesUrl = readString(RESPONSE_FIELDS[12]),
          deliveryAddress = readObject<DeliveryAddress>(RESPONSE_FIELDS[13]) { reader -> DeliveryAddress(reader) }!!,
          currentLocation = readObject<CurrentLocation>(RESPONSE_FIELDS[14]) { reader -> CurrentLocation(reader) },
          milestones = readObject<Milestones>(RESPONSE_FIELDS[15]) { reader -> Milestones(reader) },
          orderItems = readList<OrderItem>(RESPONSE_FIELDS[16]) { reader -> reader.readObject<OrderItem> { OrderItem(it) } }!!.map { it!! },
          amounts = readObject<Amounts>(RESPONSE_FIELDS[17]) { reader -> Amounts(reader) }!!,
          isUnattended = readBoolean(RESPONSE_FIELDS[18])!!,
          userInstructions = readString(RESPONSE_FIELDS[19]),
          actions = readObject<Actions1>(RESPONSE_FIELDS[20]) { reader -> Actions1(reader) }!!,
          unreadShopperMessagesSummary = readObject<UnreadShopperMessagesSummary>(RESPONSE_FIELDS[21]) { reader -> UnreadShopperMessagesSummary(reader) },
          shopperDetails = readObject<ShopperDetails>(RESPONSE_FIELDS[22]) { reader -> ShopperDetails(reader) },
          viewSection = readObject<ViewSection6>(RESPONSE_FIELDS[23]) { reader -> ViewSection6(reader) }!!
        )
      }
    }
  }

  data class Retailer(
    val __typename: String,
    val name: String,
    val id: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Retailer.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Retailer.name)
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, this@Retailer.id)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
      )

      operator fun invoke(reader: ResponseReader): Retailer = reader.run {
        Retailer(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          name = readString(RESPONSE_FIELDS[1])!!,
          id = readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
        )
      }
    }
  }

  data class ClosestRetailerAddress(
    val __typename: String,
    val postalCode: String?,
    val id: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ClosestRetailerAddress.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@ClosestRetailerAddress.postalCode)
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, this@ClosestRetailerAddress.id)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("postalCode", "postalCode", null, true, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
      )

      operator fun invoke(reader: ResponseReader): ClosestRetailerAddress = reader.run {
        ClosestRetailerAddress(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          postalCode = readString(RESPONSE_FIELDS[1]),
          id = readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
        )
      }
    }
  }

  data class DeliveryAddress(
    val __typename: String,
    val deliveryAddressCoordinates: DeliveryAddressCoordinates?,
    val postalCode: String?,
    val viewSection: ViewSection
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@DeliveryAddress.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@DeliveryAddress.deliveryAddressCoordinates?.marshaller())
      writer.writeString(RESPONSE_FIELDS[2], this@DeliveryAddress.postalCode)
      writer.writeObject(RESPONSE_FIELDS[3], this@DeliveryAddress.viewSection.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("deliveryAddressCoordinates", "coordinates", null, true, null),
        ResponseField.forString("postalCode", "postalCode", null, true, null),
        ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): DeliveryAddress = reader.run {
        DeliveryAddress(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          deliveryAddressCoordinates = readObject<DeliveryAddressCoordinates>(RESPONSE_FIELDS[1]) { reader -> DeliveryAddressCoordinates(reader) },
          postalCode = readString(RESPONSE_FIELDS[2]),
          viewSection = readObject<ViewSection>(RESPONSE_FIELDS[3]) { reader -> ViewSection(reader) }!!
        )
      }
    }
  }

  data class DeliveryAddressCoordinates(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@DeliveryAddressCoordinates.__typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val coordinates: Coordinates
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.coordinates.marshaller())
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<Coordinates>(RESPONSE_FIELDS[0]) { Coordinates(it) }!!
        )
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): DeliveryAddressCoordinates = reader.run {
        DeliveryAddressCoordinates(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )
      }
    }
  }

  data class ViewSection(
    val __typename: String,
    val lineOneString: String,
    val lineTwoString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ViewSection.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@ViewSection.lineOneString)
      writer.writeString(RESPONSE_FIELDS[2], this@ViewSection.lineTwoString)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("lineOneString", "lineOneString", null, false, null),
        ResponseField.forString("lineTwoString", "lineTwoString", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ViewSection = reader.run {
        ViewSection(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          lineOneString = readString(RESPONSE_FIELDS[1])!!,
          lineTwoString = readString(RESPONSE_FIELDS[2])!!
        )
      }
    }
  }

  data class CurrentLocation(
    val __typename: String,
    val currentLocationCoordinates: CurrentLocationCoordinates?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@CurrentLocation.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@CurrentLocation.currentLocationCoordinates?.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("currentLocationCoordinates", "coordinates", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): CurrentLocation = reader.run {
        CurrentLocation(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          currentLocationCoordinates = readObject<CurrentLocationCoordinates>(RESPONSE_FIELDS[1]) { reader -> CurrentLocationCoordinates(reader) }
        )
      }
    }
  }

  data class CurrentLocationCoordinates(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@CurrentLocationCoordinates.__typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val coordinates: Coordinates
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.coordinates.marshaller())
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<Coordinates>(RESPONSE_FIELDS[0]) { Coordinates(it) }!!
        )
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): CurrentLocationCoordinates = reader.run {
        CurrentLocationCoordinates(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )
      }
    }
  }

  data class Milestones(
    val __typename: String,
    val completed: Long,
    val count: Long
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Milestones.__typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Milestones.completed)
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, this@Milestones.count)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("completed", "completed", null, false, CustomType.BIGINT, null),
        ResponseField.forCustomType("count", "count", null, false, CustomType.BIGINT, null)
      )

      operator fun invoke(reader: ResponseReader): Milestones = reader.run {
        Milestones(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          completed = readCustomType<Long>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          count = readCustomType<Long>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
        )
      }
    }
  }

  data class OrderItem(
    val __typename: String,
    val id: String,
    val status: OrdersOrderItemStatus,
    val currentItem: CurrentItem
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@OrderItem.__typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@OrderItem.id)
      writer.writeString(RESPONSE_FIELDS[2], this@OrderItem.status.rawValue)
      writer.writeObject(RESPONSE_FIELDS[3], this@OrderItem.currentItem.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("status", "status", null, false, null),
        ResponseField.forObject("currentItem", "currentItem", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): OrderItem = reader.run {
        OrderItem(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          status = OrdersOrderItemStatus.safeValueOf(readString(RESPONSE_FIELDS[2])!!),
          currentItem = readObject<CurrentItem>(RESPONSE_FIELDS[3]) { reader -> CurrentItem(reader) }!!
        )
      }
    }
  }

  data class CurrentItem(
    val __typename: String,
    val viewSection: ViewSection1
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@CurrentItem.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@CurrentItem.viewSection.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): CurrentItem = reader.run {
        CurrentItem(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          viewSection = readObject<ViewSection1>(RESPONSE_FIELDS[1]) { reader -> ViewSection1(reader) }!!
        )
      }
    }
  }

  data class ViewSection1(
    val __typename: String,
    val mainImage: MainImage?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ViewSection1.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@ViewSection1.mainImage?.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("mainImage", "mainImage", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): ViewSection1 = reader.run {
        ViewSection1(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          mainImage = readObject<MainImage>(RESPONSE_FIELDS[1]) { reader -> MainImage(reader) }
        )
      }
    }
  }

  data class MainImage(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@MainImage.__typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val imageModel: ImageModel
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.imageModel.marshaller())
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<ImageModel>(RESPONSE_FIELDS[0]) { ImageModel(it) }!!
        )
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): MainImage = reader.run {
        MainImage(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )
      }
    }
  }

  data class Amounts(
    val __typename: String,
    val total: Total,
    val viewSection: ViewSection2
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Amounts.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@Amounts.total.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], this@Amounts.viewSection.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("total", "total", null, false, null),
        ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Amounts = reader.run {
        Amounts(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          total = readObject<Total>(RESPONSE_FIELDS[1]) { reader -> Total(reader) }!!,
          viewSection = readObject<ViewSection2>(RESPONSE_FIELDS[2]) { reader -> ViewSection2(reader) }!!
        )
      }
    }
  }

  data class Total(
    val __typename: String,
    val amount: String,
    val currency: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Total.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Total.amount)
      writer.writeString(RESPONSE_FIELDS[2], this@Total.currency)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("amount", "amount", null, false, null),
        ResponseField.forString("currency", "currency", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Total = reader.run {
        Total(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          amount = readString(RESPONSE_FIELDS[1])!!,
          currency = readString(RESPONSE_FIELDS[2])!!
        )
      }
    }
  }

  data class ViewSection2(
    val __typename: String,
    val totalLine: TotalLine
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ViewSection2.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@ViewSection2.totalLine.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("totalLine", "totalLine", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ViewSection2 = reader.run {
        ViewSection2(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          totalLine = readObject<TotalLine>(RESPONSE_FIELDS[1]) { reader -> TotalLine(reader) }!!
        )
      }
    }
  }

  data class TotalLine(
    val __typename: String,
    val amountString: String,
    val labelString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@TotalLine.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@TotalLine.amountString)
      writer.writeString(RESPONSE_FIELDS[2], this@TotalLine.labelString)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("amountString", "amountString", null, false, null),
        ResponseField.forString("labelString", "labelString", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): TotalLine = reader.run {
        TotalLine(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          amountString = readString(RESPONSE_FIELDS[1])!!,
          labelString = readString(RESPONSE_FIELDS[2])!!
        )
      }
    }
  }

  data class Actions1(
    val __typename: String,
    val permittedActions: List<OrdersOrderAction>,
    val forbiddenActions: List<ForbiddenAction>,
    val trackOrderUrl: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Actions1.__typename)
      writer.writeList(RESPONSE_FIELDS[1], this@Actions1.permittedActions) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeString(it.rawValue) }
          }
      writer.writeList(RESPONSE_FIELDS[2], this@Actions1.forbiddenActions) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeObject(it.marshaller()) }
          }
      writer.writeString(RESPONSE_FIELDS[3], this@Actions1.trackOrderUrl)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("permittedActions", "permittedActions", null, false, null),
        ResponseField.forList("forbiddenActions", "forbiddenActions", null, false, null),
        ResponseField.forString("trackOrderUrl", "trackOrderUrl", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Actions1 = reader.run {
        Actions1(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          permittedActions = readList<OrdersOrderAction>(RESPONSE_FIELDS[1]) { reader -> OrdersOrderAction.safeValueOf(reader.readString()) }!!.map { it!! },
          forbiddenActions = readList<ForbiddenAction>(RESPONSE_FIELDS[2]) { reader -> reader.readObject<ForbiddenAction> { ForbiddenAction(it) } }!!.map { it!! },
          trackOrderUrl = readString(RESPONSE_FIELDS[3])
        )
      }
    }
  }

  data class ForbiddenAction(
    val __typename: String,
    val action: OrdersOrderAction
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ForbiddenAction.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@ForbiddenAction.action.rawValue)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("action", "action", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ForbiddenAction = reader.run {
        ForbiddenAction(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          action = OrdersOrderAction.safeValueOf(readString(RESPONSE_FIELDS[1])!!)
        )
      }
    }
  }

  data class UnreadShopperMessagesSummary(
    val __typename: String,
    val viewSection: ViewSection3
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@UnreadShopperMessagesSummary.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@UnreadShopperMessagesSummary.viewSection.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): UnreadShopperMessagesSummary = reader.run {
        UnreadShopperMessagesSummary(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          viewSection = readObject<ViewSection3>(RESPONSE_FIELDS[1]) { reader -> ViewSection3(reader) }!!
        )
      }
    }
  }

  data class ViewSection3(
    val __typename: String,
    val messageCountString: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ViewSection3.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@ViewSection3.messageCountString)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("messageCountString", "messageCountString", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): ViewSection3 = reader.run {
        ViewSection3(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          messageCountString = readString(RESPONSE_FIELDS[1])
        )
      }
    }
  }

  data class ShopperDetails(
    val __typename: String,
    val fullService: Boolean,
    val driverProfile: DriverProfile?,
    val pickerProfile: PickerProfile?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ShopperDetails.__typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], this@ShopperDetails.fullService)
      writer.writeObject(RESPONSE_FIELDS[2], this@ShopperDetails.driverProfile?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], this@ShopperDetails.pickerProfile?.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("fullService", "fullService", null, false, null),
        ResponseField.forObject("driverProfile", "driverProfile", null, true, null),
        ResponseField.forObject("pickerProfile", "pickerProfile", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): ShopperDetails = reader.run {
        ShopperDetails(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          fullService = readBoolean(RESPONSE_FIELDS[1])!!,
          driverProfile = readObject<DriverProfile>(RESPONSE_FIELDS[2]) { reader -> DriverProfile(reader) },
          pickerProfile = readObject<PickerProfile>(RESPONSE_FIELDS[3]) { reader -> PickerProfile(reader) }
        )
      }
    }
  }

  data class DriverProfile(
    val __typename: String,
    val viewSection: ViewSection4
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@DriverProfile.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@DriverProfile.viewSection.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): DriverProfile = reader.run {
        DriverProfile(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          viewSection = readObject<ViewSection4>(RESPONSE_FIELDS[1]) { reader -> ViewSection4(reader) }!!
        )
      }
    }
  }

  data class ViewSection4(
    val __typename: String,
    val mapIconImage: MapIconImage?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ViewSection4.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@ViewSection4.mapIconImage?.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("mapIconImage", "mapIconImage", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): ViewSection4 = reader.run {
        ViewSection4(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          mapIconImage = readObject<MapIconImage>(RESPONSE_FIELDS[1]) { reader -> MapIconImage(reader) }
        )
      }
    }
  }

  data class MapIconImage(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@MapIconImage.__typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val imageModel: ImageModel
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.imageModel.marshaller())
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<ImageModel>(RESPONSE_FIELDS[0]) { ImageModel(it) }!!
        )
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): MapIconImage = reader.run {
        MapIconImage(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )
      }
    }
  }

  data class PickerProfile(
    val __typename: String,
    val viewSection: ViewSection5
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@PickerProfile.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@PickerProfile.viewSection.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): PickerProfile = reader.run {
        PickerProfile(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          viewSection = readObject<ViewSection5>(RESPONSE_FIELDS[1]) { reader -> ViewSection5(reader) }!!
        )
      }
    }
  }

  data class ViewSection5(
    val __typename: String,
    val mapIconImage: MapIconImage1?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ViewSection5.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@ViewSection5.mapIconImage?.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("mapIconImage", "mapIconImage", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): ViewSection5 = reader.run {
        ViewSection5(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          mapIconImage = readObject<MapIconImage1>(RESPONSE_FIELDS[1]) { reader -> MapIconImage1(reader) }
        )
      }
    }
  }

  data class MapIconImage1(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@MapIconImage1.__typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val imageModel: ImageModel
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.imageModel.marshaller())
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<ImageModel>(RESPONSE_FIELDS[0]) { ImageModel(it) }!!
        )
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): MapIconImage1 = reader.run {
        MapIconImage1(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )
      }
    }
  }

  data class ViewSection6(
    val __typename: String,
    val addToOrderSearchV4Variant: String?,
    val deliveryImage: DeliveryImage?,
    val quickActions: QuickActions?,
    val quickActionsEnabledVariant: String?,
    val statusEtaString: String?,
    val statusString: String,
    val currentShopperNameString: String?,
    val statusDescriptionString: String?,
    val paymentInstructionsString: String?,
    val unattendedDeliveryDisclaimerString: String?,
    val unattendedDeliveryInstructionString: String?,
    val windowFullString: String?,
    val windowDetailsString: String?,
    val itemChangesInfoString: String,
    val addedItemsLimitWarningString: String?,
    val trackingProperties: ICGraphQLMapWrapper,
    val orderChanges: OrderChanges?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ViewSection6.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@ViewSection6.addToOrderSearchV4Variant)
      writer.writeObject(RESPONSE_FIELDS[2], this@ViewSection6.deliveryImage?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], this@ViewSection6.quickActions?.marshaller())
      writer.writeString(RESPONSE_FIELDS[4], this@ViewSection6.quickActionsEnabledVariant)
      writer.writeString(RESPONSE_FIELDS[5], this@ViewSection6.statusEtaString)
      writer.writeString(RESPONSE_FIELDS[6], this@ViewSection6.statusString)
      writer.writeString(RESPONSE_FIELDS[7], this@ViewSection6.currentShopperNameString)
      writer.writeString(RESPONSE_FIELDS[8], this@ViewSection6.statusDescriptionString)
      writer.writeString(RESPONSE_FIELDS[9], this@ViewSection6.paymentInstructionsString)
      writer.writeString(RESPONSE_FIELDS[10], this@ViewSection6.unattendedDeliveryDisclaimerString)
      writer.writeString(RESPONSE_FIELDS[11], this@ViewSection6.unattendedDeliveryInstructionString)
      writer.writeString(RESPONSE_FIELDS[12], this@ViewSection6.windowFullString)
      writer.writeString(RESPONSE_FIELDS[13], this@ViewSection6.windowDetailsString)
      writer.writeString(RESPONSE_FIELDS[14], this@ViewSection6.itemChangesInfoString)
      writer.writeString(RESPONSE_FIELDS[15], this@ViewSection6.addedItemsLimitWarningString)
      writer.writeCustom(RESPONSE_FIELDS[16] as ResponseField.CustomTypeField, this@ViewSection6.trackingProperties)
      writer.writeObject(RESPONSE_FIELDS[17], this@ViewSection6.orderChanges?.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("addToOrderSearchV4Variant", "addToOrderSearchV4Variant", null, true, null),
        ResponseField.forObject("deliveryImage", "deliveryImage", null, true, null),
        ResponseField.forObject("quickActions", "quickActions", null, true, null),
        ResponseField.forString("quickActionsEnabledVariant", "quickActionsEnabledVariant", null, true, null),
        ResponseField.forString("statusEtaString", "statusEtaString", null, true, null),
        ResponseField.forString("statusString", "statusString", null, false, null),
        ResponseField.forString("currentShopperNameString", "currentShopperNameString", null, true, null),
        ResponseField.forString("statusDescriptionString", "statusDescriptionString", null, true, null),
        ResponseField.forString("paymentInstructionsString", "paymentInstructionsString", null, true, null),
        ResponseField.forString("unattendedDeliveryDisclaimerString", "unattendedDeliveryDisclaimerString", null, true, null),
        ResponseField.forString("unattendedDeliveryInstructionString", "unattendedDeliveryInstructionString", null, true, null),
        ResponseField.forString("windowFullString", "windowFullString", null, true, null),
        ResponseField.forString("windowDetailsString", "windowDetailsString", null, true, null),
        ResponseField.forString("itemChangesInfoString", "itemChangesInfoString", null, false, null),
        ResponseField.forString("addedItemsLimitWarningString", "addedItemsLimitWarningString", null, true, null),
        ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false, CustomType.JSON, null),
        ResponseField.forObject("orderChanges", "orderChanges", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): ViewSection6 = reader.run {
        ViewSection6(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          addToOrderSearchV4Variant = readString(RESPONSE_FIELDS[1]),
          deliveryImage = readObject<DeliveryImage>(RESPONSE_FIELDS[2]) { reader -> DeliveryImage(reader) },
          quickActions = readObject<QuickActions>(RESPONSE_FIELDS[3]) { reader -> QuickActions(reader) },
          quickActionsEnabledVariant = readString(RESPONSE_FIELDS[4]),
          statusEtaString = readString(RESPONSE_FIELDS[5]),
          statusString = readString(RESPONSE_FIELDS[6])!!,
          currentShopperNameString = readString(RESPONSE_FIELDS[7]),
          statusDescriptionString = readString(RESPONSE_FIELDS[8]),
          paymentInstructionsString = readString(RESPONSE_FIELDS[9]),
          unattendedDeliveryDisclaimerString = readString(RESPONSE_FIELDS[10]),
          unattendedDeliveryInstructionString = readString(RESPONSE_FIELDS[11]),
          windowFullString = readString(RESPONSE_FIELDS[12]),
          windowDetailsString = readString(RESPONSE_FIELDS[13]),
          itemChangesInfoString = readString(RESPONSE_FIELDS[14])!!,
          addedItemsLimitWarningString = readString(RESPONSE_FIELDS[15]),
          trackingProperties = readCustomType<ICGraphQLMapWrapper>(RESPONSE_FIELDS[16] as ResponseField.CustomTypeField)!!,
          orderChanges = readObject<OrderChanges>(RESPONSE_FIELDS[17]) { reader -> OrderChanges(reader) }
        )
      }
    }
  }

  data class DeliveryImage(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@DeliveryImage.__typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val imageModel: ImageModel
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.imageModel.marshaller())
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<ImageModel>(RESPONSE_FIELDS[0]) { ImageModel(it) }!!
        )
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): DeliveryImage = reader.run {
        DeliveryImage(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )
      }
    }
  }

  data class QuickActions(
    val __typename: String,
    val primaryAction: PrimaryAction?,
    val secondaryActions: List<SecondaryAction>,
    val moreActions: List<MoreAction>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@QuickActions.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@QuickActions.primaryAction?.marshaller())
      writer.writeList(RESPONSE_FIELDS[2], this@QuickActions.secondaryActions) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeObject(it.marshaller()) }
          }
      writer.writeList(RESPONSE_FIELDS[3], this@QuickActions.moreActions) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeObject(it.marshaller()) }
          }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("primaryAction", "primaryAction", null, true, null),
        ResponseField.forList("secondaryActions", "secondaryActions", null, false, null),
        ResponseField.forList("moreActions", "moreActions", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): QuickActions = reader.run {
        QuickActions(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          primaryAction = readObject<PrimaryAction>(RESPONSE_FIELDS[1]) { reader -> PrimaryAction(reader) },
          secondaryActions = readList<SecondaryAction>(RESPONSE_FIELDS[2]) { reader -> reader.readObject<SecondaryAction> { SecondaryAction(it) } }!!.map { it!! },
          moreActions = readList<MoreAction>(RESPONSE_FIELDS[3]) { reader -> reader.readObject<MoreAction> { MoreAction(it) } }!!.map { it!! }
        )
      }
    }
  }

  data class PrimaryAction(
    val __typename: String,
    val actionVariant: String,
    val iconString: String,
    val labelString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@PrimaryAction.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@PrimaryAction.actionVariant)
      writer.writeString(RESPONSE_FIELDS[2], this@PrimaryAction.iconString)
      writer.writeString(RESPONSE_FIELDS[3], this@PrimaryAction.labelString)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("actionVariant", "actionVariant", null, false, null),
        ResponseField.forString("iconString", "iconString", null, false, null),
        ResponseField.forString("labelString", "labelString", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): PrimaryAction = reader.run {
        PrimaryAction(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          actionVariant = readString(RESPONSE_FIELDS[1])!!,
          iconString = readString(RESPONSE_FIELDS[2])!!,
          labelString = readString(RESPONSE_FIELDS[3])!!
        )
      }
    }
  }

  data class SecondaryAction(
    val __typename: String,
    val actionVariant: String,
    val iconString: String,
    val labelString: String,
    val enabledVariant: String,
    val tooltipString: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@SecondaryAction.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@SecondaryAction.actionVariant)
      writer.writeString(RESPONSE_FIELDS[2], this@SecondaryAction.iconString)
      writer.writeString(RESPONSE_FIELDS[3], this@SecondaryAction.labelString)
      writer.writeString(RESPONSE_FIELDS[4], this@SecondaryAction.enabledVariant)
      writer.writeString(RESPONSE_FIELDS[5], this@SecondaryAction.tooltipString)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("actionVariant", "actionVariant", null, false, null),
        ResponseField.forString("iconString", "iconString", null, false, null),
        ResponseField.forString("labelString", "labelString", null, false, null),
        ResponseField.forString("enabledVariant", "enabledVariant", null, false, null),
        ResponseField.forString("tooltipString", "tooltipString", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): SecondaryAction = reader.run {
        SecondaryAction(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          actionVariant = readString(RESPONSE_FIELDS[1])!!,
          iconString = readString(RESPONSE_FIELDS[2])!!,
          labelString = readString(RESPONSE_FIELDS[3])!!,
          enabledVariant = readString(RESPONSE_FIELDS[4])!!,
          tooltipString = readString(RESPONSE_FIELDS[5])
        )
      }
    }
  }

  data class MoreAction(
    val __typename: String,
    val actionVariant: String,
    val iconString: String,
    val labelString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@MoreAction.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@MoreAction.actionVariant)
      writer.writeString(RESPONSE_FIELDS[2], this@MoreAction.iconString)
      writer.writeString(RESPONSE_FIELDS[3], this@MoreAction.labelString)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("actionVariant", "actionVariant", null, false, null),
        ResponseField.forString("iconString", "iconString", null, false, null),
        ResponseField.forString("labelString", "labelString", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): MoreAction = reader.run {
        MoreAction(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          actionVariant = readString(RESPONSE_FIELDS[1])!!,
          iconString = readString(RESPONSE_FIELDS[2])!!,
          labelString = readString(RESPONSE_FIELDS[3])!!
        )
      }
    }
  }

  data class OrderChanges(
    val __typename: String,
    val orderChangesV4Variant: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@OrderChanges.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@OrderChanges.orderChangesV4Variant)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("orderChangesV4Variant", "orderChangesV4Variant", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): OrderChanges = reader.run {
        OrderChanges(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          orderChangesV4Variant = readString(RESPONSE_FIELDS[1])
        )
      }
    }
  }

  data class OrderFeedback(
    val __typename: String,
    val viewSection: ViewSection7
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@OrderFeedback.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@OrderFeedback.viewSection.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): OrderFeedback = reader.run {
        OrderFeedback(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          viewSection = readObject<ViewSection7>(RESPONSE_FIELDS[1]) { reader -> ViewSection7(reader) }!!
        )
      }
    }
  }

  data class ViewSection7(
    val __typename: String,
    val experimentVariant: String?,
    val orderStatusPopupVariant: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ViewSection7.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@ViewSection7.experimentVariant)
      writer.writeString(RESPONSE_FIELDS[2], this@ViewSection7.orderStatusPopupVariant)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("experimentVariant", "experimentVariant", null, true, null),
        ResponseField.forString("orderStatusPopupVariant", "orderStatusPopupVariant", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): ViewSection7 = reader.run {
        ViewSection7(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          experimentVariant = readString(RESPONSE_FIELDS[1]),
          orderStatusPopupVariant = readString(RESPONSE_FIELDS[2])
        )
      }
    }
  }

  data class ExpressCharityDonation(
    val __typename: String,
    val viewSection: ViewSection8
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ExpressCharityDonation.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@ExpressCharityDonation.viewSection.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ExpressCharityDonation = reader.run {
        ExpressCharityDonation(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          viewSection = readObject<ViewSection8>(RESPONSE_FIELDS[1]) { reader -> ViewSection8(reader) }!!
        )
      }
    }
  }

  data class ViewSection8(
    val __typename: String,
    val orderStatus: OrderStatus1?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ViewSection8.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@ViewSection8.orderStatus?.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("orderStatus", "orderStatus", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): ViewSection8 = reader.run {
        ViewSection8(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          orderStatus = readObject<OrderStatus1>(RESPONSE_FIELDS[1]) { reader -> OrderStatus1(reader) }
        )
      }
    }
  }

  data class OrderStatus1(
    val __typename: String,
    val fundMealSubheaderString: String,
    val mealDonatedHeaderString: String,
    val fightFoodInsecurityHeaderString: String,
    val charityNameSubheaderString: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@OrderStatus1.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@OrderStatus1.fundMealSubheaderString)
      writer.writeString(RESPONSE_FIELDS[2], this@OrderStatus1.mealDonatedHeaderString)
      writer.writeString(RESPONSE_FIELDS[3], this@OrderStatus1.fightFoodInsecurityHeaderString)
      writer.writeString(RESPONSE_FIELDS[4], this@OrderStatus1.charityNameSubheaderString)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("fundMealSubheaderString", "fundMealSubheaderString", null, false, null),
        ResponseField.forString("mealDonatedHeaderString", "mealDonatedHeaderString", null, false, null),
        ResponseField.forString("fightFoodInsecurityHeaderString", "fightFoodInsecurityHeaderString", null, false, null),
        ResponseField.forString("charityNameSubheaderString", "charityNameSubheaderString", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): OrderStatus1 = reader.run {
        OrderStatus1(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          fundMealSubheaderString = readString(RESPONSE_FIELDS[1])!!,
          mealDonatedHeaderString = readString(RESPONSE_FIELDS[2])!!,
          fightFoodInsecurityHeaderString = readString(RESPONSE_FIELDS[3])!!,
          charityNameSubheaderString = readString(RESPONSE_FIELDS[4])
        )
      }
    }
  }

  data class ExpressCharityDonationUserInfo(
    val __typename: String,
    val beamFrontendKey: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ExpressCharityDonationUserInfo.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@ExpressCharityDonationUserInfo.beamFrontendKey)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("beamFrontendKey", "beamFrontendKey", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): ExpressCharityDonationUserInfo = reader.run {
        ExpressCharityDonationUserInfo(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          beamFrontendKey = readString(RESPONSE_FIELDS[1])
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = "124cf46b7d09f0c4b15775f00b8a00be020bf140c225d0b73db7e3c5fe59d93f"

    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query Delivery(${'$'}id: ID, ${'$'}orderId: ID!) {
        |  viewLayout {
        |    __typename
        |    orderStatus {
        |      __typename
        |      general {
        |        __typename
        |        viewTrackingEventName
        |      }
        |      actions {
        |        __typename
        |        chatClickTrackingEventName
        |        orderAddAllItemsToCartClickTrackingEventName
        |        orderAddItemsClickTrackingEventName
        |        orderAddOrRemoveClickTrackingEventName
        |        orderCancelClickTrackingEventName
        |        orderChangeTipClickTrackingEventName
        |        orderChatLogClickTrackingEventName
        |        orderRatingViewClickTrackingEventName
        |        orderManagementClickTrackingEventName
        |        orderRatingRateClickTrackingEventName
        |        orderReceiptClickTrackingEventName
        |        orderReportIssueClickTrackingEventName
        |        orderRescheduleClickTrackingEventName
        |        orderReturnInstructionsClickTrackingEventName
        |        orderReturnDetailsClickTrackingEventName
        |        orderStartReturnClickTrackingEventName
        |        orderTrackOrderWithUrlClickTrackingEventName
        |      }
        |      deliveryDetails {
        |        __typename
        |        orderDeliveryDetailsClickTrackingEventName
        |        orderDeliveryDetailsViewTrackingEventName
        |        orderRescheduleClickTrackingEventName
        |        orderUpdateInstructionSubmitTrackingEventName
        |      }
        |      contextualPrompt {
        |        __typename
        |        orderChangeClickTrackingEventName
        |        warningClickTrackingEventName
        |      }
        |      totals {
        |        __typename
        |        orderTotalClickTrackingEventName
        |        orderTotalViewTrackingEventName
        |      }
        |    }
        |  }
        |  orderDelivery(id: ${'$'}id, orderId: ${'$'}orderId) {
        |    __typename
        |    id
        |    legacyOrderId
        |    legacyUuid
        |    legacyOrderUuid
        |    obfuscatedId
        |    isMulti
        |    serviceType
        |    receiptUrl
        |    retailer {
        |      __typename
        |      name
        |      id
        |    }
        |    closestRetailerAddress {
        |      __typename
        |      postalCode
        |      id
        |    }
        |    workflowState
        |    legacyFirebaseCustomerChangesUrl
        |    deliveryAddress {
        |      __typename
        |      deliveryAddressCoordinates: coordinates {
        |        __typename
        |        ...Coordinates
        |      }
        |      postalCode
        |      viewSection {
        |        __typename
        |        lineOneString
        |        lineTwoString
        |      }
        |    }
        |    currentLocation {
        |      __typename
        |      currentLocationCoordinates: coordinates {
        |        __typename
        |        ...Coordinates
        |      }
        |    }
        |    milestones {
        |      __typename
        |      completed
        |      count
        |    }
        |    orderItems {
        |      __typename
        |      id
        |      status
        |      currentItem {
        |        __typename
        |        viewSection {
        |          __typename
        |          mainImage {
        |            __typename
        |            ...ImageModel
        |          }
        |        }
        |      }
        |    }
        |    amounts {
        |      __typename
        |      total {
        |        __typename
        |        amount
        |        currency
        |      }
        |      viewSection {
        |        __typename
        |        totalLine {
        |          __typename
        |          amountString
        |          labelString
        |        }
        |      }
        |    }
        |    isUnattended
        |    userInstructions
        |    actions {
        |      __typename
        |      permittedActions
        |      forbiddenActions {
        |        __typename
        |        action
        |      }
        |      trackOrderUrl
        |    }
        |    unreadShopperMessagesSummary {
        |      __typename
        |      viewSection {
        |        __typename
        |        messageCountString
        |      }
        |    }
        |    shopperDetails {
        |      __typename
        |      fullService
        |      driverProfile {
        |        __typename
        |        viewSection {
        |          __typename
        |          mapIconImage {
        |            __typename
        |            ...ImageModel
        |          }
        |        }
        |      }
        |      pickerProfile {
        |        __typename
        |        viewSection {
        |          __typename
        |          mapIconImage {
        |            __typename
        |            ...ImageModel
        |          }
        |        }
        |      }
        |    }
        |    viewSection {
        |      __typename
        |      addToOrderSearchV4Variant
        |      deliveryImage {
        |        __typename
        |        ...ImageModel
        |      }
        |      quickActions {
        |        __typename
        |        primaryAction {
        |          __typename
        |          actionVariant
        |          iconString
        |          labelString
        |        }
        |        secondaryActions {
        |          __typename
        |          actionVariant
        |          iconString
        |          labelString
        |          enabledVariant
        |          tooltipString
        |        }
        |        moreActions {
        |          __typename
        |          actionVariant
        |          iconString
        |          labelString
        |        }
        |      }
        |      quickActionsEnabledVariant
        |      statusEtaString
        |      statusString
        |      currentShopperNameString
        |      statusDescriptionString
        |      paymentInstructionsString
        |      unattendedDeliveryDisclaimerString
        |      unattendedDeliveryInstructionString
        |      windowFullString
        |      windowDetailsString
        |      itemChangesInfoString
        |      addedItemsLimitWarningString
        |      trackingProperties
        |      orderChanges {
        |        __typename
        |        orderChangesV4Variant
        |      }
        |    }
        |  }
        |  orderFeedback(orderId: ${'$'}orderId) {
        |    __typename
        |    viewSection {
        |      __typename
        |      experimentVariant
        |      orderStatusPopupVariant
        |    }
        |  }
        |  expressCharityDonation {
        |    __typename
        |    viewSection {
        |      __typename
        |      orderStatus {
        |        __typename
        |        fundMealSubheaderString
        |        mealDonatedHeaderString
        |        fightFoodInsecurityHeaderString
        |        charityNameSubheaderString
        |      }
        |    }
        |  }
        |  expressCharityDonationUserInfo {
        |    __typename
        |    beamFrontendKey
        |  }
        |}
        |fragment Coordinates on SharedGpsCoordinates {
        |  __typename
        |  latitude
        |  longitude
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

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "Delivery"
    }
  }
}

package com.instacart.client.order.changes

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
import com.instacart.client.graphql.core.fragment.FormattedString
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.OrdersOrderAction
import com.instacart.client.graphql.core.type.OrdersOrderItemStatus
import com.instacart.client.order.changes.fragment.ItemChange
import okio.ByteString
import org.threeten.bp.Instant

/**
 * The order changes screen's query: the delivery's items with their substitutes and refunds, the
 * changes waiting for the customer's answer, the unread shopper messages and the screen's strings.
 * Field lists follow the readers and marshallers beside this file (one class each).
 */
data class OrderChangesQuery(
  val deliveryId: String
) : Query<OrderChangesQuery.Data, OrderChangesQuery.Data, Operation.Variables>, ICApolloOperation<OrderChangesQuery.Data, OrderChangesQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mapOf("deliveryId" to this@OrderChangesQuery.deliveryId)

    override fun marshaller(): InputFieldMarshaller = OrderChangesQueryVariablesMarshaller(this@OrderChangesQuery)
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
    val orderDelivery: OrderDelivery
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.orderDelivery.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("orderDelivery", "orderDelivery", mapOf<String, Any>("id" to mapOf<String, Any>("kind" to "Variable", "variableName" to "deliveryId")), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        Data(
          orderDelivery = readObject<OrderDelivery>(RESPONSE_FIELDS[0]) { reader -> OrderDelivery(reader) }!!
        )
      }
    }
  }

  data class OrderDelivery(
    val __typename: String,
    val id: String,
    val obfuscatedId: String,
    val legacyOrderId: String,
    val orderItems: List<OrderItem>,
    val orderItemCollection: OrderItemCollection,
    val unreadShopperMessagesSummary: UnreadShopperMessagesSummary?,
    val actions: Actions,
    val viewSection: ViewSection3
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@OrderDelivery.__typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@OrderDelivery.id)
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, this@OrderDelivery.obfuscatedId)
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, this@OrderDelivery.legacyOrderId)
      writer.writeList(RESPONSE_FIELDS[4], this@OrderDelivery.orderItems) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeObject(it.marshaller()) }
          }
      writer.writeObject(RESPONSE_FIELDS[5], this@OrderDelivery.orderItemCollection.marshaller())
      writer.writeObject(RESPONSE_FIELDS[6], this@OrderDelivery.unreadShopperMessagesSummary?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[7], this@OrderDelivery.actions.marshaller())
      writer.writeObject(RESPONSE_FIELDS[8], this@OrderDelivery.viewSection.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forCustomType("obfuscatedId", "obfuscatedId", null, false, CustomType.ID, null),
        ResponseField.forCustomType("legacyOrderId", "legacyOrderId", null, false, CustomType.ID, null),
        ResponseField.forList("orderItems", "orderItems", null, false, null),
        ResponseField.forObject("orderItemCollection", "orderItemCollection", null, false, null),
        ResponseField.forObject("unreadShopperMessagesSummary", "unreadShopperMessagesSummary", null, true, null),
        ResponseField.forObject("actions", "actions", null, false, null),
        ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): OrderDelivery = reader.run {
        OrderDelivery(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          obfuscatedId = readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!,
          legacyOrderId = readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!,
          orderItems = readList<OrderItem>(RESPONSE_FIELDS[4]) { reader -> reader.readObject<OrderItem> { OrderItem(it) } }!!.map { it!! },
          orderItemCollection = readObject<OrderItemCollection>(RESPONSE_FIELDS[5]) { reader -> OrderItemCollection(reader) }!!,
          unreadShopperMessagesSummary = readObject<UnreadShopperMessagesSummary>(RESPONSE_FIELDS[6]) { reader -> UnreadShopperMessagesSummary(reader) },
          actions = readObject<Actions>(RESPONSE_FIELDS[7]) { reader -> Actions(reader) }!!,
          viewSection = readObject<ViewSection3>(RESPONSE_FIELDS[8]) { reader -> ViewSection3(reader) }!!
        )
      }
    }
  }

  data class OrderItem(
    val __typename: String,
    val certifiedDelivery: Boolean,
    val currentItem: CurrentItem,
    val id: String,
    val legacyObfuscatedId: String,
    val item: Item,
    val pickedQuantityValue: Double?,
    val selectedQuantityType: String?,
    val selectedQuantityValue: Double?,
    val status: OrdersOrderItemStatus,
    val updatedAt: Instant?,
    val substitute: Substitute?,
    val viewSection: ViewSection
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@OrderItem.__typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], this@OrderItem.certifiedDelivery)
      writer.writeObject(RESPONSE_FIELDS[2], this@OrderItem.currentItem.marshaller())
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, this@OrderItem.id)
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this@OrderItem.legacyObfuscatedId)
      writer.writeObject(RESPONSE_FIELDS[5], this@OrderItem.item.marshaller())
      writer.writeDouble(RESPONSE_FIELDS[6], this@OrderItem.pickedQuantityValue)
      writer.writeString(RESPONSE_FIELDS[7], this@OrderItem.selectedQuantityType)
      writer.writeDouble(RESPONSE_FIELDS[8], this@OrderItem.selectedQuantityValue)
      writer.writeString(RESPONSE_FIELDS[9], this@OrderItem.status.rawValue)
      writer.writeCustom(RESPONSE_FIELDS[10] as ResponseField.CustomTypeField, this@OrderItem.updatedAt)
      writer.writeObject(RESPONSE_FIELDS[11], this@OrderItem.substitute?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[12], this@OrderItem.viewSection.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("certifiedDelivery", "certifiedDelivery", null, false, null),
        ResponseField.forObject("currentItem", "currentItem", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forCustomType("legacyObfuscatedId", "legacyObfuscatedId", null, false, CustomType.ID, null),
        ResponseField.forObject("item", "item", null, false, null),
        ResponseField.forDouble("pickedQuantityValue", "pickedQuantityValue", null, true, null),
        ResponseField.forString("selectedQuantityType", "selectedQuantityType", null, true, null),
        ResponseField.forDouble("selectedQuantityValue", "selectedQuantityValue", null, true, null),
        ResponseField.forString("status", "status", null, false, null),
        ResponseField.forCustomType("updatedAt", "updatedAt", null, true, CustomType.ISO8601DATETIME, null),
        ResponseField.forObject("substitute", "substitute", null, true, null),
        ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): OrderItem = reader.run {
        OrderItem(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          certifiedDelivery = readBoolean(RESPONSE_FIELDS[1])!!,
          currentItem = readObject<CurrentItem>(RESPONSE_FIELDS[2]) { reader -> CurrentItem(reader) }!!,
          id = readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!,
          legacyObfuscatedId = readCustomType<String>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!,
          item = readObject<Item>(RESPONSE_FIELDS[5]) { reader -> Item(reader) }!!,
          pickedQuantityValue = readDouble(RESPONSE_FIELDS[6]),
          selectedQuantityType = readString(RESPONSE_FIELDS[7]),
          selectedQuantityValue = readDouble(RESPONSE_FIELDS[8]),
          status = OrdersOrderItemStatus.safeValueOf(readString(RESPONSE_FIELDS[9])!!),
          updatedAt = readCustomType<Instant>(RESPONSE_FIELDS[10] as ResponseField.CustomTypeField),
          substitute = readObject<Substitute>(RESPONSE_FIELDS[11]) { reader -> Substitute(reader) },
          viewSection = readObject<ViewSection>(RESPONSE_FIELDS[12]) { reader -> ViewSection(reader) }!!
        )
      }
    }
  }

  data class CurrentItem(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@CurrentItem.__typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val orderItem: com.instacart.client.order.changes.fragment.OrderItem
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.orderItem.marshaller())
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<com.instacart.client.order.changes.fragment.OrderItem>(RESPONSE_FIELDS[0]) { com.instacart.client.order.changes.fragment.OrderItem(it) }!!
        )
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): CurrentItem = reader.run {
        CurrentItem(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )
      }
    }
  }

  data class Item(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Item.__typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val orderItem: com.instacart.client.order.changes.fragment.OrderItem
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.orderItem.marshaller())
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<com.instacart.client.order.changes.fragment.OrderItem>(RESPONSE_FIELDS[0]) { com.instacart.client.order.changes.fragment.OrderItem(it) }!!
        )
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Item = reader.run {
        Item(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )
      }
    }
  }

  data class Substitute(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Substitute.__typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val orderItem: com.instacart.client.order.changes.fragment.OrderItem
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.orderItem.marshaller())
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<com.instacart.client.order.changes.fragment.OrderItem>(RESPONSE_FIELDS[0]) { com.instacart.client.order.changes.fragment.OrderItem(it) }!!
        )
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Substitute = reader.run {
        Substitute(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )
      }
    }
  }

  data class ViewSection(
    val __typename: String,
    val changeReasonString: String?,
    val originalNameString: String?,
    val priceDifferenceString: String?,
    val priceDifferenceDirectionString: String?,
    val replacementNameString: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ViewSection.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@ViewSection.changeReasonString)
      writer.writeString(RESPONSE_FIELDS[2], this@ViewSection.originalNameString)
      writer.writeString(RESPONSE_FIELDS[3], this@ViewSection.priceDifferenceString)
      writer.writeString(RESPONSE_FIELDS[4], this@ViewSection.priceDifferenceDirectionString)
      writer.writeString(RESPONSE_FIELDS[5], this@ViewSection.replacementNameString)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("changeReasonString", "changeReasonString", null, true, null),
        ResponseField.forString("originalNameString", "originalNameString", null, true, null),
        ResponseField.forString("priceDifferenceString", "priceDifferenceString", null, true, null),
        ResponseField.forString("priceDifferenceDirectionString", "priceDifferenceDirectionString", null, true, null),
        ResponseField.forString("replacementNameString", "replacementNameString", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): ViewSection = reader.run {
        ViewSection(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          changeReasonString = readString(RESPONSE_FIELDS[1]),
          originalNameString = readString(RESPONSE_FIELDS[2]),
          priceDifferenceString = readString(RESPONSE_FIELDS[3]),
          priceDifferenceDirectionString = readString(RESPONSE_FIELDS[4]),
          replacementNameString = readString(RESPONSE_FIELDS[5])
        )
      }
    }
  }

  data class OrderItemCollection(
    val __typename: String,
    val orderChanges: OrderChanges?,
    val viewSection: ViewSection1
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@OrderItemCollection.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@OrderItemCollection.orderChanges?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], this@OrderItemCollection.viewSection.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("orderChanges", "orderChanges", null, true, null),
        ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): OrderItemCollection = reader.run {
        OrderItemCollection(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          orderChanges = readObject<OrderChanges>(RESPONSE_FIELDS[1]) { reader -> OrderChanges(reader) },
          viewSection = readObject<ViewSection1>(RESPONSE_FIELDS[2]) { reader -> ViewSection1(reader) }!!
        )
      }
    }
  }

  data class OrderChanges(
    val __typename: String,
    val adjustment: List<String>?,
    val refund: List<Refund>?,
    val replacement: List<Replacement>?,
    val shopped: List<String>?,
    val unshopped: List<String>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@OrderChanges.__typename)
      writer.writeList(RESPONSE_FIELDS[1], this@OrderChanges.adjustment) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeCustom(CustomType.ID, it) }
          }
      writer.writeList(RESPONSE_FIELDS[2], this@OrderChanges.refund) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeObject(it.marshaller()) }
          }
      writer.writeList(RESPONSE_FIELDS[3], this@OrderChanges.replacement) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeObject(it.marshaller()) }
          }
      writer.writeList(RESPONSE_FIELDS[4], this@OrderChanges.shopped) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeCustom(CustomType.ID, it) }
          }
      writer.writeList(RESPONSE_FIELDS[5], this@OrderChanges.unshopped) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeCustom(CustomType.ID, it) }
          }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("adjustment", "adjustment", null, true, null),
        ResponseField.forList("refund", "refund", null, true, null),
        ResponseField.forList("replacement", "replacement", null, true, null),
        ResponseField.forList("shopped", "shopped", null, true, null),
        ResponseField.forList("unshopped", "unshopped", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): OrderChanges = reader.run {
        OrderChanges(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          adjustment = readList<String>(RESPONSE_FIELDS[1]) { reader -> reader.readCustomType<String>(CustomType.ID) }?.map { it!! },
          refund = readList<Refund>(RESPONSE_FIELDS[2]) { reader -> reader.readObject<Refund> { Refund(it) } }?.map { it!! },
          replacement = readList<Replacement>(RESPONSE_FIELDS[3]) { reader -> reader.readObject<Replacement> { Replacement(it) } }?.map { it!! },
          shopped = readList<String>(RESPONSE_FIELDS[4]) { reader -> reader.readCustomType<String>(CustomType.ID) }?.map { it!! },
          unshopped = readList<String>(RESPONSE_FIELDS[5]) { reader -> reader.readCustomType<String>(CustomType.ID) }?.map { it!! }
        )
      }
    }
  }

  data class Refund(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Refund.__typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val itemChange: ItemChange
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.itemChange.marshaller())
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<ItemChange>(RESPONSE_FIELDS[0]) { ItemChange(it) }!!
        )
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Refund = reader.run {
        Refund(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )
      }
    }
  }

  data class Replacement(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Replacement.__typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val itemChange: ItemChange
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.itemChange.marshaller())
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<ItemChange>(RESPONSE_FIELDS[0]) { ItemChange(it) }!!
        )
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Replacement = reader.run {
        Replacement(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )
      }
    }
  }

  data class ViewSection1(
    val __typename: String,
    val shoppingProgressString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ViewSection1.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@ViewSection1.shoppingProgressString)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("shoppingProgressString", "shoppingProgressString", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ViewSection1 = reader.run {
        ViewSection1(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          shoppingProgressString = readString(RESPONSE_FIELDS[1])!!
        )
      }
    }
  }

  data class UnreadShopperMessagesSummary(
    val __typename: String,
    val messageCount: Int,
    val viewSection: ViewSection2
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@UnreadShopperMessagesSummary.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@UnreadShopperMessagesSummary.messageCount)
      writer.writeObject(RESPONSE_FIELDS[2], this@UnreadShopperMessagesSummary.viewSection.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("messageCount", "messageCount", null, false, null),
        ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): UnreadShopperMessagesSummary = reader.run {
        UnreadShopperMessagesSummary(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          messageCount = readInt(RESPONSE_FIELDS[1])!!,
          viewSection = readObject<ViewSection2>(RESPONSE_FIELDS[2]) { reader -> ViewSection2(reader) }!!
        )
      }
    }
  }

  data class ViewSection2(
    val __typename: String,
    val messageCountString: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ViewSection2.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@ViewSection2.messageCountString)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("messageCountString", "messageCountString", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): ViewSection2 = reader.run {
        ViewSection2(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          messageCountString = readString(RESPONSE_FIELDS[1])
        )
      }
    }
  }

  data class Actions(
    val __typename: String,
    val permittedActions: List<OrdersOrderAction>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Actions.__typename)
      writer.writeList(RESPONSE_FIELDS[1], this@Actions.permittedActions) { value, listItemWriter ->
            value?.forEach { listItemWriter.writeString(it.rawValue) }
          }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("permittedActions", "permittedActions", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Actions = reader.run {
        Actions(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          permittedActions = readList<OrdersOrderAction>(RESPONSE_FIELDS[1]) { reader -> OrdersOrderAction.safeValueOf(reader.readString()) }!!.map { it!! }
        )
      }
    }
  }

  data class ViewSection3(
    val __typename: String,
    val currentShopperNameString: String?,
    val orderChanges: OrderChanges1?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ViewSection3.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@ViewSection3.currentShopperNameString)
      writer.writeObject(RESPONSE_FIELDS[2], this@ViewSection3.orderChanges?.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("currentShopperNameString", "currentShopperNameString", null, true, null),
        ResponseField.forObject("orderChanges", "orderChanges", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): ViewSection3 = reader.run {
        ViewSection3(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          currentShopperNameString = readString(RESPONSE_FIELDS[1]),
          orderChanges = readObject<OrderChanges1>(RESPONSE_FIELDS[2]) { reader -> OrderChanges1(reader) }
        )
      }
    }
  }

  data class OrderChanges1(
    val __typename: String,
    val chatEntryStringFormatted: ChatEntryStringFormatted,
    val headerTitleString: String,
    val orderChangesV4Variant: String,
    val shoppedHeaderString: String,
    val statusBannerImage: StatusBannerImage?,
    val statusBannerImageAltString: String?,
    val statusBannerStringFormatted: StatusBannerStringFormatted?,
    val unshoppedHeaderString: String,
    val yourShopperString: String,
    val chatClickTrackingEventName: String?,
    val loadedTrackingEventName: String?,
    val viewTrackingEventName: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@OrderChanges1.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@OrderChanges1.chatEntryStringFormatted.marshaller())
      writer.writeString(RESPONSE_FIELDS[2], this@OrderChanges1.headerTitleString)
      writer.writeString(RESPONSE_FIELDS[3], this@OrderChanges1.orderChangesV4Variant)
      writer.writeString(RESPONSE_FIELDS[4], this@OrderChanges1.shoppedHeaderString)
      writer.writeObject(RESPONSE_FIELDS[5], this@OrderChanges1.statusBannerImage?.marshaller())
      writer.writeString(RESPONSE_FIELDS[6], this@OrderChanges1.statusBannerImageAltString)
      writer.writeObject(RESPONSE_FIELDS[7], this@OrderChanges1.statusBannerStringFormatted?.marshaller())
      writer.writeString(RESPONSE_FIELDS[8], this@OrderChanges1.unshoppedHeaderString)
      writer.writeString(RESPONSE_FIELDS[9], this@OrderChanges1.yourShopperString)
      writer.writeString(RESPONSE_FIELDS[10], this@OrderChanges1.chatClickTrackingEventName)
      writer.writeString(RESPONSE_FIELDS[11], this@OrderChanges1.loadedTrackingEventName)
      writer.writeString(RESPONSE_FIELDS[12], this@OrderChanges1.viewTrackingEventName)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("chatEntryStringFormatted", "chatEntryStringFormatted", null, false, null),
        ResponseField.forString("headerTitleString", "headerTitleString", null, false, null),
        ResponseField.forString("orderChangesV4Variant", "orderChangesV4Variant", null, false, null),
        ResponseField.forString("shoppedHeaderString", "shoppedHeaderString", null, false, null),
        ResponseField.forObject("statusBannerImage", "statusBannerImage", null, true, null),
        ResponseField.forString("statusBannerImageAltString", "statusBannerImageAltString", null, true, null),
        ResponseField.forObject("statusBannerStringFormatted", "statusBannerStringFormatted", null, true, null),
        ResponseField.forString("unshoppedHeaderString", "unshoppedHeaderString", null, false, null),
        ResponseField.forString("yourShopperString", "yourShopperString", null, false, null),
        ResponseField.forString("chatClickTrackingEventName", "chatClickTrackingEventName", null, true, null),
        ResponseField.forString("loadedTrackingEventName", "loadedTrackingEventName", null, true, null),
        ResponseField.forString("viewTrackingEventName", "viewTrackingEventName", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): OrderChanges1 = reader.run {
        OrderChanges1(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          chatEntryStringFormatted = readObject<ChatEntryStringFormatted>(RESPONSE_FIELDS[1]) { reader -> ChatEntryStringFormatted(reader) }!!,
          headerTitleString = readString(RESPONSE_FIELDS[2])!!,
          orderChangesV4Variant = readString(RESPONSE_FIELDS[3])!!,
          shoppedHeaderString = readString(RESPONSE_FIELDS[4])!!,
          statusBannerImage = readObject<StatusBannerImage>(RESPONSE_FIELDS[5]) { reader -> StatusBannerImage(reader) },
          statusBannerImageAltString = readString(RESPONSE_FIELDS[6]),
          statusBannerStringFormatted = readObject<StatusBannerStringFormatted>(RESPONSE_FIELDS[7]) { reader -> StatusBannerStringFormatted(reader) },
          unshoppedHeaderString = readString(RESPONSE_FIELDS[8])!!,
          yourShopperString = readString(RESPONSE_FIELDS[9])!!,
          chatClickTrackingEventName = readString(RESPONSE_FIELDS[10]),
          loadedTrackingEventName = readString(RESPONSE_FIELDS[11]),
          viewTrackingEventName = readString(RESPONSE_FIELDS[12])
        )
      }
    }
  }

  data class ChatEntryStringFormatted(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ChatEntryStringFormatted.__typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val formattedString: FormattedString
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.formattedString.marshaller())
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<FormattedString>(RESPONSE_FIELDS[0]) { FormattedString(it) }!!
        )
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ChatEntryStringFormatted = reader.run {
        ChatEntryStringFormatted(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )
      }
    }
  }

  data class StatusBannerImage(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@StatusBannerImage.__typename)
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

      operator fun invoke(reader: ResponseReader): StatusBannerImage = reader.run {
        StatusBannerImage(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )
      }
    }
  }

  data class StatusBannerStringFormatted(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@StatusBannerStringFormatted.__typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val formattedString: FormattedString
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.formattedString.marshaller())
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          reader.readFragment<FormattedString>(RESPONSE_FIELDS[0]) { FormattedString(it) }!!
        )
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): StatusBannerStringFormatted = reader.run {
        StatusBannerStringFormatted(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = "f15d962cdb55c634cfbae8592fb480e0831b455195e029961b7976af1b9574fe"

    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query OrderChanges(${'$'}deliveryId: ID!) {
        |  orderDelivery(id: ${'$'}deliveryId) {
        |    __typename
        |    id
        |    obfuscatedId
        |    legacyOrderId
        |    orderItems {
        |      __typename
        |      certifiedDelivery
        |      currentItem {
        |        __typename
        |        ...OrderItem
        |      }
        |      id
        |      legacyObfuscatedId
        |      item {
        |        __typename
        |        ...OrderItem
        |      }
        |      pickedQuantityValue
        |      selectedQuantityType
        |      selectedQuantityValue
        |      status
        |      updatedAt
        |      substitute {
        |        __typename
        |        ...OrderItem
        |      }
        |      viewSection {
        |        __typename
        |        changeReasonString
        |        originalNameString
        |        priceDifferenceString
        |        priceDifferenceDirectionString
        |        replacementNameString
        |      }
        |    }
        |    orderItemCollection {
        |      __typename
        |      orderChanges {
        |        __typename
        |        adjustment
        |        refund {
        |          __typename
        |          ...ItemChange
        |        }
        |        replacement {
        |          __typename
        |          ...ItemChange
        |        }
        |        shopped
        |        unshopped
        |      }
        |      viewSection {
        |        __typename
        |        shoppingProgressString
        |      }
        |    }
        |    unreadShopperMessagesSummary {
        |      __typename
        |      messageCount
        |      viewSection {
        |        __typename
        |        messageCountString
        |      }
        |    }
        |    actions {
        |      __typename
        |      permittedActions
        |    }
        |    viewSection {
        |      __typename
        |      currentShopperNameString
        |      orderChanges {
        |        __typename
        |        chatEntryStringFormatted {
        |          __typename
        |          ...FormattedString
        |        }
        |        headerTitleString
        |        orderChangesV4Variant
        |        shoppedHeaderString
        |        statusBannerImage {
        |          __typename
        |          ...ImageModel
        |        }
        |        statusBannerImageAltString
        |        statusBannerStringFormatted {
        |          __typename
        |          ...FormattedString
        |        }
        |        unshoppedHeaderString
        |        yourShopperString
        |        chatClickTrackingEventName
        |        loadedTrackingEventName
        |        viewTrackingEventName
        |      }
        |    }
        |  }
        |}
        |fragment OrderItem on OrdersItem {
        |  __typename
        |  alcoholic
        |  legacyId
        |  name
        |  basketProduct {
        |    __typename
        |    ... on BasketProductsBasketProductSpecialRequest {
        |      id
        |    }
        |    ... on BasketProductsBasketProductPricedItemSnapshot {
        |      item {
        |        __typename
        |        productId
        |      }
        |    }
        |    ... on BasketProductsBasketProductRxItem {
        |      id
        |    }
        |  }
        |  viewSection {
        |    __typename
        |    adjustedStatusString
        |    customerPriceString
        |    displaySizeString
        |    fullItemDescriptionString
        |    fullPriceString
        |    lineThroughPriceString
        |    primaryImage {
        |      __typename
        |      ...ImageModel
        |    }
        |    priceDescriptionString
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
        |fragment ItemChange on OrderChangesOrderItemChange {
        |  __typename
        |  id
        |  orderItemId
        |  updatedAt
        |  viewSection {
        |    __typename
        |    approvalString
        |    headerIconColor
        |    headerIconNameString
        |    headerString
        |    otherOptionString
        |    responseConfirmationIconNameString
        |    responseConfirmationString
        |    substituteString
        |    approvalClickTrackingEventName
        |    noChangesRedirectTrackingEventName
        |    otherOptionsCancelTrackingEventName
        |    otherOptionsClickTrackingEventName
        |  }
        |}
        |fragment FormattedString on FormattedString {
        |  __typename
        |  sections {
        |    __typename
        |    name
        |    content
        |  }
        |}
      """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "OrderChanges"
    }
  }
}

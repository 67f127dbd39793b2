/*
 * Defines the OrderDeliveries GraphQL query for one order ID, the nested data classes its response
 * maps into, and the field tables shared by reading and writing. A request is built from the
 * minified query text, the operation ID and a variables object holding orderId. The response is
 * parsed by responseFieldMapper, which reads the orderDelivery object through
 * DataOrderDeliveryReader and the reader objects under it. Each data class's RESPONSE_FIELDS array
 * is addressed by index in both the readers and the marshallers, so its order must match theirs.
 * Going the other way, Data.marshaller walks the same tree through the marshaller classes.
 */
package com.instacart.client.orderissues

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
 * equals and hashCode use orderId alone, because the variables property is declared in the class
 * body rather than in the constructor.
 */
data class OrderDeliveriesQuery(
  val orderId: String
) : Query<OrderDeliveriesQuery.Data, OrderDeliveriesQuery.Data, Operation.Variables>, ICApolloOperation<OrderDeliveriesQuery.Data, OrderDeliveriesQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // linkedMapOf keeps insertion order; with its single entry the map for orderId "42" is
    // {orderId=42}.
    override fun valueMap(): Map<String, Any> = linkedMapOf(
        "orderId" to orderId
    )

    override fun marshaller(): InputFieldMarshaller {
      // The ID goes through writeCustom as CustomType.ID, so it is written through the scalar type
      // for IDs rather than as a plain string field.
      return InputFieldMarshaller { writer ->
        writer.writeCustom("orderId", CustomType.ID, orderId)
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Body assembly is delegated to OperationRequestBodyComposer with this operation, passing both
   * flags and the scalar adapters through unchanged.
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
   * No conversion: the mapped Data is returned as is, null included.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Returns the same Variables instance on every call.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Makes a new mapper on each call; it reads only entry 0 of Data.RESPONSE_FIELDS, the
   * orderDelivery object, and fails with a NullPointerException if that object is null.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object :
      ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data(responseReader.readObject(
        Data.RESPONSE_FIELDS[0]) { reader -> DataOrderDeliveryReader.invoke(reader) }!!)
  }

  /**
   * Root of the response tree; its single field orderDelivery is required.
   */
  data class Data(
    val orderDelivery: OrderDelivery
  ) : Operation.Data {
    /**
     * Writes orderDelivery under entry 0 with OrderDelivery's own marshaller, which in turn uses
     * the per-type marshaller classes.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], orderDelivery.marshaller())
    }

    companion object {
      /**
       * The argument map binds orderDelivery's orderId argument to the query variable named
       * orderId instead of a literal, so its value comes from the variables object.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject(
          responseName = "orderDelivery", fieldName = "orderDelivery",
          arguments = mapOf("orderId" to mapOf("kind" to "Variable", "variableName" to "orderId")),
          optional = false, conditions = listOf()))
    }
  }

  /**
   * All four fields are required, and orderItems holds only non-null items.
   */
  data class OrderDelivery(
    val __typename: String,
    val retailer: Retailer,
    val viewSection: ViewSection1,
    val orderItems: List<OrderItem>
  ) {
    /**
     * Field order mirrors DataOrderDeliveryReader: typename, retailer, viewSection, orderItems at
     * indices 0 through 3.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(field = RESPONSE_FIELDS[0], value = __typename)
      writer.writeObject(RESPONSE_FIELDS[1], RetailerMarshaller(retailer))
      writer.writeObject(RESPONSE_FIELDS[2], DeliveryViewSectionMarshaller(viewSection))
      // OrderItemsListWriter wraps each element in an OrderItemMarshaller.
      writer.writeList(RESPONSE_FIELDS[3], orderItems, OrderItemsListWriter)
    }

    companion object {
      /**
       * Entries 0 to 3 must stay in this order because the reader and the marshaller address them
       * by position.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
          responseName = "__typename", fieldName = "__typename", arguments = null, optional =
          false, conditions = null), ResponseField.forObject(responseName = "retailer",
          fieldName = "retailer", arguments = null, optional = false, conditions = null),
          ResponseField.forObject(responseName = "viewSection", fieldName = "viewSection",
          arguments = null, optional = false, conditions = null),
          ResponseField.forList(responseName = "orderItems", fieldName = "orderItems", arguments =
          null, optional = false, conditions = null))
    }
  }

  /**
   * Retailer has no marshaller method of its own; RetailerMarshaller writes it.
   */
  data class Retailer(
    val __typename: String,
    val name: String,
    val id: String,
    val viewSection: ViewSection
  ) {
    companion object {
      /**
       * id is declared as a custom scalar of type CustomType.ID, which is why readers and
       * marshallers cast entry 2 to ResponseField.CustomTypeField; moving it would make that cast
       * throw a ClassCastException.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
          responseName = "__typename", fieldName = "__typename", arguments = null, optional =
          false, conditions = null), ResponseField.forString(responseName = "name", fieldName =
          "name", arguments = null, optional = false, conditions = null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forObject(responseName = "viewSection", fieldName = "viewSection",
          arguments = null, optional = false, conditions = null))
    }
  }

  /**
   * The retailer's view section: a typename plus a required logo image.
   */
  data class ViewSection(
    val __typename: String,
    val logoImage: LogoImage
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
          responseName = "__typename", fieldName = "__typename", arguments = null, optional =
          false, conditions = null), ResponseField.forObject(responseName = "logoImage",
          fieldName = "logoImage", arguments = null, optional = false, conditions =
          null))
    }
  }

  /**
   * Keeps the logo's typename apart from its ImageModel fragment data, which sits under fragments.
   */
  data class LogoImage(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Wraps the spread ImageModel fragment; its one RESPONSE_FIELDS entry is the key
     * LogoImageReader passes to readFragment.
     */
    data class Fragments(
      val imageModel: ImageModel
    ) {
      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", listOf()))
      }
    }

    companion object {
      /**
       * Only entry 0 is read and written, by LogoImageReader and LogoImageMarshaller.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", mapOf(), false, listOf()),
          ResponseField.forString("__typename", "__typename", mapOf(), false, listOf()))
    }
  }

  /**
   * The delivery's status texts; both strings are required.
   */
  data class ViewSection1(
    val __typename: String,
    val statusString: String,
    val statusWithDateString: String
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
          responseName = "__typename", fieldName = "__typename", arguments = null, optional =
          false, conditions = null), ResponseField.forString(responseName = "statusString",
          fieldName = "statusString", arguments = null, optional = false, conditions = null),
          ResponseField.forString(responseName = "statusWithDateString", fieldName =
          "statusWithDateString", arguments = null, optional = false, conditions = null))
    }
  }

  /**
   * status is the OrdersOrderItemStatus enum, read from its string form and written back as
   * rawValue.
   */
  data class OrderItem(
    val __typename: String,
    val id: String,
    val status: OrdersOrderItemStatus,
    val currentItem: CurrentItem
  ) {
    companion object {
      /**
       * Entry 1 is the custom-typed id that OrderItemReader and OrderItemMarshaller cast to
       * CustomTypeField; entry 2 is an enum field that both sides handle as a string.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
          responseName = "__typename", fieldName = "__typename", arguments = null, optional =
          false, conditions = null), ResponseField.forCustomType("id", "id", null, false,
          CustomType.ID, null), ResponseField.forEnum(responseName = "status", fieldName = "status",
          arguments = null, optional = false, conditions = null), ResponseField.forObject(
          responseName = "currentItem", fieldName = "currentItem", arguments = null, optional =
          false, conditions = null))
    }
  }

  /**
   * The item behind an order item; name and viewSection are required.
   */
  data class CurrentItem(
    val __typename: String,
    val name: String,
    val viewSection: ViewSection2
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
          responseName = "__typename", fieldName = "__typename", arguments = null, optional =
          false, conditions = null), ResponseField.forString(responseName = "name", fieldName =
          "name", arguments = null, optional = false, conditions = null),
          ResponseField.forObject(responseName = "viewSection", fieldName = "viewSection",
          arguments = null, optional = false, conditions = null))
    }
  }

  /**
   * mainImage is the only nullable property in this response tree, matching optional = true on
   * entry 1 below.
   */
  data class ViewSection2(
    val __typename: String,
    val mainImage: MainImage?,
    val customerPriceString: String
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
          responseName = "__typename", fieldName = "__typename", arguments = null, optional =
          false, conditions = null), ResponseField.forObject(responseName = "mainImage",
          fieldName = "mainImage", arguments = null, optional = true, conditions =
          null), ResponseField.forString(responseName = "customerPriceString", fieldName =
          "customerPriceString", arguments = null, optional = false, conditions = null))
    }
  }

  /**
   * Item image, built like LogoImage: a typename plus the ImageModel fragment under Fragments.
   */
  data class MainImage(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val imageModel: ImageModel
    ) {
      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", listOf()))
      }
    }

    companion object {
      /**
       * As with LogoImage, only entry 0 is used, by MainImageReader and MainImageMarshaller.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", mapOf(), false, listOf()),
          ResponseField.forString("__typename", "__typename", mapOf(), false, listOf()))
    }
  }

  companion object {
    /**
     * Minified once, when the companion object is initialized. It selects the same fields the data
     * classes hold and appends the ImageModel fragment, whose altText, height, width, templateUrl
     * and url are parsed by the ImageModel class rather than here.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query OrderDeliveries(\$orderId: ID!) {\n" +
            "  orderDelivery(orderId: \$orderId) {\n" +
            "    __typename\n" +
            "    retailer {\n" +
            "      __typename\n" +
            "      name\n" +
            "      id\n" +
            "      viewSection {\n" +
            "        __typename\n" +
            "        logoImage {\n" +
            "          __typename\n" +
            "          ...ImageModel\n" +
            "        }\n" +
            "      }\n" +
            "    }\n" +
            "    viewSection {\n" +
            "      __typename\n" +
            "      statusString\n" +
            "      statusWithDateString\n" +
            "    }\n" +
            "    orderItems {\n" +
            "      __typename\n" +
            "      id\n" +
            "      status\n" +
            "      currentItem {\n" +
            "        __typename\n" +
            "        name\n" +
            "        viewSection {\n" +
            "          __typename\n" +
            "          mainImage {\n" +
            "            __typename\n" +
            "            ...ImageModel\n" +
            "          }\n" +
            "          customerPriceString\n" +
            "        }\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}\n" +
            "fragment ImageModel on Image {\n" +
            "  __typename\n" +
            "  altText\n" +
            "  height\n" +
            "  width\n" +
            "  templateUrl\n" +
            "  url\n" +
            "}"
    )

    /**
     * Returned unchanged by operationId().
     */
    val OPERATION_ID: String =
            "6867e8bfabebd9fc70050201f32058b56837bd71c623aa5bd4312bb68e6c322a"

    /**
     * Its name, OrderDeliveries, is the same as the operation name in the query text.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "OrderDeliveries"
    }
  }
}

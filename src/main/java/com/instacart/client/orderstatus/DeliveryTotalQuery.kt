/*
 * Builds and parses a GraphQL query that takes an id and an orderId and fetches two roots: a view
 * layout with an optional tracking event name, and an order delivery with its amount lines and a
 * second view section. The Apollo runtime sends the request through variables() and
 * composeRequestBody, then parses the reply through responseFieldMapper, which starts at
 * Data.invoke and descends into each nested type's invoke. Each nested type's reader and
 * marshaller both index the same RESPONSE_FIELDS array, so positions must match each other and
 * QUERY_DOCUMENT. Required values are forced with !!, so one missing value aborts the whole parse.
 */
package com.instacart.client.orderstatus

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
import okio.ByteString

/**
 * Being a data class, two queries with equal id and orderId compare equal; the variables property
 * is declared in the body, so it takes no part in equals or hashCode.
 */
data class DeliveryTotalQuery(
 val id: kotlin.String,
 val orderId: kotlin.String
) : Query<DeliveryTotalQuery.Data, DeliveryTotalQuery.Data, Operation.Variables>, ICApolloOperation<DeliveryTotalQuery.Data, DeliveryTotalQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The keys must match the $id and $orderId names declared in QUERY_DOCUMENT and the
    // variableName entries in Data.RESPONSE_FIELDS, because all three are looked up by name.
    override fun valueMap() = mapOf<String, kotlin.Any?>("id" to id, "orderId" to orderId)

    // Both values are written as the ID custom scalar, so the ScalarTypeAdapters handed to
    // composeRequestBody decide how each string is encoded in the request.
    override fun marshaller() = InputFieldMarshaller.invoke { writer ->
      writer.writeCustom("id", CustomType.ID, this@DeliveryTotalQuery.id)
      // The qualified this@DeliveryTotalQuery reads the outer query's property, not a member of
      // the anonymous Variables object.
      writer.writeCustom("orderId", CustomType.ID, this@DeliveryTotalQuery.orderId)
    }
  }

  /**
   * Returns the shared "DeliveryTotal" name, which matches the operation name written inside
   * QUERY_DOCUMENT.
   */
  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns the document after minification, not the indented text shown in the companion.
   */
  override fun queryDocument(): kotlin.String = QUERY_DOCUMENT

  /**
   * The runtime passes a reader positioned at the response's data object, and Data.invoke then
   * reads viewLayout before orderDelivery, each through its own nested reader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  override fun variables(): Operation.Variables = variables

  /**
   * Returns its input unchanged: the query's data type and wrapped type are both Data, so no
   * conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The returned string is a constant and depends on neither id nor orderId, so every instance of
   * this query reports the same value.
   */
  override fun operationId(): kotlin.String {
    return "ab7d5f4d59fad69f237021225f343f902b36a76e479cb30d68311909f9718dd3"
  }

  /**
   * The two flags are forwarded unchanged; together they choose whether the body carries the
   * operation identifier, the full QUERY_DOCUMENT, or both.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    // Passing this query lets the composer read name(), queryDocument(), operationId() and
    // variables() from the same object.
    return OperationRequestBodyComposer.compose(
        operation = this@DeliveryTotalQuery,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )
  }

  /**
   * Innermost object under orderStatus; only __typename is required, and a reply without an event
   * name still parses.
   */
  data class Totals(
    val __typename: kotlin.String,
    val orderTotalViewTrackingEventName: kotlin.String?
  ) {
    /**
     * Writes fields in the same index order that invoke reads them, so a reparsed copy of the
     * output yields an equal Totals.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Totals.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Totals.orderTotalViewTrackingEventName)
    }

    companion object {
      /**
       * In each forString call the fourth argument is the optional flag: false for __typename and
       * true for orderTotalViewTrackingEventName, matching which reads below use !!.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("orderTotalViewTrackingEventName", "orderTotalViewTrackingEventName", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Totals = reader.run {
        // A null __typename throws a NullPointerException here, which aborts parsing of the
        // enclosing objects and the whole Data.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Read without !!, so a null or absent event name is kept as null.
        val orderTotalViewTrackingEventName = readString(RESPONSE_FIELDS[1])
        Totals(
          __typename = __typename,
          orderTotalViewTrackingEventName = orderTotalViewTrackingEventName
        )
      }
    }
  }

  /**
   * Holds a nullable Totals; a reply whose totals is null still yields an OrderStatus.
   */
  data class OrderStatus(
    val __typename: kotlin.String,
    val totals: Totals?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@OrderStatus.__typename)
      // When totals is null the safe call passes a null marshaller, so writeObject receives null
      // rather than a Totals writer.
      writer.writeObject(RESPONSE_FIELDS[1], this@OrderStatus.totals?.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("totals", "totals", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): OrderStatus = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The lambda runs only when the field holds an object; for a JSON null, readObject returns
        // null and totals stays null.
        val totals = readObject<Totals>(RESPONSE_FIELDS[1]) { Totals(it) }
        OrderStatus(
          __typename = __typename,
          totals = totals
        )
      }
    }
  }

  /**
   * Root object of the first query branch; unlike totals, its orderStatus is required.
   */
  data class ViewLayout(
    val __typename: kotlin.String,
    val orderStatus: OrderStatus
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ViewLayout.__typename)
      // orderStatus is non-null by type, so its marshaller is called directly with no safe call.
      writer.writeObject(RESPONSE_FIELDS[1], this@ViewLayout.orderStatus.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("orderStatus", "orderStatus", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ViewLayout = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The trailing !! rejects a null orderStatus, matching the false optional flag in
        // RESPONSE_FIELDS[1].
        val orderStatus = readObject<OrderStatus>(RESPONSE_FIELDS[1]) { OrderStatus(it) }!!
        ViewLayout(
          __typename = __typename,
          orderStatus = orderStatus
        )
      }
    }
  }

  /**
   * The only line type whose amountString is nullable; PromotionLine, ReceiptLine, SavingsLine and
   * TotalLine all require all three strings.
   */
  data class PaymentLine(
    val __typename: kotlin.String,
    val amountString: kotlin.String?,
    val labelString: kotlin.String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@PaymentLine.__typename)
      // May write a null amountString, since this field is declared optional.
      writer.writeString(RESPONSE_FIELDS[1], this@PaymentLine.amountString)
      writer.writeString(RESPONSE_FIELDS[2], this@PaymentLine.labelString)
    }

    companion object {
      /**
       * Index 1 is marked optional (true) while __typename and labelString at indexes 0 and 2 are
       * required.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("amountString", "amountString", null, true, null),
          ResponseField.forString("labelString", "labelString", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): PaymentLine = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // No !!, so a payment line with a label but no amount parses with amountString null.
        val amountString = readString(RESPONSE_FIELDS[1])
        // labelString is still required: a payment line without a label aborts the parse.
        val labelString = readString(RESPONSE_FIELDS[2])!!
        PaymentLine(
          __typename = __typename,
          amountString = amountString,
          labelString = labelString
        )
      }
    }
  }

  /**
   * Same three required strings as ReceiptLine, SavingsLine and TotalLine, but a separate type
   * with its own RESPONSE_FIELDS, so the field layout of one can change without affecting the
   * others.
   */
  data class PromotionLine(
    val __typename: kotlin.String,
    val amountString: kotlin.String,
    val labelString: kotlin.String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@PromotionLine.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@PromotionLine.amountString)
      writer.writeString(RESPONSE_FIELDS[2], this@PromotionLine.labelString)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("amountString", "amountString", null, false, null),
          ResponseField.forString("labelString", "labelString", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): PromotionLine = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Unlike PaymentLine, a null amountString here throws and fails the whole response.
        val amountString = readString(RESPONSE_FIELDS[1])!!
        val labelString = readString(RESPONSE_FIELDS[2])!!
        PromotionLine(
          __typename = __typename,
          amountString = amountString,
          labelString = labelString
        )
      }
    }
  }

  /**
   * Element type of ViewSection.receiptLines; all three strings are required.
   */
  data class ReceiptLine(
    val __typename: kotlin.String,
    val amountString: kotlin.String,
    val labelString: kotlin.String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ReceiptLine.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@ReceiptLine.amountString)
      writer.writeString(RESPONSE_FIELDS[2], this@ReceiptLine.labelString)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("amountString", "amountString", null, false, null),
          ResponseField.forString("labelString", "labelString", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ReceiptLine = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Forced non-null, so every receipt line must carry an amount.
        val amountString = readString(RESPONSE_FIELDS[1])!!
        val labelString = readString(RESPONSE_FIELDS[2])!!
        ReceiptLine(
          __typename = __typename,
          amountString = amountString,
          labelString = labelString
        )
      }
    }
  }

  /**
   * Type of the optional ViewSection.savingsLine; the line itself may be absent, but once present
   * all three strings are required.
   */
  data class SavingsLine(
    val __typename: kotlin.String,
    val amountString: kotlin.String,
    val labelString: kotlin.String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@SavingsLine.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@SavingsLine.amountString)
      writer.writeString(RESPONSE_FIELDS[2], this@SavingsLine.labelString)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("amountString", "amountString", null, false, null),
          ResponseField.forString("labelString", "labelString", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): SavingsLine = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Throws on a null amount even though the enclosing savingsLine field is allowed to be
        // null.
        val amountString = readString(RESPONSE_FIELDS[1])!!
        val labelString = readString(RESPONSE_FIELDS[2])!!
        SavingsLine(
          __typename = __typename,
          amountString = amountString,
          labelString = labelString
        )
      }
    }
  }

  /**
   * Type of ViewSection.totalLine, which is required, so a reply always carries exactly one total
   * line.
   */
  data class TotalLine(
    val __typename: kotlin.String,
    val amountString: kotlin.String,
    val labelString: kotlin.String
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
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // A missing total amount throws, failing the enclosing ViewSection and all of Data.
        val amountString = readString(RESPONSE_FIELDS[1])!!
        val labelString = readString(RESPONSE_FIELDS[2])!!
        TotalLine(
          __typename = __typename,
          amountString = amountString,
          labelString = labelString
        )
      }
    }
  }

  /**
   * Groups the amount lines: three lists that are required but may be empty, an optional
   * savingsLine and a required totalLine, plus a required disclaimer string.
   */
  data class ViewSection(
    val __typename: kotlin.String,
    val disclaimerString: kotlin.String,
    val paymentLines: kotlin.collections.List<PaymentLine>,
    val promotionLines: kotlin.collections.List<PromotionLine>,
    val receiptLines: kotlin.collections.List<ReceiptLine>,
    val savingsLine: SavingsLine?,
    val totalLine: TotalLine
  ) {
    /**
     * Writes the seven fields in RESPONSE_FIELDS order; each list item is written through that
     * element's own marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ViewSection.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@ViewSection.disclaimerString)
      // The values?. safe call guards the nullable parameter of the list writer lambda; an empty
      // paymentLines writes an empty list.
      writer.writeList(RESPONSE_FIELDS[2], this@ViewSection.paymentLines) { values, listItemWriter ->
        values?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
      }
      writer.writeList(RESPONSE_FIELDS[3], this@ViewSection.promotionLines) { values, listItemWriter ->
        values?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
      }
      writer.writeList(RESPONSE_FIELDS[4], this@ViewSection.receiptLines) { values, listItemWriter ->
        values?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
      }
      // A null savingsLine passes a null marshaller; totalLine on the next line is never null.
      writer.writeObject(RESPONSE_FIELDS[5], this@ViewSection.savingsLine?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[6], this@ViewSection.totalLine.marshaller())
    }

    companion object {
      /**
       * Of the seven entries only index 5, savingsLine, is optional; the three lists at indexes
       * 2–4 are required.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("disclaimerString", "disclaimerString", null, false, null),
          ResponseField.forList("paymentLines", "paymentLines", null, false, null),
          ResponseField.forList("promotionLines", "promotionLines", null, false, null),
          ResponseField.forList("receiptLines", "receiptLines", null, false, null),
          ResponseField.forObject("savingsLine", "savingsLine", null, true, null),
          ResponseField.forObject("totalLine", "totalLine", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ViewSection = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val disclaimerString = readString(RESPONSE_FIELDS[1])!!
        // The outer !! rejects a null list and map { it!! } rejects any null element, so a reply
        // of [] gives an empty list while [line, null] fails the parse.
        val paymentLines = readList<PaymentLine>(RESPONSE_FIELDS[2]) { item ->
          item.readObject<PaymentLine> { PaymentLine(it) }
        }!!.map { it!! }
        val promotionLines = readList<PromotionLine>(RESPONSE_FIELDS[3]) { item ->
          item.readObject<PromotionLine> { PromotionLine(it) }
        }!!.map { it!! }
        val receiptLines = readList<ReceiptLine>(RESPONSE_FIELDS[4]) { item ->
          item.readObject<ReceiptLine> { ReceiptLine(it) }
        }!!.map { it!! }
        // The only nullable read in this type; an absent savings line leaves savingsLine null.
        val savingsLine = readObject<SavingsLine>(RESPONSE_FIELDS[5]) { SavingsLine(it) }
        // totalLine is forced non-null, matching its required flag at index 6.
        val totalLine = readObject<TotalLine>(RESPONSE_FIELDS[6]) { TotalLine(it) }!!
        ViewSection(
          __typename = __typename,
          disclaimerString = disclaimerString,
          paymentLines = paymentLines,
          promotionLines = promotionLines,
          receiptLines = receiptLines,
          savingsLine = savingsLine,
          totalLine = totalLine
        )
      }
    }
  }

  /**
   * Wrapper between OrderDelivery and the amount lines; its single viewSection is required.
   */
  data class Amounts(
    val __typename: kotlin.String,
    val viewSection: ViewSection
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Amounts.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@Amounts.viewSection.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Amounts = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // A null viewSection throws, so Amounts never holds a partial section.
        val viewSection = readObject<ViewSection>(RESPONSE_FIELDS[1]) { ViewSection(it) }!!
        Amounts(
          __typename = __typename,
          viewSection = viewSection
        )
      }
    }
  }

  /**
   * Optional object under ViewSection1; when present, all four strings are required.
   */
  data class PaymentSplitChange(
    val __typename: kotlin.String,
    val labelString: kotlin.String,
    val urlString: kotlin.String,
    val descriptionString: kotlin.String
  ) {
    /**
     * Writes the four strings in index order 0–3, the same order invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@PaymentSplitChange.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@PaymentSplitChange.labelString)
      writer.writeString(RESPONSE_FIELDS[2], this@PaymentSplitChange.urlString)
      writer.writeString(RESPONSE_FIELDS[3], this@PaymentSplitChange.descriptionString)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("labelString", "labelString", null, false, null),
          ResponseField.forString("urlString", "urlString", null, false, null),
          ResponseField.forString("descriptionString", "descriptionString", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): PaymentSplitChange = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val labelString = readString(RESPONSE_FIELDS[1])!!
        val urlString = readString(RESPONSE_FIELDS[2])!!
        // Each of the four reads is forced non-null, so any missing string makes the whole
        // paymentSplitChange, and the response, fail to parse.
        val descriptionString = readString(RESPONSE_FIELDS[3])!!
        PaymentSplitChange(
          __typename = __typename,
          labelString = labelString,
          urlString = urlString,
          descriptionString = descriptionString
        )
      }
    }
  }

  /**
   * The view section under orderDelivery itself, as opposed to ViewSection under amounts; it
   * carries an optional payment split change and required trackingProperties.
   */
  data class ViewSection1(
    val __typename: kotlin.String,
    val paymentSplitChange: PaymentSplitChange?,
    val trackingProperties: ICGraphQLMapWrapper
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ViewSection1.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@ViewSection1.paymentSplitChange?.marshaller())
      // The cast is required because writeCustom takes a CustomTypeField; it holds only while
      // index 2 remains the entry built with forCustomType.
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, this@ViewSection1.trackingProperties)
    }

    companion object {
      /**
       * trackingProperties is declared with the CustomType.JSON scalar, so it is decoded through
       * that scalar's adapter instead of being read as a string.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("paymentSplitChange", "paymentSplitChange", null, true, null),
          ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false, CustomType.JSON, null)
      )

      operator fun invoke(reader: ResponseReader): ViewSection1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val paymentSplitChange = readObject<PaymentSplitChange>(RESPONSE_FIELDS[1]) { PaymentSplitChange(it) }
        // Decoded as ICGraphQLMapWrapper through the custom type reader and then forced non-null;
        // a null value throws.
        val trackingProperties = readCustomType<ICGraphQLMapWrapper>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
        ViewSection1(
          __typename = __typename,
          paymentSplitChange = paymentSplitChange,
          trackingProperties = trackingProperties
        )
      }
    }
  }

  /**
   * Root of the second query branch; amounts and viewSection are both required.
   */
  data class OrderDelivery(
    val __typename: kotlin.String,
    val amounts: Amounts,
    val viewSection: ViewSection1
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@OrderDelivery.__typename)
      // Both children are non-null by type, so their marshallers are called directly.
      writer.writeObject(RESPONSE_FIELDS[1], this@OrderDelivery.amounts.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], this@OrderDelivery.viewSection.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("amounts", "amounts", null, false, null),
          ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): OrderDelivery = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val amounts = readObject<Amounts>(RESPONSE_FIELDS[1]) { Amounts(it) }!!
        // The viewSection field here is parsed as ViewSection1, while Amounts parses its own
        // viewSection field as ViewSection.
        val viewSection = readObject<ViewSection1>(RESPONSE_FIELDS[2]) { ViewSection1(it) }!!
        OrderDelivery(
          __typename = __typename,
          amounts = amounts,
          viewSection = viewSection
        )
      }
    }
  }

  /**
   * Top-level result handed back by responseFieldMapper; both roots are required.
   */
  data class Data(
    val viewLayout: DeliveryTotalQuery.ViewLayout,
    val orderDelivery: OrderDelivery
  ) : Operation.Data {
    /**
     * The marshaller writes the two roots in the same order as RESPONSE_FIELDS, the order in which
     * invoke reads them.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], viewLayout.marshaller())
      writer.writeObject(RESPONSE_FIELDS[1], orderDelivery.marshaller())
    }

    companion object {
      /**
       * The argument map on orderDelivery names the query variables id and orderId, so the runtime
       * resolves them by name against valueMap rather than storing fixed values.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("viewLayout", "viewLayout", null, false, null), ResponseField.forObject("orderDelivery", "orderDelivery", mapOf("id" to mapOf("kind" to "Variable", "variableName" to "id"), "orderId" to mapOf("kind" to "Variable", "variableName" to "orderId")), false, null))

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // Read first; a missing viewLayout throws before orderDelivery is ever read.
        val viewLayout = readObject<ViewLayout>(RESPONSE_FIELDS[0]) { ViewLayout(it) }!!
        // Forced non-null like viewLayout, so Data is built only when both branches parse
        // completely.
        val orderDelivery = readObject<OrderDelivery>(RESPONSE_FIELDS[1]) { OrderDelivery(it) }!!
        Data(
          viewLayout = viewLayout,
          orderDelivery = orderDelivery
        )
      }
    }
  }

  companion object {
    /**
     * trimMargin strips each line up to its leading bar and minify then compacts the whitespace;
     * ${'$'} emits a literal dollar sign, which would otherwise start a Kotlin string template.
     */
    val QUERY_DOCUMENT: kotlin.String = QueryDocumentMinifier.minify(
          """
          |query DeliveryTotal(${'$'}id: ID!, ${'$'}orderId: ID!) {
          |  viewLayout {
          |    __typename
          |    orderStatus {
          |      __typename
          |      totals {
          |        __typename
          |        orderTotalViewTrackingEventName
          |      }
          |    }
          |  }
          |  orderDelivery(id: ${'$'}id, orderId: ${'$'}orderId) {
          |    __typename
          |    amounts {
          |      __typename
          |      viewSection {
          |        __typename
          |        disclaimerString
          |        paymentLines {
          |          __typename
          |          amountString
          |          labelString
          |        }
          |        promotionLines {
          |          __typename
          |          amountString
          |          labelString
          |        }
          |        receiptLines {
          |          __typename
          |          amountString
          |          labelString
          |        }
          |        savingsLine {
          |          __typename
          |          amountString
          |          labelString
          |        }
          |        totalLine {
          |          __typename
          |          amountString
          |          labelString
          |        }
          |      }
          |    }
          |    viewSection {
          |      __typename
          |      paymentSplitChange {
          |        __typename
          |        labelString
          |        urlString
          |        descriptionString
          |      }
          |      trackingProperties
          |    }
          |  }
          |}
          """.trimMargin()
      )

    /**
     * Shared by every instance through name(); the value must stay equal to the operation name
     * inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name() = "DeliveryTotal"
    }
  }
}

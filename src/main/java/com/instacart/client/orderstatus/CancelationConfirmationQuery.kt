/*
 * Defines an Apollo GraphQL query that loads, for one order delivery chosen by id, the
 * cancellation-confirmation texts held in that delivery's view section. The constructor id feeds
 * the variables object, which passes it both to the variable map and to the request marshaller.
 * composeRequestBody hands the query itself to OperationRequestBodyComposer, which pulls
 * operationId, queryDocument, name and variables from it. Responses are parsed top-down:
 * responseFieldMapper calls Data.invoke, which calls OrderDelivery.invoke, then
 * ViewSection.invoke, then CancellationConfirmation.invoke. Each nested class pairs a
 * RESPONSE_FIELDS array with an invoke that reads it and a marshaller that writes the same indices
 * back, so the document, array, reader and writer must change together.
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
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString

/**
 * Equality, hashing and toString use only id, so two queries built with the same delivery id
 * compare equal and hash alike.
 */
class CancelationConfirmationQuery(val id: String) : Query<CancelationConfirmationQuery.Data,
    CancelationConfirmationQuery.Data, Operation.Variables>, ICApolloOperation<CancelationConfirmationQuery.Data, CancelationConfirmationQuery.Data, Operation.Variables> {
  /**
   * Built once per query instance; valueMap and marshaller both read the constructor id, so the
   * $id variable has a single source.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["id"] = id
      return result
    }

    // Writes id as the custom ID scalar to match the `$id: ID!` declaration in QUERY_DOCUMENT; the
    // scalar adapter registered for CustomType.ID decides its wire form.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer -> writer.writeCustom("id", CustomType.ID, id) }
    }
  }

  /**
   * The flags are passed through unchanged; the composer decides from them whether the body
   * carries the document text, the id from operationId(), or both.
   */
  override fun composeRequestBody(autoPersist: kotlin.Boolean,
      withQueryDocument: kotlin.Boolean,
      customScalarAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(
      this@CancelationConfirmationQuery,
      autoPersist,
      withQueryDocument,
      customScalarAdapters
    ) 
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * The mapper receives a reader over the response data and delegates to Data.invoke, so a null in
   * any non-optional field below surfaces as a NullPointerException from a !! in the nested invoke
   * functions.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper { reader -> Data.invoke(reader) }
  }

  /**
   * Data serves as both the raw and the wrapped result type, so no conversion happens here.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun equals(other: Any?): kotlin.Boolean {
    if (this === other) return true
    if (other !is CancelationConfirmationQuery) return false

    if (id != other.id) return false

    return true
  }

  override fun hashCode(): kotlin.Int = id.hashCode()

  override fun toString(): kotlin.String = "CancelationConfirmationQuery(id=$id)"

  /**
   * Only headerString and bodyString may be null, matching their optional flag in RESPONSE_FIELDS;
   * the other four are required.
   */
  class CancellationConfirmation(
    val __typename: kotlin.String,
    val headerString: kotlin.String?,
    val bodyString: kotlin.String?,
    val keepOrderLabelString: kotlin.String,
    val cancelOrderLabelString: kotlin.String,
    val primaryActionVariant: kotlin.String
  ) {
    /**
     * Each write uses the same index that invoke reads, so reordering RESPONSE_FIELDS without
     * updating both sides would pair values with the wrong field names.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@CancellationConfirmation.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@CancellationConfirmation.headerString)
      writer.writeString(RESPONSE_FIELDS[2], this@CancellationConfirmation.bodyString)
      writer.writeString(RESPONSE_FIELDS[3], this@CancellationConfirmation.keepOrderLabelString)
      writer.writeString(RESPONSE_FIELDS[4], this@CancellationConfirmation.cancelOrderLabelString)
      writer.writeString(RESPONSE_FIELDS[5], this@CancellationConfirmation.primaryActionVariant)
    }

    override fun equals(other: Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is CancellationConfirmation) return false

      if (__typename != other.__typename) return false
      if (headerString != other.headerString) return false
      if (bodyString != other.bodyString) return false
      if (keepOrderLabelString != other.keepOrderLabelString) return false
      if (cancelOrderLabelString != other.cancelOrderLabelString) return false
      if (primaryActionVariant != other.primaryActionVariant) return false

      return true
    }

    /**
     * Combines fields with the usual multiplier 31; a null headerString or bodyString contributes
     * 0, so for a null header the second step is just 31 * result.
     */
    override fun hashCode(): kotlin.Int {
      var result = __typename.hashCode()
      result = 31 * result + (headerString?.hashCode() ?: 0)
      result = 31 * result + (bodyString?.hashCode() ?: 0)
      result = 31 * result + keepOrderLabelString.hashCode()
      result = 31 * result + cancelOrderLabelString.hashCode()
      result = 31 * result + primaryActionVariant.hashCode()
      return result
    }

    override fun toString(): kotlin.String = "CancellationConfirmation(__typename=$__typename, headerString=$headerString, bodyString=$bodyString, keepOrderLabelString=$keepOrderLabelString, cancelOrderLabelString=$cancelOrderLabelString, primaryActionVariant=$primaryActionVariant)"

    companion object {
      /**
       * The fourth argument of forString marks the field optional; indices 1 and 2 are true, which
       * is why invoke skips !! on exactly those two.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("headerString", "headerString", null, true, null),
          ResponseField.forString("bodyString", "bodyString", null, true, null),
          ResponseField.forString("keepOrderLabelString", "keepOrderLabelString", null, false, null),
          ResponseField.forString("cancelOrderLabelString", "cancelOrderLabelString", null, false, null),
          ResponseField.forString("primaryActionVariant", "primaryActionVariant", null, false, null)
        )

      /**
       * Reads fields in array order; the !! on the four required fields makes a null from the
       * server throw instead of building a partial object.
       */
      operator fun invoke(reader: ResponseReader): CancellationConfirmation {
        return reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val headerString = readString(RESPONSE_FIELDS[1])
          val bodyString = readString(RESPONSE_FIELDS[2])
          val keepOrderLabelString = readString(RESPONSE_FIELDS[3])!!
          val cancelOrderLabelString = readString(RESPONSE_FIELDS[4])!!
          val primaryActionVariant = readString(RESPONSE_FIELDS[5])!!
          CancellationConfirmation(
            __typename = __typename,
            headerString = headerString,
            bodyString = bodyString,
            keepOrderLabelString = keepOrderLabelString,
            cancelOrderLabelString = cancelOrderLabelString,
            primaryActionVariant = primaryActionVariant
          )
        }
      }
    }
  }

  /**
   * cancellationConfirmation is optional in RESPONSE_FIELDS, so a view section without one parses
   * to null rather than failing.
   */
  class ViewSection(
    val __typename: kotlin.String,
    val cancellationConfirmation: CancellationConfirmation?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ViewSection.__typename)
      // The safe call passes a null marshaller when no confirmation is present, which writes null
      // for that field.
      writer.writeObject(RESPONSE_FIELDS[1], this@ViewSection.cancellationConfirmation?.marshaller())
    }

    override fun equals(other: Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is ViewSection) return false

      if (__typename != other.__typename) return false
      if (cancellationConfirmation != other.cancellationConfirmation) return false

      return true
    }

    override fun hashCode(): kotlin.Int {
      var result = __typename.hashCode()
      result = 31 * result + (cancellationConfirmation?.hashCode() ?: 0)
      return result
    }

    override fun toString(): kotlin.String = "ViewSection(__typename=$__typename, cancellationConfirmation=$cancellationConfirmation)"

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("cancellationConfirmation", "cancellationConfirmation", null, true, null)
        )

      operator fun invoke(reader: ResponseReader): ViewSection {
        return reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          // readObject invokes the lambda only when the field holds an object, so an absent
          // confirmation yields null here.
          val cancellationConfirmation:
              CancellationConfirmation? = readObject(RESPONSE_FIELDS[1]) { reader ->
            CancellationConfirmation.invoke(reader)
          }

          ViewSection(
            __typename = __typename,
            cancellationConfirmation = cancellationConfirmation
          )
        }
      }
    }
  }

  /**
   * Every field is required: a delivery without a viewSection fails in invoke rather than
   * producing a null view section.
   */
  class OrderDelivery(
    val __typename: kotlin.String,
    val id: kotlin.String,
    val viewSection: ViewSection
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@OrderDelivery.__typename)
      // The cast holds only because index 1 is built with forCustomType; writeCustom needs a
      // CustomTypeField to find the ID adapter.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@OrderDelivery.id)
      writer.writeObject(RESPONSE_FIELDS[2], this@OrderDelivery.viewSection.marshaller())
    }

    override fun equals(other: Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is OrderDelivery) return false

      if (__typename != other.__typename) return false
      if (id != other.id) return false
      if (viewSection != other.viewSection) return false

      return true
    }

    override fun hashCode(): kotlin.Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + viewSection.hashCode()
      return result
    }

    override fun toString(): kotlin.String = "OrderDelivery(__typename=$__typename, id=$id, viewSection=$viewSection)"

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forObject("viewSection", "viewSection", null, false, null)
        )

      operator fun invoke(reader: ResponseReader): OrderDelivery {
        return reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          // Reads id through the ID scalar adapter as a String; the same cast rule as in
          // marshaller applies.
          val id = readCustomType<kotlin.String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
          // viewSection is not optional, so the !! turns a missing section into an immediate
          // exception.
          val viewSection = readObject(RESPONSE_FIELDS[2]) { reader ->
            ViewSection.invoke(reader)
          }!!

          OrderDelivery(
            __typename = __typename,
            id = id,
            viewSection = viewSection
          )
        }
      }
    }
  }

  /**
   * Root of the parsed response; it holds only the single required orderDelivery.
   */
  class Data(
    val orderDelivery: OrderDelivery
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], orderDelivery.marshaller())
      }
    }

    override fun equals(other: Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is CancelationConfirmationQuery.Data) return false

      if (orderDelivery != other.orderDelivery) return false

      return true
    }

    override fun hashCode(): kotlin.Int = orderDelivery.hashCode()

    override fun toString(): kotlin.String = "Data(orderDelivery=$orderDelivery)"

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("orderDelivery", "orderDelivery", mapOf<String, Any?>("id" to mapOf<String, Any?>(
              "kind" to "Variable", "variableName" to "id")), false, null)
        )

      operator fun invoke(reader: ResponseReader): Data {
        return reader.run {
          // The !! rejects a response whose orderDelivery is null, for example when no delivery
          // matches the id.
          val orderDelivery = readObject(RESPONSE_FIELDS[0]) { reader ->
            OrderDelivery.invoke(reader)
          }!!

          Data(
            orderDelivery = orderDelivery
          )
        }
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() and used by the request composer as the operation's
     * persisted-query identifier.
     */
    const val OPERATION_ID: String = "e9c78e46b1114f7b8a37aeab9c777bb7f8e7f1c7814795afe9ad6dd107dbc420"

    /**
     * ${'$'} emits a literal dollar sign, since Kotlin would otherwise interpolate $id; trimMargin
     * strips the | margins and minify then compacts whitespace. The selected fields must match the
     * nested RESPONSE_FIELDS arrays.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
    |query CancelationConfirmation(${'$'}id: ID!) {
    |  orderDelivery(id: ${'$'}id) {
    |    __typename
    |    id
    |    viewSection {
    |      __typename
    |      cancellationConfirmation {
    |        __typename
    |        headerString
    |        bodyString
    |        keepOrderLabelString
    |        cancelOrderLabelString
    |        primaryActionVariant
    |      }
    |    }
    |  }
    |}
    """.trimMargin()
    )

    /**
     * The name matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CancelationConfirmation"
    }
  }
}

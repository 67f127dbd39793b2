package com.instacart.client.tips

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.instacart.client.apollo.ICApolloOperation
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString

/**
 * Changes the tip of a delivered order from the order satisfaction flow. A null amount or
 * percent is left out of the request.
 */
data class UpdateTipMutation(
  val deliveryId: String,
  val orderId: String,
  val tipAmount: Input<Double>,
  val tipPercent: Input<Double>,
  val isExtraTip: Boolean
) : Mutation<UpdateTipMutation.Data, UpdateTipMutation.Data, Operation.Variables>, ICApolloOperation<UpdateTipMutation.Data, UpdateTipMutation.Data, Operation.Variables> {
  override fun operationId(): String = "f2746c6c080a44351aad754e0722c9eb67279726b08060f3797b866751166cd5"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
    Data(reader.readObject<AddTip>(Data.RESPONSE_FIELDS[0]) { addTip ->
      AddTip(
        addTip.readString(AddTip.RESPONSE_FIELDS[0])!!,
        addTip.readBoolean(AddTip.RESPONSE_FIELDS[1])!!,
        addTip.readBoolean(AddTip.RESPONSE_FIELDS[2])!!,
        addTip.readObject<ViewSection>(AddTip.RESPONSE_FIELDS[3]) { viewSection ->
          ViewSection(
            viewSection.readString(ViewSection.RESPONSE_FIELDS[0])!!,
            viewSection.readString(ViewSection.RESPONSE_FIELDS[1])
          )
        }!!
      )
    })
  }

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["deliveryId"] = deliveryId
      result["orderId"] = orderId
      if (tipAmount.defined) result["tipAmount"] = tipAmount.value
      if (tipPercent.defined) result["tipPercent"] = tipPercent.value
      result["isExtraTip"] = isExtraTip
      return result
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("deliveryId", CustomType.ID, deliveryId)
      writer.writeCustom("orderId", CustomType.ID, orderId)
      if (tipAmount.defined) writer.writeDouble("tipAmount", tipAmount.value)
      if (tipPercent.defined) writer.writeDouble("tipPercent", tipPercent.value)
      writer.writeBoolean("isExtraTip", isExtraTip)
    }
  }

  data class Data(
    val addTip: AddTip?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], addTip?.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "addTip", "addTip",
          mapOf(
            "deliveryId" to mapOf("kind" to "Variable", "variableName" to "deliveryId"),
            "orderId" to mapOf("kind" to "Variable", "variableName" to "orderId"),
            "tipAmount" to mapOf("kind" to "Variable", "variableName" to "tipAmount"),
            "tipPercent" to mapOf("kind" to "Variable", "variableName" to "tipPercent"),
            "isExtraTip" to mapOf("kind" to "Variable", "variableName" to "isExtraTip")
          ),
          true, null
        )
      )
    }
  }

  data class AddTip(
    val __typename: String,
    val success: Boolean,
    val isTipEditable: Boolean,
    val viewSection: ViewSection
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], success)
      writer.writeBoolean(RESPONSE_FIELDS[2], isTipEditable)
      writer.writeObject(RESPONSE_FIELDS[3], viewSection.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("success", "success", null, false, null),
        ResponseField.forBoolean("isTipEditable", "isTipEditable", null, false, null),
        ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )
    }
  }

  data class ViewSection(
    val __typename: String,
    val errorMessageString: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], errorMessageString)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("errorMessageString", "errorMessageString", null, true, null)
      )
    }
  }

  companion object {
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UpdateTip"
    }

    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation UpdateTip(${'$'}deliveryId: ID!, ${'$'}orderId: ID!, ${'$'}tipAmount: Float, ${'$'}tipPercent: Float, ${'$'}isExtraTip: Boolean!) {
      |  addTip(deliveryId: ${'$'}deliveryId, orderId: ${'$'}orderId, tipAmount: ${'$'}tipAmount, tipPercent: ${'$'}tipPercent, isExtraTip: ${'$'}isExtraTip) {
      |    __typename
      |    success
      |    isTipEditable
      |    viewSection {
      |      __typename
      |      errorMessageString
      |    }
      |  }
      |}
      """.trimMargin()
    )
  }
}

/*
 * Defines an Apollo GraphQL mutation that sends one order delivery ID and a list of return item
 * parameters, then reads back a typename and a success flag. To build a request, the variables
 * object writes the two inputs, and composeRequestBody hands the whole operation to
 * OperationRequestBodyComposer. To read a response, responseFieldMapper calls Data.invoke, which
 * calls CreateOrUpdateReturn.invoke, and each reader looks up its fields by position in its own
 * RESPONSE_FIELDS array. The marshallers write those same fields back in the same order.
 */
package com.instacart.client.orderreturns

import com.instacart.client.apollo.ICApolloOperation
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.OrderIssuesReturnItemParameters
import okio.ByteString

/**
 * Equality, hashing and toString use only the two constructor inputs, so two instances built from
 * the same ID and an equal item list compare as equal.
 */
class CreateOrUpdateReturnMutation(
  val orderDeliveryId: kotlin.String,
  val returnItems: List<OrderIssuesReturnItemParameters>
) : Mutation<CreateOrUpdateReturnMutation.Data, CreateOrUpdateReturnMutation.Data, Operation.Variables>, ICApolloOperation<CreateOrUpdateReturnMutation.Data, CreateOrUpdateReturnMutation.Data, Operation.Variables> {
  @Transient private val variables: Operation.Variables = object : Operation.Variables() {
    // orderDeliveryId is written as the ID custom scalar. Each return item is written through its
    // own marshaller.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer: InputFieldWriter ->
      writer.writeCustom("orderDeliveryId", CustomType.ID, this@CreateOrUpdateReturnMutation.orderDeliveryId)
      // Items are written in list order. An empty list still writes the field, as an empty list.
      writer.writeList("returnItems") { listItemWriter: InputFieldWriter.ListItemWriter ->
        this@CreateOrUpdateReturnMutation.returnItems.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }

      }

    }

    // The map holds the raw input objects as given, not their marshalled form.
    override fun valueMap(): Map<kotlin.String, Any?> = mapOf(
      "orderDeliveryId" to this@CreateOrUpdateReturnMutation.orderDeliveryId,
      "returnItems" to this@CreateOrUpdateReturnMutation.returnItems
    )
  }

  override fun variables(): Operation.Variables = variables

  override fun composeRequestBody(
    autoPersistQueries: kotlin.Boolean,
    withQueryDocument: kotlin.Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(
          this,
          autoPersistQueries,
          withQueryDocument,
          scalarTypeAdapters
      )

  /**
   * The response data and the wrapped data are the same type, so the value passes through
   * unchanged, including null.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): kotlin.String = "5b1d25a80d06511d9f92af440318415b1de06e8092e038010dce3fa5f5e2a646"

  override fun queryDocument(): kotlin.String = QUERY_DOCUMENT

  override fun equals(other: Any?): kotlin.Boolean =
      this === other || other is CreateOrUpdateReturnMutation &&
          orderDeliveryId == other.orderDeliveryId &&
          returnItems == other.returnItems

  /**
   * Combines the two hashes as 31 × hash(orderDeliveryId) + hash(returnItems). For example, hashes
   * 2 and 5 give 67.
   */
  override fun hashCode(): Int =
      orderDeliveryId.hashCode().times(31) + returnItems.hashCode()

  override fun toString(): kotlin.String =
      "CreateOrUpdateReturnMutation(orderDeliveryId=$orderDeliveryId, returnItems=$returnItems)"

  class Data(val createOrUpdateReturn: CreateOrUpdateReturn?) : Operation.Data {
    /**
     * Writes null when createOrUpdateReturn is null, because the field is declared nullable.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.createOrUpdateReturn?.marshaller())

    }

    override fun equals(other: Any?): kotlin.Boolean =
        this === other || other is Data &&
            createOrUpdateReturn == other.createOrUpdateReturn

    override fun hashCode(): Int = (createOrUpdateReturn?.hashCode() ?: 0)

    override fun toString(): kotlin.String = "Data(createOrUpdateReturn=$createOrUpdateReturn)"

    companion object {
      operator fun invoke(reader: ResponseReader): Data {
        // readObject runs the nested reader only when the field is present, so
        // createOrUpdateReturn can come back null.
        val createOrUpdateReturnFieldValue = reader.readObject<CreateOrUpdateReturn>(RESPONSE_FIELDS[0]) { reader ->
          CreateOrUpdateReturn(reader)
        }

        return Data(
          createOrUpdateReturn = createOrUpdateReturnFieldValue
        )
      }

      /**
       * The arguments map binds both mutation arguments to variables by name rather than to
       * literal values.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
            "createOrUpdateReturn",
            "createOrUpdateReturn",
            mapOf<kotlin.String, Any>(
                "orderDeliveryId" to mapOf<kotlin.String, Any>(
                    "kind" to "Variable",
                    "variableName" to "orderDeliveryId"),
                "returnItems" to mapOf<kotlin.String, Any>(
                    "kind" to "Variable",
                    "variableName" to "returnItems")),
            true,
            null
        )
      )
    }
  }

  class CreateOrUpdateReturn(
    val __typename: kotlin.String,
    val success: kotlin.Boolean
  ) {
    /**
     * Field indexes must match RESPONSE_FIELDS: index 0 is __typename and index 1 is success.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@CreateOrUpdateReturn.__typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], this@CreateOrUpdateReturn.success)
    }

    override fun equals(other: Any?): kotlin.Boolean =
        this === other || other is CreateOrUpdateReturn &&
            __typename == other.__typename &&
            success == other.success

    // The flag contributes 1 or 0 to the hash.
    override fun hashCode(): Int =
        __typename.hashCode().times(31) + (if (success) 1 else 0)

    override fun toString(): kotlin.String =
        "CreateOrUpdateReturn(__typename=$__typename, success=$success)"

    companion object {
      operator fun invoke(reader: ResponseReader): CreateOrUpdateReturn {
        // Both fields are declared non-nullable, so a missing value makes !! throw a
        // NullPointerException instead of building a partial object.
        val __typenameFieldValue = reader.readString(RESPONSE_FIELDS[0])!!
        val successFieldValue = reader.readBoolean(RESPONSE_FIELDS[1])!!

        return CreateOrUpdateReturn(
          __typename = __typenameFieldValue,
          success = successFieldValue
        )
      }

      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
            "__typename",
            "__typename",
            null,
            false,
            null
        ),
        ResponseField.forBoolean(
            "success",
            "success",
            null,
            false,
            null
        )
      )
    }
  }

  companion object {
    /**
     * The document is minified once, when the class is loaded. ${'$'} produces a literal dollar
     * sign so that Kotlin does not treat the GraphQL variables as string templates.
     */
    val QUERY_DOCUMENT: kotlin.String = QueryDocumentMinifier.minify(
      """
      |mutation CreateOrUpdateReturn(${'$'}orderDeliveryId: ID!, ${'$'}returnItems: [OrderIssuesReturnItemParameters!]!) {
      |  createOrUpdateReturn(orderDeliveryId: ${'$'}orderDeliveryId, returnItems: ${'$'}returnItems) {
      |    __typename
      |    success
      |  }
      |}
      """.trimMargin()
    )

    /**
     * The returned name matches the mutation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): kotlin.String = "CreateOrUpdateReturn"
    }
  }
}

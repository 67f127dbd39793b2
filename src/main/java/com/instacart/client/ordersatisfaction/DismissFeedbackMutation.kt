/*
 * Defines the DismissFeedback GraphQL mutation, which sends one order delivery ID and reads back
 * whether the dismissal succeeded. Apollo takes the variables, the minified query document, the
 * operation ID and the name from this class, and composes the request body through
 * OperationRequestBodyComposer. responseFieldMapper parses the reply into Data. Data's nullable
 * createOrUpdateDismissFeedback is built by the nested class's own invoke. The marshallers write
 * these structures back using the same RESPONSE_FIELDS order.
 */
package com.instacart.client.ordersatisfaction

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
import kotlin.jvm.Transient
import okio.ByteString

data class DismissFeedbackMutation(
  val orderDeliveryId: String
) : Mutation<DismissFeedbackMutation.Data, DismissFeedbackMutation.Data, Operation.Variables>, ICApolloOperation<DismissFeedbackMutation.Data, DismissFeedbackMutation.Data, Operation.Variables> {
  @Transient private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val map: MutableMap<String, Any?> = mutableMapOf()
      map["orderDeliveryId"] = this@DismissFeedbackMutation.orderDeliveryId
      return map
    }

    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          // Written as the ID custom scalar to match the $orderDeliveryId: ID! declaration in
          // QUERY_DOCUMENT, so the scalar adapters passed to composeRequestBody encode it.
          writer.writeCustom("orderDeliveryId", CustomType.ID, this@DismissFeedbackMutation.orderDeliveryId)
        }
      }
    }
  }

  override fun variables(): Operation.Variables = variables

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is already the type callers receive, so it is returned as is, including null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Apollo calls this with a reader for the response root, and each call builds a new Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  data class Data(
    val createOrUpdateDismissFeedback: CreateOrUpdateDismissFeedback?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], this@Data.createOrUpdateDismissFeedback?.marshaller())
      }
    }

    companion object {
      /**
       * The argument map tells Apollo to fill orderDeliveryId from the operation variable of the
       * same name. The true flag marks the field optional, so a null result is accepted.
       */
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("createOrUpdateDismissFeedback", "createOrUpdateDismissFeedback", mapOf(
            "orderDeliveryId" to mapOf("kind" to "Variable", "variableName" to "orderDeliveryId")
        ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // If the field is null in the response, readObject yields null and Data holds null rather
        // than failing.
        val createOrUpdateDismissFeedback = reader.readObject<CreateOrUpdateDismissFeedback>(RESPONSE_FIELDS[0]) { objectReader ->
          CreateOrUpdateDismissFeedback(objectReader)
        }
        return Data(createOrUpdateDismissFeedback)
      }
    }
  }

  data class CreateOrUpdateDismissFeedback(
    val __typename: String,
    val success: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@CreateOrUpdateDismissFeedback.__typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], this@CreateOrUpdateDismissFeedback.success)
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("success", "success", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): CreateOrUpdateDismissFeedback {
        // __typename and success are both required, so a missing value makes the !! throw while
        // parsing.
        return CreateOrUpdateDismissFeedback(reader.readString(RESPONSE_FIELDS[0])!!, reader.readBoolean(RESPONSE_FIELDS[1])!!)
      }
    }
  }

  companion object {
    /**
     * Sent with the request by OperationRequestBodyComposer as the operation's identifier; whether
     * the document text is also sent depends on composeRequestBody's flags.
     */
    const val OPERATION_ID: String = "2b4c8f4aa7f7e7683cd30bd0905a60a498e41b72ece7a9ec369f7ac518449134"

    /**
     * trimMargin strips the leading | margins and minify compacts whitespace. ${'$'} produces the
     * literal $ needed for the GraphQL variable name.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """mutation DismissFeedback(${'$'}orderDeliveryId: ID!) {
  |  createOrUpdateDismissFeedback(orderDeliveryId: ${'$'}orderDeliveryId) {
  |    __typename
  |    success
  |  }
  |}""".trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "DismissFeedback"
      }
    }
  }
}

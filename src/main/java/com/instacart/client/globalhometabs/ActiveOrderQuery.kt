/*
 * Defines the ActiveOrderQuery GraphQL operation, which takes no variables and asks for up to 10
 * notifiable, non-canceled order deliveries with each one's id, delivery time and permitted
 * actions. Reading goes top down: responseFieldMapper reads Data, hands the connection to
 * OrderDeliveriesConnectionReader, each node to NodeItemReader and NodeReader, and each actions
 * object to ActionsReader. The marshallers walk the same tree back out. Each nested type's
 * RESPONSE_FIELDS array is read by position in those readers and writers, so its order has to
 * change on both sides together.
 */
package com.instacart.client.globalhometabs

import com.instacart.client.apollo.ICApolloOperation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.instacart.client.globalhometabs.type.CustomType
import com.instacart.client.globalhometabs.type.OrdersOrderAction
import okio.ByteString
import org.threeten.bp.Instant

class ActiveOrderQuery : Query<ActiveOrderQuery.Data, ActiveOrderQuery.Data, Operation.Variables>, ICApolloOperation<ActiveOrderQuery.Data, ActiveOrderQuery.Data, Operation.Variables> {

  /**
   * Fixed identifier handed to the request composer with the operation; it is a constant and does
   * not follow edits to QUERY_DOCUMENT.
   */
  override fun operationId(): String = "59d054b8cf26475e36ae7d11d0583b181cc4cc73993463e9559428ce090e6bfc"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * Data is both the raw and the wrapped result type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Reads the single root field; !! makes a null connection throw, as the field is declared
   * non-optional.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it.readObject(Data.RESPONSE_FIELDS[0], OrderDeliveriesConnectionReader)!!)
  }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Both flags and the adapters are passed through unchanged, so the composer alone decides what
   * the body holds.
   */
  override fun composeRequestBody(
      autoPersistQueries: Boolean,
      withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this@ActiveOrderQuery,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  data class Data(
    val orderDeliveriesConnection: OrderDeliveriesConnection
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], OrderDeliveriesConnectionMarshaller(orderDeliveriesConnection))
    }

    companion object {
      /**
       * The argument map must match the literal arguments in QUERY_DOCUMENT; its values are
       * strings, so the page size is "10", not a number.
       */
      internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("orderDeliveriesConnection", "orderDeliveriesConnection",
              mapOf("notifiable" to "true", "canceled" to "false", "first" to "10"), false,
              emptyList())
      )
    }
  }

  /**
   * Holds the delivery list; nodes is never null after reading, though it may be empty.
   */
  data class OrderDeliveriesConnection(
    val __typename: String,
    val nodes: List<Node>
  ) {
    companion object {
      internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false,
              emptyList()),
          ResponseField.forList("nodes", "nodes", null, false, emptyList())
      )
    }
  }

  /**
   * deliveredAt is the only nullable property, which matches the optional flag on its field.
   */
  data class Node(
    val __typename: String,
    val id: String,
    val deliveredAt: Instant?,
    val actions: Actions
  ) {
    companion object {
      /**
       * The order here is relied on by NodeReader and NodeMarshaller: 0 __typename, 1 id, 2
       * deliveredAt, 3 actions. Indexes 1 and 2 are cast to CustomTypeField, so they must remain
       * custom-type fields.
       */
      internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, emptyList()),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID,
              emptyList()),
          ResponseField.forCustomType("deliveredAt", "deliveredAt", null, true,
              CustomType.ISO8601DATETIME, emptyList()),
          ResponseField.forObject("actions", "actions", null, false,
              emptyList())
      )
    }
  }

  /**
   * permittedActions holds enum values; PermittedActionReader converts them from the strings in
   * the response.
   */
  data class Actions(
    val __typename: String,
    val permittedActions: List<OrdersOrderAction>
  ) {
    companion object {
      internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false,
              emptyList()),
          ResponseField.forList("permittedActions", "permittedActions", null, false,
              emptyList())
      )
    }
  }

  companion object {
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ActiveOrderQuery"
    }

    /**
     * The text is trimmed of its margin, then compacted by the minifier; its field selection and
     * arguments must stay in step with the RESPONSE_FIELDS arrays.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query ActiveOrderQuery {
        |  orderDeliveriesConnection(notifiable: true, canceled: false, first: 10) {
        |    __typename
        |    nodes {
        |      __typename
        |      id
        |      deliveredAt
        |      actions {
        |        __typename
        |        permittedActions
        |      }
        |    }
        |  }
        |}
        """.trimMargin())
  }
}

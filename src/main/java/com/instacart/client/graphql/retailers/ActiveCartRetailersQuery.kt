/*
 * Defines the ActiveCartRetailers GraphQL query, which takes no variables and returns a list of
 * retailers, each with a type name, retailer id and update time. Parsing runs from
 * responseFieldMapper through Data.invoke, which reads each list item via
 * ActiveCartRetailerListReader and ActiveCartRetailerObjectReader. Writing runs the other way,
 * from Data.marshaller through ActiveCartRetailer.marshaller to ActiveCartRetailerMarshaller. Both
 * directions address fields by index into the RESPONSE_FIELDS arrays, so those arrays must keep
 * their order.
 */
package com.instacart.client.graphql.retailers

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.apollo.ICApolloOperation
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString
import org.threeten.bp.Instant

class ActiveCartRetailersQuery : Query<ActiveCartRetailersQuery.Data, ActiveCartRetailersQuery.Data, Operation.Variables>, ICApolloOperation<ActiveCartRetailersQuery.Data, ActiveCartRetailersQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is passed through unchanged, since the raw and wrapped data types are the same Data
   * class.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The query document declares no variables, so the empty set is returned.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Body building is left wholly to OperationRequestBodyComposer, with the flags and adapters
   * passed through unchanged.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  data class Data(
    val activeCartRetailers: List<ActiveCartRetailer>,
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // A null list writes no items. Otherwise each retailer is written as a nested object
        // through its own marshaller, in list order.
        writer.writeList(RESPONSE_FIELDS[0], this@Data.activeCartRetailers) { value: List<ActiveCartRetailer>?, listItemWriter: ResponseWriter.ListItemWriter ->
          value?.forEach { retailer ->
            listItemWriter.writeObject(retailer.marshaller())
          }
        }
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("activeCartRetailers", "activeCartRetailers", emptyMap(), false,
            emptyList())
      )

      operator fun invoke(reader: ResponseReader) = Data(
        activeCartRetailers = reader.readList(RESPONSE_FIELDS[0], ActiveCartRetailerListReader)!!.map { it!! }
      )
    }
  }

  data class ActiveCartRetailer(
    val __typename: String,
    val retailerId: String,
    val updatedAt: Instant,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ActiveCartRetailerMarshaller(this)

    companion object {
      // The entries keep the order __typename, retailerId, updatedAt. The reader and the
      // marshaller address them by indices 0 to 2 and cast 1 and 2 to CustomTypeField.
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("retailerId", "retailerId", null, false, CustomType.ID, null),
        ResponseField.forCustomType("updatedAt", "updatedAt", null, false,
            CustomType.ISO8601DATETIME, null)
      )
    }
  }

  companion object {
    /**
     * trimMargin strips the leading bars before minifying. The selected fields must match
     * RESPONSE_FIELDS.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query ActiveCartRetailers {
        |  activeCartRetailers {
        |    __typename
        |    retailerId
        |    updatedAt
        |  }
        |}
        |""".trimMargin()
    )

    /**
     * Returned by operationId() as this operation's identifier.
     */
    const val OPERATION_ID: String =
        "c43bf7521867ec27467be2ec78fdf92c503501c77444343eed91bac3eab472d1"

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ActiveCartRetailers"
    }
  }
}

/*
 * Defines an Apollo GraphQL mutation that asks the server to transfer a cart between two retailers
 * within a retailer inventory session, and reads back the resulting cart's type name, id, item
 * count and optional retailer id. The three constructor values reach the request twice: as a
 * name-to-value map and through a marshaller that writes the token as a String and both retailer
 * ids as the ID custom type. The response reader and Data's marshaller both address fields by
 * their index in the nested RESPONSE_FIELDS arrays, so those arrays, the reader and the writer
 * must keep the same order.
 */
package com.instacart.client.infotray

import com.instacart.client.apollo.ICApolloOperation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString

data class TransferCartToRetailerMutation(
  val retailerInventorySessionToken: String,
  val sourceRetailerId: String,
  val destRetailerId: String
) : com.apollographql.apollo.api.Mutation<TransferCartToRetailerMutation.Data, TransferCartToRetailerMutation.Data, Operation.Variables>, ICApolloOperation<TransferCartToRetailerMutation.Data, TransferCartToRetailerMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is both the raw and the wrapped result type, so the data passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Only forwards the flags and adapters; the composer pulls the id, document and variables from
   * this operation.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )


  /**
   * The variables field is built once, when the instance is constructed.
   */
  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    // Reads the object at Data's field 0, then its four fields by position; the first three are
    // non-null in the schema, so !! throws if the server omits one, while retailerId may stay
    // null.
    override fun map(responseReader: ResponseReader): Data = Data(responseReader.readObject(Data.RESPONSE_FIELDS[0]) { reader ->
      TransferCartToRetailer(
        reader.readString(TransferCartToRetailer.RESPONSE_FIELDS[0])!!,
        reader.readCustomType<String>(TransferCartToRetailer.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
        reader.readInt(TransferCartToRetailer.RESPONSE_FIELDS[2])!!,
        reader.readCustomType<String>(TransferCartToRetailer.RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
      )
    })
  }

  @Transient
  val variables: Operation.Variables = object : Operation.Variables() {
    // The keys must match the variable names declared in QUERY_DOCUMENT and the variableName
    // entries in Data.RESPONSE_FIELDS.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any>()
      result["retailerInventorySessionToken"] = retailerInventorySessionToken
      result["sourceRetailerId"] = sourceRetailerId
      result["destRetailerId"] = destRetailerId
      return result

    }

    // The writer types follow the declared GraphQL types: String! for the token and ID! for the
    // two retailer ids.
    override fun marshaller(): com.apollographql.apollo.api.internal.InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("retailerInventorySessionToken", retailerInventorySessionToken)
        writer.writeCustom("sourceRetailerId", CustomType.ID, sourceRetailerId)
        writer.writeCustom("destRetailerId", CustomType.ID, destRetailerId)
      }
    }
  }

  data class Data(
    val transferCartToRetailer: TransferCartToRetailer?
  ) : Operation.Data {
    /**
     * When transferCartToRetailer is null, let yields null and a null object is written; otherwise
     * the four fields are written in the same index order the mapper reads them.
     */
    override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller = object : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeObject(RESPONSE_FIELDS[0], transferCartToRetailer?.let { transferCartToRetailer -> object : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeString(TransferCartToRetailer.RESPONSE_FIELDS[0], transferCartToRetailer.__typename)
            writer.writeCustom(TransferCartToRetailer.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, transferCartToRetailer.id)
            writer.writeInt(TransferCartToRetailer.RESPONSE_FIELDS[2], transferCartToRetailer.itemCount)
            writer.writeCustom(TransferCartToRetailer.RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, transferCartToRetailer.retailerId)
          }
        }
        })
      }
    }

    companion object {
      /**
       * The field is marked optional and passes each argument as a reference to the mutation
       * variable of the same name, not as a literal value.
       */
      val RESPONSE_FIELDS = arrayOf(
        com.apollographql.apollo.api.ResponseField.forObject("transferCartToRetailer", "transferCartToRetailer", mapOf<String, Any>(
          "retailerInventorySessionToken" to mapOf<String, Any>("kind" to "Variable", "variableName" to "retailerInventorySessionToken"),
          "sourceRetailerId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "sourceRetailerId"),
          "destRetailerId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "destRetailerId")
        ), true, null)
      )
    }
  }

  data class TransferCartToRetailer(
    val __typename: String,
    val id: String,
    val itemCount: Int,
    val retailerId: String?
  ) {
    companion object {
      /**
       * Positions 0 to 3 are read and written by index, so reordering this array breaks both the
       * mapper and the marshaller; only retailerId is optional.
       */
      val RESPONSE_FIELDS = arrayOf(
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null),
        com.apollographql.apollo.api.ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        com.apollographql.apollo.api.ResponseField.forInt("itemCount", "itemCount", null, false, null),
        com.apollographql.apollo.api.ResponseField.forCustomType("retailerId", "retailerId", null, true, CustomType.ID, null)
      )
    }
  }

  companion object {
    /**
     * Returned by operationId(); the request body composer uses it as the operation's identifier.
     */
    val OPERATION_ID: String =
        "6b353c6122edddf8e8bad1ad330a5efeef7d62e8bc29cf31724e88eab4d67bc9"

    /**
     * trimMargin strips the leading "|" margins and minify then compacts the text; ${'$'} puts a
     * literal dollar sign into the raw string instead of starting a Kotlin template.
     */
    val QUERY_DOCUMENT: String = com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify(
      """
        |mutation TransferCartToRetailer(${'$'}retailerInventorySessionToken: String!, ${'$'}sourceRetailerId: ID!, ${'$'}destRetailerId: ID!) {
        |  transferCartToRetailer(retailerInventorySessionToken: ${'$'}retailerInventorySessionToken, sourceRetailerId: ${'$'}sourceRetailerId, destRetailerId:${'$'}destRetailerId) {
        |    __typename
        |    ... on CartsCart {
        |      id
        |      itemCount
        |      retailerId
        |    }
        |  }
        |}
      """.trimMargin()
    )

    /**
     * Returned by name(); it matches the operation name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "TransferCartToRetailer"
    }
  }
}

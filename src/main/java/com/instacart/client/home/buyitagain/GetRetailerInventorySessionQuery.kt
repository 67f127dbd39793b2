/*
 * Defines a GraphQL query that asks the server for a retailer inventory session token, given a
 * retailer id, postal code and coordinates, always with the DELIVERY service type. The query
 * object gives Apollo its document, variables, name and request body. Responses pass through
 * responseFieldMapper into Data, which reads one required getRetailerInventorySession object
 * holding __typename and token. Reading and writing both index the same RESPONSE_FIELDS arrays, so
 * their positions must stay aligned.
 */
package com.instacart.client.home.buyitagain

import com.instacart.client.apollo.ICApolloOperation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.CoordinatesInput
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString

data class GetRetailerInventorySessionQuery(
  val retailerId: String,
  val postalCode: String,
  val coordinates: CoordinatesInput
) : Query<GetRetailerInventorySessionQuery.Data, GetRetailerInventorySessionQuery.Data, Operation.Variables>, ICApolloOperation<GetRetailerInventorySessionQuery.Data, GetRetailerInventorySessionQuery.Data, Operation.Variables> {
  
  override fun operationId(): String = OPERATION_ID
  
  override fun queryDocument(): String = QUERY_DOCUMENT
  
  override fun variables(): Operation.Variables = variables
  
  override fun wrapData(data: Data?): Data? = data
  
  /**
   * Marked transient so the anonymous object is left out of JVM serialization; it reads the
   * constructor properties, so valueMap and marshaller always reflect this instance.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys must match the variable names declared in QUERY_DOCUMENT and the "variableName" entries
    // in Data.RESPONSE_FIELDS.
    override fun valueMap(): Map<String, Any> = mapOf("retailerId" to retailerId, "postalCode" to
        postalCode, "coordinates" to coordinates)
    
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // Written as the ID custom scalar rather than a plain string, so the scalar adapters
        // serialize it to match the ID! type declared in the query.
        writer.writeCustom("retailerId", CustomType.ID, retailerId)
        writer.writeString("postalCode", postalCode)
        writer.writeObject("coordinates", coordinates.marshaller())
      }
    }
  }
  
  /**
   * Each response object is handed to Data.invoke, which reads the nested session through its own
   * reader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }
  
  /**
   * Hands this operation, both flags and the scalar adapters to OperationRequestBodyComposer,
   * which builds the serialized request body.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    this,
    autoPersistQueries,
    withQueryDocument,
    scalarTypeAdapters
  )
  
  override fun name(): OperationName = OPERATION_NAME
  
  data class Data(
    val getRetailerInventorySession: GetRetailerInventorySession
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(
        RESPONSE_FIELDS[0],
        getRetailerInventorySession.marshaller()
      )
    }
    
    companion object {
      /**
       * Three arguments point back to query variables by name, while serviceType is the literal
       * DELIVERY, mirroring the document; false marks the field non-nullable.
       */
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("getRetailerInventorySession", "getRetailerInventorySession", mapOf(
            "retailerId" to mapOf(
              "kind" to "Variable",
              "variableName" to "retailerId"
            ),
            "postalCode" to mapOf(
              "kind" to "Variable",
              "variableName" to "postalCode"
            ),
            "coordinates" to mapOf(
              "kind" to "Variable",
              "variableName" to "coordinates"
            ),
            "serviceType" to "DELIVERY"
          ), false, emptyList())
      )
      
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // The !! throws a NullPointerException if the server returns null for this object, instead
        // of yielding a Data with a missing session.
        val getRetailerInventorySession = readObject<GetRetailerInventorySession>(RESPONSE_FIELDS[0]) { sessionReader ->
          GetRetailerInventorySession(sessionReader)
        }!!
        Data(
          getRetailerInventorySession = getRetailerInventorySession
        )
      }
    }
  }
  
  data class GetRetailerInventorySession(
    val __typename: String,
    val token: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], token)
    }
    
    companion object {
      /**
       * Index 0 is __typename and index 1 is token; marshaller and invoke both rely on these
       * positions.
       */
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
        ResponseField.forString("token", "token", emptyMap(), false, emptyList())
      )
      
      operator fun invoke(reader: ResponseReader): GetRetailerInventorySession = reader.run {
        // Both strings are required, so a null in either field throws before the object is built.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val token = readString(RESPONSE_FIELDS[1])!!
        GetRetailerInventorySession(
          __typename = __typename,
          token = token
        )
      }
    }
  }
  
  companion object {
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetRetailerInventorySession"
    }
    
    /**
     * Each ${'$'} produces a literal dollar sign for the GraphQL variables without triggering
     * Kotlin string templates; trimMargin strips the leading bars before minify compacts the text.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query GetRetailerInventorySession(${'$'}retailerId: ID!, ${'$'}postalCode: String!, ${'$'}coordinates: CoordinatesInput!) {
        |  getRetailerInventorySession(retailerId: ${'$'}retailerId, postalCode: ${'$'}postalCode, coordinates: ${'$'}coordinates, serviceType: DELIVERY) {
        |    __typename
        |    token
        |  }
        |}
      """.trimMargin())
    
    /**
     * Returned unchanged by operationId().
     */
    val OPERATION_ID: String = "986a32346564acb16ef157f20eae3a9eb11c12e781ed7b02493e701e8bd919af"
  }
}

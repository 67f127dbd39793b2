/*
 * Describes a GraphQL query that asks the server for a retailer inventory session token, from
 * coordinates, a postal code, a retailer ID, a service type and an optional pickup location ID.
 * Apollo gets the minified document, the name and the variables from this object and builds the
 * request body from them. The variables object writes each constructor value under the name the
 * document declares. On a response, responseFieldMapper passes the reader to Data.invoke, which
 * reads the nested object through GetRetailerInventorySession.invoke and throws if the object, its
 * __typename or its token is null. The marshallers write the same fields back out through the same
 * field arrays.
 */
package com.instacart.client.graphql.retailers

import com.apollographql.apollo.api.Input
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
import com.instacart.client.apollo.ICApolloOperation
import com.instacart.client.graphql.core.type.CoordinatesInput
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.Service
import okio.ByteString

class RetailerInventorySessionTokenQuery(
  val coordinates: CoordinatesInput,
  val postalCode: String,
  val pickupRetailerLocationId: Input<String>,
  val retailerId: String,
  val serviceType: Service
) : Query<RetailerInventorySessionTokenQuery.Data, RetailerInventorySessionTokenQuery.Data, Operation.Variables>, ICApolloOperation<RetailerInventorySessionTokenQuery.Data, RetailerInventorySessionTokenQuery.Data, Operation.Variables> {
  /**
   * Constant identifier returned by every instance, whatever its variables.
   */
  override fun operationId(): String {
    return "47f8d0c6255980772dac06509c72a2b3d47c6de46641103a66889dca5dd17610"
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Hands this query to Apollo's composer; withQueryDocument decides whether the text from
   * queryDocument goes into the body, and autoPersistQueries is passed through unchanged.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
    OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

  @Transient private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller =
        InputFieldMarshaller { writer ->
          writer.writeObject("coordinates", coordinates.marshaller())
          writer.writeString("postalCode", postalCode)
          // An undefined Input is skipped entirely, so the document's default of null applies; a
          // defined Input that holds null is still written as an explicit value.
          if (pickupRetailerLocationId.defined) {
            // IDs go through writeCustom with CustomType.ID, so the scalar adapter registered for
            // ID decides how they are encoded.
            writer.writeCustom("pickupRetailerLocationId", CustomType.ID, pickupRetailerLocationId.value)
          }
          writer.writeCustom("retailerId", CustomType.ID, retailerId)
          // The enum is sent as its rawValue, not its Kotlin name.
          writer.writeString("serviceType", serviceType.rawValue)
        }

    // Mirrors marshaller but stores the raw objects: coordinates and serviceType are not
    // converted, and the optional ID becomes a key only when defined.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["coordinates"] = coordinates
      result["postalCode"] = postalCode
      if (pickupRetailerLocationId.defined) {
        result["pickupRetailerLocationId"] = pickupRetailerLocationId.value
      }
      result["retailerId"] = retailerId
      result["serviceType"] = serviceType
      return result
    }
  }

  override fun variables(): Operation.Variables = variables

  /**
   * Data is already the result type, so it is returned as is.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper { Data.invoke(it) }

  override fun toString() = "RetailerInventorySessionTokenQuery(coordinates=$coordinates, postalCode=$postalCode, pickupRetailerLocationId=$pickupRetailerLocationId, retailerId=$retailerId, serviceType=$serviceType)"

  /**
   * Two queries are equal when all five inputs match; hashCode folds the same five fields, each
   * step multiplying the running result by 31 before adding the next hash.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RetailerInventorySessionTokenQuery) return false
    return  coordinates == other.coordinates &&
            postalCode == other.postalCode &&
            pickupRetailerLocationId == other.pickupRetailerLocationId &&
            retailerId == other.retailerId &&
            serviceType == other.serviceType
  }

  override fun hashCode(): Int {
    var result = coordinates.hashCode()
    result = 31 * result + postalCode.hashCode()
    result = 31 * result + pickupRetailerLocationId.hashCode()
    result = 31 * result + retailerId.hashCode()
    result = 31 * result + serviceType.hashCode()
    return result
  }

  class Data(
    val getRetailerInventorySession: GetRetailerInventorySession
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], getRetailerInventorySession.marshaller())
    }

    override fun toString() = "Data(getRetailerInventorySession=$getRetailerInventorySession)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      return  getRetailerInventorySession == other.getRetailerInventorySession
    }

    override fun hashCode(): Int = getRetailerInventorySession.hashCode()

    companion object {
      // The entry lists the arguments the document passes: allowCanonicalRetailerLocationFallback
      // is fixed to true, and each other argument refers to a variable by name. The false marks
      // the field as required.
      private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(ResponseField.forObject("getRetailerInventorySession", "getRetailerInventorySession", mapOf("allowCanonicalRetailerLocationFallback" to "true", "coordinates" to mapOf("kind" to "Variable", "variableName" to "coordinates"), "pickupRetailerLocationId" to mapOf("kind" to "Variable", "variableName" to "pickupRetailerLocationId"), "postalCode" to mapOf("kind" to "Variable", "variableName" to "postalCode"), "retailerId" to mapOf("kind" to "Variable", "variableName" to "retailerId"), "serviceType" to mapOf("kind" to "Variable", "variableName" to "serviceType")), false, null))

      operator fun invoke(reader: ResponseReader): Data {
        // The !! throws if the server returned null for this object, which the required field
        // entry does not allow.
        val getRetailerInventorySession = reader.readObject<GetRetailerInventorySession>(RESPONSE_FIELDS[0]) {
          GetRetailerInventorySession.invoke(it)
        }!!
        return Data(
            getRetailerInventorySession = getRetailerInventorySession
        )
      }
    }
  }

  class GetRetailerInventorySession(
    val __typename: String,
    val token: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], token)
    }

    override fun toString() = "GetRetailerInventorySession(__typename=$__typename, token=$token)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GetRetailerInventorySession) return false
      return  __typename == other.__typename &&
              token == other.token
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + token.hashCode()
      return result
    }

    companion object {
      private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("token", "token", null, false, null))

      operator fun invoke(reader: ResponseReader): GetRetailerInventorySession {
          // Both fields are required: a null from the reader throws here instead of building a
          // partial object.
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          val token = reader.readString(RESPONSE_FIELDS[1])!!
      return GetRetailerInventorySession(__typename, token)
      }
    }
  }

  companion object {
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "RetailerInventorySessionToken"
    }

    /**
     * The dollar signs are escaped so Kotlin does not treat the variable names as string
     * templates. The minifier removes the newlines and indentation, and the optional
     * pickupRetailerLocationId declares a default of null.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query RetailerInventorySessionToken(\$coordinates: CoordinatesInput!, \$postalCode: String!, \$pickupRetailerLocationId: ID = null, \$retailerId: ID!, \$serviceType: Service!) {\n  getRetailerInventorySession(allowCanonicalRetailerLocationFallback: true, coordinates: \$coordinates, pickupRetailerLocationId: \$pickupRetailerLocationId, postalCode: \$postalCode, retailerId: \$retailerId, serviceType: \$serviceType) {\n    __typename\n    token\n  }\n}")
  }
}

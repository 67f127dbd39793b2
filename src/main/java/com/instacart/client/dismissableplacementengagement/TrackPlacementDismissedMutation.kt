/*
 * Sends a GraphQL mutation that records a dismissed placement, built on Apollo's operation
 * contract. The mutation holds a required id and an optional retailerId, and its variables object
 * serializes them into the request. composeRequestBody passes the operation to Apollo's composer
 * together with the fixed operation id and the minified document. responseFieldMapper reads the
 * reply into Data, which reads the nullable trackPlacementDismissed object. Both response classes
 * can write themselves back out through marshallers that use the same RESPONSE_FIELDS order their
 * readers use.
 */
package com.instacart.client.dismissableplacementengagement

import com.instacart.client.apollo.ICApolloOperation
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
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString

class TrackPlacementDismissedMutation(val id: String, val retailerId: Input<String>) : Mutation<TrackPlacementDismissedMutation.Data, TrackPlacementDismissedMutation.Data, Operation.Variables>, ICApolloOperation<TrackPlacementDismissedMutation.Data, TrackPlacementDismissedMutation.Data, Operation.Variables> {
  
  /**
   * The marker excludes the backing field from JVM serialization. The anonymous object reads id
   * and retailerId when it is called, so it stays in step with the constructor arguments.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer -> 
        writer.writeCustom("id", CustomType.ID, id)
        val retailerIdInput = retailerId
        // An undefined Input leaves the retailerId key out entirely. A defined Input passes its
        // value, which may be null.
        if (retailerIdInput.defined) {
          writer.writeCustom("retailerId", CustomType.ID, retailerIdInput.value)
        }
      }
    }

    // This follows the same defined-or-absent rule as the marshaller, so the variable map and the
    // serialized variables always have the same keys.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("id", id)
      val retailerIdInput = retailerId
      if (retailerIdInput.defined) {
        put("retailerId", retailerIdInput.value)
      }
    }
  }
  
  override fun operationId(): String = OPERATION_ID
  
  override fun queryDocument(): String = QUERY_DOCUMENT
  
  override fun name(): OperationName = OPERATION_NAME
  
  /**
   * Apollo's composer reads the two flags to decide whether the body carries the operation id
   * hash, the document text, or both.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  
  /**
   * Data is both the raw and the wrapped type here, so the value is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data
  
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data(responseReader)
  }
  
  override fun variables(): Operation.Variables = variables
  
  override fun toString(): String = "TrackPlacementDismissedMutation(id=$id, retailerId=$retailerId)"
  
  /**
   * This combines the hashes of both constructor arguments with the usual multiply-by-31 step,
   * consistent with equals.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = result * 31 + retailerId.hashCode()
    return result
  }
  
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TrackPlacementDismissedMutation) return false
    if (id != other.id) return false
    if (retailerId != other.retailerId) return false
    return true
  }
  
  companion object {
    const val OPERATION_ID: String = "229c7b52e284cea083d3f007e6c58722aa50cec0f3db501a3526587ce786aab7"

    /**
     * The document is minified once, when the companion is initialized. The ${"$"} templates
     * produce a literal dollar sign, which GraphQL needs for its variable names.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      mutation TrackPlacementDismissed(${"$"}id: ID!, ${"$"}retailerId: ID) {
        trackPlacementDismissed(id: ${"$"}id, retailerId: ${"$"}retailerId) {
          __typename
          id
        }
      }
      """.trimIndent()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "TrackPlacementDismissed"
    }
  }
  
  class Data(val trackPlacementDismissed: TrackPlacementDismissed?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer -> 
        writer.writeObject(RESPONSE_FIELDS[0], trackPlacementDismissed?.marshaller())
      }
    }
    
    override fun toString(): String = "Data(trackPlacementDismissed=$trackPlacementDismissed)"
    
    override fun hashCode(): Int {
      return trackPlacementDismissed?.hashCode() ?: 0
    }
    
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (trackPlacementDismissed != other.trackPlacementDismissed) return false
      return true
    }
    
    companion object {
      /**
       * The field is nullable, and its arguments name the operation variables id and retailerId.
       * Apollo resolves them from variables() when it builds the cache key.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("trackPlacementDismissed", "trackPlacementDismissed", mapOf<String, Any?>("id" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "id"), "retailerId" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "retailerId")), true, emptyList())
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // readObject calls the lambda only for a non-null object, so a null field leaves
        // trackPlacementDismissed null.
        val trackPlacementDismissed = readObject<TrackPlacementDismissed>(RESPONSE_FIELDS[0]) { objectReader ->
          TrackPlacementDismissed(objectReader)
        }
        Data(trackPlacementDismissed)
      }
    }
  }
  
  class TrackPlacementDismissed(val __typename: String, val id: String) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // writeCustom needs a CustomTypeField. Index 1 is built with forCustomType, so the cast
        // holds.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      }
    }

    override fun toString(): String = "TrackPlacementDismissed(__typename=$__typename, id=$id)"
    
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + id.hashCode()
      return result
    }
    
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is TrackPlacementDismissed) return false
      if (__typename != other.__typename) return false
      if (id != other.id) return false
      return true
    }
    
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, emptyList())
      )

      operator fun invoke(reader: ResponseReader): TrackPlacementDismissed = reader.run {
        // Both fields are declared non-nullable, so a missing value makes the !! operator throw
        // NullPointerException while the response is being parsed.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        TrackPlacementDismissed(__typename, id)
      }
    }
  }
}

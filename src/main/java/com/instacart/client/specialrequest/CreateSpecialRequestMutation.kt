/*
 * Wraps one GraphQL mutation for the Apollo client: it sends a SpecialRequestsSpecialRequest input
 * and reads back the created item's typename and id. The outer class supplies the query text,
 * name, id and variables, and composeRequestBody passes them to OperationRequestBodyComposer.
 * responseFieldMapper turns the response reader into Data holding a CreateSpecialRequest, and
 * Data.marshaller writes those fields back out. Reading and writing both index RESPONSE_FIELDS by
 * position, so the order of those arrays must stay fixed.
 */
package com.instacart.client.specialrequest

import com.instacart.client.apollo.ICApolloOperation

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
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.SpecialRequestsSpecialRequest
import okio.ByteString
import kotlin.jvm.Transient

class CreateSpecialRequestMutation(
  val specialRequest: SpecialRequestsSpecialRequest
) : Mutation<CreateSpecialRequestMutation.Data, CreateSpecialRequestMutation.Data, Operation.Variables>, ICApolloOperation<CreateSpecialRequestMutation.Data, CreateSpecialRequestMutation.Data, Operation.Variables> {

  /**
   * Kept out of Java serialization. The anonymous object reads specialRequest from the enclosing
   * operation on each call rather than holding its own copy.
   */
  @Transient
  private val variables = object : Operation.Variables() {
    // The single key must match $specialRequest in QUERY_DOCUMENT and the variableName in
    // Data.RESPONSE_FIELDS, or the argument will not resolve.
    override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
      this["specialRequest"] = this@CreateSpecialRequestMutation.specialRequest
    }

    override fun marshaller(): InputFieldMarshaller {
      // Delegates the input object's encoding to specialRequest's own marshaller, nested under the
      // same variable name.
      return InputFieldMarshaller { writer -> writer.writeObject("specialRequest", this@CreateSpecialRequestMutation.specialRequest.marshaller()) }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data serves as both the raw and the wrapped type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    // The outer object may be null. If it is present, the !! on both nested reads throws when
    // __typename or specialRequestItemId comes back null, matching the non-null flags in
    // CreateSpecialRequest.RESPONSE_FIELDS.
    return ResponseFieldMapper { responseReader ->
      Data(responseReader.readObject<CreateSpecialRequest>(Data.RESPONSE_FIELDS[0]) { reader ->
        CreateSpecialRequest(reader.readString(CreateSpecialRequest.RESPONSE_FIELDS[0])!!, reader.readCustomType<String>(CreateSpecialRequest.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!)
      })
    }
  }

  /**
   * The two flags and the adapters are passed through unchanged; this class adds nothing of its
   * own to the body.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  override fun toString(): String = "CreateSpecialRequestMutation(specialRequest=$specialRequest)"

  /**
   * Both hashCode and equals depend only on specialRequest, so two operations built from equal
   * inputs compare equal.
   */
  override fun hashCode(): Int = specialRequest.hashCode()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CreateSpecialRequestMutation) return false

    if (specialRequest != other.specialRequest) return false

    return true
  }

  class CreateSpecialRequest(
    val __typename: String, val specialRequestItemId: String
  ) {
    override fun toString(): String = "CreateSpecialRequest(__typename=$__typename, specialRequestItemId=$specialRequestItemId)"

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // This is the usual 31-multiplier combination; its field order matches the order used in
      // equals.
      result = 31 * result + specialRequestItemId.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CreateSpecialRequest) return false

      if (__typename != other.__typename) return false
      if (specialRequestItemId != other.specialRequestItemId) return false

      return true
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("specialRequestItemId", "specialRequestItemId", null, false, CustomType.ID, null)
      )
    }
  }

  class Data(
    val createSpecialRequest: CreateSpecialRequest?
  ) : Operation.Data {
    override fun toString(): String = "Data(createSpecialRequest=$createSpecialRequest)"

    /**
     * A null result hashes to 0, so an empty Data hashes the same every time.
     */
    override fun hashCode(): Int = createSpecialRequest?.hashCode() ?: 0

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (createSpecialRequest != other.createSpecialRequest) return false

      return true
    }

    override fun marshaller(): ResponseFieldMarshaller {
      // Writes a null object when createSpecialRequest is null, and otherwise writes a nested
      // marshaller for its two fields in RESPONSE_FIELDS order.
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], createSpecialRequest?.let { createSpecialRequest ->
              ResponseFieldMarshaller { writer ->
                writer.writeString(CreateSpecialRequest.RESPONSE_FIELDS[0], createSpecialRequest.__typename)
                // The cast is needed because writeCustom takes a CustomTypeField; index 1 is built
                // with forCustomType and CustomType.ID.
                writer.writeCustom(CreateSpecialRequest.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, createSpecialRequest.specialRequestItemId)
              }
            })
      }
    }

    companion object {
      /**
       * The argument map records that createSpecialRequest takes its specialRequest argument from
       * the operation variable of that name. The trailing true marks the field as nullable.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("createSpecialRequest", "createSpecialRequest", mapOf("specialRequest" to mapOf(
            "kind" to "Variable", "variableName" to "specialRequest"
        )), true, null)
      )
    }
  }

  companion object {
    val OPERATION_ID: String = "9db5ec331a485e74642b201d54d05409e9d47d11abda5fd64adb656b2e99b5c5"
    /**
     * Minified once, when the companion object is initialised, rather than on each queryDocument()
     * call.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "mutation CreateSpecialRequestMutation(\$specialRequest: SpecialRequestsSpecialRequest!) {\n  createSpecialRequest(specialRequest: \$specialRequest) {\n    __typename\n    specialRequestItemId\n  }\n}"
    )
    val OPERATION_NAME: OperationName = object : OperationName {
      // This must equal the operation name declared in QUERY_DOCUMENT.
      override fun name(): String  = "CreateSpecialRequestMutation"
    }
  }
}

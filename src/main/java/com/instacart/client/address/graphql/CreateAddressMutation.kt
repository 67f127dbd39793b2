/*
 * Defines a GraphQL mutation that sends five required address strings to the server and parses the
 * reply into a typed tree. The constructor values reach the request through the variables object,
 * both as a name-to-value map and through a marshaller that writes each one as a string. Apollo's
 * OperationRequestBodyComposer then builds the body from this operation, its minified query
 * document and those variables. On response, responseFieldMapper reads createAddress and fills
 * either the UsersAddressResponse fragment with an id or the SharedError fragment with error
 * codes, and Data.marshaller writes that tree back out in the same order. Each nested class has a
 * positional RESPONSE_FIELDS array that reading and writing index alike.
 */
package com.instacart.client.address.graphql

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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.address.graphql.type.CustomType
import okio.ByteString

/**
 * All five inputs are non-null String, matching the String! variables declared in QUERY_DOCUMENT.
 * Equality and hashing use only these five values, so two instances built from the same address
 * compare equal.
 */
class CreateAddressMutation(
  val apartmentNumber: String,
  val businessName: String,
  val instructions: String,
  val postalCode: String,
  val streetAddress: String
) : Mutation<CreateAddressMutation.Data, CreateAddressMutation.Data, Operation.Variables>, ICApolloOperation<CreateAddressMutation.Data, CreateAddressMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys must match both the $-variable names in QUERY_DOCUMENT and the variableName entries in
    // Data.RESPONSE_FIELDS, or the arguments will not bind.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["apartmentNumber"] = apartmentNumber
      result["businessName"] = businessName
      result["instructions"] = instructions
      result["postalCode"] = postalCode
      result["streetAddress"] = streetAddress
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        /**
         * Writes the same five values, in the same order, as valueMap. Keep both paths in step
         * when a variable is added or renamed.
         */
        override fun marshal(writer: InputFieldWriter) {
          writer.writeString("apartmentNumber", apartmentNumber)
          writer.writeString("businessName", businessName)
          writer.writeString("instructions", instructions)
          writer.writeString("postalCode", postalCode)
          writer.writeString("streetAddress", streetAddress)
        }
      }
    }
  }

  override fun operationId(): String = "e53a9f2866a1998b8bb8c4b2f2d51661555b9a9e4b55501f419b042d7fa1abdd"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Delegates body building to Apollo's composer. includeApqExtensions and withQueryDocument pass
   * through unchanged, so the caller decides whether the query text is sent.
   */
  override fun composeRequestBody(
    includeApqExtensions: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = includeApqExtensions,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
    )
  }

  override fun variables(): Operation.Variables = variables

  /**
   * Returns the data unchanged, because the wrapped and raw data types are the same class.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return object : ResponseFieldMapper<Data> {
      /**
       * Reads fields by index into each class's RESPONSE_FIELDS, where index 0 is always
       * __typename. The !! calls throw NullPointerException if __typename, id or errorTypes is
       * missing inside a matched fragment. createAddress itself may be null.
       */
      override fun map(responseReader: ResponseReader): Data {
        return Data(
          createAddress = responseReader.readObject<CreateAddress>(Data.RESPONSE_FIELDS[0]) { responseReader ->
            CreateAddress(
              __typename = responseReader.readString(CreateAddress.RESPONSE_FIELDS[0])!!,
              asUsersAddressResponse = responseReader.readFragment<AsUsersAddressResponse>(CreateAddress.RESPONSE_FIELDS[1]) { responseReader ->
                AsUsersAddressResponse(
                  __typename = responseReader.readString(AsUsersAddressResponse.RESPONSE_FIELDS[0])!!,
                  id = responseReader.readCustomType<String>(AsUsersAddressResponse.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!! as String
                )
              },
              asSharedError = responseReader.readFragment<AsSharedError>(CreateAddress.RESPONSE_FIELDS[2]) { responseReader ->
                AsSharedError(
                  __typename = responseReader.readString(AsSharedError.RESPONSE_FIELDS[0])!!,
                  errorTypes = responseReader.readList<String>(AsSharedError.RESPONSE_FIELDS[1]) { responseReader ->
                    responseReader.readString()!!
                  }!!.filterNotNull()
                )
              }
            )
          }
        )
      }
    }
  }

  /**
   * Compares only the five inputs. The variables object is derived from them, so it needs no
   * separate check.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is CreateAddressMutation) {
      return false
    }
    if (this.apartmentNumber != other.apartmentNumber) {
      return false
    }
    if (this.businessName != other.businessName) {
      return false
    }
    if (this.instructions != other.instructions) {
      return false
    }
    if (this.postalCode != other.postalCode) {
      return false
    }
    if (this.streetAddress != other.streetAddress) {
      return false
    }
    return true
  }

  /**
   * Folds each field's hash into the total with multiplier 31, in declaration order, and Int
   * overflow wraps silently. For example, if all five hashes were 1, the steps give 1, 32, 993,
   * 30784 and 954305.
   */
  override fun hashCode(): Int {
    var prime = 31
    var hash = 0
    hash = hash * prime + this.apartmentNumber.hashCode()
    hash = hash * prime + this.businessName.hashCode()
    hash = hash * prime + this.instructions.hashCode()
    hash = hash * prime + this.postalCode.hashCode()
    hash = hash * prime + this.streetAddress.hashCode()
    return hash
  }

  override fun toString(): String {
    return "CreateAddressMutation(" +
        "apartmentNumber=$apartmentNumber, " +
         "businessName=$businessName, " +
         "instructions=$instructions, " +
         "postalCode=$postalCode, " +
         "streetAddress=$streetAddress" +
         ")"
  }

  /**
   * Root of the result. When createAddress is null, the marshaller passes null for that object
   * field.
   */
  data class Data(
    val createAddress: CreateAddress?
  ) : Operation.Data {
    /**
     * Mirrors the mapper in the same order: first __typename, then each fragment. A fragment that
     * did not match is null, so writeFragment receives null for it.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(Data.RESPONSE_FIELDS[0],
            this.createAddress?.let { createAddress ->
              object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                  writer.writeString(CreateAddress.RESPONSE_FIELDS[0], createAddress.__typename)
                  writer.writeFragment(
                            createAddress.asUsersAddressResponse?.let { asUsersAddressResponse ->
                              object : ResponseFieldMarshaller {
                                override fun marshal(writer: ResponseWriter) {
                                  writer.writeString(AsUsersAddressResponse.RESPONSE_FIELDS[0], asUsersAddressResponse.__typename)
                                  writer.writeCustom(AsUsersAddressResponse.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, asUsersAddressResponse.id)
                                }
                              }
                            }
                        )
                        writer.writeFragment(
                            createAddress.asSharedError?.let { asSharedError ->
                              object : ResponseFieldMarshaller {
                                override fun marshal(writer: ResponseWriter) {
                                  writer.writeString(AsSharedError.RESPONSE_FIELDS[0], asSharedError.__typename)
                                  // When the list value is null, no items are written. Otherwise
                                  // each string is written in its original order.
                                  writer.writeList(AsSharedError.RESPONSE_FIELDS[1], asSharedError.errorTypes) { value, listItemWriter -> 
                                    if (value != null) {
                                      value.forEach { value -> 
                                        listItemWriter.writeString(value)
                                      }
                                    }
                                  }
                                }
                              }
                            }
                        )
                }
              }
            }
        )
      }
    }

    companion object {
      /**
       * The arguments map binds each createAddress argument to the variable of the same name. The
       * true flag marks the field as optional, which matches the nullable createAddress property.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("createAddress", "createAddress", mapOf<String, Any>(
          "apartmentNumber" to mapOf<String, Any>("kind" to "Variable", "variableName" to "apartmentNumber"),
          "businessName" to mapOf<String, Any>("kind" to "Variable", "variableName" to "businessName"),
          "instructions" to mapOf<String, Any>("kind" to "Variable", "variableName" to "instructions"),
          "postalCode" to mapOf<String, Any>("kind" to "Variable", "variableName" to "postalCode"),
          "streetAddress" to mapOf<String, Any>("kind" to "Variable", "variableName" to "streetAddress")
        ), true, listOf<ResponseField.Condition>())
        )
    }
  }

  /**
   * The two fragments have different type conditions, so a given __typename matches at most one of
   * them. Both are null when the returned type is neither UsersAddressResponse nor SharedError.
   */
  data class CreateAddress(
    val __typename: String,
    val asUsersAddressResponse: AsUsersAddressResponse?,
    val asSharedError: AsSharedError?
  ) {
    companion object {
      /**
       * Entries 1 and 2 carry the name __typename because they are type-conditioned fragments, not
       * real fields. Their positions are what the mapper and marshaller index.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("UsersAddressResponse")))),
        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("SharedError"))))
        )
    }
  }

  data class AsUsersAddressResponse(
    val __typename: String,
    val id: String
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, listOf<ResponseField.Condition>())
        )
    }
  }

  data class AsSharedError(
    val __typename: String,
    val errorTypes: List<String>
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("errorTypes", "errorTypes", null, false, listOf<ResponseField.Condition>())
        )
    }
  }

  companion object {
    /**
     * Must match the mutation name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "CreateAddress"
      }
    }

    /**
     * trimMargin strips the leading "|" margins, and ${'$'} inserts literal dollar signs for the
     * GraphQL variables. The minifier then compacts the text once, when the companion object is
     * initialized.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation CreateAddress(${'$'}apartmentNumber: String!, ${'$'}businessName: String!, ${'$'}instructions: String!, ${'$'}postalCode: String!, ${'$'}streetAddress: String!) {
          |  createAddress(apartmentNumber: ${'$'}apartmentNumber, businessName: ${'$'}businessName, instructions: ${'$'}instructions, postalCode: ${'$'}postalCode, streetAddress: ${'$'}streetAddress) {
          |    __typename
          |    ... on UsersAddressResponse {
          |      id
          |    }
          |    ... on SharedError {
          |      errorTypes
          |    }
          |  }
          |}
          """.trimMargin()
        )
  }
}

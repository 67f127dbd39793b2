/*
 * Defines a GraphQL mutation that asks the server to send a verification code to a phone number,
 * and parses the reply. The outer class holds the two inputs, exposes them through a Variables
 * object, and supplies the minified query text, the operation name and the id. To build the
 * request body, composeRequestBody passes the whole operation to OperationRequestBodyComposer.
 * Parsing runs from the top down: Data reads sendVerificationCode, which reads __typename and then
 * the inline fragment whose type condition matches. Each nested type's marshaller writes its
 * fields back in the same RESPONSE_FIELDS order that its invoke reads them.
 */
package com.instacart.client.authv4.phonenumber.verification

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
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString
import org.threeten.bp.Instant

/**
 * phoneNumber is always sent, while countryCallingCode is an Input, so a caller can leave it
 * undefined and drop it from the request entirely, which differs from sending it as null.
 */
data class ResendPhoneNumberVerificationCodeMutation(
  val phoneNumber: String,
  val countryCallingCode: Input<String>
) : Mutation<ResendPhoneNumberVerificationCodeMutation.Data, ResendPhoneNumberVerificationCodeMutation.Data, Operation.Variables>, ICApolloOperation<ResendPhoneNumberVerificationCodeMutation.Data, ResendPhoneNumberVerificationCodeMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Only defined inputs become keys. With an undefined countryCallingCode, the map holds only
    // phoneNumber. A defined Input whose value is null still adds the key, with null as its value.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["phoneNumber"] = phoneNumber
      if (countryCallingCode.defined) {
        result["countryCallingCode"] = countryCallingCode.value
      }
      return result
    }

    // Follows the same defined check as valueMap, so the two must change together when a variable
    // is added.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeString("phoneNumber", phoneNumber)
        if (countryCallingCode.defined) {
          writer.writeString("countryCallingCode", countryCallingCode.value)
        }
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the response type and the wrapped type here, so the parsed value is returned
   * unchanged.
   */
  override fun wrapData(`data`: ResendPhoneNumberVerificationCodeMutation.Data?): ResendPhoneNumberVerificationCodeMutation.Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * This is where response parsing starts; Data.invoke walks down through the nested types.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<ResendPhoneNumberVerificationCodeMutation.Data> = ResponseFieldMapper { Data(it) }

  override fun operationId(): String = OPERATION_ID

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Both flags and the scalar adapters pass straight to the composer, which decides what goes into
   * the body.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters)

  /**
   * Filled when the server returns a UsersSendVerificationCodeResponse. Both timestamps are
   * ISO8601DATETIME scalars that are read as Instant, so reading them depends on the adapter
   * registered for that custom type.
   */
  data class AsUsersSendVerificationCodeResponse(
    val __typename: String,
    val expiresAt: Instant,
    val nextCodeAt: Instant
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsUsersSendVerificationCodeResponse.__typename)
      // The array is typed as ResponseField, so the casts are needed, and indices 1 and 2 must
      // stay on the forCustomType entries.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@AsUsersSendVerificationCodeResponse.expiresAt)
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, this@AsUsersSendVerificationCodeResponse.nextCodeAt)
    }

    // Compares the same three fields that hashCode combines, so equal objects share a hash.
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is AsUsersSendVerificationCodeResponse) {
        return false
      }
      
      if (__typename != other.__typename) {
        return false
      }
      
      if (expiresAt != other.expiresAt) {
        return false
      }
      
      if (nextCodeAt != other.nextCodeAt) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + expiresAt.hashCode()
      result = 31 * result + nextCodeAt.hashCode()
      return result
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("expiresAt", "expiresAt", null, false, CustomType.ISO8601DATETIME, null),
        ResponseField.forCustomType("nextCodeAt", "nextCodeAt", null, false, CustomType.ISO8601DATETIME, null)
      )

      /**
       * Every field is declared non-null, and the !! makes parsing throw if the server omits any
       * of them.
       */
      operator fun invoke(reader: ResponseReader): AsUsersSendVerificationCodeResponse = AsUsersSendVerificationCodeResponse(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        expiresAt = reader.readCustomType<Instant>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
        nextCodeAt = reader.readCustomType<Instant>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
      )
    }
  }

  /**
   * Filled when the server returns a SharedError; it carries only the type name and the list of
   * error type strings.
   */
  data class AsSharedError(
    val __typename: String,
    val errorTypes: List<String>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsSharedError.__typename)
      writer.writeList(RESPONSE_FIELDS[1], this@AsSharedError.errorTypes) { values, listItemWriter ->
        values?.forEach { value ->
          listItemWriter.writeString(value)
        }
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is AsSharedError) {
        return false
      }
      
      if (__typename != other.__typename) {
        return false
      }
      
      if (errorTypes != other.errorTypes) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + errorTypes.hashCode()
      return result
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("errorTypes", "errorTypes", null, false, null)
      )

      /**
       * A missing list throws at the first !!, and a null element inside the list throws in the
       * map step.
       */
      operator fun invoke(reader: ResponseReader): AsSharedError = AsSharedError(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        errorTypes = reader.readList<String>(RESPONSE_FIELDS[1]) { it.readString() }!!.map { it!! }
      )
    }
  }

  /**
   * Holds the mutation result. At most one of the two fragment fields is expected, because each is
   * read only when __typename matches its type condition.
   */
  data class SendVerificationCode(
    val __typename: String,
    val asUsersSendVerificationCodeResponse: AsUsersSendVerificationCodeResponse?,
    val asSharedError: AsSharedError?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@SendVerificationCode.__typename)
      writer.writeFragment(this@SendVerificationCode.asUsersSendVerificationCodeResponse?.marshaller())
      writer.writeFragment(this@SendVerificationCode.asSharedError?.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is SendVerificationCode) {
        return false
      }
      
      if (__typename != other.__typename) {
        return false
      }
      
      if (asUsersSendVerificationCodeResponse != other.asUsersSendVerificationCodeResponse) {
        return false
      }
      
      if (asSharedError != other.asSharedError) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (asUsersSendVerificationCodeResponse?.hashCode() ?: 0)
      result = 31 * result + (asSharedError?.hashCode() ?: 0)
      return result
    }

    companion object {
      /**
       * All three entries use "__typename" as their key, and the two fragments differ only by type
       * condition. Index 1 matches UsersSendVerificationCodeResponse and index 2 matches
       * SharedError, and both invoke and the marshaller depend on this order.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("UsersSendVerificationCodeResponse")))),
        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("SharedError"))))
      )

      /**
       * For a reply like {"__typename":"SharedError","errorTypes":["a"]}, only the SharedError
       * condition matches, so asSharedError holds ["a"] and asUsersSendVerificationCodeResponse is
       * null.
       */
      operator fun invoke(reader: ResponseReader): SendVerificationCode = SendVerificationCode(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        asUsersSendVerificationCodeResponse = reader.readFragment<AsUsersSendVerificationCodeResponse>(RESPONSE_FIELDS[1]) {
          AsUsersSendVerificationCodeResponse(it)
        },
        asSharedError = reader.readFragment<AsSharedError>(RESPONSE_FIELDS[2]) {
          AsSharedError(it)
        }
      )
    }
  }

  /**
   * The root of the response. sendVerificationCode is declared nullable, so a null field still
   * parses.
   */
  data class Data(
    val sendVerificationCode: SendVerificationCode?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
              writer.writeObject(RESPONSE_FIELDS[0], sendVerificationCode?.marshaller())
            }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Data) {
        return false
      }
      
      if (sendVerificationCode != other.sendVerificationCode) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      return sendVerificationCode?.hashCode() ?: 0
    }

    companion object {
      /**
       * The argument map ties field arguments to variables: identifier comes from $phoneNumber,
       * countryCallingCode from $countryCallingCode, and identifierType is the literal
       * phoneNumber. It must match the arguments written in QUERY_DOCUMENT.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
                  "sendVerificationCode",
                  "sendVerificationCode",
                  mapOf(
                    "identifier" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "phoneNumber"
                    ),
                    "countryCallingCode" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "countryCallingCode"
                    ),
                    "identifierType" to "phoneNumber"
                  ),
                  true,
                  null
                )
              )

      /**
       * A null sendVerificationCode yields Data with a null field instead of a parse failure.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        sendVerificationCode = reader.readObject<SendVerificationCode>(RESPONSE_FIELDS[0]) {
          SendVerificationCode(it)
        }
      )
    }
  }

  companion object {
    /**
     * The name must match the operation name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ResendPhoneNumberVerificationCode"
    }

    /**
     * The text is minified once when the class loads. Any field added here must also be added to
     * the matching RESPONSE_FIELDS, invoke and marshaller.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "mutation ResendPhoneNumberVerificationCode(\$phoneNumber: String!, \$countryCallingCode: String) {\n"
          + "  sendVerificationCode(identifier: \$phoneNumber, countryCallingCode: \$countryCallingCode, identifierType: phoneNumber) {\n"
          + "    __typename\n"
          + "    ... on UsersSendVerificationCodeResponse {\n"
          + "      expiresAt\n"
          + "      nextCodeAt\n"
          + "    }\n"
          + "    ... on SharedError {\n"
          + "      errorTypes\n"
          + "    }\n"
          + "  }\n"
          + "}"
    )

    /**
     * Returned as-is by operationId().
     */
    const val OPERATION_ID: String =
        "ae700235ab9cb238dba4d8d6298a9e27ae657de2db03123cb93e750916805a23"
  }
}

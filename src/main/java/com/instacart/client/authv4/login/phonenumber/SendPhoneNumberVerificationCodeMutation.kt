/*
 * Builds a GraphQL mutation that asks the server to send a verification code to a phone number,
 * with an optional country calling code, and turns the reply into typed Kotlin objects. The
 * constructor values feed one variables object, which both the variable map and the request body
 * writer read. The minified query document and the operation id go with the request. On the way
 * back, responseFieldMapper reads a nullable sendVerificationCode object and, depending on its
 * __typename, fills a success fragment holding two Instants or an error fragment holding a list of
 * error type strings. Each nested class writes itself back out through a marshaller that uses the
 * same RESPONSE_FIELDS arrays, by the same indices, as the reader.
 */
package com.instacart.client.authv4.login.phonenumber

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
 * Equality and hashing use only the two constructor values, so two instances with the same phone
 * number and an equal calling-code Input compare equal.
 */
class SendPhoneNumberVerificationCodeMutation(
  val phoneNumber: String,
  val countryCallingCode: Input<String>
) : Mutation<SendPhoneNumberVerificationCodeMutation.Data, SendPhoneNumberVerificationCodeMutation.Data, Operation.Variables>, ICApolloOperation<SendPhoneNumberVerificationCodeMutation.Data, SendPhoneNumberVerificationCodeMutation.Data, Operation.Variables> {
  @Transient
  val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["phoneNumber"] = phoneNumber
      // Input.defined separates an omitted argument from one explicitly set. An undefined Input
      // leaves the key out of the map entirely, while an Input defined with a null value puts
      // countryCallingCode=null in the map.
      if (countryCallingCode.defined) {
        result["countryCallingCode"] = countryCallingCode.value
      }
      return result
    }

    // Must follow the same keys and the same defined check as valueMap, or the serialized
    // variables and the variable map would disagree.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeString("phoneNumber", phoneNumber)
        if (countryCallingCode.defined) {
          writer.writeString("countryCallingCode", countryCallingCode.value)
        }
      }
    }
  }

  /**
   * The two flags go straight to the shared composer, which uses them to decide whether the query
   * text is sent alongside the operation id and variables.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean,
      withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters)
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the raw and the wrapped result type here, so wrapping returns its input
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return object : ResponseFieldMapper<Data> {
      override fun map(responseReader: ResponseReader): Data {
        // Fields are read by position: index 0 of Data.RESPONSE_FIELDS is sendVerificationCode,
        // which is declared nullable, so Data can hold null when the server returns no object.
        return Data(responseReader.readObject(Data.RESPONSE_FIELDS[0]) {
          // __typename is forced non-null and throws NullPointerException if it is missing. Each
          // readFragment carries a type condition, so asUsersSendVerificationCodeResponse is
          // filled for UsersSendVerificationCodeResponse and asSharedError for SharedError. For
          // any other typename, both fragments stay null.
          SendVerificationCode(
              __typename = it.readString(SendVerificationCode.RESPONSE_FIELDS[0])!!, asUsersSendVerificationCodeResponse = it.readFragment(SendVerificationCode.RESPONSE_FIELDS[1]) {
            // Both timestamps are declared non-null and are read through the scalar adapter for
            // ISO8601DATETIME into Instant. A null value throws here instead of producing a
            // partial object.
            AsUsersSendVerificationCodeResponse(
                __typename = it.readString(AsUsersSendVerificationCodeResponse.RESPONSE_FIELDS[0])!!,
                expiresAt = it.readCustomType<Instant>(AsUsersSendVerificationCodeResponse.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                nextCodeAt = it.readCustomType<Instant>(AsUsersSendVerificationCodeResponse.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
            )
          }, asSharedError = it.readFragment(SendVerificationCode.RESPONSE_FIELDS[2]) {
            AsSharedError(
                __typename = it.readString(AsSharedError.RESPONSE_FIELDS[0])!!,
                errorTypes = it.readList(AsSharedError.RESPONSE_FIELDS[1]) {
                  it.readString()
                }!!.map { it!! }
            )
          }
          )
        })
      }
    }
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SendPhoneNumberVerificationCodeMutation) return false
    if (phoneNumber != other.phoneNumber) return false
    // Compares the Input wrappers themselves, so the result depends on how Input defines equality,
    // not only on the raw string.
    if (countryCallingCode != other.countryCallingCode) return false
    return true
  }

  override fun hashCode(): Int {
    // Standard 31-multiplier combination. For example, if the phoneNumber hash is 7 and the
    // countryCallingCode hash is 3, the result is 31*7+3 = 220.
    var result = phoneNumber.hashCode()
    result = 31 * result + countryCallingCode.hashCode()
    return result
  }

  override fun toString(): String {
    StringBuilder().apply {
      append("SendPhoneNumberVerificationCodeMutation(")
      append("phoneNumber=$phoneNumber, ")
      append("countryCallingCode=$countryCallingCode")
      append(")")
      return toString()
    }
  }

  class Data(
    val sendVerificationCode: SendVerificationCode?
  ) : Operation.Data {
    /**
     * Writes through the same RESPONSE_FIELDS entry that the mapper reads, passing a null
     * marshaller when there is no object.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], sendVerificationCode?.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (sendVerificationCode != other.sendVerificationCode) return false
      return true
    }

    override fun hashCode(): Int {
      // A null result hashes to 0, matching equals, where two null fields compare equal.
      return sendVerificationCode?.hashCode() ?: 0
    }

    override fun toString(): String {
      StringBuilder().apply {
        append("Data(")
        append("sendVerificationCode=$sendVerificationCode")
        append(")")
        return toString()
      }
    }

    companion object {
      /**
       * The argument map binds identifier to the phoneNumber variable and countryCallingCode to
       * its own variable, while identifierType is the fixed value phoneNumber, as in
       * QUERY_DOCUMENT. The true flag marks the field as nullable.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("sendVerificationCode", "sendVerificationCode", mapOf(
          "identifier" to mapOf(
          "kind" to "Variable",
              "variableName" to "phoneNumber"
          ),
          "countryCallingCode" to mapOf(
          "kind" to "Variable",
              "variableName" to "countryCallingCode"
          ),
          "identifierType" to "phoneNumber"
      ), true, emptyList())
      )
    }
  }

  class SendVerificationCode(
    val __typename: String,
    val asUsersSendVerificationCodeResponse: AsUsersSendVerificationCodeResponse?,
    val asSharedError: AsSharedError?
  ) {
    /**
     * Writes the typename first, then hands each fragment's marshaller to writeFragment. A
     * fragment that was not parsed contributes a null marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeFragment(asUsersSendVerificationCodeResponse?.marshaller())
      writer.writeFragment(asSharedError?.marshaller())
    }

    companion object {
      /**
       * All three entries use the response name __typename. Entries 1 and 2 differ only in their
       * type conditions, and the mapper reaches them by index, so reordering them would swap
       * success and error parsing.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("UsersSendVerificationCodeResponse")))),
          ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("SharedError"))))
      )
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SendVerificationCode) return false
      if (__typename != other.__typename) return false
      if (asUsersSendVerificationCodeResponse != other.asUsersSendVerificationCodeResponse) return false
      if (asSharedError != other.asSharedError) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // Null fragments add 0 to the hash, so a success reply and an error reply with the same
      // typename still hash differently only through the fragment that is present.
      result = 31 * result + (asUsersSendVerificationCodeResponse?.hashCode() ?: 0)
      result = 31 * result + (asSharedError?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      StringBuilder().apply {
        append("SendVerificationCode(")
        append("__typename=$__typename, ")
        append("asUsersSendVerificationCodeResponse=$asUsersSendVerificationCodeResponse, ")
        append("asSharedError=$asSharedError")
        append(")")
        return toString()
      }
    }
  }

  class AsUsersSendVerificationCodeResponse(
    val __typename: String,
    val expiresAt: Instant,
    val nextCodeAt: Instant
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, expiresAt)
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, nextCodeAt)
    }

    companion object {
      /**
       * Both timestamp fields are declared non-null (false) with the ISO8601DATETIME custom type,
       * which is why the mapper can force them with !! and cast the entries to CustomTypeField.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("expiresAt", "expiresAt", null, false, CustomType.ISO8601DATETIME, null),
          ResponseField.forCustomType("nextCodeAt", "nextCodeAt", null, false, CustomType.ISO8601DATETIME, null)
      )
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsUsersSendVerificationCodeResponse) return false
      if (__typename != other.__typename) return false
      if (expiresAt != other.expiresAt) return false
      if (nextCodeAt != other.nextCodeAt) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + expiresAt.hashCode()
      result = 31 * result + nextCodeAt.hashCode()
      return result
    }

    override fun toString(): String {
      StringBuilder().apply {
        append("AsUsersSendVerificationCodeResponse(")
        append("__typename=$__typename, ")
        append("expiresAt=$expiresAt, ")
        append("nextCodeAt=$nextCodeAt")
        append(")")
        return toString()
      }
    }
  }

  class AsSharedError(
    val __typename: String,
    val errorTypes: List<String>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // value?.forEach tolerates a null list handed back by the writer. Items are written as
      // strings in list order.
      writer.writeList(RESPONSE_FIELDS[1], errorTypes) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeString(item)
        }
      }
    }

    companion object {
      /**
       * The list is declared non-null. The type of its elements is not recorded here; it comes
       * from the mapper reading each item as a string.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("errorTypes", "errorTypes", null, false, null)
      )
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsSharedError) return false
      if (__typename != other.__typename) return false
      if (errorTypes != other.errorTypes) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + errorTypes.hashCode()
      return result
    }

    override fun toString(): String {
      StringBuilder().apply {
        append("AsSharedError(")
        append("__typename=$__typename, ")
        append("errorTypes=$errorTypes")
        append(")")
        return toString()
      }
    }
  }

  companion object {
    /**
     * Inside the raw string, ${'$'} yields a literal dollar sign, because a bare $ would start a
     * Kotlin template. trimMargin strips everything up to each leading pipe. The selection set
     * must stay in step with the RESPONSE_FIELDS arrays and with OPERATION_NAME.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |mutation SendPhoneNumberVerificationCode(${'$'}phoneNumber: String!, ${'$'}countryCallingCode: String) {
        |  sendVerificationCode(identifier: ${'$'}phoneNumber, countryCallingCode: ${'$'}countryCallingCode, identifierType: phoneNumber) {
        |    __typename
        |    ... on UsersSendVerificationCodeResponse {
        |      expiresAt
        |      nextCodeAt
        |    }
        |    ... on SharedError {
        |      errorTypes
        |    }
        |  }
        |}
        """.trimMargin()
    )

    const val OPERATION_ID: String = "5421614cf7bf5f768993a9eed818231ab2aae2ea8bc534ddc45452e0b2e3872b"

    /**
     * Returned by name(). It matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name() = "SendPhoneNumberVerificationCode"
    }
  }
}

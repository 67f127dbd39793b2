/*
 * Defines a GraphQL mutation for the Apollo client that sends a phone number, a country calling
 * code, optional additional data and a phone number type to the server's updatePhoneNumber field,
 * then turns the reply into nested immutable data classes. The variables object turns the
 * constructor properties into request variables, and composeRequestBody passes the whole operation
 * to OperationRequestBodyComposer together with the persisted-query flags. Parsing runs top-down:
 * Data.invoke reads updatePhoneNumber, which reads PhoneNumber, each looking up fields by index in
 * its own RESPONSE_FIELDS array. Data.marshaller walks the same tree to write it back out.
 */
package com.instacart.client.phonenumber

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
import com.instacart.client.graphql.core.type.MutationsUsersCommonPhoneNumberType
import okio.ByteString

/**
 * additionalData defaults to Input.absent(), so the variable is left out of the request unless the
 * caller wraps a value, even a null one, in a defined Input.
 */
data class UsersUpdatePhoneNumberMutation(val phoneNumber: String, val countryCallingCode: String, val additionalData: Input<String> = Input.absent(), val phoneNumberType: MutationsUsersCommonPhoneNumberType) : Mutation<UsersUpdatePhoneNumberMutation.Data, UsersUpdatePhoneNumberMutation.Data, Operation.Variables>, ICApolloOperation<UsersUpdatePhoneNumberMutation.Data, UsersUpdatePhoneNumberMutation.Data, Operation.Variables> {
  /**
   * Kept out of Java serialization; the anonymous object reads the constructor properties each
   * time it is called, so it needs no copy of them.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeString("phoneNumber", phoneNumber)
        writer.writeString("countryCallingCode", countryCallingCode)
        // An absent Input skips the key entirely, while a defined Input holding null writes an
        // explicit null value.
        if (additionalData.defined) {
          writer.writeString("additionalData", additionalData.value)
        }
        // The enum goes on the wire as its rawValue string, whereas valueMap below stores the enum
        // object itself.
        writer.writeString("phoneNumberType", phoneNumberType.rawValue)
      }
    }

    // Uses the same keys and the same absent-skipping rule as marshaller, so both views list the
    // same variables.
    override fun valueMap(): Map<String, Any?> {
      return mutableMapOf<String, Any?>().apply {
        put("phoneNumber", phoneNumber)
        put("countryCallingCode", countryCallingCode)
        if (additionalData.defined) {
          put("additionalData", additionalData.value)
        }
        put("phoneNumberType", phoneNumberType)
      }
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  /**
   * Returns the argument unchanged because the operation's raw data type and wrapped data type are
   * both Data.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper {
      Data.invoke(it)
    }
  }

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

  data class Data(val updatePhoneNumber: UpdatePhoneNumber?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        // A null updatePhoneNumber yields a null marshaller, so the field is written as null.
        it.writeObject(RESPONSE_FIELDS[0], updatePhoneNumber?.let { updatePhoneNumber ->
                  ResponseFieldMarshaller {
                    it.writeString(UpdatePhoneNumber.RESPONSE_FIELDS[0], updatePhoneNumber.__typename)
                    // phoneNumber is non-null, so this let always produces a nested marshaller.
                    it.writeObject(UpdatePhoneNumber.RESPONSE_FIELDS[1], updatePhoneNumber.phoneNumber.let { phoneNumber ->
                              ResponseFieldMarshaller {
                                it.writeString(PhoneNumber.RESPONSE_FIELDS[0], phoneNumber.__typename)
                                it.writeString(PhoneNumber.RESPONSE_FIELDS[1], phoneNumber.countryCallingCode)
                                it.writeString(PhoneNumber.RESPONSE_FIELDS[2], phoneNumber.phoneNumber)
                                it.writeString(PhoneNumber.RESPONSE_FIELDS[3], phoneNumber.phoneNumberFormatted)
                              }
                            }
                    )
                    it.writeBoolean(UpdatePhoneNumber.RESPONSE_FIELDS[2], updatePhoneNumber.updated)
                  }
                }
        )
      }
    }

    companion object {
      /**
       * Each field argument is bound by name to the matching operation variable; the true flag
       * marks updatePhoneNumber as nullable in the response.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("updatePhoneNumber", "updatePhoneNumber",
          mapOf<String, Any>("phoneNumber" to mapOf<String, Any>("kind" to "Variable", "variableName" to "phoneNumber"),
          "countryCallingCode" to mapOf<String, Any>("kind" to "Variable", "variableName" to
          "countryCallingCode"), "additionalData" to mapOf<String, Any>("kind" to "Variable", "variableName" to
          "additionalData"), "phoneNumberType" to mapOf<String, Any>("kind" to "Variable", "variableName" to
          "phoneNumberType")), true, listOf<ResponseField.Condition>()))

      /**
       * readObject calls the nested reader only when the field is present, so Data can hold null.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          updatePhoneNumber = reader.readObject<UpdatePhoneNumber>(RESPONSE_FIELDS[0]) { reader ->
                UpdatePhoneNumber.invoke(reader)
              }
              )
    }
  }

  data class UpdatePhoneNumber(
    val __typename: String,
    val phoneNumber: PhoneNumber,
    val updated: Boolean
  ) {
    companion object {
      /**
       * Entry order matters: invoke and Data.marshaller read and write these fields by index 0 to
       * 2.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false,
          null), ResponseField.forObject("phoneNumber", "phoneNumber", null, false,
          null), ResponseField.forBoolean("updated", "updated", null, false,
          null))

      /**
       * Each !! throws if the server sends null for a field marked non-optional (false) in
       * RESPONSE_FIELDS.
       */
      operator fun invoke(reader: ResponseReader): UpdatePhoneNumber = UpdatePhoneNumber(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          phoneNumber = reader.readObject<PhoneNumber>(RESPONSE_FIELDS[1]) { reader ->
            PhoneNumber.invoke(reader)
          }!!,
          updated = reader.readBoolean(RESPONSE_FIELDS[2])!!
      )
    }
  }

  data class PhoneNumber(
    val __typename: String,
    val countryCallingCode: String,
    val phoneNumber: String,
    val phoneNumberFormatted: String?
  ) {
    companion object {
      /**
       * Indices 0 to 3 here match both invoke and Data.marshaller; only phoneNumberFormatted has
       * the nullable flag set to true.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false,
          null), ResponseField.forString("countryCallingCode", "countryCallingCode", null,
          false, null), ResponseField.forString("phoneNumber", "phoneNumber", null,
          false, null), ResponseField.forString("phoneNumberFormatted",
          "phoneNumberFormatted", null, true, null))

      /**
       * phoneNumberFormatted is the only field read without !!, so a missing formatted value
       * becomes null instead of an exception.
       */
      operator fun invoke(reader: ResponseReader): PhoneNumber = PhoneNumber(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          countryCallingCode = reader.readString(RESPONSE_FIELDS[1])!!,
          phoneNumber = reader.readString(RESPONSE_FIELDS[2])!!,
          phoneNumberFormatted = reader.readString(RESPONSE_FIELDS[3])
      )
    }
  }

  companion object {
    /**
     * Fixed identifier returned by operationId(), available to the request composer when queries
     * are persisted.
     */
    val OPERATION_ID: String = "b5217a580f585c8266b720e2d71f750658b9ec75cd2fa8ec760769ab3bb2f728"

    /**
     * Minified once when the companion is first loaded; ${'$'} writes a literal dollar sign
     * without Kotlin string interpolation, and trimMargin removes the leading | markers.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation UsersUpdatePhoneNumber(${'$'}phoneNumber: String!, ${'$'}countryCallingCode: String!, ${'$'}additionalData: String, ${'$'}phoneNumberType: MutationsUsersCommonPhoneNumberType!) {
      |  updatePhoneNumber(phoneNumber: ${'$'}phoneNumber, countryCallingCode: ${'$'}countryCallingCode, additionalData: ${'$'}additionalData, phoneNumberType: ${'$'}phoneNumberType) {
      |    __typename
      |    phoneNumber {
      |      __typename
      |      countryCallingCode
      |      phoneNumber
      |      phoneNumberFormatted
      |    }
      |    updated
      |  }
      |}
      """.trimMargin()
    )

    /**
     * The name returned here matches the mutation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UsersUpdatePhoneNumber"
    }
  }
}

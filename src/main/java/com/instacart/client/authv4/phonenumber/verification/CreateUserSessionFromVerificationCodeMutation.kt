/*
 * Defines a GraphQL mutation that trades a phone-number identifier and a verification code for an
 * auth result. That result carries either a token or a list of error types. The mutation instance
 * hands its variables, query document and operation id to Apollo's request body composer. The
 * response is parsed by responseFieldMapper, which reads the top-level object through
 * CreateUserSessionFromVerificationCodeReader and then wraps it in Data. Each nested data class
 * has a marshaller that writes its values back out as response fields.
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
import com.instacart.client.authv4.phonenumber.verification.fragment.AuthResult
import com.instacart.client.authv4.phonenumber.verification.fragment.AuthResultMarshaller
import okio.ByteString

/**
 * countryCallingCode is optional. If its Input is not defined, it is left out of both the variable
 * map and the marshalled variables. If it is defined, its value is sent even when that value is
 * null.
 */
data class CreateUserSessionFromVerificationCodeMutation(
  val identifier: String,
  val verificationCode: String,
  val countryCallingCode: Input<String>
) : Mutation<CreateUserSessionFromVerificationCodeMutation.Data, CreateUserSessionFromVerificationCodeMutation.Data, Operation.Variables>, ICApolloOperation<CreateUserSessionFromVerificationCodeMutation.Data, CreateUserSessionFromVerificationCodeMutation.Data, Operation.Variables> {
  /**
   * The backing field is marked transient. The anonymous object reads the current property values
   * each time it is called, so it keeps no copy of its own.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // LinkedHashMap keeps the insertion order, so iteration yields identifier, then
    // verificationCode, then countryCallingCode when that variable is defined.
    override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
      this["identifier"] = this@CreateUserSessionFromVerificationCodeMutation.identifier
      this["verificationCode"] = this@CreateUserSessionFromVerificationCodeMutation.verificationCode
      if (this@CreateUserSessionFromVerificationCodeMutation.countryCallingCode.defined) {
        this["countryCallingCode"] =
      this@CreateUserSessionFromVerificationCodeMutation.countryCallingCode.value
      }
    }

    // This must write the same variables in the same order and under the same condition as
    // valueMap. If a variable is added, both places must change together.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("identifier", this@CreateUserSessionFromVerificationCodeMutation.identifier)
      writer.writeString("verificationCode", this@CreateUserSessionFromVerificationCodeMutation.verificationCode)
      if (this@CreateUserSessionFromVerificationCodeMutation.countryCallingCode.defined) {
        writer.writeString("countryCallingCode", this@CreateUserSessionFromVerificationCodeMutation.countryCallingCode.value)
      }
    }
  }

    override fun operationId(): String = OPERATION_ID
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * All three arguments are passed to the composer unchanged. autoPersistQueries and
   * withQueryDocument decide whether the body carries the operation id, the query document or
   * both.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data already serves as the view type, so it is returned as it is.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
      // Reads the single entry of Data.RESPONSE_FIELDS. That field is declared optional, so a null
      // object in the response yields Data with a null property.
      return ResponseFieldMapper.invoke { reader ->
        val readEntry = reader.readObject(Data.RESPONSE_FIELDS[0], CreateUserSessionFromVerificationCodeReader)
        Data(readEntry)
     }
  }

  data class Data(
    val createUserSessionFromVerificationCode: CreateUserSessionFromVerificationCode?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      val data = this

      it.writeObject(RESPONSE_FIELDS[0], data.createUserSessionFromVerificationCode?.marshaller())
    }

    companion object {
      /**
       * The arguments mirror the query document. identifier, verificationCode and
       * countryCallingCode refer to variables by name, while identifierType is fixed to
       * phoneNumber. The true flag marks the field optional.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "createUserSessionFromVerificationCode",
          "createUserSessionFromVerificationCode",
          kotlin.collections.mapOf(
              "identifier" to (kotlin.collections.mapOf(
                  "kind" to "Variable",
                  "variableName" to "identifier"
              )),
              "identifierType" to ("phoneNumber"),
              "verificationCode" to (kotlin.collections.mapOf(
                  "kind" to "Variable",
                  "variableName" to "verificationCode"
              )),
              "countryCallingCode" to (kotlin.collections.mapOf(
                  "kind" to "Variable",
                  "variableName" to "countryCallingCode"
              ))
          ),
          true,
          null
        )
      )
    }
  }

  data class CreateUserSessionFromVerificationCode(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes __typename first, then lets AuthResultMarshaller write the fragment's fields into the
     * same response object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@CreateUserSessionFromVerificationCode.__typename)
      writer.writeFragment(AuthResultMarshaller(this@CreateUserSessionFromVerificationCode.fragments.authResult))
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null
        ),
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null
        )
      )
    }

    data class Fragments(
      val authResult: AuthResult
    ) {
      companion object {
        /**
         * readFragment uses this single forFragment entry to locate the AuthResult fields inside
         * the same object.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment(
            "__typename",
            "__typename",
            null
          )
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = "c9458eb05e6a882015b860a14a3c724a825ec68257b63e5e3e3f35cabc86552d"

    /**
     * The document is minified once, when the companion object is initialized. ${'$'} places a
     * literal dollar sign inside the raw string so GraphQL variable names survive Kotlin string
     * templating.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |mutation CreateUserSessionFromVerificationCode(${'$'}identifier: String!, ${'$'}verificationCode: String!, ${'$'}countryCallingCode: String) {
        |  createUserSessionFromVerificationCode(identifier: ${'$'}identifier, identifierType: phoneNumber, verificationCode: ${'$'}verificationCode, countryCallingCode: ${'$'}countryCallingCode) {
        |    __typename
        |    ...AuthResult
        |  }
        |}
        |fragment AuthResult on UsersAuthResult {
        |  __typename
        |  ... on UsersAuthToken {
        |    token
        |  }
        |  ... on SharedError {
        |    errorTypes
        |  }
        |}
        """.trimMargin()
      )

    /**
     * This name must match the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CreateUserSessionFromVerificationCode"
    }
  }
}

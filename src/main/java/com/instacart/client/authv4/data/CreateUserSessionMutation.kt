/*
 * Sends an email, password and recaptcha value as a GraphQL mutation and reads back an AuthResult
 * fragment. The constructor values feed both the variables map and the marshaller, which Apollo
 * uses to build the request body with the operation id, the query document, or both. On response,
 * the field mapper builds Data, then CreateUserSession, then AuthResult from one reader.
 * Data.marshaller walks the same tree in reverse.
 */
package com.instacart.client.authv4.data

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
import com.instacart.client.authv4.data.fragment.AuthResult
import okio.ByteString

/**
 * Login with email and password; the result is an AuthResult (token or error types).
 */
data class CreateUserSessionMutation(
  val email: String, 
  val password: String, 
  val recaptcha: String
) : Mutation<CreateUserSessionMutation.Data, CreateUserSessionMutation.Data, Operation.Variables>, ICApolloOperation<CreateUserSessionMutation.Data, CreateUserSessionMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the raw and the wrapped type, so the parsed value is passed through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun name(): OperationName = OPERATION_NAME

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // A new map is built on each call. The keys must match the $email, $password and $recaptcha
    // names declared in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any?> {
      val status = mutableMapOf<String, Any?>()
      status["email"] = email
      status["password"] = password
      status["recaptcha"] = recaptcha
      return status
    }

    // All three values are written as strings, matching the String! types in the document.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("email", email)
        writer.writeString("password", password)
        writer.writeString("recaptcha", recaptcha)
      }    }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    // createUserSession may be absent, leaving Data with null. When it is present, checkNotNull
    // throws IllegalStateException if __typename or the AuthResult fragment is missing.
    Data(createUserSession = it.readObject(Data.RESPONSE_FIELDS[0]) { CreateUserSession(
          __typename = checkNotNull(it.readString(CreateUserSession.RESPONSE_FIELDS[0])),
          fragments = CreateUserSession.Fragments(authResult = checkNotNull(it.readFragment<AuthResult>(CreateUserSession.Fragments.RESPONSE_FIELDS[0]) {
                        // AuthResult parses its token or errorTypes branch from the same reader.
                        AuthResult.invoke(it)
                      })        )) })  }

  override fun variables(): Operation.Variables = variables

  /**
   * Apollo's composer chooses, from the two flags, whether the body carries the operation id, the
   * document, or both.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument:
      Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
    )
  }

  data class CreateUserSession(
    val __typename: String, 
    val fragments: Fragments
  ) {
    /**
     * Mirrors the mapper's order: __typename first, then the fragment's own fields.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeFragment(fragments.authResult.marshaller())
    }

    data class Fragments(
      val authResult: AuthResult
    ) {
      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", listOf()))
      }
    }


    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, listOf()),
        ResponseField.forString("__typename", "__typename", null, false, listOf()))
    }
  }

  /**
   * The default null matches the optional createUserSession field declared below.
   */
  data class Data(
    val createUserSession: CreateUserSession? = null
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      // A null createUserSession gives writeObject a null marshaller, so the field is written as
      // null.
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(Data.RESPONSE_FIELDS[0], createUserSession?.marshaller())
      }
    }

    companion object {
      /**
       * Each argument refers to a variable by name, so the server takes its value from
       * variables(). The true flag marks the field as optional.
       */
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("createUserSession", "createUserSession",
            mapOf<String, Any?>(
                    "email" to mapOf<String, Any?>(
                        "kind" to "Variable", 
                        "variableName" to "email"), 
                    "password" to mapOf<String, Any?>(
                        "kind" to "Variable", 
                        "variableName" to "password"), 
                    "recaptcha" to mapOf<String, Any?>(
                        "kind" to "Variable", 
                        "variableName" to "recaptcha")), true,
            listOf()))
    }
  }

  companion object {
    const val OPERATION_ID: String = "728c4b443b32ee2827ff5515558997fc1f66d0febb3bee8ad5eeb035726b8d02"

    /**
     * Built and minified once, when the class loads. ${'$'} yields a literal $, and trimMargin
     * strips everything up to each '|'.
     */
    @JvmField
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation CreateUserSession(${'$'}email: String!, ${'$'}password: String!, ${'$'}recaptcha: String!) {
      |  createUserSession(email: ${'$'}email, password: ${'$'}password, recaptcha: ${'$'}recaptcha) {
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

    @JvmField
    val OPERATION_NAME: OperationName = object : OperationName {
      // Must equal the operation name inside QUERY_DOCUMENT.
      override fun name(): String = "CreateUserSession"
    }
  }
}

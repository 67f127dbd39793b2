/*
 * Builds the GraphQL mutation that sends a Facebook access token and reads back either an auth
 * token or a list of error types, using Apollo's operation API. The mutation class supplies the
 * single variable, the minified query document and the operation ID to
 * OperationRequestBodyComposer. responseFieldMapper parses the response into nested data classes,
 * and Data.marshaller writes them back in the same shape. Reader and writer both look up each
 * class's RESPONSE_FIELDS array by position, so the order of entries in those arrays matters.
 */
package com.instacart.client.authv4.sso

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
import okio.ByteString
import kotlin.jvm.Transient

@Suppress(
    "unused",
    "RemoveRedundantQualifierName",
    "UNUSED_PARAMETER",
    "LocalVariableName",
    "CanBeVal",
    "PropertyName",
    "EnumEntryName",
    "ClassName",
    "FunctionName",
    "FunctionParameter",
    "FunctionNaming",
    "LocalVariableName",
    "PropertyName",
    "PropertyNaming",
    "RedundantVisibilityModifier",
    "RemoveExplicitTypeArguments",
    "ComplexCondition",
    "RemoveEmptyParenthesesFromLambdaCall",
    "ComplexRedundantLet",
    "RedundantNullableReturnType",
    "SimplifyBooleanWithConstants"
)
/**
 * Because variables is declared in the class body rather than the constructor, data-class
 * equality, hashCode and copy depend on accessToken alone.
 */
data class CreateUserSessionFromFacebookSsoMutation(val accessToken: String) : Mutation<CreateUserSessionFromFacebookSsoMutation.Data, CreateUserSessionFromFacebookSsoMutation.Data, Operation.Variables>, ICApolloOperation<CreateUserSessionFromFacebookSsoMutation.Data, CreateUserSessionFromFacebookSsoMutation.Data, Operation.Variables> {
  /**
   * Not serialized with the object, and it reads accessToken from the enclosing instance whenever
   * it is used.
   */
  @Transient
  val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on every call with one key, which must match the $accessToken variable
    // name in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["accessToken"] = accessToken
    }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          // Written as a plain string because the document declares the variable as String!.
          writer.writeString("accessToken", accessToken)
        }
      }
  }

  /**
   * Passed to the request body composer together with the document text.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Delegates entirely to Apollo: withQueryDocument decides whether the QUERY_DOCUMENT text goes
   * into the body, and autoPersistQueries is forwarded unchanged.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
      }

  override fun variables(): Operation.Variables = variables

  /**
   * Data is both the raw and the wrapped type, so nothing is converted here.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      object : ResponseFieldMapper<Data> {
        // Each !! throws a NullPointerException when the server omits a non-null field: any
        // __typename, authToken, token, the errorTypes list or any of its items. isLogin is left
        // nullable.
        override fun map(reader: ResponseReader): Data {
          // readFragment yields a value only when the response __typename satisfies that
          // fragment's type condition. For example, a __typename of "SharedError" gives
          // asUsersAuthResponse = null and an asSharedError that holds the error list.
          return Data(
              authCreateUserSessionFromFacebookSso = reader.readObject(Data.RESPONSE_FIELDS[0])
              { reader ->
              AuthCreateUserSessionFromFacebookSso(
                  __typename = reader.readString(AuthCreateUserSessionFromFacebookSso.RESPONSE_FIELDS[0])!!,
                  asUsersAuthResponse = reader.readFragment(AuthCreateUserSessionFromFacebookSso.RESPONSE_FIELDS[1])
                  { reader ->
                  AsUsersAuthResponse(
                      __typename = reader.readString(AsUsersAuthResponse.RESPONSE_FIELDS[0])!!,
                      authToken = reader.readObject(AsUsersAuthResponse.RESPONSE_FIELDS[1])
                      { reader ->
                      AuthToken(
                          __typename = reader.readString(AuthToken.RESPONSE_FIELDS[0])!!,
                          token = reader.readString(AuthToken.RESPONSE_FIELDS[1])!!
                      )
                    }!!,
                      isLogin = reader.readBoolean(AsUsersAuthResponse.RESPONSE_FIELDS[2])
                  )
                },
                  asSharedError = reader.readFragment(AuthCreateUserSessionFromFacebookSso.RESPONSE_FIELDS[2])
                  { reader ->
                  AsSharedError(
                      __typename = reader.readString(AsSharedError.RESPONSE_FIELDS[0])!!,
                      errorTypes = reader.readList(AsSharedError.RESPONSE_FIELDS[1])
                      { reader -> reader.readString() }!!.map { it!! }
                  )
                }
              )
            }
          )
        }
      }

  /**
   * Returns the same name as the one declared in QUERY_DOCUMENT.
   */
  override fun name(): OperationName = OPERATION_NAME

  /**
   * Holds the token read from a successful UsersAuthResponse.
   */
  @Suppress("FunctionName")
  data class AuthToken(
    val __typename: String,
    val token: String
  ) {
    companion object {
      /**
       * The index order is __typename at 0 and token at 1. The fourth argument, false, marks each
       * field as non-optional.
       */
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("token", "token", null, false, null)
      )
    }
  }

  /**
   * Success branch of the result. isLogin is the only field declared optional (true) at index 2,
   * which is why its type is Boolean?.
   */
  @Suppress("FunctionName")
  data class AsUsersAuthResponse(
    val __typename: String,
    val authToken: AuthToken,
    val isLogin: Boolean?
  ) {
    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("authToken", "authToken", null, false, null),
          ResponseField.forBoolean("isLogin", "isLogin", null, true, null)
      )
    }
  }

  /**
   * Failure branch of the result. errorTypes is a non-null list of non-null strings, as enforced
   * by the mapper.
   */
  @Suppress("FunctionName")
  data class AsSharedError(
    val __typename: String,
    val errorTypes: List<String>
  ) {
    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("errorTypes", "errorTypes", null, false, null)
      )
    }
  }

  /**
   * The two type conditions name different types, so a given __typename fills at most one of the
   * two fragments. If it matches neither, both stay null.
   */
  @Suppress("FunctionName")
  data class AuthCreateUserSessionFromFacebookSso(
    val __typename: String,
    val asUsersAuthResponse: AsUsersAuthResponse?,
    val asSharedError: AsSharedError?
  ) {
    companion object {
      /**
       * Index 0 is the plain __typename string, and indexes 1 and 2 are fragment entries that
       * share the __typename key and differ only in their type condition.
       */
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("UsersAuthResponse")))),
          ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("SharedError"))))
      )
    }
  }

  /**
   * Root of the response. The result field is nullable, so a null mutation result gives a Data
   * with a null field instead of failing.
   */
  @Suppress("FunctionName")
  data class Data(
    val authCreateUserSessionFromFacebookSso: AuthCreateUserSessionFromFacebookSso?
  ) : Operation.Data {
    /**
     * Mirrors responseFieldMapper: it writes the same fields in the same RESPONSE_FIELDS order.
     */
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeObject(RESPONSE_FIELDS[0], authCreateUserSessionFromFacebookSso?.let { authCreateUserSessionFromFacebookSso ->
                object : ResponseFieldMarshaller {
                  override fun marshal(writer: ResponseWriter) {
                    writer.writeString(AuthCreateUserSessionFromFacebookSso.RESPONSE_FIELDS[0], authCreateUserSessionFromFacebookSso.__typename)
                    // Receives a marshaller only when the matching fragment was read. Otherwise it
                    // is passed null.
                    writer.writeFragment(authCreateUserSessionFromFacebookSso.asUsersAuthResponse?.let { asUsersAuthResponse ->
                          object : ResponseFieldMarshaller {
                            override fun marshal(writer: ResponseWriter) {
                              writer.writeString(AsUsersAuthResponse.RESPONSE_FIELDS[0], asUsersAuthResponse.__typename)
                              writer.writeObject(AsUsersAuthResponse.RESPONSE_FIELDS[1], asUsersAuthResponse.authToken.let { authToken ->
                                    object : ResponseFieldMarshaller {
                                      override fun marshal(writer: ResponseWriter) {
                                        writer.writeString(AuthToken.RESPONSE_FIELDS[0], authToken.__typename)
                                        writer.writeString(AuthToken.RESPONSE_FIELDS[1], authToken.token)
                                      }
                                    }
                                  }
                              )
                              // isLogin may be null here, which matches its optional declaration.
                              writer.writeBoolean(AsUsersAuthResponse.RESPONSE_FIELDS[2], asUsersAuthResponse.isLogin)
                            }
                          }
                        }
                    )
                    writer.writeFragment(authCreateUserSessionFromFacebookSso.asSharedError?.let { asSharedError ->
                          object : ResponseFieldMarshaller {
                            override fun marshal(writer: ResponseWriter) {
                              writer.writeString(AsSharedError.RESPONSE_FIELDS[0], asSharedError.__typename)
                              // Writes each error type as a string list item. The null check on
                              // values handles a null list handed in by the writer.
                              writer.writeList(AsSharedError.RESPONSE_FIELDS[1], asSharedError.errorTypes) { values, listItemWriter ->
                                values?.forEach { value -> listItemWriter.writeString(value) }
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
       * The argument map, with kind "Variable", tells Apollo to fill accessToken from the
       * operation variables rather than a literal. The field is optional (true) and has no
       * conditions.
       */
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("authCreateUserSessionFromFacebookSso", "authCreateUserSessionFromFacebookSso", mapOf<String, Any>("accessToken" to mapOf<String, Any>("kind" to "Variable", "variableName" to "accessToken")), true, emptyList())
      )
    }
  }

  @Suppress("FunctionName")
  companion object {
    /**
     * A compile-time constant returned by operationId(), so Java callers can read it without the
     * companion instance.
     */
    const val OPERATION_ID: String = "861a5b0534c2173cd2ec37fd02051d5cd38a9565379eb04b31f7c9467e7e83cb"

    /**
     * trimMargin strips the leading '|' margins, ${'$'} produces a literal $ inside the Kotlin
     * string, and minify compacts the text once at class load. The selected fields must stay in
     * step with the RESPONSE_FIELDS arrays above.
     */
    @JvmField
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation CreateUserSessionFromFacebookSso(${'$'}accessToken: String!) {
      |  authCreateUserSessionFromFacebookSso(accessToken: ${'$'}accessToken) {
      |    __typename
      |    ... on UsersAuthResponse {
      |      authToken {
      |        __typename
      |        token
      |      }
      |      isLogin
      |    }
      |    ... on SharedError {
      |      errorTypes
      |    }
      |  }
      |}
      """.trimMargin()
    )

    /**
     * Must equal the operation name declared after "mutation" in QUERY_DOCUMENT.
     */
    @JvmField
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CreateUserSessionFromFacebookSso"
    }
  }
}

/*
 * Describes one GraphQL mutation that sends an identifier, its identity type and a verification
 * code, and parses the AuthResult that comes back. The constructor values feed the variables
 * object, which lists them and writes them into the request. OperationRequestBodyComposer builds
 * the body from this operation, its id, query document and variables. On reply,
 * responseFieldMapper calls Data.invoke. That reads the nullable top-level object through
 * CreateUserSessionFromVerificationCodeReader. The object then reads __typename and its Fragments,
 * which read AuthResult through CreateUserSessionFromVerificationCodeAuthResultReader.
 */
package com.instacart.client.authv4.data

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
import com.instacart.client.authv4.data.fragment.AuthResult
import com.instacart.client.graphql.core.type.UsersIdentityType
import okio.ByteString

class CreateUserSessionFromVerificationCodeMutation(
  val identifier: String, 
  val type: UsersIdentityType, 
  val verificationCode: String
) : Mutation<CreateUserSessionFromVerificationCodeMutation.Data, CreateUserSessionFromVerificationCodeMutation.Data, Operation.Variables>, ICApolloOperation<CreateUserSessionFromVerificationCodeMutation.Data, CreateUserSessionFromVerificationCodeMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["identifier"] = identifier
      result["type"] = type
      result["verificationCode"] = verificationCode
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        /**
         * The variable is written as "type", not "identifierType"; the query document maps $type
         * onto the identifierType argument.
         */
        override fun marshal(writer: InputFieldWriter) {
          writer.writeString("identifier", identifier)
          writer.writeString("type", type.rawValue)
          writer.writeString("verificationCode", verificationCode)
        }
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the parsed Data unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  /**
   * Passes both flags and the scalar adapters straight to the library composer with this
   * operation.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Equality and hashing cover exactly the three constructor values, so mutations with the same
   * identifier, type and code are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CreateUserSessionFromVerificationCodeMutation) return false

    if (identifier != other.identifier) return false
    if (type != other.type) return false
    if (verificationCode != other.verificationCode) return false

    return true
  }

  override fun hashCode(): Int {
    var result = identifier.hashCode()
    result = 31 * result + (type.hashCode())
    result = 31 * result + (verificationCode.hashCode())
    return result
  }

  /**
   * The returned string includes the verification code as given.
   */
  override fun toString(): String = "CreateUserSessionFromVerificationCodeMutation(identifier=${identifier}, type=${type}, verificationCode=${verificationCode})"

  data class Data(
    val createUserSessionFromVerificationCode: CreateUserSessionFromVerificationCode?
  ) : Operation.Data {
    /**
     * A null createUserSessionFromVerificationCode passes a null marshaller to writeObject.
     */
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeObject(RESPONSE_FIELDS[0], createUserSessionFromVerificationCode?.marshaller())
      }
    }

    companion object {
      /**
       * Each argument entry binds a field argument to a query variable; identifierType reads the
       * variable named type. The true flag marks the field as nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("createUserSessionFromVerificationCode",
          "createUserSessionFromVerificationCode",
          mapOf(
              "identifier" to mapOf(
                  "kind" to "Variable", 
                  "variableName" to "identifier"
              ), 
              "identifierType" to mapOf(
                  "kind" to "Variable", 
                  "variableName" to "type"
              ), 
              "verificationCode" to mapOf(
                  "kind" to "Variable", 
                  "variableName" to "verificationCode"
              )
          ),
          true, emptyList())
      )

      /**
       * A null field in the response yields Data whose createUserSessionFromVerificationCode is
       * null.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        Data(createUserSessionFromVerificationCode = readObject(RESPONSE_FIELDS[0], CreateUserSessionFromVerificationCodeReader))
      }
    }
  }

  data class CreateUserSessionFromVerificationCode(
    val __typename: String, 
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // __typename is written first, then the AuthResult marshaller writes the fragment's fields
        // into the same object.
        writer.writeString(RESPONSE_FIELDS[0], this@CreateUserSessionFromVerificationCode.__typename)
        val fragmentAuthResult = this@CreateUserSessionFromVerificationCode.fragments.authResult
        val fragmentAuthResultMarshaller = fragmentAuthResult.marshaller()
        writer.writeFragment(fragmentAuthResultMarshaller)
      }
    }

    data class Fragments(
      val authResult: AuthResult
    ) {
      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", emptyList())
        )

        /**
         * Reads AuthResult from the same object; the !! makes a missing fragment throw a
         * NullPointerException rather than build Fragments.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          Fragments(authResult = readFragment<AuthResult>(RESPONSE_FIELDS[0], CreateUserSessionFromVerificationCodeAuthResultReader)!!)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, emptyList()), 
          ResponseField.forString("__typename", "__typename", null, false, emptyList())
      )

      /**
       * __typename is required, so a null read throws through !!; Fragments are then read from the
       * same reader.
       */
      operator fun invoke(reader: ResponseReader): CreateUserSessionFromVerificationCode = reader.run {
        CreateUserSessionFromVerificationCode(__typename = readString(RESPONSE_FIELDS[0])!!, fragments = CreateUserSessionFromVerificationCode.Fragments(reader))
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = "d79499faf135fc00e337b3cf404b14120029b4c4f270ace41a0c99bb9ae80717"

    /**
     * trimMargin strips the | margins, and the result is minified once when the companion
     * initializes. The fragment requests token for UsersAuthToken and errorTypes for SharedError.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """mutation CreateUserSessionFromVerificationCode(${'$'}identifier: String!, ${'$'}type: UsersIdentityType!, ${'$'}verificationCode: String!) {
  |  createUserSessionFromVerificationCode(identifier: ${'$'}identifier, identifierType: ${'$'}type, verificationCode: ${'$'}verificationCode) {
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
  |}""".trimMargin()
    )

    /**
     * Uses the same name the query document declares for the mutation.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CreateUserSessionFromVerificationCode"
    }
  }
}

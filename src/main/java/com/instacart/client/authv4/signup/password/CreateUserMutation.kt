/*
 * Builds the GraphQL CreateUser mutation, which signs a user up with email, password, first name,
 * a recaptcha value, UTM parameters and an optional postal code, and parses the reply. The
 * constructor values become request variables through one Variables object, which can list them as
 * a map and can also write them to an InputFieldWriter. composeRequestBody hands the whole
 * operation, with its document and id, to OperationRequestBodyComposer. On reply,
 * responseFieldMapper reads the createUser object into Data, CreateUser and the AuthResult
 * fragment. The marshallers on those classes write the same shape back through a ResponseWriter.
 */
package com.instacart.client.authv4.signup.password

import com.instacart.client.apollo.ICApolloOperation
import com.apollographql.apollo.api.Input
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
import com.instacart.client.authv4.signup.password.fragment.AuthResult
import com.instacart.client.graphql.core.type.UtmParameters
import kotlin.jvm.Transient
import okio.ByteString

data class CreateUserMutation(
  val email: String,
  val password: String,
  val firstName: String,
  val recaptcha: String,
  val utmParameters: UtmParameters,
  val postalCode: Input<String>
) : Mutation<CreateUserMutation.Data, CreateUserMutation.Data, Operation.Variables>, ICApolloOperation<CreateUserMutation.Data, CreateUserMutation.Data, Operation.Variables> {
  /**
   * Kept out of Java serialization; the anonymous object reads this instance's properties each
   * time it is asked, so it never holds its own copy.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
        val buffer: MutableMap<String, Any?> = mutableMapOf()
        buffer["email"] = this@CreateUserMutation.email
        buffer["password"] = this@CreateUserMutation.password
        buffer["firstName"] = this@CreateUserMutation.firstName
        buffer["recaptcha"] = this@CreateUserMutation.recaptcha
        buffer["utmParameters"] = this@CreateUserMutation.utmParameters
        // postalCode is left out of the map entirely when its Input is undefined, while a defined
        // Input with a null value still puts a null entry under the key.
        if (postalCode.defined) {
          buffer["postalCode"] = this@CreateUserMutation.postalCode.value
        }

        return buffer
      }

    // Mirrors valueMap key for key; utmParameters is written as a nested object through its own
    // marshaller.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          writer.writeString("email", this@CreateUserMutation.email)
          writer.writeString("password", this@CreateUserMutation.password)
          writer.writeString("firstName", this@CreateUserMutation.firstName)
          writer.writeString("recaptcha", this@CreateUserMutation.recaptcha)
          writer.writeObject("utmParameters", this@CreateUserMutation.utmParameters.marshaller())
          // Same rule as valueMap, so both views of the variables agree on whether postalCode is
          // sent.
          if (postalCode.defined) {
            writer.writeString("postalCode", this@CreateUserMutation.postalCode.value)
          }
        }
      }
  }

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The operation's data and the wrapped data are the same type, so the value passes through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
          // A missing createUser yields Data(null), but once the object is present both __typename
          // and the fragment are forced with !!, so a reply lacking either throws here.
          return Data(responseReader.readObject(Data.RESPONSE_FIELDS[0]) { reader ->
                    CreateUser(reader.readString(CreateUser.RESPONSE_FIELDS[0])!!, CreateUser.Fragments(reader.readFragment(CreateUser.Fragments.RESPONSE_FIELDS[0]) { reader ->
                              AuthResult(reader)
                            }!!
                        )
                    )
                  }
          )
        }
      }

  /**
   * Only forwards its flags; whether the document text or the id goes into the body is decided by
   * OperationRequestBodyComposer.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  override fun operationId(): String = OPERATION_ID

  data class Data(
    val createUser: CreateUser?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // A null createUser passes a null marshaller, so the field is written as null.
          writer.writeObject(RESPONSE_FIELDS[0], this@Data.createUser?.marshaller())
        }
      }

    companion object {
      /**
       * optional = true matches the nullable createUser; each argument refers by name to the
       * variable of the same name in the document.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject(
        responseName = "createUser",
        fieldName = "createUser",
        arguments = mapOf("email" to mapOf("kind" to "Variable","variableName" to "email"), "password" to mapOf("kind" to "Variable","variableName" to "password"), "firstName" to mapOf("kind" to "Variable","variableName" to "firstName"), "recaptcha" to mapOf("kind" to "Variable","variableName" to "recaptcha"), "utmParameters" to mapOf("kind" to "Variable","variableName" to "utmParameters"), "postalCode" to mapOf("kind" to "Variable","variableName" to "postalCode")),
        optional = true,
        conditions = listOf()
      ))
    }
  }

  data class CreateUser(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@CreateUser.__typename)
          // Fragment fields are written into the same writer as __typename, flattened into the
          // createUser object rather than nested.
          this@CreateUser.fragments.marshaller().marshal(writer)
        }
      }

    data class Fragments(
      val authResult: AuthResult
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeFragment(this@Fragments.authResult.marshaller())
          }
        }

      companion object {
        /**
         * No conditions are attached, so the AuthResult fragment is read for every __typename; the
         * type branches live inside the fragment itself.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment(
          responseName = "__typename",
          fieldName = "__typename",
          conditions = listOf()
        ))
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = mapOf(),
          optional = false,
          conditions = listOf()
        ),
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = mapOf(),
          optional = false,
          conditions = listOf()
        ))
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "0a4acb1d5ebf444da70143de1c4243153d0963cc8c2769fdd6392420a8087176"

    /**
     * The '$' expressions put a literal dollar sign in the raw string, where a bare one would
     * start a Kotlin template; the text is minified once, when the class is first loaded.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      mutation CreateUser(${'$'}email: String!, ${'$'}password: String!, ${'$'}firstName: String!, ${'$'}recaptcha: String!, ${'$'}utmParameters: UtmParameters!, ${'$'}postalCode: String) {
        createUser(email: ${'$'}email, password: ${'$'}password, firstName: ${'$'}firstName, recaptcha: ${'$'}recaptcha, utmParameters: ${'$'}utmParameters, postalCode: ${'$'}postalCode) {
          __typename
          ...AuthResult
        }
      }
      fragment AuthResult on UsersAuthResult {
        __typename
        ... on UsersAuthToken {
          token
        }
        ... on SharedError {
          errorTypes
        }
      }
      """.trimIndent()
    )

    /**
     * "CreateUser" matches the operation name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CreateUser"
    }
  }
}

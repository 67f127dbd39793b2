/*
 * Builds the GraphQL query that asks whether an email is available, and parses the server's reply.
 * The query's only variable is the email, which the variables object exposes both as a marshaller
 * for the request and as a plain map. OperationRequestBodyComposer turns the operation's name,
 * document and variables into the request bytes. Replies pass through responseFieldMapper into
 * Data, which reads the nested getEmailAvailability object using each class's RESPONSE_FIELDS. The
 * marshallers write the same fields back in the same order. wrapData returns its data unchanged.
 */
package com.instacart.client.authv4.signup.email

import com.instacart.client.apollo.ICApolloOperation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.Transient
import okio.ByteString

data class GetEmailAvailabilityQuery(val email: String) : Query<GetEmailAvailabilityQuery.Data, GetEmailAvailabilityQuery.Data, Operation.Variables>, ICApolloOperation<GetEmailAvailabilityQuery.Data, GetEmailAvailabilityQuery.Data, Operation.Variables> {
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return object : ResponseFieldMapper<Data> {
      /**
       * Delegates to Data.invoke, so all parsing rules, including which fields must be present,
       * live in the companion readers below.
       */
      override fun map(responseReader: ResponseReader): Data {
        return Data.invoke(responseReader)
      }
    }
  }

  override fun variables(): Operation.Variables {
    return variables
  }

  override fun wrapData(data: Data?): Data? {
    return data
  }

  override fun operationId(): String {
    return "6c31ad2a5562a55b79167403a3c7095a89765c11df1c742ede885dd8ccb90347"
  }

  /**
   * Both the marshaller and valueMap use the key "email", which must match the $email variable
   * declared in QUERY_DOCUMENT and referenced by Data.RESPONSE_FIELDS.
   */
  @Transient
  val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeString("email", email)
      }
    }

    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["email"] = email
      return result
    }
  }

  data class Data(val getEmailAvailability: GetEmailAvailability) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], getEmailAvailability.marshaller())
      }
    }

    companion object {
      operator fun invoke(reader: ResponseReader): Data {
        // The field is declared non-nullable (the false in forObject), so a missing or null
        // getEmailAvailability object makes the !! throw instead of producing a Data.
        return Data(getEmailAvailability = reader.readObject<GetEmailAvailability>(RESPONSE_FIELDS[0]) { reader ->
          GetEmailAvailability.invoke(reader)
        }!!)
      }

      /**
       * The arguments map binds the field's email argument to the operation variable named email,
       * rather than to a literal value.
       */
      val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(ResponseField.forObject("getEmailAvailability", "getEmailAvailability", mapOf("email" to mapOf(
          "kind" to "Variable",
          "variableName" to "email"
      )), false, null))
    }
  }

  data class GetEmailAvailability(val __typename: String, val availability: String, val signUpMethods: List<String>?) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(GetEmailAvailability.RESPONSE_FIELDS[0], __typename)
        writer.writeString(GetEmailAvailability.RESPONSE_FIELDS[1], availability)
        // A null signUpMethods is passed straight to writeList; the null check in the lambda then
        // writes no items.
        writer.writeList(GetEmailAvailability.RESPONSE_FIELDS[2], signUpMethods) { list, listItemWriter ->
          if (list != null) for (listItem in list) {
            listItemWriter.writeString(listItem)
          }
        }
      }
    }

    companion object {
      operator fun invoke(reader: ResponseReader): GetEmailAvailability {
        // __typename and availability are required, so a null from either throws. signUpMethods
        // may be null as a whole, but a null item inside the list throws through it!!.
        return GetEmailAvailability(__typename = reader.readString(RESPONSE_FIELDS[0])!!, availability = reader.readString(RESPONSE_FIELDS[1])!!, signUpMethods = reader.readList<String>(RESPONSE_FIELDS[2]) { reader -> reader.readString() }?.map { it!! })
      }

      /**
       * Index order here is what the reader and the marshaller rely on: 0 is __typename, 1 is
       * availability, 2 is signUpMethods.
       */
      val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("availability", "availability", null, false, null), ResponseField.forList("signUpMethods", "signUpMethods", null, true, null))
    }
  }

  companion object {
    /**
     * trimMargin strips the leading "|" markers, and ${'$'} yields a literal $ for the variable.
     * The minifier then compacts the text before it is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query GetEmailAvailability(${'$'}email: String!) {
        |  getEmailAvailability(email: ${'$'}email) {
        |    __typename
        |    availability
        |    signUpMethods
        |  }
        |}
        """.trimMargin())

    /**
     * This name must equal the operation name in QUERY_DOCUMENT, GetEmailAvailability.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "GetEmailAvailability"
      }
    }
  }
}

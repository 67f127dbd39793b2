/*
 * Defines the Apollo GraphQL query that fetches the "chat with us" call-to-action for an issue
 * variant and an optional order ID. The constructor arguments become the request variables, and
 * composeRequestBody serializes them together with the operation ID and query document.
 * responseFieldMapper turns the response into Data and ChatWithUsCta. Their marshallers write the
 * same fields back out, using the same RESPONSE_FIELDS arrays. Reading and writing both address
 * fields by array index, so the index order in each RESPONSE_FIELDS array must stay in step with
 * the code that uses it.
 */
package com.instacart.client.orderissues

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.instacart.client.apollo.ICApolloOperation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.IssueVariant
import com.instacart.client.graphql.core.type.PageVariant
import okio.ByteString

public data class ChatWithUsCtaQuery(
  public val issueVariant: IssueVariant,
  public val orderId: Input<String>
) : Query<ChatWithUsCtaQuery.Data, ChatWithUsCtaQuery.Data, Operation.Variables>, ICApolloOperation<ChatWithUsCtaQuery.Data, ChatWithUsCtaQuery.Data, Operation.Variables> {
  public override fun operationId(): String = OPERATION_ID

  public override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun name(): OperationName = OPERATION_NAME

  public override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  public override fun variables(): Operation.Variables = variables

  public override fun wrapData(data: Data?): Data? = data

  /**
   * Each field is read by its index in RESPONSE_FIELDS. The `!!` on __typename, pageVariant and
   * issueVariant throws if the response holds null for them. chatQueue stays nullable, matching
   * its optional flag. Enum strings go through safeValueOf rather than plain valueOf.
   */
  public override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke { reader ->
    Data(
      chatWithUsCta = reader.readObject(Data.RESPONSE_FIELDS[0]) { reader ->
        ChatWithUsCta(
          __typename = reader.readString(ChatWithUsCta.RESPONSE_FIELDS[0])!!,
          pageVariant = PageVariant.safeValueOf(reader.readString(ChatWithUsCta.RESPONSE_FIELDS[1])!!),
          chatQueue = reader.readString(ChatWithUsCta.RESPONSE_FIELDS[2]),
          issueVariant = IssueVariant.safeValueOf(reader.readString(ChatWithUsCta.RESPONSE_FIELDS[3])!!)
        )
      },
    )
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
      override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
          writer.writeString("issueVariant", issueVariant.rawValue)
          // A defined orderId is written even when its value is null, which sends an explicit
          // null. An undefined Input leaves the variable out of the request entirely.
          if (orderId.defined) {
            writer.writeCustom("orderId", CustomType.ID, orderId.value)
          }
      }

      // This map uses the same keys and the same defined check as the marshaller. Here, though,
      // issueVariant is stored as the enum itself rather than its rawValue.
      override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also {
          it["issueVariant"] = issueVariant
          if (orderId.defined) {
            it["orderId"] = orderId.value
          }
      }
  }

  public data class Data(
    public val chatWithUsCta: ChatWithUsCta?
  ) : Operation.Data {
    public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], chatWithUsCta?.marshaller())
    }

    public companion object {
      /**
       * The argument map ties chatWithUsCta's arguments to the query variables of the same names.
       * The true flag marks the object optional, which is why Data.chatWithUsCta is nullable.
       */
      public val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("chatWithUsCta", "chatWithUsCta", mapOf<String, Any?>(
          "issueVariant" to mapOf<String, Any?>(
            "kind" to "Variable",
            "variableName" to "issueVariant"
          ),
          "orderId" to mapOf<String, Any?>(
            "kind" to "Variable",
            "variableName" to "orderId"
          )),true,null ))
    }
  }

  public data class ChatWithUsCta(
    public val __typename: String,
    public val pageVariant: PageVariant,
    public val chatQueue: String?,
    public val issueVariant: IssueVariant
  ) {
    /**
     * Enums are written as rawValue strings. This keeps the output readable by the same
     * safeValueOf parsing the mapper uses.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], pageVariant.rawValue)
      writer.writeString(RESPONSE_FIELDS[2], chatQueue)
      writer.writeString(RESPONSE_FIELDS[3], issueVariant.rawValue)
    }

    public companion object {
      /**
       * These indices 0 to 3 are the ones used by responseFieldMapper and marshaller. Reordering
       * this array without updating both would mismatch fields.
       */
      public val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("pageVariant", "pageVariant", null, false, null),
        ResponseField.forString("chatQueue", "chatQueue", null, true, null),
        ResponseField.forEnum("issueVariant", "issueVariant", null, false, null))
    }
  }

  public companion object {
    /**
     * operationId() returns this identifier, and it is passed to the request composer alongside
     * the document. It must stay paired with QUERY_DOCUMENT, so any change to the query text needs
     * a matching ID.
     */
    public const val OPERATION_ID: String = "6b65a61fca3156a1f0717d83849e88dde5f895ec01d9c28ce700b20316c8e3b6"

    /**
     * `${'$'}` puts a literal dollar sign inside the raw string for the GraphQL variable names.
     * minify compacts the text before it is sent.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          query ChatWithUsCta(${'$'}issueVariant: IssueVariant!, ${'$'}orderId: ID) {
            chatWithUsCta(issueVariant: ${'$'}issueVariant, orderId: ${'$'}orderId) {
              __typename
              pageVariant
              chatQueue
              issueVariant
            }
          }
          """
        )

    public val OPERATION_NAME: OperationName = object : OperationName {
      // This name must match the operation name declared in QUERY_DOCUMENT.
      public override fun name(): String = "ChatWithUsCta"
    }
  }
}

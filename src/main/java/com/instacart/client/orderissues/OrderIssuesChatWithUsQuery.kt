/*
 * Defines a GraphQL query with one required string variable and turns its nested JSON response
 * into immutable data classes. The query object supplies the operation id, the minified document
 * and the variables, and composeRequestBody passes them to OperationRequestBodyComposer. On the
 * way back, responseFieldMapper builds Data, which reads viewLayout, which reads
 * orderIssuesChatWithUs, which reads the optional page and chatWithUs. In each nested class, the
 * reader and the marshaller index the same RESPONSE_FIELDS array, so the order of its entries must
 * stay in step with both.
 */
package com.instacart.client.orderissues

import com.instacart.client.apollo.ICApolloOperation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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

/**
 * As a data class, two instances are equal exactly when their issueVariant values are equal,
 * because that is the only constructor property.
 */
data class OrderIssuesChatWithUsQuery(
  val issueVariant: String
) : Query<OrderIssuesChatWithUsQuery.Data, OrderIssuesChatWithUsQuery.Data, Operation.Variables>, ICApolloOperation<OrderIssuesChatWithUsQuery.Data, OrderIssuesChatWithUsQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    public override fun marshaller(): InputFieldMarshaller {
      // The key written here must match the $issueVariant variable declared in QUERY_DOCUMENT, or
      // the server will not receive the argument.
      return InputFieldMarshaller {  writer: InputFieldWriter ->
        writer.writeString("issueVariant", issueVariant)
      }

    }

    // Each call builds a fresh map holding the same single entry, so changing the returned map
    // does not affect the query.
    public override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["issueVariant"] = issueVariant
      return result
    }
  }

  /**
   * A fixed string that is returned unchanged on every call and reaches the request body through
   * the composer below.
   */
  public override fun operationId(): String =
      "2350f6b37bc77975975daac72da65e8df50a9cce237afafc69087a16e46ea311"

  public override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The two flags are forwarded untouched to the composer, which decides from them how the request
   * body is built.
   */
  public override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * The response data type and the wrapped type are the same class here, so the parsed value is
   * returned as is.
   */
  public override fun wrapData(`data`: Data?): Data? = data

  public override fun variables(): Operation.Variables = variables

  /**
   * This is the parsing entry point: the reader given here starts at the response root and is
   * handed to Data.invoke.
   */
  public override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper { responseReader: ResponseReader ->
    Data(responseReader)
  }

  public override fun name(): OperationName = OPERATION_NAME

  data class Data(
    val viewLayout: ViewLayout
  ) : Operation.Data {
    /**
     * Writes viewLayout back under RESPONSE_FIELDS[0], the same descriptor that invoke reads it
     * from.
     */
    public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer: ResponseWriter ->
      writer.writeObject(RESPONSE_FIELDS[0], viewLayout.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("viewLayout", "viewLayout", null, false, null)
        )

      /**
       * readObject can return null when the field is absent or null, and the !! then throws during
       * parsing, because viewLayout is declared non-null.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val viewLayout = readObject<ViewLayout>(RESPONSE_FIELDS[0]) { reader ->
          ViewLayout(reader)
        }!!
        Data(
          viewLayout = viewLayout
        )
      }
    }
  }

  data class ViewLayout(
    val __typename: String,
    val orderIssuesChatWithUs: OrderIssuesChatWithUs
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], orderIssuesChatWithUs.marshaller())
    }

    companion object {
      /**
       * The argument map of orderIssuesChatWithUs names the operation variable issueVariant with
       * kind Variable, so the field's argument is taken from the query variables rather than a
       * literal.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("orderIssuesChatWithUs", "orderIssuesChatWithUs", mapOf<String,
          Any?>("issueVariant" to mapOf<String, Any?>("kind" to "Variable", "variableName" to
          "issueVariant")), false, null)
        )

      operator fun invoke(reader: ResponseReader): ViewLayout = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val orderIssuesChatWithUs = readObject<OrderIssuesChatWithUs>(RESPONSE_FIELDS[1]) { reader ->
          OrderIssuesChatWithUs(reader)
        }!!
        ViewLayout(
          __typename = __typename,
          orderIssuesChatWithUs = orderIssuesChatWithUs
        )
      }
    }
  }

  data class OrderIssuesChatWithUs(
    val __typename: String,
    val page: Page?,
    val chatWithUs: ChatWithUs?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Since page and chatWithUs are nullable, a null value is passed to writeObject rather than
      // skipped.
      writer.writeObject(RESPONSE_FIELDS[1], page?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], chatWithUs?.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("page", "page", null, true, null),
          ResponseField.forObject("chatWithUs", "chatWithUs", null, true, null)
        )

      /**
       * Only __typename is forced with !!. A missing page or chatWithUs yields null instead of an
       * exception.
       */
      operator fun invoke(reader: ResponseReader): OrderIssuesChatWithUs = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val page = readObject<Page>(RESPONSE_FIELDS[1]) { reader ->
          Page(reader)
        }
        val chatWithUs = readObject<ChatWithUs>(RESPONSE_FIELDS[2]) { reader ->
          ChatWithUs(reader)
        }
        OrderIssuesChatWithUs(
          __typename = __typename,
          page = page,
          chatWithUs = chatWithUs
        )
      }
    }
  }

  data class Page(
    val __typename: String,
    val titleString: String,
    val buttonTextString: String
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], titleString)
      writer.writeString(RESPONSE_FIELDS[2], buttonTextString)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("titleString", "titleString", null, false, null),
          ResponseField.forString("buttonTextString", "buttonTextString", null, false, null)
        )

      /**
       * All three strings are required, so a null for any of them throws when the page is parsed.
       */
      operator fun invoke(reader: ResponseReader): Page = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val titleString = readString(RESPONSE_FIELDS[1])!!
        val buttonTextString = readString(RESPONSE_FIELDS[2])!!
        Page(
          __typename = __typename,
          titleString = titleString,
          buttonTextString = buttonTextString
        )
      }
    }
  }

  data class ChatWithUs(
    val __typename: String,
    val titleString: String
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], titleString)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("titleString", "titleString", null, false, null)
          
        )

      /**
       * Same pattern as Page, with two required strings read at indices 0 and 1.
       */
      operator fun invoke(reader: ResponseReader): ChatWithUs = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val titleString = readString(RESPONSE_FIELDS[1])!!
        ChatWithUs(
          __typename = __typename,
          titleString = titleString
        )
      }
    }
  }

  companion object {
    /**
     * The returned name matches the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "OrderIssuesChatWithUs"
    }

    /**
     * ${'$'} puts a literal dollar sign into the Kotlin raw string. The text is minified once,
     * when the companion is initialised, and queryDocument returns that cached result.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      query OrderIssuesChatWithUs(${'$'}issueVariant: String!) {
        viewLayout {
          __typename
          orderIssuesChatWithUs(issueVariant: ${'$'}issueVariant) {
            __typename
            page {
              __typename
              titleString
              buttonTextString
            }
            chatWithUs {
              __typename
              titleString
            }
          }
        }
      }
      """
    )
  }
}

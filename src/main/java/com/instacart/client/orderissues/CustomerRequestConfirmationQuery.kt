/*
 * Defines a GraphQL query with no variables that fetches a view layout's customer request
 * confirmation page and maps the response into nested immutable data classes. On a response,
 * responseFieldMapper builds Data, which reads ViewLayout, which reads
 * CustomerRequestConfirmation, which reads Page. Each type reads through its companion invoke,
 * using its own positional RESPONSE_FIELDS array. The marshaller methods walk the same chain from
 * Data downward to write an object back out. Every field is non-null, so any missing value makes
 * the parse throw.
 */
package com.instacart.client.orderissues

import com.instacart.client.apollo.ICApolloOperation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

class CustomerRequestConfirmationQuery : Query<CustomerRequestConfirmationQuery.Data, CustomerRequestConfirmationQuery.Data, Operation.Variables>, ICApolloOperation<CustomerRequestConfirmationQuery.Data, CustomerRequestConfirmationQuery.Data, Operation.Variables> {
  override fun operationId(): String = "285028051d8e9022db98d773f2da3343bfeba1a5f54867a3ba1304ac49cf95a8"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The query document declares no arguments, so the shared empty variables object is returned.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * The response data and the wrapped data are the same type, so parsed data passes through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Parsing entry point: the root reader goes to Data's companion invoke, which descends through
   * ViewLayout, CustomerRequestConfirmation and Page in turn.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * Delegates to the library composer, passing this operation and the caller's flags unchanged.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class CustomerRequestConfirmation(
    val __typename: String,
    val page: Page
  ) {
    // Writes with the same RESPONSE_FIELDS entries used for reading, so index 0 must stay
    // __typename and index 1 must stay page.
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], page.marshaller())
    }

    companion object {
      /**
       * Entries are addressed by position in both invoke and marshaller, and each is marked
       * non-optional, which matches the !! checks below.
       */
      val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("page", "page", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): CustomerRequestConfirmation = reader.run {
        // A null here throws NullPointerException, so a response missing either field fails the
        // whole parse instead of producing a partial object.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val page = readObject<Page>(RESPONSE_FIELDS[1]) { reader ->
          Page(reader) }!!
        CustomerRequestConfirmation(
          __typename = __typename,
          page = page
        )
      }
    }
  }

  data class Data(
    val viewLayout: ViewLayout
  ) : Operation.Data {
    /**
     * Root of the write chain: ViewLayout's marshaller in turn calls
     * CustomerRequestConfirmation's, which calls Page's.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], viewLayout.marshaller())
    }
    companion object {
      val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forObject("viewLayout", "viewLayout", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // The lambda receives a reader scoped to the viewLayout object, which ViewLayout's invoke
        // consumes.
        val viewLayout = readObject<ViewLayout>(RESPONSE_FIELDS[0]) { reader ->
          ViewLayout(reader) }!!
        Data(viewLayout)
      }
    }
  }

  data class ViewLayout(
    val __typename: String,
    val customerRequestConfirmation: CustomerRequestConfirmation
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], customerRequestConfirmation.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("customerRequestConfirmation", "customerRequestConfirmation", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ViewLayout = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The nested reader is handed to CustomerRequestConfirmation's invoke, which in turn reads
        // Page.
        val customerRequestConfirmation = readObject<CustomerRequestConfirmation>(RESPONSE_FIELDS[1]) { reader ->
          CustomerRequestConfirmation(reader) }!!
        ViewLayout(
          __typename = __typename,
          customerRequestConfirmation = customerRequestConfirmation
        )
      }
    }
  }

  data class Page(
    val __typename: String,
    val buttonTextString: String,
    val thankNoteString: String
  ) {
    /**
     * Field order mirrors RESPONSE_FIELDS indices 0 to 2; reordering either side without the other
     * would write values under the wrong names.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], buttonTextString)
      writer.writeString(RESPONSE_FIELDS[2], thankNoteString)
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("buttonTextString", "buttonTextString", null, false, null),
        ResponseField.forString("thankNoteString", "thankNoteString", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Page = reader.run {
        // Each of the three strings is required, and the first null throws before the Page is
        // built.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val buttonTextString = readString(RESPONSE_FIELDS[1])!!
        val thankNoteString = readString(RESPONSE_FIELDS[2])!!
        Page(
          __typename = __typename,
          buttonTextString = buttonTextString,
          thankNoteString = thankNoteString
        )
      }
    }
  }

  companion object {
    /**
     * Minified once when the class loads. Field names and nesting here must match the
     * RESPONSE_FIELDS names, or reads return null and trip the !! checks.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "query CustomerRequestConfirmation {\n"+
      "  viewLayout {\n"+
      "    __typename\n"+
      "    customerRequestConfirmation {\n"+
      "      __typename\n"+
      "      page {\n"+
      "        __typename\n"+
      "        buttonTextString\n"+
      "        thankNoteString\n"+
      "      }\n"+
      "    }\n"+
      "  }\n"+
      "}"
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      // Must equal the operation name declared in QUERY_DOCUMENT.
      override fun name(): String = "CustomerRequestConfirmation"
    }
  }
}

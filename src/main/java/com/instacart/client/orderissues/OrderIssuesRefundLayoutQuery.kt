/*
 * Defines a GraphQL query that takes one required string variable and maps the response into
 * immutable data classes. Data holds a required ViewLayout, which holds a required
 * OrderIssuesRefund whose page, refund and resolution may each be null. Reading goes top-down from
 * responseFieldMapper, and writing goes back up through each class's marshaller. At every level,
 * fields are looked up by position in that class's RESPONSE_FIELDS array, so QUERY_DOCUMENT, the
 * arrays, the readers and the marshallers must change together whenever a field is added or
 * reordered.
 */
package com.instacart.client.orderissues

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
import okio.ByteString

/**
 * Queries are equal and hash alike only when their issueVariant strings are equal.
 */
class OrderIssuesRefundLayoutQuery(
  val issueVariant: String
) : Query<OrderIssuesRefundLayoutQuery.Data, OrderIssuesRefundLayoutQuery.Data, Operation.Variables>, ICApolloOperation<OrderIssuesRefundLayoutQuery.Data, OrderIssuesRefundLayoutQuery.Data, Operation.Variables> {

  @Transient val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = linkedMapOf<String, Any?>().apply {
      put("issueVariant", issueVariant)
    }

    // The variable is written as a string; issueVariant is a non-null Kotlin String, which matches
    // String! in the document.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeString("issueVariant", issueVariant)
      }
    }
  }

  /**
   * Passes this query to the composer so it can take the name, variables, document and
   * operationId; the flags decide whether the full document goes into the body and whether the
   * body is shaped for automatic persisted queries.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
          OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
          scalarTypeAdapters)

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Index 0 of Data.RESPONSE_FIELDS is viewLayout; indexes 0 and 1 of ViewLayout.RESPONSE_FIELDS
   * are __typename and orderIssuesRefund. Each !! turns a missing required value into a
   * NullPointerException rather than a half-built Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
    Data(reader.readObject(Data.RESPONSE_FIELDS[0]) { reader ->
      ViewLayout(
        reader.readString(ViewLayout.RESPONSE_FIELDS[0])!!,
        reader.readObject(ViewLayout.RESPONSE_FIELDS[1]) { orderIssuesRefund -> OrderIssuesRefundReader(orderIssuesRefund) }!!
      )
    }!!
    )
  }

  override fun variables(): Operation.Variables = variables

  /**
   * Data is both the response type and the wrapped type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Compares identity first, then type, then issueVariant, the only state the query holds.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is OrderIssuesRefundLayoutQuery) {
      return false
    }
    if (!issueVariant.equals(other.issueVariant)) {
      return false
    }
    return true
  }

  /**
   * Hashes only issueVariant, which keeps hashCode consistent with equals.
   */
  override fun hashCode(): Int {
    return issueVariant.hashCode()
  }

  /**
   * A fixed identifier that does not depend on issueVariant; the composer can send it in place of
   * the document text.
   */
  override fun operationId(): String = "4dd95392949da5419d7889d841d8cdf77a565ba9cdf23b0e74cc19da1069f689"

  override fun toString(): String = "OrderIssuesRefundLayoutQuery(issueVariant=$issueVariant)"

  data class Data(
    val viewLayout: ViewLayout
  ) : Operation.Data {
    /**
     * Writes viewLayout under its response field by delegating to the nested marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], viewLayout.marshaller())
    }

    companion object {
      /**
       * The fourth argument, false, marks viewLayout as not optional, which matches the non-null
       * property.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("viewLayout", "viewLayout", null, false, null)
      )
    }
  }

  data class ViewLayout(
    val __typename: String,
    val orderIssuesRefund: OrderIssuesRefund
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      RESPONSE_FIELDS.let { fields ->
        writer.writeString(fields[0], __typename)
        writer.writeObject(fields[1], orderIssuesRefund.marshaller())
      }
    }

    companion object {
      /**
       * The argument map marks issueVariant as a reference to the query variable of that name, not
       * a literal value, mirroring orderIssuesRefund(issueVariant: $issueVariant) in the document.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("orderIssuesRefund", "orderIssuesRefund",
            mapOf("issueVariant" to mapOf("kind" to "Variable", "variableName" to "issueVariant")), false, null)
      )
    }
  }

  data class OrderIssuesRefund(
    val __typename: String,
    val page: Page?,
    val refund: Refund?,
    val resolution: Resolution?
  ) {
    /**
     * Absent children give null from ?.marshaller(), so null is written for that field.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      RESPONSE_FIELDS.let { fields ->
        writer.writeString(fields[0], __typename)
        writer.writeObject(fields[1], page?.marshaller())
        writer.writeObject(fields[2], refund?.marshaller())
        writer.writeObject(fields[3], resolution?.marshaller())
      }
    }

    companion object {
      /**
       * page, refund and resolution are marked optional (true), so readers return null for them
       * instead of applying !!.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("page", "page", null, true, null),
        ResponseField.forObject("refund", "refund", null, true, null),
        ResponseField.forObject("resolution", "resolution", null, true, null)
      )
    }
  }

  data class Page(
    val __typename: String,
    val titleString: String,
    val disabledButtonTextString: String,
    val commentTextString: String,
    val commentPlaceholderString: String
  ) {
    /**
     * Writes all five strings in the same order as RESPONSE_FIELDS.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      RESPONSE_FIELDS.let { fields ->
        writer.writeString(fields[0], __typename)
        writer.writeString(fields[1], titleString)
        writer.writeString(fields[2], disabledButtonTextString)
        writer.writeString(fields[3], commentTextString)
        writer.writeString(fields[4], commentPlaceholderString)
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("titleString", "titleString", null, false, null),
        ResponseField.forString("disabledButtonTextString", "disabledButtonTextString", null, false, null),
        ResponseField.forString("commentTextString", "commentTextString", null, false, null),
        ResponseField.forString("commentPlaceholderString", "commentPlaceholderString", null, false, null)
      )
    }
  }

  /**
   * Has the same shape as Resolution but is a separate type, so each one has its own reader.
   */
  data class Refund(
    val __typename: String,
    val titleString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      RESPONSE_FIELDS.let { fields ->
        writer.writeString(fields[0], __typename)
        writer.writeString(fields[1], titleString)
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("titleString", "titleString", null, false, null)
      )
    }
  }

  data class Resolution(
    val __typename: String,
    val titleString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      RESPONSE_FIELDS.let { fields ->
        writer.writeString(fields[0], __typename)
        writer.writeString(fields[1], titleString)
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("titleString", "titleString", null, false, null)
      )
    }
  }

  companion object {
    /**
     * The \$ escapes stop Kotlin string interpolation, so the literal $issueVariant reaches the
     * server; the minifier removes the layout whitespace.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query OrderIssuesRefundLayout(\$issueVariant: String!) {\n" +
        "  viewLayout {\n" +
        "    __typename\n" +
        "    orderIssuesRefund(issueVariant: \$issueVariant) {\n" +
        "      __typename\n" +
        "      page {\n" +
        "        __typename\n" +
        "        titleString\n" +
        "        disabledButtonTextString\n" +
        "        commentTextString\n" +
        "        commentPlaceholderString\n" +
        "      }\n" +
        "      refund {\n" +
        "        __typename\n" +
        "        titleString\n" +
        "      }\n" +
        "      resolution {\n" +
        "        __typename\n" +
        "        titleString\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "}")

    /**
     * Must match the name after query in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "OrderIssuesRefundLayout"
    }
  }
}

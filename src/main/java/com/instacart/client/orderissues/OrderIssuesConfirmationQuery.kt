/*
 * Defines a GraphQL query that takes one issueVariant string and asks for
 * viewLayout.orderIssuesConfirmation with its optional page and confirmation texts, together with
 * the Apollo plumbing to send the query and map the reply. The query text, operation id and name
 * live in the companion object; variables() exposes issueVariant both as a map and as a marshaller
 * that writes it into the request. responseFieldMapper() starts parsing at Data and hands nested
 * objects to ViewLayoutReader, which chains to OrderIssuesConfirmationReader, PageReader and
 * ConfirmationReader. Each nested class declares RESPONSE_FIELDS, and the readers and marshallers
 * address those fields by index, so array order, read order and write order must stay aligned.
 */
package com.instacart.client.orderissues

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
import okio.ByteString

/**
 * issueVariant is the only input; it fills the $issueVariant variable and is the sole basis of
 * equals and hashCode, so two queries built with the same string compare equal.
 */
class OrderIssuesConfirmationQuery(
  val issueVariant: String
) : Query<OrderIssuesConfirmationQuery.Data, OrderIssuesConfirmationQuery.Data, Operation.Variables>, ICApolloOperation<OrderIssuesConfirmationQuery.Data, OrderIssuesConfirmationQuery.Data, Operation.Variables> {
  /**
   * Returns the fixed OPERATION_ID, which composeRequestBody can send in place of the query text
   * when persisted queries are on.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The raw and wrapped data types are both Data, so the parsed result passes through unchanged,
   * null included.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Delegates to Apollo's composer, which writes the operation name and the values from
   * variables() into one JSON body, adding the query text and the persisted-query extension as the
   * two flags direct.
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

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // For issueVariant "X" this returns {issueVariant=X}; the key must match the variable name in
    // QUERY_DOCUMENT and in ViewLayout's argument map.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["issueVariant"] = issueVariant

      return result
    }

    // Writes the same single variable into the request body; a new variable needs a matching entry
    // here, in valueMap and in QUERY_DOCUMENT's variable list.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("issueVariant", issueVariant)
    }
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    // Reads the single top-level field and passes its contents to ViewLayoutReader; the !! throws
    // if viewLayout comes back null, since that field is declared non-optional.
    return ResponseFieldMapper { responseReader ->
      val viewLayout = responseReader.readObject(Data.RESPONSE_FIELDS[0], ViewLayoutReader)!!
      Data(
        viewLayout = viewLayout
      )
    }
  }

  override fun variables(): Operation.Variables = variables

  /**
   * Only issueVariant feeds the hash, in step with equals below.
   */
  override fun hashCode(): Int {
    var result = issueVariant.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is OrderIssuesConfirmationQuery) return false

    if (issueVariant != other.issueVariant) return false

    return true
  }

  override fun toString(): String {
    return "OrderIssuesConfirmationQuery(issueVariant=$issueVariant)"
  }

  /**
   * Root of the parsed reply; its marshaller writes viewLayout back out through the nested
   * marshallers, the reverse of responseFieldMapper.
   */
  class Data(
    val viewLayout: ViewLayout
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], viewLayout.marshaller())
    }

    override fun hashCode(): Int {
      var result = viewLayout.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Data) return false

      if (viewLayout != other.viewLayout) return false

      return true
    }

    override fun toString(): String {
      return "Data(viewLayout=$viewLayout)"
    }

    companion object {
      /**
       * Null arguments and optional false: viewLayout takes no arguments and must be present.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("viewLayout", "viewLayout", null, false, emptyList())
      )
    }
  }

  class ViewLayout(
    val __typename: String,
    val orderIssuesConfirmation: OrderIssuesConfirmation
  ) {
    /**
     * Writes fields in RESPONSE_FIELDS order, __typename first and then the nested object through
     * its own marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], orderIssuesConfirmation.marshaller())
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // The result mixes the two field hashes with a multiplier of 31: hashes a and b give 31*a +
      // b, wrapping on Int overflow.
      result = 31 * result + (orderIssuesConfirmation.hashCode())
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is ViewLayout) return false

      if (__typename != other.__typename) return false

      if (orderIssuesConfirmation != other.orderIssuesConfirmation) return false

      return true
    }

    override fun toString(): String {
      return "ViewLayout(__typename=$__typename, orderIssuesConfirmation=$orderIssuesConfirmation)"
    }

    companion object {
      /**
       * The orderIssuesConfirmation entry carries an argument map whose kind Variable and
       * variableName issueVariant tell Apollo to take the value from variables() rather than from
       * a literal.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", mapOf(), false, emptyList()),
        ResponseField.forObject("orderIssuesConfirmation", "orderIssuesConfirmation", mapOf("issueVariant" to mapOf(
              "kind" to "Variable",
              "variableName" to "issueVariant"
            )), false, emptyList())
      )
    }
  }

  /**
   * Both page and confirmation are nullable, so a reply may hold either, both or neither; only
   * __typename is required.
   */
  class OrderIssuesConfirmation(
    val __typename: String,
    val page: Page?,
    val confirmation: Confirmation?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // When page or confirmation is null, writeObject gets null instead of a marshaller, so
      // absent objects stay null on the way out.
      writer.writeObject(RESPONSE_FIELDS[1], page?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], confirmation?.marshaller())
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // Null members add 0, so with hashes t and p and a null confirmation the result is 31*(31*t
      // + p) + 0.
      result = 31 * result + (page?.hashCode() ?: 0)
      result = 31 * result + (confirmation?.hashCode() ?: 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is OrderIssuesConfirmation) return false

      if (__typename != other.__typename) return false

      if (page != other.page) return false

      if (confirmation != other.confirmation) return false

      return true
    }

    override fun toString(): String {
      return "OrderIssuesConfirmation(__typename=$__typename, page=$page, confirmation=$confirmation)"
    }

    companion object {
      /**
       * page and confirmation are flagged optional (true), which is why
       * OrderIssuesConfirmationReader reads them without !!.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forObject("page", "page", null, true, emptyList()),
        ResponseField.forObject("confirmation", "confirmation", null, true, emptyList())
      )
    }
  }

  class Page(
    val __typename: String,
    val titleString: String,
    val buttonTextString: String
  ) {
    /**
     * Write order matches RESPONSE_FIELDS and the read order in PageReader.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], titleString)
      writer.writeString(RESPONSE_FIELDS[2], buttonTextString)
    }

    /**
     * With hashes t, a and b the result is 31*(31*t + a) + b in wrapping Int arithmetic; equals
     * compares the same three fields.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (titleString.hashCode())
      result = 31 * result + (buttonTextString.hashCode())
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Page) return false

      if (__typename != other.__typename) return false

      if (titleString != other.titleString) return false

      if (buttonTextString != other.buttonTextString) return false

      return true
    }

    override fun toString(): String {
      return "Page(__typename=$__typename, titleString=$titleString, buttonTextString=$buttonTextString)"
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forString("titleString", "titleString", null, false, emptyList()),
        ResponseField.forString("buttonTextString", "buttonTextString", null, false, emptyList())
      )
    }
  }

  /**
   * Same shape as Page but with subtitleString in place of buttonTextString; ConfirmationReader
   * fills it from RESPONSE_FIELDS indexes 0 to 2.
   */
  class Confirmation(
    val __typename: String,
    val titleString: String,
    val subtitleString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], titleString)
      writer.writeString(RESPONSE_FIELDS[2], subtitleString)
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (titleString.hashCode())
      result = 31 * result + (subtitleString.hashCode())
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Confirmation) return false

      if (__typename != other.__typename) return false

      if (titleString != other.titleString) return false

      if (subtitleString != other.subtitleString) return false

      return true
    }

    override fun toString(): String {
      return "Confirmation(__typename=$__typename, titleString=$titleString, subtitleString=$subtitleString)"
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forString("titleString", "titleString", null, false, emptyList()),
        ResponseField.forString("subtitleString", "subtitleString", null, false, emptyList())
      )
    }
  }

  companion object {
    const val OPERATION_ID: String = "9f7fb7e9750becb866e1829cf8b9d8f96497308a07fbb5e85bc1fdc8349a1fe2"

    /**
     * trimMargin strips everything up to each leading |, ${'$'} yields a literal $ so Kotlin does
     * not interpolate it, and minify then squeezes the whitespace; the selection set here must
     * match the RESPONSE_FIELDS arrays the readers use.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query OrderIssuesConfirmation(${'$'}issueVariant: String!) {
          |  viewLayout {
          |    __typename
          |    orderIssuesConfirmation(issueVariant: ${'$'}issueVariant) {
          |      __typename
          |      page {
          |        __typename
          |        titleString
          |        buttonTextString
          |      }
          |      confirmation {
          |        __typename
          |        titleString
          |        subtitleString
          |      }
          |    }
          |  }
          |}
          """.trimMargin()
        )

    /**
     * Returned by name() and written into the request body; it matches the operation name in
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "OrderIssuesConfirmation"
    }
  }
}

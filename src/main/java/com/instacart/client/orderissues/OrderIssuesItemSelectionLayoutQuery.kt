/*
 * Defines a GraphQL query that takes one required string, issueVariant, and fetches an
 * order-issues item-selection layout: a page block with a title and enabled and disabled button
 * texts, and an item-selection block with a title. The query class gives the Apollo runtime its
 * variables, minified document, operation name and a response mapper. The mapper starts at Data,
 * and each nested class's companion invoke reads its own fields, handing nested readers down the
 * tree Data → ViewLayout → OrderIssuesItemSelection → Page and ItemSelection. Each marshaller
 * writes the same tree back out by the same RESPONSE_FIELDS indexes used for reading, so the
 * arrays, readers, writers and query text must stay in step.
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
 * Equality and hash depend only on issueVariant, so two instances built with the same variant are
 * interchangeable as map or set keys.
 */
class OrderIssuesItemSelectionLayoutQuery(
  val issueVariant: String
) : Query<OrderIssuesItemSelectionLayoutQuery.Data, OrderIssuesItemSelectionLayoutQuery.Data, Operation.Variables>, ICApolloOperation<OrderIssuesItemSelectionLayoutQuery.Data, OrderIssuesItemSelectionLayoutQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller() = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // The key must match the $issueVariant variable declared in QUERY_DOCUMENT, or the
        // required String! argument reaches the server without a value.
        writer.writeString("issueVariant", issueVariant)
      }
    }

    // Builds a fresh map on every call, holding the same single entry under the same key as the
    // marshaller above.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["issueVariant"] = issueVariant
      return result
    }
  }

  /**
   * Passes both flags through unchanged to Apollo's composer, which uses them to decide whether
   * persisted-query data, the query text, or both go into the request body.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Builds the root Data from the response reader; a missing required field anywhere below throws
   * from a !! in the nested invoke functions and fails the whole parse.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  override fun variables(): Operation.Variables = variables

  /**
   * Returns the parsed Data unchanged, because the query uses the same Data class for its raw and
   * wrapped types.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OrderIssuesItemSelectionLayoutQuery) return false

    if (issueVariant != other.issueVariant) return false

    return true
  }

  override fun hashCode(): Int = issueVariant.hashCode()

  override fun operationId(): String = "d2fc8d0e4ae0c0ae7141cb3aa2ead474cae22a6da7d9d284a46f6bdaf2b678bf"

  override fun toString(): String = "OrderIssuesItemSelectionLayoutQuery(issueVariant=$issueVariant)"

  data class Data(
    val viewLayout: ViewLayout
  ) : Operation.Data {
    /**
     * Writes viewLayout under RESPONSE_FIELDS[0], the same index invoke reads from.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], viewLayout.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("viewLayout", "viewLayout", null, false, emptyList())
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // readObject returns null when viewLayout is absent or null, and the !! turns that into a
        // NullPointerException, matching the non-optional flag (false) declared in
        // RESPONSE_FIELDS.
        val viewLayout = readObject<ViewLayout>(RESPONSE_FIELDS[0]) { reader ->
          ViewLayout(reader)
        }!!

        Data(
          viewLayout = viewLayout
        )
      }
    }
  }

  companion object {
    /**
     * ${'$'} puts a literal dollar sign into the raw string, so Kotlin does not treat
     * $issueVariant as a string template; minify then strips the layout whitespace.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query OrderIssuesItemSelectionLayout(${'$'}issueVariant: String!) {
        |  viewLayout {
        |    __typename
        |    orderIssuesItemSelection(issueVariant: ${'$'}issueVariant) {
        |      __typename
        |      page {
        |        __typename
        |        titleString
        |        buttonTextEnabledString
        |        buttonTextDisabledString
        |      }
        |      itemSelection {
        |        __typename
        |        titleString
        |      }
        |    }
        |  }
        |}
      """.trimMargin()
    )

    /**
     * The returned name must match the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "OrderIssuesItemSelectionLayout"
    }
  }

  data class ViewLayout(
    val __typename: String,
    val orderIssuesItemSelection: OrderIssuesItemSelection
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], orderIssuesItemSelection.marshaller())
    }

    companion object {
      /**
       * The argument map tells Apollo to resolve issueVariant from the operation's variable of
       * that name instead of a literal; with issueVariant set to "X", the field is read with
       * issueVariant = "X".
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forObject("orderIssuesItemSelection", "orderIssuesItemSelection", mapOf<String, Any>(
          "issueVariant" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "issueVariant"
          )
        ), false, emptyList())
      )

      operator fun invoke(reader: ResponseReader): ViewLayout = reader.run {
        // __typename is requested at every level of QUERY_DOCUMENT and is required here, so an
        // omitted value throws.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val orderIssuesItemSelection = readObject<OrderIssuesItemSelection>(RESPONSE_FIELDS[1]) { reader ->
          OrderIssuesItemSelection(reader)
        }!!

        ViewLayout(
          __typename = __typename,
          orderIssuesItemSelection = orderIssuesItemSelection
        )
      }
    }
  }

  /**
   * page and itemSelection are the only nullable objects in this response tree; every other object
   * field is required.
   */
  data class OrderIssuesItemSelection(
    val __typename: String,
    val page: Page?,
    val itemSelection: ItemSelection?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null page or itemSelection passes a null marshaller to writeObject, which the optional
      // flag (true) in RESPONSE_FIELDS allows.
      writer.writeObject(RESPONSE_FIELDS[1], page?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], itemSelection?.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forObject("page", "page", null, true, emptyList()),
        ResponseField.forObject("itemSelection", "itemSelection", null, true, emptyList())
      )

      operator fun invoke(reader: ResponseReader): OrderIssuesItemSelection = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // There is no !! here, so a null or missing page yields a null Page while the rest of the
        // response still parses.
        val page = readObject<Page>(RESPONSE_FIELDS[1]) { reader ->
          Page(reader)
        }
        val itemSelection = readObject<ItemSelection>(RESPONSE_FIELDS[2]) { reader ->
          ItemSelection(reader)
        }

        OrderIssuesItemSelection(
          __typename = __typename,
          page = page,
          itemSelection = itemSelection
        )
      }
    }
  }

  /**
   * All four strings are required; this class stores both button texts side by side and does not
   * choose between them.
   */
  data class Page(
    val __typename: String,
    val titleString: String,
    val buttonTextEnabledString: String,
    val buttonTextDisabledString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], titleString)
      writer.writeString(RESPONSE_FIELDS[2], buttonTextEnabledString)
      writer.writeString(RESPONSE_FIELDS[3], buttonTextDisabledString)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forString("titleString", "titleString", null, false, emptyList()),
        ResponseField.forString("buttonTextEnabledString", "buttonTextEnabledString", null, false,
            emptyList()),
        ResponseField.forString("buttonTextDisabledString", "buttonTextDisabledString", null, false,
            emptyList())
      )

      /**
       * A null in any of the four strings throws, which fails the whole response parse rather than
       * leaving just this page null.
       */
      operator fun invoke(reader: ResponseReader): Page = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val titleString = readString(RESPONSE_FIELDS[1])!!
        val buttonTextEnabledString = readString(RESPONSE_FIELDS[2])!!
        val buttonTextDisabledString = readString(RESPONSE_FIELDS[3])!!

        Page(
          __typename = __typename,
          titleString = titleString,
          buttonTextEnabledString = buttonTextEnabledString,
          buttonTextDisabledString = buttonTextDisabledString
        )
      }
    }
  }

  data class ItemSelection(
    val __typename: String,
    val titleString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], titleString)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forString("titleString", "titleString", null, false, emptyList())
      )

      /**
       * Follows the same pattern as Page, with two required strings read at RESPONSE_FIELDS
       * indexes 0 and 1, matching the order used by its marshaller.
       */
      operator fun invoke(reader: ResponseReader): ItemSelection = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val titleString = readString(RESPONSE_FIELDS[1])!!

        ItemSelection(
          __typename = __typename,
          titleString = titleString
        )
      }
    }
  }
}

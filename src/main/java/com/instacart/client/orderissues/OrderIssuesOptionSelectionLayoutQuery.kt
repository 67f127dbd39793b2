/*
 * Defines a GraphQL query that fetches the option-selection layout for one issue variant and maps
 * the response into nested immutable data classes. The single `issueVariant` string is exposed
 * through `variables()`. That feeds both the request body and the `$issueVariant` placeholder in
 * `QUERY_DOCUMENT`. Parsing runs top-down: `responseFieldMapper` builds `Data`, which reads
 * `ViewLayout`, which reads `OrderIssuesOptionSelection`, which reads the optional `Page` and
 * `OptionSelection`. Each class's reader, marshaller and `RESPONSE_FIELDS` array use the same
 * indices, so adding or reordering a field means changing all three together.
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
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

data class OrderIssuesOptionSelectionLayoutQuery(
  val issueVariant: String
) : Query<OrderIssuesOptionSelectionLayoutQuery.Data, OrderIssuesOptionSelectionLayoutQuery.Data, Operation.Variables>, ICApolloOperation<OrderIssuesOptionSelectionLayoutQuery.Data, OrderIssuesOptionSelectionLayoutQuery.Data, Operation.Variables> {
  /**
   * Returns a fixed identifier for this operation, which `OperationRequestBodyComposer` can send
   * when `composeRequestBody` is called with `autoPersistQueries` set.
   */
  override fun operationId(): String {
    return "e053fe386ec637d7b7c656d9ce2d4353340f535b87a22bd0463f2d313af8ac84"
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  /**
   * Built once per instance, but it reads `issueVariant` only when called; because that property
   * is a `val`, every call yields the same value.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key must match the `$issueVariant` name in `QUERY_DOCUMENT` and the `variableName` in
    // `ViewLayout`'s argument map, or the variable would not bind.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["issueVariant"] = issueVariant
      return result
    }

    // Writes the variable into the request's variables object as a string, the same value
    // `valueMap` reports.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        it.writeString("issueVariant", issueVariant)
      }
    }
  }

  /**
   * Delegates to the library composer with this query, so `variables()`, `operationId()` and
   * `queryDocument()` supply the body content; `withQueryDocument` controls whether the query text
   * is included.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
                                                       scalarTypeAdapters)

  /**
   * Entry point for parsing: the library hands a reader positioned at the response's data object,
   * and `Data.invoke` walks down from there.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper {
      Data(it)
    }
  }

  override fun variables(): Operation.Variables = variables

  /**
   * `Data` serves as both the raw and the wrapped data type, so no conversion is needed and the
   * value passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val viewLayout: ViewLayout
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(Data.RESPONSE_FIELDS.get(0), viewLayout.marshaller())
      }
    }

    companion object {
      /**
       * The `false` argument marks `viewLayout` as non-optional, matching the non-null property.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("viewLayout", "viewLayout", mapOf(), false, listOf()))

      operator fun invoke(reader: ResponseReader): Data {
        // The `!!` turns a missing or null `viewLayout` into a `NullPointerException`, so a
        // partial response fails here instead of producing a half-built `Data`.
        val viewLayout = reader.readObject<ViewLayout>(RESPONSE_FIELDS.get(0)) { objectReader ->
          ViewLayout(objectReader)
        }!!
        return Data(viewLayout)
      }
    }
  }

  data class ViewLayout(
    val __typename: String,
    val orderIssuesOptionSelection: OrderIssuesOptionSelection
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(ViewLayout.RESPONSE_FIELDS.get(0), __typename)
        writer.writeObject(ViewLayout.RESPONSE_FIELDS.get(1), orderIssuesOptionSelection.marshaller())
      }
    }

    companion object {
      /**
       * The argument map marks `issueVariant` as a `Variable` reference, so the field's argument
       * resolves to the query's variable value rather than a literal string.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", mapOf(), false, listOf()),
        ResponseField.forObject("orderIssuesOptionSelection", "orderIssuesOptionSelection", mapOf<String, Any>("issueVariant" to mapOf<String, Any>("kind" to "Variable", "variableName" to "issueVariant")), false, listOf())
      )

      operator fun invoke(reader: ResponseReader): ViewLayout {
        // Both reads use `!!`, so a null `__typename` or `orderIssuesOptionSelection` aborts
        // parsing of the whole response.
        val __typename = reader.readString(RESPONSE_FIELDS.get(0))!!
        val orderIssuesOptionSelection = reader.readObject<OrderIssuesOptionSelection>(RESPONSE_FIELDS.get(1)) { objectReader ->
          OrderIssuesOptionSelection(objectReader)
        }!!
        return ViewLayout(__typename, orderIssuesOptionSelection)
      }
    }
  }

  data class OrderIssuesOptionSelection(
    val __typename: String,
    val page: Page?,
    val optionSelection: OptionSelection?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(OrderIssuesOptionSelection.RESPONSE_FIELDS.get(0), __typename)
        // When `page` is null, `?.` passes null to `writeObject`, writing a null field instead of
        // failing; the same applies to `optionSelection` below.
        writer.writeObject(OrderIssuesOptionSelection.RESPONSE_FIELDS.get(1), page?.marshaller())
        writer.writeObject(OrderIssuesOptionSelection.RESPONSE_FIELDS.get(2), optionSelection?.marshaller())
      }
    }

    companion object {
      /**
       * Here `page` and `optionSelection` are flagged optional (`true`), matching their nullable
       * properties, while `__typename` stays required.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", mapOf(), false, listOf()),
        ResponseField.forObject("page", "page", mapOf(), true, listOf()),
        ResponseField.forObject("optionSelection", "optionSelection", mapOf(), true, listOf())
      )

      operator fun invoke(reader: ResponseReader): OrderIssuesOptionSelection {
        val __typename = reader.readString(RESPONSE_FIELDS.get(0))!!
        // Unlike the other readers, these two reads carry no `!!`. For example, a response with
        // `page: null` and a present `optionSelection` yields
        // `OrderIssuesOptionSelection(typename, null, optionSelection)` rather than an error.
        val page = reader.readObject<Page>(RESPONSE_FIELDS.get(1)) { objectReader ->
          Page(objectReader)
        }
        val optionSelection = reader.readObject<OptionSelection>(RESPONSE_FIELDS.get(2)) { objectReader ->
          OptionSelection(objectReader)
        }
        return OrderIssuesOptionSelection(__typename, page, optionSelection)
      }
    }
  }

  data class Page(
    val __typename: String,
    val titleString: String,
    val buttonTextString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(Page.RESPONSE_FIELDS.get(0), __typename)
        writer.writeString(Page.RESPONSE_FIELDS.get(1), titleString)
        writer.writeString(Page.RESPONSE_FIELDS.get(2), buttonTextString)
      }
    }

    companion object {
      /**
       * All three fields are required, so a `Page` exists only when the server supplies every
       * string.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", mapOf(), false, listOf()),
        ResponseField.forString("titleString", "titleString", mapOf(), false, listOf()),
        ResponseField.forString("buttonTextString", "buttonTextString", mapOf(), false, listOf())
      )

      operator fun invoke(reader: ResponseReader): Page {
        // Each required string is forced with `!!`. A null `titleString` inside an otherwise
        // present page throws, even though the page itself is optional.
        val __typename = reader.readString(RESPONSE_FIELDS.get(0))!!
        val titleString = reader.readString(RESPONSE_FIELDS.get(1))!!
        val buttonTextString = reader.readString(RESPONSE_FIELDS.get(2))!!
        return Page(__typename, titleString, buttonTextString)
      }
    }
  }

  data class OptionSelection(
    val __typename: String,
    val titleString: String,
    val subtitleString: String,
    val subtitleSecondaryString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(OptionSelection.RESPONSE_FIELDS.get(0), __typename)
        writer.writeString(OptionSelection.RESPONSE_FIELDS.get(1), titleString)
        writer.writeString(OptionSelection.RESPONSE_FIELDS.get(2), subtitleString)
        writer.writeString(OptionSelection.RESPONSE_FIELDS.get(3), subtitleSecondaryString)
      }
    }

    companion object {
      /**
       * Four required strings; the array order fixes the indices 0 to 3 used by both `invoke` and
       * `marshaller`.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", mapOf(), false, listOf()),
        ResponseField.forString("titleString", "titleString", mapOf(), false, listOf()),
        ResponseField.forString("subtitleString", "subtitleString", mapOf(), false, listOf()),
        ResponseField.forString("subtitleSecondaryString", "subtitleSecondaryString", mapOf(), false, listOf())
      )

      operator fun invoke(reader: ResponseReader): OptionSelection {
        // As with `Page`, a null in any of these four strings throws instead of leaving
        // `optionSelection` null.
        val __typename = reader.readString(RESPONSE_FIELDS.get(0))!!
        val titleString = reader.readString(RESPONSE_FIELDS.get(1))!!
        val subtitleString = reader.readString(RESPONSE_FIELDS.get(2))!!
        val subtitleSecondaryString = reader.readString(RESPONSE_FIELDS.get(3))!!
        return OptionSelection(__typename, titleString, subtitleString, subtitleSecondaryString)
      }
    }
  }

  companion object {
    /**
     * `${'$'}` emits a literal dollar sign, because a bare `$issueVariant` would be taken as a
     * Kotlin string template. `trimMargin` strips the `|` prefixes, and the minifier then compacts
     * the text before it is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query OrderIssuesOptionSelectionLayout(${'$'}issueVariant: String!) {
        |  viewLayout {
        |    __typename
        |    orderIssuesOptionSelection(issueVariant: ${'$'}issueVariant) {
        |      __typename
        |      page {
        |        __typename
        |        titleString
        |        buttonTextString
        |      }
        |      optionSelection {
        |        __typename
        |        titleString
        |        subtitleString
        |        subtitleSecondaryString
        |      }
        |    }
        |  }
        |}
        """.trimMargin())

    /**
     * The returned name must equal the operation name declared in `QUERY_DOCUMENT`,
     * "OrderIssuesOptionSelectionLayout".
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "OrderIssuesOptionSelectionLayout"
      }
    }
  }
}

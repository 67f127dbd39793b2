/*
 * Defines a GraphQL query with no variables that fetches the display strings and tracking event
 * names for a product reviews section, and maps the response into nested immutable data classes.
 * The response mapper walks the tree from Data through ViewLayout and ProductReviews.
 * ProductReviews holds five optional sections, and three of them each carry an optional event
 * object. Every data class keeps a RESPONSE_FIELDS array. The mapper reads from that array, and
 * the class's marshaller writes back to it, both by index, so the query document, the array order
 * and the constructor order must all change together. Building the request body is handed to the
 * Apollo composer, which uses the operation id, name and minified document declared in the
 * companion.
 */
package com.instacart.client.itemratingsandreviews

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
import com.apollographql.apollo.api.internal.ResponseWriter
import okio.ByteString

/**
 * The same Data type serves as both the raw and the wrapped result, and the operation takes no
 * variables, so a caller needs only a no-argument instance.
 */
class GetProductReviewsLayoutQuery : Query<GetProductReviewsLayoutQuery.Data, GetProductReviewsLayoutQuery.Data, Operation.Variables>, ICApolloOperation<GetProductReviewsLayoutQuery.Data, GetProductReviewsLayoutQuery.Data, Operation.Variables> {

  /**
   * Returns the fixed id from the companion. It is the identifier the composer can use in place of
   * the full document when automatic persisted queries are enabled.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Passes the parsed data through unchanged, including null, which is why both type parameters
   * are Data.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The query declares no variables, so the library's shared empty instance is returned and the
   * request carries no variable values.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Delegates entirely to the library composer, which serializes this operation's name, variables,
   * id and optionally the document, depending on the two flags it is given.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  // Reads the response tree level by level; required fields must be present, nested sections may be null
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke<Data> { responseReader ->
    Data(responseReader.readObject(Data.RESPONSE_FIELDS[0]) { responseReader: ResponseReader ->
      ViewLayout(responseReader.readString(ViewLayout.RESPONSE_FIELDS[0])!!, responseReader.readObject(ViewLayout.RESPONSE_FIELDS[1]) {
          // Builds ViewLayout from field 0, a required `__typename`, and field 1,
          // `productReviews`. The `!!` closing this readObject throws NullPointerException if
          // `productReviews` comes back null, so a missing section fails the whole parse instead
          // of producing partial data.
          responseReader: ResponseReader ->
            ProductReviews(responseReader.readString(ProductReviews.RESPONSE_FIELDS[0])!!, responseReader.readObject(ProductReviews.RESPONSE_FIELDS[1]) {
              // Inside ProductReviews, only `__typename` is forced with `!!`. The five section
              // reads at indexes 1 to 5 have no `!!`, so an absent or null section becomes a null
              // property. Their argument order must stay header, review, sort, viewMore, sheet to
              // match the constructor.
              responseReader: ResponseReader ->
                Header(responseReader.readString(Header.RESPONSE_FIELDS[0])!!, responseReader.readString(Header.RESPONSE_FIELDS[1])!!)
            }, responseReader.readObject(ProductReviews.RESPONSE_FIELDS[2]) { responseReader: ResponseReader ->
                Review(responseReader.readString(Review.RESPONSE_FIELDS[0])!!, responseReader.readString(Review.RESPONSE_FIELDS[1])!!)
              }, responseReader.readObject(ProductReviews.RESPONSE_FIELDS[3]) { responseReader: ResponseReader ->
                Sort(responseReader.readString(Sort.RESPONSE_FIELDS[0])!!, responseReader.readString(Sort.RESPONSE_FIELDS[1])!!,
                responseReader.readString(Sort.RESPONSE_FIELDS[2])!!, responseReader.readString(Sort.RESPONSE_FIELDS[3])!!,
                responseReader.readString(Sort.RESPONSE_FIELDS[4])!!, responseReader.readString(Sort.RESPONSE_FIELDS[5])!!,
                responseReader.readObject(Sort.RESPONSE_FIELDS[6]) { responseReader: ResponseReader ->
                  SortTrackingEvent(responseReader.readString(SortTrackingEvent.RESPONSE_FIELDS[0])!!, responseReader.readString(SortTrackingEvent.RESPONSE_FIELDS[1])!!)
                })
            }, responseReader.readObject(ProductReviews.RESPONSE_FIELDS[4]) { responseReader: ResponseReader ->
                ViewMore(responseReader.readString(ViewMore.RESPONSE_FIELDS[0])!!, responseReader.readString(ViewMore.RESPONSE_FIELDS[1])!!,
                responseReader.readString(ViewMore.RESPONSE_FIELDS[2])!!, responseReader.readObject(ViewMore.RESPONSE_FIELDS[3]) {
                  // For ViewMore, a missing title string throws, but a null `clickTrackingEvent`
                  // is kept as null because its readObject is not forced.
                  responseReader: ResponseReader ->
                    ClickTrackingEvent(responseReader.readString(ClickTrackingEvent.RESPONSE_FIELDS[0])!!, responseReader.readString(ClickTrackingEvent.RESPONSE_FIELDS[1])!!)
                })
              }, responseReader.readObject(ProductReviews.RESPONSE_FIELDS[5]) { responseReader: ResponseReader ->
                Sheet(responseReader.readString(Sheet.RESPONSE_FIELDS[0])!!, responseReader.readString(Sheet.RESPONSE_FIELDS[1])!!,
                responseReader.readString(Sheet.RESPONSE_FIELDS[2])!!, responseReader.readObject(Sheet.RESPONSE_FIELDS[3]) {
                  // The sheet's event is built as SortTrackingEvent1, not SortTrackingEvent. The
                  // two classes have identical fields but are distinct types, so values from one
                  // cannot be passed where the other is expected.
                  responseReader: ResponseReader ->
                    SortTrackingEvent1(responseReader.readString(SortTrackingEvent1.RESPONSE_FIELDS[0])!!, responseReader.readString(SortTrackingEvent1.RESPONSE_FIELDS[1])!!)
                  })
              })
            }!!)
    }!!)
  }

  companion object {
    /**
     * Constant id returned by operationId(). It stays valid only while the query text below is
     * unchanged.
     */
    const val OPERATION_ID: String =
        "4f557f1c47a4a4ad5ffdb0ed34dbaeb141e0502d5efd7cfe0c1e6a0c3097e07b"

    /**
     * trimMargin strips the leading `|` margins and minify then compacts the text. This runs once,
     * when the companion is initialized. Every object in the selection requests `__typename`,
     * matching field 0 of each RESPONSE_FIELDS array.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query GetProductReviewsLayout {
          |  viewLayout {
          |    __typename
          |    productReviews {
          |      __typename
          |      header {
          |        __typename
          |        sectionTitleString
          |      }
          |      review {
          |        __typename
          |        seeMoreString
          |      }
          |      sort {
          |        __typename
          |        sortTitleString
          |        mostRecentLabelString
          |        mostRelevantLabelString
          |        highestRatedLabelString
          |        lowestRatedLabelString
          |        sortTrackingEvent {
          |          __typename
          |          name
          |        }
          |      }
          |      viewMore {
          |        __typename
          |        viewAllTitleString
          |        viewMoreTitleString
          |        clickTrackingEvent {
          |          __typename
          |          name
          |        }
          |      }
          |      sheet {
          |        __typename
          |        sheetTitleString
          |        sheetLoadingPageString
          |        sortTrackingEvent {
          |          __typename
          |          name
          |        }
          |      }
          |    }
          |  }
          |}
        """.trimMargin()
        )

    /**
     * The returned name must equal the name declared in QUERY_DOCUMENT, "GetProductReviewsLayout".
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetProductReviewsLayout"
    }
  }

  /**
   * Root of the result. `viewLayout` is non-null because the mapper forces it with `!!`.
   */
  data class Data(
    val viewLayout: ViewLayout
  ) : Operation.Data {
    /**
     * Writes the tree back to a ResponseWriter by delegating to viewLayout's marshaller, using the
     * same field description the mapper reads with.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller({
        writer: ResponseWriter ->
          writer.writeObject(RESPONSE_FIELDS[0], viewLayout.marshaller())
    })

    companion object {
      // A single non-optional object field (false in the optional slot) with no arguments and no
      // conditions.
      val RESPONSE_FIELDS: Array<ResponseField> =
          arrayOf(ResponseField.forObject("viewLayout", "viewLayout", emptyMap(), false, emptyList()))
    }
  }

  /**
   * Intermediate level that only wraps the required ProductReviews object.
   */
  data class ViewLayout(
    val __typename: String,
    val productReviews: ProductReviews
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller({
        writer: ResponseWriter ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          // The nested marshaller writes the child object under field index 1, mirroring the read
          // order in responseFieldMapper.
          writer.writeObject(RESPONSE_FIELDS[1], productReviews.marshaller())
    })

    companion object {
      // Index 0 is `__typename` and index 1 is `productReviews`. Both are marked non-optional,
      // which matches the `!!` used when reading them.
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, emptyList()), ResponseField.forObject("productReviews",
          "productReviews", emptyMap(), false, emptyList()))
    }
  }

  /**
   * Every section is nullable, so consumers must handle any combination of missing header, review,
   * sort, viewMore or sheet.
   */
  data class ProductReviews(
    val __typename: String,
    val header: Header?,
    val review: Review?,
    val sort: Sort?,
    val viewMore: ViewMore?,
    val sheet: Sheet?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller({
        writer: ResponseWriter ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          // The safe call passes a null marshaller when the section is absent, so the writer
          // records a null object rather than skipping the field.
          writer.writeObject(RESPONSE_FIELDS[1], header?.marshaller())
          writer.writeObject(RESPONSE_FIELDS[2], review?.marshaller())
          writer.writeObject(RESPONSE_FIELDS[3], sort?.marshaller())
          writer.writeObject(RESPONSE_FIELDS[4], viewMore?.marshaller())
          writer.writeObject(RESPONSE_FIELDS[5], sheet?.marshaller())
    })

    companion object {
      // The optional flag is true for the five section objects and false for `__typename`. It must
      // stay in line with which constructor properties are nullable.
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, emptyList()), ResponseField.forObject("header", "header",
          emptyMap(), true, emptyList()), ResponseField.forObject("review", "review", emptyMap(),
          true, emptyList()), ResponseField.forObject("sort", "sort", emptyMap(), true,
          emptyList()), ResponseField.forObject("viewMore", "viewMore", emptyMap(), true,
          emptyList()), ResponseField.forObject("sheet", "sheet", emptyMap(), true, emptyList()))
    }
  }

  /**
   * Section title text. Both fields are required, and a missing one throws during mapping.
   */
  data class Header(
    val __typename: String,
    val sectionTitleString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller({
        writer: ResponseWriter ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], sectionTitleString)
    })

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, emptyList()), ResponseField.forString("sectionTitleString",
          "sectionTitleString", null, false, emptyList()))
    }
  }

  /**
   * Holds the see-more label. Both strings are required by the mapper.
   */
  data class Review(
    val __typename: String,
    val seeMoreString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller({
        writer: ResponseWriter ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], seeMoreString)
    })

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, emptyList()), ResponseField.forString("seeMoreString",
          "seeMoreString", null, false, emptyList()))
    }
  }

  /**
   * Labels for the four sort choices plus a title. All five are required, while the tracking event
   * may be null.
   */
  data class Sort(
    val __typename: String,
    val sortTitleString: String,
    val mostRecentLabelString: String,
    val mostRelevantLabelString: String,
    val highestRatedLabelString: String,
    val lowestRatedLabelString: String,
    val sortTrackingEvent: SortTrackingEvent?
  ) {
    /**
     * Writes indexes 0 through 6 in constructor order. The event at index 6 is written as null
     * when absent.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller({
        writer: ResponseWriter ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], sortTitleString)
          writer.writeString(RESPONSE_FIELDS[2], mostRecentLabelString)
          writer.writeString(RESPONSE_FIELDS[3], mostRelevantLabelString)
          writer.writeString(RESPONSE_FIELDS[4], highestRatedLabelString)
          writer.writeString(RESPONSE_FIELDS[5], lowestRatedLabelString)
          writer.writeObject(RESPONSE_FIELDS[6], sortTrackingEvent?.marshaller())
    })

    companion object {
      // Seven entries: six required strings, then the optional `sortTrackingEvent` object at index
      // 6, which is the last slot the mapper reads.
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, emptyList()), ResponseField.forString("sortTitleString",
          "sortTitleString", null, false, emptyList()), ResponseField.forString("mostRecentLabelString",
          "mostRecentLabelString", null, false, emptyList()),
          ResponseField.forString("mostRelevantLabelString", "mostRelevantLabelString", null,
          false, emptyList()), ResponseField.forString("highestRatedLabelString",
          "highestRatedLabelString", null, false, emptyList()),
          ResponseField.forString("lowestRatedLabelString", "lowestRatedLabelString", null, false,
          emptyList()), ResponseField.forObject("sortTrackingEvent", "sortTrackingEvent",
          emptyMap(), true, emptyList()))
    }
  }

  /**
   * Event object nested under sort. The mapper forces both `__typename` and `name` with `!!`.
   */
  data class SortTrackingEvent(
    val __typename: String,
    val name: String
  ) {
    /**
     * Writes `__typename` and then `name`, at the same indexes 0 and 1 the mapper reads from.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller({
        writer: ResponseWriter ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], name)
    })

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, emptyList()), ResponseField.forString("name", "name", null,
          false, emptyList()))
    }
  }

  /**
   * Two required title strings and an optional click event.
   */
  data class ViewMore(
    val __typename: String,
    val viewAllTitleString: String,
    val viewMoreTitleString: String,
    val clickTrackingEvent: ClickTrackingEvent?
  ) {
    /**
     * Writes the two titles at indexes 1 and 2, then the event at index 3, passing null when the
     * event is absent.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller({
        writer: ResponseWriter ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], viewAllTitleString)
          writer.writeString(RESPONSE_FIELDS[2], viewMoreTitleString)
          writer.writeObject(RESPONSE_FIELDS[3], clickTrackingEvent?.marshaller())
    })

    companion object {
      // Index 3 is the only optional entry here, matching the nullable `clickTrackingEvent`
      // property.
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, emptyList()), ResponseField.forString("viewAllTitleString",
          "viewAllTitleString", null, false, emptyList()), ResponseField.forString("viewMoreTitleString",
          "viewMoreTitleString", null, false, emptyList()),
          ResponseField.forObject("clickTrackingEvent", "clickTrackingEvent", emptyMap(), true,
          emptyList()))
    }
  }

  /**
   * Same shape as the event classes elsewhere in this query. Both strings are required during
   * mapping.
   */
  data class ClickTrackingEvent(
    val __typename: String,
    val name: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller({
        writer: ResponseWriter ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], name)
    })

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, emptyList()), ResponseField.forString("name", "name", null,
          false, emptyList()))
    }
  }

  /**
   * Sheet title and loading text are required, and its sort event is optional.
   */
  data class Sheet(
    val __typename: String,
    val sheetTitleString: String,
    val sheetLoadingPageString: String,
    val sortTrackingEvent: SortTrackingEvent1?
  ) {
    /**
     * Field indexes 0 to 3 follow the constructor order that the mapper also uses.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller({
        writer: ResponseWriter ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], sheetTitleString)
          writer.writeString(RESPONSE_FIELDS[2], sheetLoadingPageString)
          writer.writeObject(RESPONSE_FIELDS[3], sortTrackingEvent?.marshaller())
    })

    companion object {
      // The optional flag is true only for `sortTrackingEvent` at index 3.
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, emptyList()), ResponseField.forString("sheetTitleString",
          "sheetTitleString", null, false, emptyList()), ResponseField.forString("sheetLoadingPageString",
          "sheetLoadingPageString", null, false, emptyList()),
          ResponseField.forObject("sortTrackingEvent", "sortTrackingEvent", emptyMap(), true,
          emptyList()))
    }
  }

  /**
   * Event type used only by Sheet. Its field layout matches SortTrackingEvent, but it is declared
   * separately.
   */
  data class SortTrackingEvent1(
    val __typename: String,
    val name: String
  ) {
    /**
     * Writes the two required strings in the order of its RESPONSE_FIELDS.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller({
        writer: ResponseWriter ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], name)
    })

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, emptyList()), ResponseField.forString("name", "name", null,
          false, emptyList()))
    }
  }
}

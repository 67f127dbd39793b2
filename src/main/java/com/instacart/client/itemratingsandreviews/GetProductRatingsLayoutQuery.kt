/*
 * Defines a GraphQL query, with no variables, that fetches the product ratings summary under
 * viewLayout and maps the response into nested immutable data classes. Responses flow through
 * responseFieldMapper into Data, then ViewLayout, ProductRatings and RatingsSummary in turn. Each
 * class reads and writes its fields by index into its own RESPONSE_FIELDS array, so reader,
 * marshaller, array and QUERY_DOCUMENT must stay aligned. Only ratingsSummary may be null; every
 * other field is forced non-null with !! and throws when absent.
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
import okio.ByteString

class GetProductRatingsLayoutQuery : Query<GetProductRatingsLayoutQuery.Data, GetProductRatingsLayoutQuery.Data, Operation.Variables>, ICApolloOperation<GetProductRatingsLayoutQuery.Data, GetProductRatingsLayoutQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Passes this operation to the Apollo composer, which builds the body from the operation's id,
   * document, name and variables. The two flags decide whether the id, the full document or both
   * are sent.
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

  /**
   * The query takes no arguments, so every request for it carries the same empty variables.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  /**
   * Data is both the raw and the wrapped result type, so the parsed value is returned as is.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val viewLayout: ViewLayout
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], viewLayout.marshaller())
    }

    companion object {
      internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("viewLayout", "viewLayout", null, false, emptyList())
      )

      /**
       * readObject hands the nested reader to the ViewLayout factory. The !! matches the
       * non-optional flag in RESPONSE_FIELDS, so a missing viewLayout fails here instead of
       * producing a Data with a null field.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val viewLayout = readObject<ViewLayout>(RESPONSE_FIELDS[0]) { reader ->
          ViewLayout(reader)
        }!!
        Data(viewLayout = viewLayout)
      }
    }
  }

  data class ViewLayout(
    val __typename: String,
    val productRatings: ProductRatings
  ) {
    /**
     * The writes go in the same order and use the same indices as RESPONSE_FIELDS: index 0 is
     * __typename and index 1 is productRatings.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], productRatings.marshaller())
    }

    companion object {
      internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("productRatings", "productRatings", null, false, emptyList())
      )

      operator fun invoke(reader: ResponseReader): ViewLayout = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val productRatings = readObject<ProductRatings>(RESPONSE_FIELDS[1]) { reader ->
          ProductRatings(reader)
        }!!
        ViewLayout(__typename = __typename, productRatings = productRatings)
      }
    }
  }

  data class ProductRatings(
    val __typename: String,
    val ratingsSummary: RatingsSummary?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // When ratingsSummary is null, null is passed to writeObject. This matches the field's
      // optional flag (true) at index 1.
      writer.writeObject(RESPONSE_FIELDS[1], ratingsSummary?.marshaller())
    }

    companion object {
      internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("ratingsSummary", "ratingsSummary", null, true, emptyList())
      )

      operator fun invoke(reader: ResponseReader): ProductRatings = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // There is no !! here because ratingsSummary is the only field declared optional. A
        // response with a null summary yields ProductRatings(__typename, null), and the caller has
        // to handle that case.
        val ratingsSummary = readObject<RatingsSummary>(RESPONSE_FIELDS[1]) { reader ->
          RatingsSummary(reader)
        }
        ProductRatings(__typename = __typename, ratingsSummary = ratingsSummary)
      }
    }
  }

  data class RatingsSummary(
    val __typename: String,
    val sectionTitleString: String,
    val ratingsValueString: String,
    val ratingsAmountString: String
  ) {
    /**
     * Indices 0 to 3 map to __typename, sectionTitleString, ratingsValueString and
     * ratingsAmountString, in array order. Reordering either this block or the array without the
     * other would write values under the wrong keys.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], sectionTitleString)
      writer.writeString(RESPONSE_FIELDS[2], ratingsValueString)
      writer.writeString(RESPONSE_FIELDS[3], ratingsAmountString)
    }

    companion object {
      internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("sectionTitleString", "sectionTitleString", null, false, null),
          ResponseField.forString("ratingsValueString", "ratingsValueString", null, false, null),
          ResponseField.forString("ratingsAmountString", "ratingsAmountString", null, false, null)
      )

      /**
       * All four strings are required. Any one that is missing throws from its !!, so a summary is
       * either complete or absent.
       */
      operator fun invoke(reader: ResponseReader): RatingsSummary = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val sectionTitleString = readString(RESPONSE_FIELDS[1])!!
        val ratingsValueString = readString(RESPONSE_FIELDS[2])!!
        val ratingsAmountString = readString(RESPONSE_FIELDS[3])!!
        RatingsSummary(
            __typename = __typename,
            sectionTitleString = sectionTitleString,
            ratingsValueString = ratingsValueString,
            ratingsAmountString = ratingsAmountString
        )
      }
    }
  }

  companion object {
    /**
     * trimMargin removes the leading '|' margins and minify compacts the whitespace. The selection
     * set here must list the same fields that the RESPONSE_FIELDS arrays read.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query GetProductRatingsLayout {
      |  viewLayout {
      |    __typename
      |    productRatings {
      |      __typename
      |      ratingsSummary {
      |        __typename
      |        sectionTitleString
      |        ratingsValueString
      |        ratingsAmountString
      |      }
      |    }
      |  }
      |}
      """.trimMargin()
    )

    /**
     * Returned by operationId() and used when queries are auto-persisted. It is a fixed string, so
     * changing QUERY_DOCUMENT without changing it puts the two out of step.
     */
    val OPERATION_ID: String = "2bee9c8e92306d2d79c4c8bdd7ea2ef248034c1da1ede25e19e8aa68aecd877a"

    val OPERATION_NAME: OperationName = object : OperationName {
      // This matches the operation name declared in QUERY_DOCUMENT.
      override fun name(): String = "GetProductRatingsLayout"
    }
  }
}

/*
 * Defines the CrossRetailerPopularSuggestions GraphQL query for the Apollo runtime: the
 * constructor values become operation variables, and QUERY_DOCUMENT, operationId and
 * OPERATION_NAME describe what is sent. Responses are parsed from the top down, with
 * responseFieldMapper calling Data.invoke. Data.invoke reads a list of
 * CrossRetailerSearchPopularSearch, each of which reads its ViewSection. Each ViewSection in turn
 * reads a ThumbnailImage and an optional ClickTrackingEvent. Each nested type pairs a
 * RESPONSE_FIELDS array with an invoke that reads those fields and a marshaller that writes them
 * back in the same order. The arrays, the readers, the marshaller classes and the selections in
 * QUERY_DOCUMENT therefore have to change together.
 */
package com.instacart.client.autosuggest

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
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString

data class CrossRetailerPopularSuggestionsQuery(
  val limit: Int,
  val zoneId: String,
  val autosuggestionSessionId: String
) : Query<CrossRetailerPopularSuggestionsQuery.Data, CrossRetailerPopularSuggestionsQuery.Data, Operation.Variables>, ICApolloOperation<CrossRetailerPopularSuggestionsQuery.Data, CrossRetailerPopularSuggestionsQuery.Data, Operation.Variables> {
  @Transient
  private val variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["limit"] = limit
      result["zoneId"] = zoneId
      result["autosuggestionSessionId"] = autosuggestionSessionId
      return result
    }

    // limit is written as a plain Int, while zoneId and autosuggestionSessionId go through the
    // CustomType.ID scalar, matching the Int and ID types declared in QUERY_DOCUMENT.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeInt("limit", limit)
        writer.writeCustom("zoneId", CustomType.ID, zoneId)
        writer.writeCustom("autosuggestionSessionId", CustomType.ID, autosuggestionSessionId)
      }
    }
  }

  /**
   * This is a fixed identifier handed to the Apollo runtime alongside QUERY_DOCUMENT. It is not
   * computed from the document, so editing the document leaves it unchanged.
   */
  override fun operationId(): String = "5a36379bf5ddf3c1a54d83a5b653e75dedf778d1f8c3443f2925dc07bbbc237e"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * No wrapping happens here: the parsed Data is returned as is, which is why the first two type
   * arguments are both Data.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data.invoke(it)
  }

  /**
   * Delegates entirely to OperationRequestBodyComposer, where autoPersistQueries and
   * withQueryDocument decide whether the body carries operationId, the full QUERY_DOCUMENT, or
   * both.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
    )
  }

  /**
   * Root of the response. crossRetailerSearchPopularSearches is non-nullable, so a response with
   * no suggestions is an empty list rather than null.
   */
  data class Data(
    val crossRetailerSearchPopularSearches: List<CrossRetailerSearchPopularSearch>
  ) : Operation.Data {
    /**
     * Writes the list under RESPONSE_FIELDS[0], and each element writes itself through its own
     * marshaller, so element order is preserved.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeList(RESPONSE_FIELDS[0], crossRetailerSearchPopularSearches) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }
      }
    }

    companion object {
      /**
       * The argument maps name operation variables rather than literal values, so the field's
       * arguments follow the limit, zoneId and autosuggestionSessionId given to this query. The
       * false flag marks the field as not optional.
       */
      internal val RESPONSE_FIELDS = arrayOf(
        ResponseField.forList(
          "crossRetailerSearchPopularSearches",
          "crossRetailerSearchPopularSearches",
          mapOf<String, Any>(
            "limit" to mapOf(
              "kind" to "Variable",
              "variableName" to "limit"
            ),
            "zoneId" to mapOf(
              "kind" to "Variable",
              "variableName" to "zoneId"
            ),
            "autosuggestionSessionId" to mapOf(
              "kind" to "Variable",
              "variableName" to "autosuggestionSessionId"
            )
          ),
          false,
          emptyList()
        )
      )

      /**
       * Both the list and every element are read with !!, so a missing list or a null element
       * throws NullPointerException instead of yielding a partial Data. For example, a list of
       * three items whose second item is null fails the whole parse.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          crossRetailerSearchPopularSearches = reader.readList<CrossRetailerSearchPopularSearch>(RESPONSE_FIELDS[0]) { reader ->
            reader.readObject<CrossRetailerSearchPopularSearch> { reader ->
              CrossRetailerSearchPopularSearch.invoke(reader)
            }
          }!!.map { it!! }
        )
      }
    }
  }

  /**
   * One suggestion. Its id is the ID scalar decoded as a String, and all three fields are
   * required.
   */
  data class CrossRetailerSearchPopularSearch(
    val __typename: String,
    val id: String,
    val viewSection: ViewSection
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return CrossRetailerSearchPopularSearchMarshaller(this)
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )

      /**
       * Reads the fields in RESPONSE_FIELDS order, and any missing field makes its !! throw.
       * viewSection is built by handing the nested reader to ViewSection.invoke.
       */
      operator fun invoke(reader: ResponseReader): CrossRetailerSearchPopularSearch {
        return CrossRetailerSearchPopularSearch(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          viewSection = reader.readObject<ViewSection>(RESPONSE_FIELDS[2]) { reader ->
            ViewSection.invoke(reader)
          }!!
        )
      }
    }
  }

  /**
   * Display data for one suggestion. clickTrackingEvent is the only nullable field, matching the
   * true optional flag on RESPONSE_FIELDS[4].
   */
  data class ViewSection(
    val __typename: String,
    val textString: String,
    val thumbnailImage: ThumbnailImage,
    val trackingProperties: ICGraphQLMapWrapper,
    val clickTrackingEvent: ClickTrackingEvent?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ViewSectionMarshaller(this)
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("textString", "textString", null, false, null),
        ResponseField.forObject("thumbnailImage", "thumbnailImage", null, false, null),
        ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false, CustomType.JSON, null),
        ResponseField.forObject("clickTrackingEvent", "clickTrackingEvent", null, true, null)
      )

      /**
       * The four required fields use !!, while clickTrackingEvent is read without it, so an absent
       * object becomes null. trackingProperties is decoded by whatever adapter is registered for
       * CustomType.JSON into an ICGraphQLMapWrapper.
       */
      operator fun invoke(reader: ResponseReader): ViewSection {
        return ViewSection(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          textString = reader.readString(RESPONSE_FIELDS[1])!!,
          thumbnailImage = reader.readObject<ThumbnailImage>(RESPONSE_FIELDS[2]) { reader ->
            ThumbnailImage.invoke(reader)
          }!!,
          trackingProperties = reader.readCustomType<ICGraphQLMapWrapper>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!,
          clickTrackingEvent = reader.readObject<ClickTrackingEvent>(RESPONSE_FIELDS[4]) { reader ->
            ClickTrackingEvent.invoke(reader)
          }
        )
      }
    }
  }

  data class ThumbnailImage(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ThumbnailImageMarshaller(this)
    }

    /**
     * Holds the ImageModel fragment spread into thumbnailImage. Its fields sit on the same object
     * as __typename, not under a nested key.
     */
    data class Fragments(
      val imageModel: ImageModel
    ) {
      companion object {
        internal val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The fragment field carries no type conditions, so ImageModel is read from every
         * thumbnailImage, and a null result throws through !!.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            imageModel = reader.readFragment<ImageModel>(RESPONSE_FIELDS[0]) { reader ->
              ImageModel.invoke(reader)
            }!!
          )
        }
      }
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * __typename and the fragment are read from the same reader, so the ImageModel fields are
       * taken from the thumbnailImage object itself.
       */
      operator fun invoke(reader: ResponseReader): ThumbnailImage {
        return ThumbnailImage(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
        )
      }
    }
  }

  /**
   * Optional tracking payload. Like ThumbnailImage, it carries __typename plus a spread fragment,
   * here TrackingEvent.
   */
  data class ClickTrackingEvent(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ClickTrackingEventMarshaller(this)
    }

    data class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      companion object {
        internal val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * TrackingEvent is read unconditionally whenever clickTrackingEvent is present, and !!
         * turns a failed fragment read into a NullPointerException.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            trackingEvent = reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { reader ->
              TrackingEvent.invoke(reader)
            }!!
          )
        }
      }
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ClickTrackingEvent {
        return ClickTrackingEvent(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
        )
      }
    }
  }

  companion object {
    /**
     * The document is minified once, when the companion loads. ${'$'} emits a literal dollar sign
     * so that Kotlin does not treat the variable names as string templates. The selections here
     * must match the RESPONSE_FIELDS arrays, including the ImageModel and TrackingEvent fragment
     * fields read by their own classes.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "query CrossRetailerPopularSuggestions(${'$'}limit: Int\u0021, ${'$'}zoneId: ID\u0021, ${'$'}autosuggestionSessionId: ID\u0021) {\n" +
          "  crossRetailerSearchPopularSearches(limit: ${'$'}limit, zoneId: ${'$'}zoneId, autosuggestionSessionId: ${'$'}autosuggestionSessionId) {\n" +
          "    __typename\n" +
          "    id\n" +
          "    viewSection {\n" +
          "      __typename\n" +
          "      textString\n" +
          "      thumbnailImage {\n" +
          "        __typename\n" +
          "        ...ImageModel\n" +
          "      }\n" +
          "      trackingProperties\n" +
          "      clickTrackingEvent {\n" +
          "        __typename\n" +
          "        ...TrackingEvent\n" +
          "      }\n" +
          "    }\n" +
          "  }\n" +
          "}\n" +
          "fragment ImageModel on Image {\n" +
          "  __typename\n" +
          "  altText\n" +
          "  height\n" +
          "  width\n" +
          "  templateUrl\n" +
          "  url\n" +
          "}\n" +
          "fragment TrackingEvent on Tracking {\n" +
          "  __typename\n" +
          "  name\n" +
          "  properties\n" +
          "}"
    )

    /**
     * Matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CrossRetailerPopularSuggestions"
    }
  }
}

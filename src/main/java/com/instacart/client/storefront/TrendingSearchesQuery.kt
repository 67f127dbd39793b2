/*
 * Defines an Apollo GraphQL query that fetches trending searches for a retailer inventory session
 * token, with an optional result limit. The query object passes the variables, the minified query
 * document, the operation id and the name to Apollo. The response mapper reads the JSON into
 * nested data classes: Data, then TrendingSearch, then ViewSection, with ClickTrackingEvent and
 * ThumbnailImage inside it. Each nested class has a marshaller that writes its fields back out in
 * the same order as its RESPONSE_FIELDS array. The mapper and the marshallers both index into
 * those arrays, so the arrays, the readers and the writers must stay aligned.
 */
package com.instacart.client.storefront

import com.instacart.client.apollo.ICApolloOperation
import com.apollographql.apollo.api.Input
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
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString

/**
 * The same class serves as Apollo's Query and as the app's ICApolloOperation. Both use Data as the
 * raw and the wrapped type. limit defaults to Input.absent(), so callers may leave it out.
 */
data class TrendingSearchesQuery(val retailerInventorySessionToken: String, val limit: Input<Int> = Input.absent()) : Query<TrendingSearchesQuery.Data, TrendingSearchesQuery.Data, Operation.Variables>, ICApolloOperation<TrendingSearchesQuery.Data, TrendingSearchesQuery.Data, Operation.Variables> {
  /**
   * Kept out of Java serialization because this anonymous object captures the query's properties.
   * The data class's equals and hashCode ignore it, since it is not a constructor parameter.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["retailerInventorySessionToken"] = retailerInventorySessionToken
      // An absent limit leaves the key out of the map entirely. A limit created as defined still
      // goes in, even when its value is null, which gives the server an explicit null instead of
      // nothing.
      if (limit.defined) {
        result["limit"] = limit.value
      }
      return result
    }
      
    // This writer must mirror valueMap: the token is always written and limit only when defined.
    // Otherwise the request body and the variable map would disagree.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("retailerInventorySessionToken", retailerInventorySessionToken)
        if (limit.defined) {
          writer.writeInt("limit", limit.value)
        }
      }
    }
  }

  /**
   * Passes the whole operation to the composer, so the body is built from this query's document,
   * id and variables, together with the supplied scalar adapters.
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

  override fun operationId(): String = OPERATION_ID

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  /**
   * Returns the parsed data unchanged. That is why both type parameters of the query are Data.
   */
  override fun wrapData(data: Data?): Data? = data
  
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    // The nested lambdas follow the response tree, and each index must match its class's
    // RESPONSE_FIELDS. Every field read with !! throws if the response leaves it null. This
    // includes the list itself and, through map { it!! }, each element. clickTrackingEvent is the
    // only object read without !!, so it may be null.
    override fun map(responseReader: ResponseReader): Data = Data(
          trendingSearches = responseReader.readList<TrendingSearch>(Data.RESPONSE_FIELDS[0]) { reader ->
            reader.readObject<TrendingSearch> { reader ->
            TrendingSearch(
                  __typename = reader.readString(TrendingSearch.RESPONSE_FIELDS[0])!!,
                  viewSection = reader.readObject<ViewSection>(TrendingSearch.RESPONSE_FIELDS[1]) { reader ->
                  ViewSection(
                        __typename = reader.readString(ViewSection.RESPONSE_FIELDS[0])!!,
                        clickTrackingEvent = reader.readObject<ClickTrackingEvent>(ViewSection.RESPONSE_FIELDS[1]) { reader ->
                        ClickTrackingEvent(
                              __typename = reader.readString(ClickTrackingEvent.RESPONSE_FIELDS[0])!!,
                              name = reader.readString(ClickTrackingEvent.RESPONSE_FIELDS[1])!!,
                              properties = reader.readCustomType<ICGraphQLMapWrapper>(ClickTrackingEvent.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
                        )
                      },
                        textString = reader.readString(ViewSection.RESPONSE_FIELDS[2])!!,
                        thumbnailImage = reader.readObject<ThumbnailImage>(ViewSection.RESPONSE_FIELDS[3]) { reader ->
                        ThumbnailImage(
                              __typename = reader.readString(ThumbnailImage.RESPONSE_FIELDS[0])!!,
                              fragments = ThumbnailImage.Fragments(
                                    imageModel = reader.readFragment<ImageModel>(ThumbnailImage.Fragments.RESPONSE_FIELDS[0]) { reader ->
                                      ImageModel.invoke(reader)
                                    }!!
                              )
                        )
                      }!!
                  )
                }!!
            )
          }
        }!!.map { it!! }
          )
  }

  data class Data(
    val trendingSearches: List<TrendingSearch>
  ) : Operation.Data {
    /**
     * Writes each trending search through its own marshaller as a list item. The safe call skips
     * the loop when the writer supplies a null list.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeList(RESPONSE_FIELDS[0], this@Data.trendingSearches) { list, listItemWriter ->
            list?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
          }
        }

    companion object { 
      /**
       * The field's arguments point at the query variables by name, so the cache key follows the
       * token and limit values. The false flag marks the list as non-nullable.
       */
      val RESPONSE_FIELDS = arrayOf(
          ResponseField.forList("trendingSearches", "trendingSearches", mapOf<String, Any>(
        "retailerInventorySessionToken" to mapOf<String, Any>(
          "kind" to "Variable",
            "variableName" to "retailerInventorySessionToken"
          ), 
        "limit" to mapOf<String, Any>(
          "kind" to "Variable",
            "variableName" to "limit"
          )
      ), false, null)
          ) }
      
  }

    data class TrendingSearch(
      val __typename: String,
      val viewSection: ViewSection
    ) {
      /**
       * Writes __typename and then the view section, in RESPONSE_FIELDS order.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], viewSection.marshaller())
            }

      companion object { 
        val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("viewSection", "viewSection", null, false, null)
            ) }
          }

    data class ViewSection(
      val __typename: String,
      val clickTrackingEvent: ClickTrackingEvent?,
      val textString: String,
      val thumbnailImage: ThumbnailImage
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // A missing click tracking event is written as a null object rather than being skipped.
        // This matches its nullable entry at index 1.
        writer.writeObject(RESPONSE_FIELDS[1], clickTrackingEvent?.marshaller())
            writer.writeString(RESPONSE_FIELDS[2], textString)
            writer.writeObject(RESPONSE_FIELDS[3], thumbnailImage.marshaller())
            }

      companion object { 
        val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("clickTrackingEvent", "clickTrackingEvent", null, true, null),
            ResponseField.forString("textString", "textString", null, false, null),
            ResponseField.forObject("thumbnailImage", "thumbnailImage", null, false, null)
            ) }
          }

    data class ClickTrackingEvent(
      val __typename: String,
      val name: String,
      val properties: ICGraphQLMapWrapper
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], name)
        // The cast is needed because writeCustom takes a CustomTypeField. forCustomType declared
        // this entry with the JSON scalar type.
        writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, properties)
            }

      companion object { 
        val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("name", "name", null, false, null),
            ResponseField.forCustomType("properties", "properties", null, false, CustomType.JSON, null)
            ) }
          }

    data class ThumbnailImage(
      val __typename: String,
      val fragments: Fragments
    ) {
      /**
       * The ImageModel fragment is spread inline in the query. Its marshaller therefore writes
       * straight into this object, after __typename, not under its own key.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer -> 
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          val imageModelFragmentMarshaller = fragments.imageModel.marshaller()
          writer.writeFragment(imageModelFragmentMarshaller)
        }

      data class Fragments(
        val imageModel: ImageModel
      ) {
        companion object { 
          /**
           * The mapper reads the ImageModel fragment through this entry, not through the outer
           * RESPONSE_FIELDS.
           */
          val RESPONSE_FIELDS = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null))
        }
      }

      companion object { 
        val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("__typename", "__typename", null, false, null)
            ) }
          }

  companion object {
    const val OPERATION_ID: String = "2ce7c6f24196d74853d2f4c2900699c50ec6073c32ea989103e6e4e4593a6767"

    /**
     * Minified once, when the companion object is initialised. The document must include the
     * ImageModel fragment definition for the ...ImageModel spread to resolve. ${'$'} puts a
     * literal dollar sign into the raw string, and trimMargin strips the leading | margins.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query trendingSearches(${'$'}retailerInventorySessionToken: String!, ${'$'}limit: Int) {
          |  trendingSearches(retailerInventorySessionToken: ${'$'}retailerInventorySessionToken, limit: ${'$'}limit) {
          |    __typename
          |    viewSection {
          |      __typename
          |      clickTrackingEvent {
          |        __typename
          |        name
          |        properties
          |      }
          |      textString
          |      thumbnailImage {
          |        __typename
          |        ...ImageModel
          |      }
          |    }
          |  }
          |}
          |fragment ImageModel on Image {
          |  __typename
          |  altText
          |  height
          |  width
          |  templateUrl
          |  url
          |}
          """.trimMargin()
        )

    /**
     * Returns the same name as the query declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "trendingSearches"
    }
  }
}

/*
 * Defines a GraphQL query that fetches a retailer's popular and recent search terms in a single
 * request, for use with the Apollo client. The four constructor values become the query variables;
 * Apollo turns them into the request body along with OPERATION_ID or QUERY_DOCUMENT. The response
 * is read back into Data, which holds two lists whose items each carry an AutosuggestionData
 * fragment. Parsing and re-marshalling both index the shared companion RESPONSE_FIELDS arrays by
 * position, so field order in those arrays has to match the read and write code.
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
import com.instacart.client.autosuggest.fragment.AutosuggestionData
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString

/**
 * The four constructor values are the only inputs, and they are the only properties used by
 * data-class equals, hashCode and copy.
 */
data class PopularAndRecentSearchesQuery(
  val retailerInventorySessionToken: String,
  val popularLimit: Int,
  val recentLimit: Int,
  val autosuggestionSessionId: String
) : Query<PopularAndRecentSearchesQuery.Data, PopularAndRecentSearchesQuery.Data, Operation.Variables>, ICApolloOperation<PopularAndRecentSearchesQuery.Data, PopularAndRecentSearchesQuery.Data, Operation.Variables> {
  @Transient
  val variables: Operation.Variables =
  
      object : Operation.Variables() {
      // Keys must match the $-variable names in QUERY_DOCUMENT exactly, or the server sees the
      // variable as undefined.
      override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
              put("retailerInventorySessionToken", retailerInventorySessionToken)
              put("popularLimit", popularLimit)
              put("recentLimit", recentLimit)
              put("autosuggestionSessionId", autosuggestionSessionId)
          }
      // The session id is written through the ID custom-scalar adapter to match its ID!
      // declaration in the query, while the token is a plain String and the limits are Ints.
      override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
                writer.writeString("retailerInventorySessionToken", retailerInventorySessionToken)
                writer.writeInt("popularLimit", popularLimit)
                writer.writeInt("recentLimit", recentLimit)
                writer.writeCustom("autosuggestionSessionId", CustomType.ID, autosuggestionSessionId)
            }
      }

  /**
   * Returns the same cached object on every call rather than rebuilding it.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Delegates to Apollo's composer; autoPersist and withQueryDocument decide whether the body
   * carries the OPERATION_ID hash, the full QUERY_DOCUMENT, or both.
   */
  override fun composeRequestBody(
    autoPersist: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(
          this,
          autoPersist,
          withQueryDocument,
          scalarTypeAdapters
      )

  /**
   * Data is already the result type, so nothing is wrapped.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Reads fields in RESPONSE_FIELDS order, index 0 for popular and index 1 for recent. A null list
   * or a null element hits one of the !! operators and throws NullPointerException.
   * autosuggestionData is nullable because the fragment is only filled for the type names listed
   * in Fragments.RESPONSE_FIELDS.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data(
            retailerPopularSearchTermsV2 = it.readList(Data.RESPONSE_FIELDS[0]) { listItemReader ->
                listItemReader.readObject<RetailerPopularSearchTermsV2> { reader ->
                    RetailerPopularSearchTermsV2(
                        __typename = reader.readString(RetailerPopularSearchTermsV2.RESPONSE_FIELDS[0])!!,
                        fragments = RetailerPopularSearchTermsV2.Fragments(
                            autosuggestionData = reader.readFragment(RetailerPopularSearchTermsV2.Fragments.RESPONSE_FIELDS[0]) { reader ->
                                    AutosuggestionData.invoke(reader)
                                }
                        )
                    )
                }
            }!!.map { it!! },
            retailerRecentSearchTermsV2 = it.readList(Data.RESPONSE_FIELDS[1]) { listItemReader ->
                listItemReader.readObject<RetailerRecentSearchTermsV2> { reader ->
                    RetailerRecentSearchTermsV2(
                        __typename = reader.readString(RetailerRecentSearchTermsV2.RESPONSE_FIELDS[0])!!,
                        fragments = RetailerRecentSearchTermsV2.Fragments(
                            autosuggestionData = reader.readFragment(RetailerRecentSearchTermsV2.Fragments.RESPONSE_FIELDS[0]) { reader ->
                                    AutosuggestionData.invoke(reader)
                                }
                        )
                    )
                }
            }!!.map { it!! }
        )
    }

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun operationId(): String = OPERATION_ID

  /**
   * Both lists are non-null; an empty JSON array yields an empty list.
   */
  data class Data(
    val retailerPopularSearchTermsV2: List<RetailerPopularSearchTermsV2>,
    val retailerRecentSearchTermsV2: List<RetailerRecentSearchTermsV2>
  ) : Operation.Data {
    /**
     * Writes the lists in the same order the mapper reads them, delegating each item to its own
     * marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeList(RESPONSE_FIELDS[0], retailerPopularSearchTermsV2) { value, listItemWriter ->
            value?.forEach { value -> listItemWriter.writeObject(value.marshaller())}
          }
          writer.writeList(RESPONSE_FIELDS[1], retailerRecentSearchTermsV2) { value, listItemWriter ->
            value?.forEach { value -> listItemWriter.writeObject(value.marshaller())}
          }
      }

    companion object {
      /**
       * Each argument map points at a query variable by name, so Apollo's cache key resolves it
       * from valueMap. For example, popularLimit = 5 makes the popular field's limit argument 5,
       * while the recent field takes recentLimit instead. The false marks each list as
       * non-optional.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList("retailerPopularSearchTermsV2", "retailerPopularSearchTermsV2",
          mapOf<String, Any>(
          "limit" to mapOf(
            "kind" to "Variable",
            "variableName" to "popularLimit"
          ),
          "retailerInventorySessionToken" to mapOf(
            "kind" to "Variable",
            "variableName" to "retailerInventorySessionToken"
          ),
          "autosuggestionSessionId" to mapOf(
            "kind" to "Variable",
            "variableName" to "autosuggestionSessionId"
          )
        ), false, emptyList()),
          ResponseField.forList("retailerRecentSearchTermsV2", "retailerRecentSearchTermsV2",
          mapOf<String, Any>(
          "limit" to mapOf(
            "kind" to "Variable",
            "variableName" to "recentLimit"
          ),
          "retailerInventorySessionToken" to mapOf(
            "kind" to "Variable",
            "variableName" to "retailerInventorySessionToken"
          ),
          "autosuggestionSessionId" to mapOf(
            "kind" to "Variable",
            "variableName" to "autosuggestionSessionId"
          )
        ), false, emptyList())
      )
    }
  }

  /**
   * A popular search term: the server type name plus the shared autosuggestion fragment.
   */
  data class RetailerPopularSearchTermsV2(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes __typename first, then the fragment's own fields. A null fragment passes null to
     * writeFragment.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeFragment(fragments.autosuggestionData?.marshaller())
    }

    data class Fragments(
      val autosuggestionData: AutosuggestionData?
    ) {
      companion object {
        /**
         * The type condition lists the three concrete autosuggestion types handled by the
         * fragment's inline spreads in QUERY_DOCUMENT.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename",
            "__typename", listOf(
                ResponseField.Condition.typeCondition(
                arrayOf("AutosuggestAisleAutosuggestion", "AutosuggestDepartmentAutosuggestion", "AutosuggestSearchTermAutosuggestion")
            )))
        )
      }
    }

    companion object {
      /**
       * The mapper and the marshaller read and write only index 0 of this array.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, emptyList()),
          ResponseField.forString("__typename", "__typename", null, false, emptyList())
      )
    }
  }

  /**
   * Same shape as RetailerPopularSearchTermsV2, kept as its own type because it maps the
   * retailerRecentSearchTermsV2 field.
   */
  data class RetailerRecentSearchTermsV2(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Same order as the popular marshaller: the type name first, then the fragment fields.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeFragment(fragments.autosuggestionData?.marshaller())
    }

    data class Fragments(
      val autosuggestionData: AutosuggestionData?
    ) {
      companion object {
        /**
         * Must list the same types as the popular fragment's condition, since both fields spread
         * the same AutosuggestionData fragment.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename",
            "__typename", listOf(
                ResponseField.Condition.typeCondition(
                arrayOf("AutosuggestAisleAutosuggestion", "AutosuggestDepartmentAutosuggestion", "AutosuggestSearchTermAutosuggestion")
            )))
        )
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, emptyList()),
          ResponseField.forString("__typename", "__typename", null, false, emptyList())
      )
    }
  }

  companion object {
    /**
     * ${'$'} emits a literal dollar sign inside the Kotlin raw string. trimMargin strips the
     * leading | margins before QueryDocumentMinifier collapses the whitespace. The document
     * includes ImageModel and TrackingEvent because AutosuggestionData spreads them, and it must
     * list every fragment it references.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query PopularAndRecentSearches(${'$'}retailerInventorySessionToken: String!, ${'$'}popularLimit: Int!, ${'$'}recentLimit: Int!, ${'$'}autosuggestionSessionId: ID!) {
        |  retailerPopularSearchTermsV2(limit: ${'$'}popularLimit, retailerInventorySessionToken: ${'$'}retailerInventorySessionToken, autosuggestionSessionId: ${'$'}autosuggestionSessionId) {
        |    __typename
        |    ...AutosuggestionData
        |  }
        |  retailerRecentSearchTermsV2(limit: ${'$'}recentLimit, retailerInventorySessionToken: ${'$'}retailerInventorySessionToken, autosuggestionSessionId: ${'$'}autosuggestionSessionId) {
        |    __typename
        |    ...AutosuggestionData
        |  }
        |}
        |fragment AutosuggestionData on AutosuggestRetailerAutosuggestion {
        |  __typename
        |  ... on AutosuggestAisleAutosuggestion {
        |    relativeUrl
        |    viewSection {
        |      __typename
        |      textString
        |      thumbnailImage {
        |        __typename
        |        ...ImageModel
        |      }
        |      trackingProperties
        |      clickTrackingEvent {
        |        __typename
        |        ...TrackingEvent
        |      }
        |    }
        |  }
        |  ... on AutosuggestDepartmentAutosuggestion {
        |    relativeUrl
        |    viewSection {
        |      __typename
        |      textString
        |      thumbnailImage {
        |        __typename
        |        ...ImageModel
        |      }
        |      trackingProperties
        |      clickTrackingEvent {
        |        __typename
        |        ...TrackingEvent
        |      }
        |    }
        |  }
        |  ... on AutosuggestSearchTermAutosuggestion {
        |    relativeUrl
        |    viewSection {
        |      __typename
        |      textString
        |      thumbnailImage {
        |        __typename
        |        ...ImageModel
        |      }
        |      trackingProperties
        |      clickTrackingEvent {
        |        __typename
        |        ...TrackingEvent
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
        |fragment TrackingEvent on Tracking {
        |  __typename
        |  name
        |  properties
        |}
        """.trimMargin()
    )

    /**
     * Sent in place of the document when automatic persisted queries are used, so it has to stay
     * in step with QUERY_DOCUMENT.
     */
    const val OPERATION_ID: String = "60f41d4df92f5a4b14c7e72fe8d19ad938b71b2b84d21431c1b26552b0a5a5c0"

    /**
     * Must equal the operation name declared in QUERY_DOCUMENT, PopularAndRecentSearches.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "PopularAndRecentSearches"
    }
  }
}

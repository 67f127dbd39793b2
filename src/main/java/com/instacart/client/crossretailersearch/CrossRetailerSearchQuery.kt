/*
 * Describes one GraphQL query that searches across several retailers at once and turns its JSON
 * reply into typed objects. A caller builds the query from its seven constructor values. Apollo
 * then reads variables() to write the request variables, operationId() or queryDocument() to
 * identify the operation, and responseFieldMapper() to parse the reply into Data. Data holds one
 * SearchCrossRetailerResults, which in turn holds the CrossRetailerResult fragment. Each
 * marshaller() writes that same tree back out in the order it was read, and the variables object
 * only reads the constructor properties.
 */
package com.instacart.client.crossretailersearch

import com.instacart.client.apollo.ICApolloOperation

import com.apollographql.apollo.api.Input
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
import com.instacart.client.crossretailersearch.fragment.CrossRetailerResult
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.SearchAvailableRetailer
import okio.ByteString

/**
 * Each constructor value becomes a GraphQL variable of the same name. autosuggestImpressionId is
 * the only optional one; it is wrapped in Input so that an absent value can be told apart from a
 * value that is set to null.
 */
data class CrossRetailerSearchQuery(
  val query: String,
  val zoneId: String,
  val postalCode: String,
  val availableRetailers: List<SearchAvailableRetailer>,
  val pageViewId: String,
  val autosuggestImpressionId: Input<String>,
  val disableAutocorrect: Boolean
) : Query<CrossRetailerSearchQuery.Data, CrossRetailerSearchQuery.Data, Operation.Variables>, ICApolloOperation<CrossRetailerSearchQuery.Data, CrossRetailerSearchQuery.Data, Operation.Variables> {
    /**
     * Fixed identifier for the operation, used in place of or alongside the document text when
     * persisted queries are used.
     */
    override fun operationId(): String =
            "9d4dca530e13cf71b0ebe8988a90462aa57fa24356ebd6d7775c0e39323407c5"

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Delegates to Apollo's composer, which reads operationId(), queryDocument() and variables()
     * from this object; with withQueryDocument false, the document text is left out of the body.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
            OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = autoPersistQueries,
                withQueryDocument = withQueryDocument,
                scalarTypeAdapters = scalarTypeAdapters
            )

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Plain key/value view of the variables, for callers that need a map rather than a JSON
        // writer.
        override fun valueMap(): Map<String, Any?> =
                mutableMapOf<String, Any?>().apply {
                    put("query", query)
                    put("zoneId", zoneId)
                    put("postalCode", postalCode)
                    put("availableRetailers", availableRetailers)
                    put("pageViewId", pageViewId)
                    // An absent Input leaves the key out entirely, while a defined Input holding
                    // null puts autosuggestImpressionId -> null. The server therefore sees either
                    // a missing variable or an explicit null.
                    if (autosuggestImpressionId.defined) {
                        put("autosuggestImpressionId", autosuggestImpressionId.value)
                    }
                    put("disableAutocorrect", disableAutocorrect)
                }

        // Writes the same variables as valueMap straight to JSON. zoneId and pageViewId go through
        // CustomType.ID because the document declares them as ID!.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeString("query", query)
            writer.writeCustom("zoneId", CustomType.ID, zoneId)
            writer.writeString("postalCode", postalCode)
            // Each retailer writes itself as a nested object through its own marshaller, in list
            // order.
            writer.writeList("availableRetailers") { listItemWriter ->
                availableRetailers.forEach {
                    listItemWriter.writeObject(it.marshaller())
                }
            }
            writer.writeCustom("pageViewId", CustomType.ID, pageViewId)
            if (autosuggestImpressionId.defined) {
                writer.writeString("autosuggestImpressionId", autosuggestImpressionId.value)
            }
            writer.writeBoolean("disableAutocorrect", disableAutocorrect)
        }
    }

    override fun variables(): Operation.Variables = variables

    /**
     * Parsing of the top-level data object starts in Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
            ResponseFieldMapper<Data> { responseReader -> Data(reader = responseReader) }

    /**
     * Data is both the parsed type and the returned type, so the value passes through unchanged,
     * null included.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Root of the reply, holding the single searchCrossRetailerResults field.
     */
    data class Data(
        val searchCrossRetailerResults: SearchCrossRetailerResults
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], searchCrossRetailerResults.marshaller())
        }

        companion object {
            /**
             * The argument map ties each field argument to the query variable of the same name, so
             * Apollo resolves the field with the current variables() values. The false marks the
             * field as non-null.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("searchCrossRetailerResults", "searchCrossRetailerResults", mapOf("query" to mapOf("kind" to "Variable", "variableName" to "query"), "zoneId" to mapOf("kind" to "Variable", "variableName" to "zoneId"), "postalCode" to mapOf("kind" to "Variable", "variableName" to "postalCode"), "availableRetailers" to mapOf("kind" to "Variable", "variableName" to "availableRetailers"), "pageViewId" to mapOf("kind" to "Variable", "variableName" to "pageViewId"), "autosuggestImpressionId" to mapOf("kind" to "Variable", "variableName" to "autosuggestImpressionId"), "disableAutocorrect" to mapOf("kind" to "Variable", "variableName" to "disableAutocorrect")), false, null)
            )

            /**
             * The !! throws a NullPointerException if the reader returns null for this field,
             * which the document declares non-null.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                searchCrossRetailerResults = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                    SearchCrossRetailerResults.invoke (
                        reader = reader
                    )
                }!!
            )
        }
    }

    /**
     * Wraps the result object: its GraphQL type name, plus the fields spread in through the
     * CrossRetailerResult fragment.
     */
    data class SearchCrossRetailerResults(
        val __typename: String,
        val fragments: Fragments
    ) {
        override fun toString(): String = "SearchCrossRetailerResults(__typename=$__typename, fragments=$fragments)"

        /**
         * Uses the usual 31-multiplier combination. For example, a typename hash of 3 and a
         * fragments hash of 5 give 3*31+5 = 98. It uses the same two fields that equals compares.
         */
        override fun hashCode(): Int = __typename.hashCode() * 31 + fragments.hashCode()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SearchCrossRetailerResults) return false
            return __typename == other.__typename && fragments == other.fragments
        }

        /**
         * Writes __typename first and then lets the fragment write its own fields into the same
         * object, which mirrors the read order in invoke.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            val crossRetailerResult = fragments.crossRetailerResult
            writer.writeFragment(crossRetailerResult.marshaller())
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * __typename is read first. The fragment is then read from the same reader rather than
             * from a nested object, because the fragment's fields sit beside __typename in the
             * JSON.
             */
            operator fun invoke(reader: ResponseReader): SearchCrossRetailerResults = SearchCrossRetailerResults(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                fragments = Fragments(
                    crossRetailerResult = reader.readFragment(Fragments.RESPONSE_FIELDS[0]) { reader ->
                        CrossRetailerResult(
                            reader
                        )
                    }!!
                )
            )
        }

        /**
         * Groups the fragments spread on this selection; here that is only CrossRetailerResult,
         * and it is non-null.
         */
        data class Fragments(
            val crossRetailerResult: CrossRetailerResult
        ) {
            override fun toString(): String = "Fragments(crossRetailerResult=$crossRetailerResult)"

            override fun hashCode(): Int = crossRetailerResult.hashCode()

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false
                return crossRetailerResult == other.crossRetailerResult
            }

            companion object {
                /**
                 * Entry keyed on __typename that readFragment is given when reading
                 * CrossRetailerResult from the current object.
                 */
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
            }
        }
    }

    companion object {
        /**
         * Name sent with the request; it matches the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "CrossRetailerSearch"
        }

        /**
         * Full text of the operation and its three fragments, minified once when the companion is
         * initialized. ${'$'} yields a literal dollar sign inside the raw string, and trimMargin
         * strips everything up to each '|'. Any field selected here must also be read by the
         * fragment classes that parse the reply.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                    """
            |query CrossRetailerSearch(${'$'}query: String!, ${'$'}zoneId: ID!, ${'$'}postalCode: String!, ${'$'}availableRetailers: [SearchAvailableRetailer!]!, ${'$'}pageViewId: ID!, ${'$'}autosuggestImpressionId: String, ${'$'}disableAutocorrect: Boolean!) {
            |  searchCrossRetailerResults(query: ${'$'}query, zoneId: ${'$'}zoneId, postalCode: ${'$'}postalCode, availableRetailers: ${'$'}availableRetailers, pageViewId: ${'$'}pageViewId, autosuggestImpressionId: ${'$'}autosuggestImpressionId, disableAutocorrect: ${'$'}disableAutocorrect) {
            |    __typename
            |    ...CrossRetailerResult
            |  }
            |}
            |fragment CrossRetailerResult on SearchCrossRetailerSearchResults {
            |  __typename
            |  term
            |  results {
            |    __typename
            |    retailerId
            |    retailerProductIds
            |  }
            |  recipeIds
            |  retailers {
            |    __typename
            |    ...CrossRetailerRetailer
            |  }
            |  viewSection {
            |    __typename
            |    showRecipesVariant
            |    zeroResult {
            |      __typename
            |      bodyString
            |      primaryImage {
            |        __typename
            |        ...ImageModel
            |      }
            |      titleString
            |    }
            |    reformulation {
            |      __typename
            |      noResultsForString
            |      searchInsteadForString
            |      showingResultsForString
            |    }
            |    trackingProperties
            |  }
            |}
            |fragment CrossRetailerRetailer on SearchMatchedRetailer {
            |  __typename
            |  available
            |  id
            |  name
            |  viewSection {
            |    __typename
            |    messageString
            |    logoImage {
            |      __typename
            |      ...ImageModel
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
    }
}

/*
 * Builds the GraphQL request that fetches two lists of retailer suggestions for one search query:
 * often-searched-next terms and autosuggestions. It also turns the response back into typed Kotlin
 * objects. The three constructor strings feed both the variables object, which serializes them
 * into the request, and equals/hashCode, so two instances built from the same strings compare
 * equal. composeRequestBody sends the minified QUERY_DOCUMENT with those variables.
 * responseFieldMapper then reads the reply into Data through the RESPONSE_FIELDS arrays, and
 * Data.marshaller writes it back out through the same arrays in the same order.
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
 * Holds the three values every request needs. All three are non-null and reach both top-level
 * fields as arguments through the variable references in Data.RESPONSE_FIELDS.
 */
class OftenSearchedNextAndAutosuggestionsQuery(
    val retailerInventorySessionToken: String,
    val query: String,
    val autosuggestionSessionId: String
) : Query<OftenSearchedNextAndAutosuggestionsQuery.Data, OftenSearchedNextAndAutosuggestionsQuery.Data, Operation.Variables>, ICApolloOperation<OftenSearchedNextAndAutosuggestionsQuery.Data, OftenSearchedNextAndAutosuggestionsQuery.Data, Operation.Variables> {

    /**
     * Marked transient so JVM serialization skips this object. It only reads the constructor
     * properties and keeps no state of its own.
     */
    @Transient
    val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            // LinkedHashMap keeps insertion order, so the map lists the variables in the order the
            // query declares them and the marshaller writes them.
            val map = LinkedHashMap<String, Any>()
            map["retailerInventorySessionToken"] = retailerInventorySessionToken
            map["query"] = query
            map["autosuggestionSessionId"] = autosuggestionSessionId
            return map
        }

        // Writes the variables into the request JSON. The names must match the $-variables
        // declared in QUERY_DOCUMENT, or the server cannot bind them.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeString("retailerInventorySessionToken", retailerInventorySessionToken)
                writer.writeString("query", query)
                // Declared as ID! in the query, so this value goes through the adapter for
                // CustomType.ID rather than writeString.
                writer.writeCustom("autosuggestionSessionId", CustomType.ID, autosuggestionSessionId)
            }
        }
    }

    /**
     * Delegates to Apollo's composer, which takes this query's operationId, name, document and
     * variables. autoPersistQueries and withQueryDocument decide whether the persisted-query id,
     * the document text or both go into the body.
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

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Constant id paired with QUERY_DOCUMENT. The composer above includes it when persisted
     * queries are enabled.
     */
    override fun operationId(): String = "6e8cd6f7a78e061bd0e64c12042b7f03e8ee1a8f188399c5ce0a5e5e2c49c1a7"

    /**
     * Reads the two top-level lists in the order of Data.RESPONSE_FIELDS. Each list and each
     * element is forced with !!, so a null list or null element throws NullPointerException
     * instead of producing a partial Data. In the first list the fragment result is kept as is and
     * may be null. In the second it is forced with !!, so a missing fragment fails the whole read.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader ->
            Data(
                retailerOftenSearchedNextSearchTermsV2 = responseReader.readList(Data.RESPONSE_FIELDS[0]) { listItemReader ->
                    listItemReader.readObject { reader ->
                        OftenSearchedNextAndAutosuggestionsQuery.RetailerOftenSearchedNextSearchTermsV2(
                            __typename = reader.readString(OftenSearchedNextAndAutosuggestionsQuery.RetailerOftenSearchedNextSearchTermsV2.RESPONSE_FIELDS[0])!!,
                            fragments = OftenSearchedNextAndAutosuggestionsQuery.RetailerOftenSearchedNextSearchTermsV2.Fragments(
                                autosuggestionData = reader.readFragment(OftenSearchedNextAndAutosuggestionsQuery.RetailerOftenSearchedNextSearchTermsV2.Fragments.RESPONSE_FIELDS[0]) { reader ->
                                    AutosuggestionData.invoke(reader)
                                }
                            )
                        )
                    }
                }!!.map { it!! },
                retailerAutosuggestionsV2 = responseReader.readList(Data.RESPONSE_FIELDS[1]) { listItemReader ->
                    listItemReader.readObject { reader ->
                        OftenSearchedNextAndAutosuggestionsQuery.RetailerAutosuggestionsV2(
                            __typename = reader.readString(OftenSearchedNextAndAutosuggestionsQuery.RetailerAutosuggestionsV2.RESPONSE_FIELDS[0])!!,
                            fragments = OftenSearchedNextAndAutosuggestionsQuery.RetailerAutosuggestionsV2.Fragments(
                                autosuggestionData = reader.readFragment(OftenSearchedNextAndAutosuggestionsQuery.RetailerAutosuggestionsV2.Fragments.RESPONSE_FIELDS[0]) { reader ->
                                    AutosuggestionData.invoke(reader)
                                }!!
                            )
                        )
                    }
                }!!.map { it!! }
            )
        }
    }

    /**
     * Returns the same object on every call, and its methods read the current constructor values.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * No wrapping: callers get the Data exactly as the mapper built it.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Shows only the three variable values, not the query text.
     */
    override fun toString(): String {
        return "OftenSearchedNextAndAutosuggestionsQuery(retailerInventorySessionToken=$retailerInventorySessionToken, query=$query, autosuggestionSessionId=$autosuggestionSessionId)"
    }

    /**
     * Equality rests only on the three variable strings, matching hashCode below, so identical
     * token, text and session make equal queries.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OftenSearchedNextAndAutosuggestionsQuery) return false
        if (retailerInventorySessionToken != other.retailerInventorySessionToken) return false
        if (query != other.query) return false
        if (autosuggestionSessionId != other.autosuggestionSessionId) return false
        return true
    }

    /**
     * Standard 31-multiplier hash over the same fields, in the same order as equals. With field
     * hashes a, b and c the result is (31*a + b)*31 + c, and Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = retailerInventorySessionToken.hashCode()
        result = 31 * result + query.hashCode()
        result = 31 * result + autosuggestionSessionId.hashCode()
        return result
    }

    /**
     * Both lists are non-null and, once built by the mapper, contain no null elements. Their order
     * follows the order of the fields in the query.
     */
    data class Data(
        val retailerOftenSearchedNextSearchTermsV2: List<RetailerOftenSearchedNextSearchTermsV2>,
        val retailerAutosuggestionsV2: List<RetailerAutosuggestionsV2>
    ) : Operation.Data {
        /**
         * Mirrors the mapper: it writes each list under its ResponseField, then for every item
         * writes its __typename followed by its fragment.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeList(Data.RESPONSE_FIELDS[0], retailerOftenSearchedNextSearchTermsV2) { value, listItemWriter ->
                    value?.forEach { item -> listItemWriter.writeObject(ResponseFieldMarshaller { writer ->
                        writer.writeString(RetailerOftenSearchedNextSearchTermsV2.RESPONSE_FIELDS[0], item.__typename)
                        // Safe call because this list's fragment is nullable; an absent fragment
                        // passes a null marshaller to writeFragment.
                        writer.writeFragment(item.fragments.autosuggestionData?.marshaller())
                    }) }
                }
                writer.writeList(Data.RESPONSE_FIELDS[1], retailerAutosuggestionsV2) { value, listItemWriter ->
                    value?.forEach { item -> listItemWriter.writeObject(ResponseFieldMarshaller { writer ->
                        writer.writeString(RetailerAutosuggestionsV2.RESPONSE_FIELDS[0], item.__typename)
                        // The fragment is non-null in this list, so its marshaller is called
                        // directly.
                        writer.writeFragment(item.fragments.autosuggestionData.marshaller())
                    }) }
                }
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forList("retailerOftenSearchedNextSearchTermsV2", "retailerOftenSearchedNextSearchTermsV2", mapOf(
                    "retailerInventorySessionToken" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "retailerInventorySessionToken"),
                    "query" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "query"),
                    "autosuggestionSessionId" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "autosuggestionSessionId")), false, emptyList()),
                ResponseField.forList("retailerAutosuggestionsV2", "retailerAutosuggestionsV2", mapOf(
                    "retailerInventorySessionToken" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "retailerInventorySessionToken"),
                    "query" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "query"),
                    "autosuggestionSessionId" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "autosuggestionSessionId")), false, emptyList())
            )
        }
    }

    /**
     * One item of the often-searched-next list: its GraphQL type name plus the shared
     * AutosuggestionData fragment.
     */
    data class RetailerOftenSearchedNextSearchTermsV2(
        val __typename: String,
        val fragments: OftenSearchedNextAndAutosuggestionsQuery.RetailerOftenSearchedNextSearchTermsV2.Fragments
    ) {
        /**
         * Nullable here because the fragment field below carries a type condition.
         */
        data class Fragments(
            val autosuggestionData: AutosuggestionData?
        ) {
            companion object {
                /**
                 * The type condition limits the fragment to the three concrete autosuggestion
                 * types, the same three that have inline selections in the AutosuggestionData
                 * fragment of QUERY_DOCUMENT.
                 */
                val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", listOf(
                        ResponseField.Condition.typeCondition(arrayOf("AutosuggestAisleAutosuggestion", "AutosuggestDepartmentAutosuggestion", "AutosuggestSearchTermAutosuggestion"))))
                )
            }
        }

        companion object {
            /**
             * Both entries describe __typename; the mapper and the marshaller only use index 0.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, emptyList())
            )
        }
    }

    /**
     * One item of the autosuggestions list. It has the same shape as the class above, but its
     * fragment is required.
     */
    data class RetailerAutosuggestionsV2(
        val __typename: String,
        val fragments: OftenSearchedNextAndAutosuggestionsQuery.RetailerAutosuggestionsV2.Fragments
    ) {
        data class Fragments(
            val autosuggestionData: AutosuggestionData
        ) {
            companion object {
                /**
                 * No type condition, unlike the first list's fragment field. The property above is
                 * non-null, and the mapper forces it with !!.
                 */
                val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", emptyList())
                )
            }
        }

        companion object {
            /**
             * Same pair of __typename entries as above; only index 0 is read or written.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, emptyList())
            )
        }
    }

    companion object {
        /**
         * Must equal the operation name declared in QUERY_DOCUMENT. It is sent in the request body
         * together with the document or the operation id.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "OftenSearchedNextAndAutosuggestions"
            }
        }

        /**
         * In this raw string, trimMargin drops each line's indentation and leading "|". ${'$'}
         * puts a literal $ before each variable name, because a bare $ would start Kotlin
         * interpolation, and minify then collapses the whitespace. The document declares the
         * variables as String!, String! and ID!, matching the marshaller above. It also pulls
         * ImageModel and TrackingEvent into AutosuggestionData, whose three inline branches select
         * identical fields.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query OftenSearchedNextAndAutosuggestions(${'$'}retailerInventorySessionToken: String!, ${'$'}query: String!, ${'$'}autosuggestionSessionId: ID!) {
        |  retailerOftenSearchedNextSearchTermsV2(retailerInventorySessionToken: ${'$'}retailerInventorySessionToken, query: ${'$'}query, autosuggestionSessionId: ${'$'}autosuggestionSessionId) {
        |    __typename
        |    ...AutosuggestionData
        |  }
        |  retailerAutosuggestionsV2(retailerInventorySessionToken: ${'$'}retailerInventorySessionToken, query: ${'$'}query, autosuggestionSessionId: ${'$'}autosuggestionSessionId) {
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
        """.trimMargin())
    }
}

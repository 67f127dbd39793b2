/*
 * Builds the GraphQL request that asks the server for cross-retailer search autosuggestions, and
 * turns the JSON reply back into typed objects. The constructor arguments feed two paths. The
 * variables object writes them into the request body and also exposes them as a map, while
 * RESPONSE_FIELDS refers to them by name. composeRequestBody hands the whole operation (id,
 * minified document and variables) to Apollo's body composer. On the way back, responseFieldMapper
 * reads a list of suggestion objects, each a __typename plus an AutosuggestSearchCrossRetailer
 * fragment, and Data.marshaller writes the same shape out again in the same order.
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.autosuggest.fragment.AutosuggestSearchCrossRetailer
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString
import java.io.IOException

/**
 * Holds the input for one request. equals and hashCode cover all five arguments, so two instances
 * with the same text, retailers, limit, zone and session compare equal. Any change, such as a new
 * autosuggestionSessionId, makes a distinct operation.
 */
class CrossRetailerSearchAutosuggestionsQuery(
    val query: String,
    val retailerIds: List<String>,
    val limit: Int,
    val zoneId: String,
    val autosuggestionSessionId: String
) : Query<CrossRetailerSearchAutosuggestionsQuery.Data, CrossRetailerSearchAutosuggestionsQuery.Data, Operation.Variables>, ICApolloOperation<CrossRetailerSearchAutosuggestionsQuery.Data, CrossRetailerSearchAutosuggestionsQuery.Data, Operation.Variables> {
    @Transient
    private val variables : Operation.Variables = object : Operation.Variables() {
        // Writes the five variables in the order the document declares them. Every name passed to
        // the writer must equal a $ variable in QUERY_DOCUMENT, because the server binds values by
        // name.
        override fun marshaller(): InputFieldMarshaller {
            return object : com.apollographql.apollo.api.internal.InputFieldMarshaller {
                @Throws(IOException::class)
                override fun marshal(writer: com.apollographql.apollo.api.internal.InputFieldWriter) {
                    writer.writeString("query", query)
                    // Each id goes through the ID custom scalar, matching [ID!]! in the document.
                    // An empty retailerIds still writes an empty list rather than leaving the
                    // field out.
                    writer.writeList("retailerIds") { listItemWriter ->
                        retailerIds.forEach { retailerIds -> listItemWriter.writeCustom(CustomType.ID, retailerIds) }
                    }
                    writer.writeInt("limit", limit)
                    // zoneId and autosuggestionSessionId are written through the ID scalar rather
                    // than as plain strings, to match their ID! declarations.
                    writer.writeCustom("zoneId", CustomType.ID, zoneId)
                    writer.writeCustom("autosuggestionSessionId", CustomType.ID, autosuggestionSessionId)
                }
            }
        }

        // Holds the same five values keyed by variable name, but not encoded: retailerIds stays
        // the Kotlin list and limit is boxed. The RESPONSE_FIELDS arguments of kind Variable name
        // their values by these same keys.
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["query"] = query
            result["retailerIds"] = retailerIds
            result["limit"] = limit
            result["zoneId"] = zoneId
            result["autosuggestionSessionId"] = autosuggestionSessionId
            return result
        }
    }

    /**
     * Delegates to OperationRequestBodyComposer, which takes operationId, queryDocument and
     * variables from this class. The two flags choose whether the persisted-query id, the full
     * document or both go into the body.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Data is already the result type, so the parsed response is passed through unchanged, null
     * included.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                // Reads the top-level list with Data.RESPONSE_FIELDS[0], then reads each element
                // as an object: __typename comes from the first suggestion field, and the fragment
                // is handed to AutosuggestSearchCrossRetailer.invoke. The !! after readList throws
                // if the list is null or missing. map { it!! } throws on any null element, so a
                // reply like [obj, null] fails the whole parse instead of dropping one entry. An
                // empty list yields a Data holding an empty list.
                return Data(responseReader.readList(Data.RESPONSE_FIELDS[0]) { listItemReader ->listItemReader.readObject { reader -> CrossRetailerSearchAutosuggestion(
                    reader.readString(CrossRetailerSearchAutosuggestion.RESPONSE_FIELDS[0])!!,
                    CrossRetailerSearchAutosuggestion.Fragments(reader.readFragment(CrossRetailerSearchAutosuggestion.Fragments.RESPONSE_FIELDS[0]) { reader -> AutosuggestSearchCrossRetailer.invoke(reader) }!!)
                ) } }!!.map { it!! }
                )
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CrossRetailerSearchAutosuggestionsQuery) return false

        if (query != other.query) return false
        if (retailerIds != other.retailerIds) return false
        if (limit != other.limit) return false
        if (zoneId != other.zoneId) return false
        if (autosuggestionSessionId != other.autosuggestionSessionId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = query.hashCode()
        result = 31 * result + retailerIds.hashCode()
        // limit is already an Int, so it is added as it is. For example, query hash 1, empty list
        // hash 1 and limit 5 give 31*(31*1+1)+5 = 997 before zoneId is folded in.
        result = 31 * result + limit
        result = 31 * result + zoneId.hashCode()
        result = 31 * result + autosuggestionSessionId.hashCode()
        return result
    }

    override fun toString(): String {
        return "CrossRetailerSearchAutosuggestionsQuery(query=$query, retailerIds=$retailerIds, limit=$limit, zoneId=$zoneId, autosuggestionSessionId=$autosuggestionSessionId)"
    }

    /**
     * Root of the reply. It holds the suggestions in the order the server sent them, and the list
     * is never null once parsed.
     */
    class Data(
        val crossRetailerSearchAutosuggestions: List<CrossRetailerSearchAutosuggestion>
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Runs responseFieldMapper in reverse. For each suggestion it writes
                    // __typename under the same key the reader uses, then lets the fragment's own
                    // marshaller write its fields into the same object. The null check guards the
                    // callback's nullable parameter; the property itself is non-null.
                    writer.writeList(RESPONSE_FIELDS[0], crossRetailerSearchAutosuggestions) { list, listItemWriter -> if (list != null) list.forEach {item -> listItemWriter.writeObject(object : ResponseFieldMarshaller { override fun marshal(writer: ResponseWriter) { writer.writeString(CrossRetailerSearchAutosuggestion.RESPONSE_FIELDS[0], item.__typename); writer.writeFragment(item.fragments.autosuggestSearchCrossRetailer.marshaller()) } }) } }
                }
            }
        }

        companion object {
            /**
             * Declares one list field whose five arguments are all variable references. Each
             * variableName must match a key in valueMap and a $ variable in the document.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forList("crossRetailerSearchAutosuggestions", "crossRetailerSearchAutosuggestions", mapOf(Pair("query",
                        mapOf(Pair("kind", "Variable"), Pair("variableName", "query"))),
                        Pair("retailerIds", mapOf(Pair("kind", "Variable"),
                                Pair("variableName", "retailerIds"))),
                        Pair("limit", mapOf(Pair("kind", "Variable"), Pair("variableName",
                                "limit"))),
                        Pair("zoneId", mapOf(Pair("kind", "Variable"), Pair("variableName",
                                "zoneId"))),
                        Pair("autosuggestionSessionId", mapOf(Pair("kind", "Variable"),
                                Pair("variableName", "autosuggestionSessionId")))), false, listOf())
            )
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (crossRetailerSearchAutosuggestions != other.crossRetailerSearchAutosuggestions) return false

            return true
        }

        override fun hashCode(): Int {
            return crossRetailerSearchAutosuggestions.hashCode()
        }

        override fun toString(): String {
            return "Data(crossRetailerSearchAutosuggestions=$crossRetailerSearchAutosuggestions)"
        }
    }

    /**
     * Represents one suggestion: the concrete GraphQL type name, plus the data selected by the
     * AutosuggestSearchCrossRetailer fragment in QUERY_DOCUMENT.
     */
    class CrossRetailerSearchAutosuggestion(
        val __typename: String,
        val fragments: Fragments
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CrossRetailerSearchAutosuggestion) return false

            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun toString(): String {
            return "CrossRetailerSearchAutosuggestion(__typename=$__typename, fragments=$fragments)"
        }

        companion object {
            /**
             * Index 0 is the key that both responseFieldMapper and Data.marshaller use for
             * __typename, which keeps the read and the write symmetric.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, listOf()),
                ResponseField.forString("__typename", "__typename", null, false, listOf())
            )
        }
        /**
         * Keeps the fragment data apart from the suggestion's own __typename. Equality and hashing
         * delegate to the single fragment value.
         */
        class Fragments(
            val autosuggestSearchCrossRetailer: AutosuggestSearchCrossRetailer
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false

                if (autosuggestSearchCrossRetailer != other.autosuggestSearchCrossRetailer) return false

                return true
            }

            override fun hashCode(): Int {
                return autosuggestSearchCrossRetailer.hashCode()
            }

            override fun toString(): String {
                return "Fragments(autosuggestSearchCrossRetailer=$autosuggestSearchCrossRetailer)"
            }

            companion object {
                /**
                 * Fragment field keyed on __typename. responseFieldMapper passes it to
                 * readFragment, and AutosuggestSearchCrossRetailer.invoke then parses the object.
                 */
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", listOf())
                )
            }
        }
    }

    companion object {
        /**
         * Returned by operationId(), so this is the value OperationRequestBodyComposer can send
         * when the request goes by id rather than by full document text.
         */
        @JvmField
        val OPERATION_ID = "2a8b828dbd7fd466248709890abdf0fbd8cad620d60facae448525abfa01e66c"
        /**
         * Minified once, when the companion object is initialised. It carries the operation
         * together with every fragment it spreads, including ImageModel and TrackingEvent, which
         * are nested inside AutosuggestSearchCrossRetailer. Its selections are what the response
         * readers expect to find, so any edit here must be matched in the mapping code.
         */
        @JvmField
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify("query CrossRetailerSearchAutosuggestions(\$query: String!, \$retailerIds: [ID!]!, \$limit: Int!, \$zoneId: ID!, \$autosuggestionSessionId: ID!) {\n" +
                "  crossRetailerSearchAutosuggestions(query: \$query, retailerIds: \$retailerIds, limit: \$limit, zoneId: \$zoneId, autosuggestionSessionId: \$autosuggestionSessionId) {\n" +
                "    __typename\n" +
                "    ...AutosuggestSearchCrossRetailer\n" +
                "  }\n" +
                "}\n" +
                "fragment AutosuggestSearchCrossRetailer on AutosuggestCrossRetailerSearchAutosuggestion {\n" +
                "  __typename\n" +
                "  ... on AutosuggestCrossRetailerSearchSearchTermAutosuggestion {\n" +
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
                "  ... on AutosuggestRetailerStorefrontAutosuggestion {\n" +
                "    retailerId\n" +
                "    retailerSlug\n" +
                "    viewSection {\n" +
                "      __typename\n" +
                "      textString\n" +
                "      retailerImage {\n" +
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
                "}")
        /**
         * name() returns this shared instance. Its string matches the operation name declared in
         * QUERY_DOCUMENT.
         */
        @JvmField
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "CrossRetailerSearchAutosuggestions"
            }
        }
    }
}

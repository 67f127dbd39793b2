/*
 * Defines the GraphQL operation named Search for the Apollo client. The constructor holds the
 * twelve request variables, the variables object turns them into request JSON, and the
 * composeRequestBody overloads pass the whole operation to OperationRequestBodyComposer. Responses
 * come back through responseFieldMapper: it starts at Data and descends through one companion
 * mapper per nested data class, and each mapper reads its fields by index from its own
 * RESPONSE_FIELDS array. Each marshaller writes the same indices back in the same order, so array
 * position, constructor order and QUERY_DOCUMENT must change together. Required fields are
 * unwrapped with !!, so a null where a value is required fails the whole parse.
 */
package com.instacart.client.search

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
import com.instacart.client.graphql.core.type.FilterInput
import com.instacart.client.graphql.core.type.SearchResultsOrderBy
import com.instacart.client.graphql.item.fragment.ItemData
import com.instacart.client.search.fragment.SearchItemResultListData
import okio.ByteString

/**
 * Optional variables are wrapped in Input so that three states stay distinct. Input.absent()
 * leaves the variable out of the request, a defined Input holding null sends an explicit null, and
 * a defined Input holding a value sends that value. The five plain String parameters have no such
 * choice and are always written. Every property is a val, and equals, hashCode and toString cover
 * exactly these twelve constructor values.
 */
class SearchQuery(
    val retailerInventorySessionToken: String,
    val query: String,
    val orderBy: Input<SearchResultsOrderBy?>,
    val filters: Input<List<FilterInput?>?>,
    val disableReformulation: Input<Boolean?>,
    val pageViewId: String,
    val pageViewIdString: String,
    val autosuggestImpressionId: Input<String?>,
    val crossRetailerImpressionId: Input<String?>,
    val searchId: Input<String?>,
    val searchSource: Input<String?>,
    val elevatedProductId: Input<String?>
): Query<SearchQuery.Data, SearchQuery.Data, Operation.Variables>, ICApolloOperation<SearchQuery.Data, SearchQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object: Operation.Variables() {
        // Writes the variables as the request's JSON variables object. Required values go out
        // unconditionally, and each Input is checked with defined first, so an absent Input
        // produces no key at all. Example: with orderBy = Input.absent() and disableReformulation
        // = Input.optional(true), the output has no orderBy key and contains disableReformulation:
        // true. The document declares defaults for filters ([]) and disableReformulation (false),
        // so leaving those two absent lets the server apply its defaults.
        override fun marshaller(): InputFieldMarshaller {
            // orderBy is sent as the enum constant's rawValue, and a defined orderBy holding null
            // writes null. filters builds a ListWriter only when its value is non-null; a defined
            // filters Input holding null passes null to writeList and so sends an explicit null.
            // elevatedProductId goes through writeCustom with CustomType.ID, so the scalar adapter
            // for ID formats it, unlike the other optional strings, which use writeString.
            return InputFieldMarshaller { writer -> writer.writeString("retailerInventorySessionToken", retailerInventorySessionToken); writer.writeString("query",
                        query); if (orderBy.defined) { writer.writeString("orderBy", orderBy.value?.rawValue) }; if (filters.defined) { writer.writeList("filters", if (filters.value != null) object: InputFieldWriter.ListWriter {
                                // Called by the writer while it emits the filters array. It is
                                // only created in the branch where filters.value has already been
                                // seen as non-null.
                                override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
                                    // The !! relies on that earlier check. The value is read again
                                    // here because this callback runs inside writeList, after the
                                    // anonymous object has been built.
                                    val `__value` = filters.value!!
                                    // Each FilterInput serializes itself through its own
                                    // marshaller. A null element passes a null marshaller, which
                                    // the list item writer records as a null entry in the array.
                                    for (item in `__value`) { listItemWriter.writeObject(item?.marshaller()); }
                                } } else null) }; if (disableReformulation.defined) { writer.writeBoolean("disableReformulation", disableReformulation.value) }; writer.writeString("pageViewId", pageViewId); writer.writeString("pageViewIdString", pageViewIdString); if (autosuggestImpressionId.defined) { writer.writeString("autosuggestImpressionId", autosuggestImpressionId.value) }; if (crossRetailerImpressionId.defined) { writer.writeString("crossRetailerImpressionId", crossRetailerImpressionId.value) }; if (searchId.defined) { writer.writeString("searchId", searchId.value) }; if (searchSource.defined) { writer.writeString("searchSource", searchSource.value) }; if (elevatedProductId.defined) { writer.writeCustom("elevatedProductId", CustomType.ID, elevatedProductId.value) } }
        }

        // Gives the same variables as a plain name-to-value map. It follows the same defined rules
        // as marshaller, so both views agree on which keys exist. Unlike marshaller, it stores raw
        // Kotlin values: orderBy stays a SearchResultsOrderBy constant, and filters stays a list
        // of FilterInput objects. Apollo resolves the Variable-kind arguments declared in
        // Data.RESPONSE_FIELDS against this map, so a key missing here leaves the matching
        // argument unresolved.
        override fun valueMap(): Map<String, Any?> {
            // mutableMapOf returns a LinkedHashMap, so keys keep the insertion order used below,
            // which is the same order marshaller writes them.
            val result: MutableMap<String, Any?> = mutableMapOf<String, Any?>()
            result.put("retailerInventorySessionToken", retailerInventorySessionToken)
            result.put("query", query)
            // Example: Input.absent() adds no orderBy key, while Input.optional(null) adds orderBy
            // mapped to null. Checking containsKey therefore tells the two cases apart.
            if (orderBy.defined) {
                result.put("orderBy", orderBy.value)
            }
            if (filters.defined) {
                result.put("filters", filters.value)
            }
            if (disableReformulation.defined) {
                result.put("disableReformulation", disableReformulation.value)
            }
            // Both page-view values are always present. pageViewIdString is the one that the
            // pageViewId argument of searchPlacements resolves to, as declared in
            // Data.RESPONSE_FIELDS.
            result.put("pageViewId", pageViewId)
            result.put("pageViewIdString", pageViewIdString)
            if (autosuggestImpressionId.defined) {
                result.put("autosuggestImpressionId", autosuggestImpressionId.value)
            }
            if (crossRetailerImpressionId.defined) {
                result.put("crossRetailerImpressionId", crossRetailerImpressionId.value)
            }
            if (searchId.defined) {
                result.put("searchId", searchId.value)
            }
            if (searchSource.defined) {
                result.put("searchSource", searchSource.value)
            }
            // Stored as the raw String. Only marshaller applies the ID scalar adapter to this
            // value.
            if (elevatedProductId.defined) {
                result.put("elevatedProductId", elevatedProductId.value)
            }
            // A new map is built on every call, so a caller that casts and edits the returned map
            // does not affect later calls.
            return result
        }
    }

    /**
     * Returns a fixed identifier for this operation that is never derived at runtime.
     * OperationRequestBodyComposer includes it as the persisted-query key when autoPersistQueries
     * is true. With withQueryDocument false, that key can stand in for the document text.
     */
    override fun operationId(): String {
        return "919c7839823fb0d037b99bb255931ff4ac21bcf116c0c6fd9719dce7beeb65d1"
    }

    /**
     * The minified document is computed once in the companion, so every call returns the same
     * string without minifying again.
     */
    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Returns the shared OperationName, whose name() is Search. The composer sends this as the
     * request's operationName.
     */
    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Data is already the type callers receive, so nothing is wrapped and the argument is returned
     * as is, including null.
     */
    override fun wrapData(data: SearchQuery.Data?): SearchQuery.Data? {
        return data
    }

    /**
     * Returns the single instance held in the variables field rather than a new object. The
     * composer, and any cache that resolves field arguments, read the variables from here.
     */
    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Full-control overload that passes all three choices straight through to
     * OperationRequestBodyComposer. With autoPersistQueries true and withQueryDocument false, the
     * body carries the operation id and variables without the document text.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(operation = this, autoPersistQueries = autoPersistQueries, withQueryDocument = withQueryDocument, scalarTypeAdapters = scalarTypeAdapters)
    }

    /**
     * Keeps the caller's scalar adapters but fixes the flags: no persisted-query extension, and
     * the full document text included.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(operation = this, autoPersistQueries = false, withQueryDocument = true, scalarTypeAdapters = scalarTypeAdapters)
    }

    /**
     * Uses the same flags as the overload above, with ScalarTypeAdapters.DEFAULT in place of a
     * caller-supplied set. Custom adapters registered on a client are therefore not used when
     * elevatedProductId is written through writeCustom.
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(operation = this, autoPersistQueries = false, withQueryDocument = true, scalarTypeAdapters = ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Entry point for parsing. Data's companion invoke builds a new mapper on each call; that
     * mapper reads searchResults and searchPlacements, then recurses into every nested type
     * through their own companion mappers.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<SearchQuery.Data> {
        return SearchQuery.Data.Companion.invoke()
    }

    /**
     * Two queries are equal when all twelve constructor values match. They are compared in
     * declaration order, returning false at the first difference. Input wrappers are compared
     * through Input's own equals rather than by their unwrapped values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The check uses is, but SearchQuery is not declared open, so Kotlin makes it final and
        // only SearchQuery instances can get past this line.
        if (!(other is SearchQuery)) return false
         if (retailerInventorySessionToken != other.retailerInventorySessionToken) return false
         if (query != other.query) return false
         if (orderBy != other.orderBy) return false
         if (filters != other.filters) return false
         if (disableReformulation != other.disableReformulation) return false
         if (pageViewId != other.pageViewId) return false
         if (pageViewIdString != other.pageViewIdString) return false
         if (autosuggestImpressionId != other.autosuggestImpressionId) return false
         if (crossRetailerImpressionId != other.crossRetailerImpressionId) return false
         if (searchId != other.searchId) return false
         if (searchSource != other.searchSource) return false
         if (elevatedProductId != other.elevatedProductId) return false
        return true
    }

    /**
     * Combines the same twelve values, in the same order as equals, with the usual multiply-by-31
     * step, so equal queries always get equal hashes. Example: if the first two hashes were 1 and
     * 2, the running result after two steps would be 31 * 1 + 2 = 33. Int arithmetic wraps
     * silently on overflow, which a hash code tolerates.
     */
    override fun hashCode(): Int {
        var result = retailerInventorySessionToken.hashCode()
        result = 31 * result + query.hashCode()
        result = 31 * result + orderBy.hashCode()
        result = 31 * result + filters.hashCode()
        result = 31 * result + disableReformulation.hashCode()
        result = 31 * result + pageViewId.hashCode()
        result = 31 * result + pageViewIdString.hashCode()
        result = 31 * result + autosuggestImpressionId.hashCode()
        result = 31 * result + crossRetailerImpressionId.hashCode()
        result = 31 * result + searchId.hashCode()
        result = 31 * result + searchSource.hashCode()
        result = 31 * result + elevatedProductId.hashCode()
        return result
    }

    /**
     * Produces SearchQuery(...) with every constructor value as a name=value pair separated by
     * commas. Input values are appended through their own toString rather than as the unwrapped
     * contents.
     */
    override fun toString(): String = buildString {
             append("SearchQuery(")
            append("retailerInventorySessionToken=")
        append(retailerInventorySessionToken)
        append(", ")
            append("query=")
        append(query)
        append(", ")
            append("orderBy=")
        append(orderBy)
        append(", ")
            append("filters=")
        append(filters)
        append(", ")
            append("disableReformulation=")
        append(disableReformulation)
        append(", ")
            append("pageViewId=")
        append(pageViewId)
        append(", ")
            append("pageViewIdString=")
        append(pageViewIdString)
        append(", ")
            append("autosuggestImpressionId=")
        append(autosuggestImpressionId)
        append(", ")
            append("crossRetailerImpressionId=")
        append(crossRetailerImpressionId)
        append(", ")
            append("searchId=")
        append(searchId)
        append(", ")
            append("searchSource=")
        append(searchSource)
        append(", ")
            append("elevatedProductId=")
        append(elevatedProductId)
    append(')')}

    /**
     * Root of the response tree. Both top-level fields have non-null Kotlin types, and the mapper
     * in the companion enforces that with !! when reading.
     */
    data class Data(
        val searchResults: SearchQuery.SearchResults,
        val searchPlacements: SearchQuery.SearchPlacements
    ): Operation.Data {
        /**
         * Writes searchResults at index 0 and searchPlacements at index 1 of RESPONSE_FIELDS, each
         * through its child's marshaller. This mirrors the read order in invoke below.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller({ writer -> writer.writeObject(RESPONSE_FIELDS.get(0), searchResults.marshaller())
                        writer.writeObject(RESPONSE_FIELDS.get(1), searchPlacements.marshaller()) })
        }

        companion object {
            /**
             * Declares the two root fields with their arguments. Each argument entry holds kind
             * Variable plus a variableName, which Apollo resolves against variables().valueMap().
             * searchResults takes eleven arguments, every variable except pageViewIdString.
             * searchPlacements takes six, and its pageViewId argument is bound to the variable
             * pageViewIdString, as in QUERY_DOCUMENT. The false flag marks both fields as
             * non-optional, and the empty condition lists mean no skip or include directive
             * applies.
             */
            internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("searchResults", "searchResults", mapOf<String, Any>("retailerInventorySessionToken" to mapOf<String, String>("kind" to "Variable", "variableName" to "retailerInventorySessionToken"), "query" to mapOf<String, String>("kind" to "Variable", "variableName" to "query"), "orderBy" to mapOf<String, String>("kind" to "Variable", "variableName" to "orderBy"), "filters" to mapOf<String, String>("kind" to "Variable", "variableName" to "filters"), "disableReformulation" to mapOf<String, String>("kind" to "Variable", "variableName" to "disableReformulation"), "pageViewId" to mapOf<String, String>("kind" to "Variable", "variableName" to "pageViewId"), "autosuggestImpressionId" to mapOf<String, String>("kind" to "Variable", "variableName" to "autosuggestImpressionId"), "crossRetailerImpressionId" to mapOf<String, String>("kind" to "Variable", "variableName" to "crossRetailerImpressionId"), "searchId" to mapOf<String, String>("kind" to "Variable", "variableName" to "searchId"), "searchSource" to mapOf<String, String>("kind" to "Variable", "variableName" to "searchSource"), "elevatedProductId" to mapOf<String, String>("kind" to "Variable", "variableName" to "elevatedProductId")), false, listOf<ResponseField.Condition>()), ResponseField.forObject("searchPlacements", "searchPlacements", mapOf<String, Any>("retailerInventorySessionToken" to mapOf<String, String>("kind" to "Variable", "variableName" to "retailerInventorySessionToken"), "query" to mapOf<String, String>("kind" to "Variable", "variableName" to "query"), "filters" to mapOf<String, String>("kind" to "Variable", "variableName" to "filters"), "disableReformulation" to mapOf<String, String>("kind" to "Variable", "variableName" to "disableReformulation"), "pageViewId" to mapOf<String, String>("kind" to "Variable", "variableName" to "pageViewIdString"), "searchId" to mapOf<String, String>("kind" to "Variable", "variableName" to "searchId")), false, listOf<ResponseField.Condition>()))
            /**
             * Each readObject call hands a nested ResponseReader to the child type's mapper. A
             * null result becomes a NullPointerException through !!, which aborts the parse
             * instead of building Data with a missing section.
             */
            operator fun invoke(): ResponseFieldMapper<SearchQuery.Data> {
                return ResponseFieldMapper({ reader -> SearchQuery.Data(reader.readObject(RESPONSE_FIELDS.get(0), object: Function1<ResponseReader, SearchQuery.SearchResults> {
                                override fun invoke(reader_: ResponseReader): SearchQuery.SearchResults {
                                    return SearchQuery.SearchResults.Companion.`invoke`().map(reader_)
                                } })!!,
                        reader.readObject(RESPONSE_FIELDS.get(1), object: Function1<ResponseReader, SearchQuery.SearchPlacements> {
                                override fun invoke(reader_: ResponseReader): SearchQuery.SearchPlacements {
                                    return SearchQuery.SearchPlacements.Companion.`invoke`().map(reader_)
                                } })!!)
                })
            }
        }
    }

    /**
     * Main search payload. recipeIds and productBadges are non-null lists whose element types
     * allow null, but the mapper rejects null recipe ids. elevatedProductId and searchId are ID
     * scalars carried as String, and only elevatedProductId may be null.
     */
    data class SearchResults(
        val __typename: String,
        val primaryItemResultList: SearchQuery.PrimaryItemResultList,
        val elevatedProductId: String?,
        val recipeIds: List<String?>,
        val searchId: String,
        val productBadges: List<SearchQuery.ProductBadge?>,
        val viewSection: SearchQuery.ViewSection1
    ) {
        /**
         * Writes fields in index order 0 to 6. The two ID values go through writeCustom with a
         * CustomTypeField cast, so the ID adapter formats them. In the list lambdas, values?.
         * means a null list sends nothing to the item writer, and each badge writes its own
         * object, or null for a null element.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller({ writer -> writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                        writer.writeObject(RESPONSE_FIELDS.get(1), primaryItemResultList.marshaller())
                        writer.writeCustom(RESPONSE_FIELDS.get(2) as ResponseField.CustomTypeField, elevatedProductId)
                        writer.writeList(RESPONSE_FIELDS.get(3), recipeIds) { values, listItemWriter ->
                                    values?.forEach { item -> listItemWriter.writeString(item) } }
                        writer.writeCustom(RESPONSE_FIELDS.get(4) as ResponseField.CustomTypeField, searchId)
                        writer.writeList(RESPONSE_FIELDS.get(5), productBadges) { values, listItemWriter ->
                                    values?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) } }
                        writer.writeObject(RESPONSE_FIELDS.get(6), viewSection.marshaller()) })
        }

        companion object {
            /**
             * Seven entries in constructor order. Indices 2 and 4 are forCustomType with
             * CustomType.ID, which is why both the reader and the marshaller cast them to
             * CustomTypeField. Of those two, only index 2 has the optional flag set to true.
             */
            internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, listOf<ResponseField.Condition>()), ResponseField.forObject("primaryItemResultList", "primaryItemResultList", null, false, listOf<ResponseField.Condition>()), ResponseField.forCustomType("elevatedProductId", "elevatedProductId", null, true, CustomType.ID, listOf<ResponseField.Condition>()), ResponseField.forList("recipeIds", "recipeIds", null, false, listOf<ResponseField.Condition>()), ResponseField.forCustomType("searchId", "searchId", null, false, CustomType.ID, listOf<ResponseField.Condition>()), ResponseField.forList("productBadges", "productBadges", null, false, listOf<ResponseField.Condition>()), ResponseField.forObject("viewSection", "viewSection", null, false, listOf<ResponseField.Condition>()))
            /**
             * Reads the fields in index order. readCustomType at index 2 has no !!, so a missing
             * elevatedProductId becomes null, while searchId at index 4 must be present or the
             * parse fails.
             */
            operator fun invoke(): ResponseFieldMapper<SearchQuery.SearchResults> {
                return ResponseFieldMapper({ reader -> SearchQuery.SearchResults(reader.readString(RESPONSE_FIELDS.get(0))!!,
                        reader.readObject(RESPONSE_FIELDS.get(1), object: Function1<ResponseReader, SearchQuery.PrimaryItemResultList> {
                                override fun invoke(reader_: ResponseReader): SearchQuery.PrimaryItemResultList {
                                    return SearchQuery.PrimaryItemResultList.Companion.`invoke`().map(reader_)
                                } })!!,
                        reader.readCustomType<String>(RESPONSE_FIELDS.get(2) as ResponseField.CustomTypeField),
                        reader.readList<String>(RESPONSE_FIELDS.get(3), object: Function1<ResponseReader.ListItemReader, String> {
                                // Each recipe id element must be a non-null string. A single null
                                // element throws and stops the whole response parse, not just this
                                // list.
                                override fun invoke(listItemReader: ResponseReader.ListItemReader): String {
                                    return listItemReader.readString()!! } })!!,
                        reader.readCustomType<String>(RESPONSE_FIELDS.get(4) as ResponseField.CustomTypeField)!!,
                        reader.readList<SearchQuery.ProductBadge>(RESPONSE_FIELDS.get(5), object: Function1<ResponseReader.ListItemReader, SearchQuery.ProductBadge> {
                                // Each badge element is a JSON object, so the list item reader
                                // opens a nested reader and hands it to ProductBadge's mapper.
                                override fun invoke(listItemReader: ResponseReader.ListItemReader): SearchQuery.ProductBadge {
                                    return listItemReader.readObject<SearchQuery.ProductBadge>(object: Function1<ResponseReader, SearchQuery.ProductBadge> {
                                                override fun invoke(reader_: ResponseReader): SearchQuery.ProductBadge {
                                                    return SearchQuery.ProductBadge.Companion.`invoke`().map(reader_)
                                                } }) } })!!,
                        reader.readObject(RESPONSE_FIELDS.get(6), object: Function1<ResponseReader, SearchQuery.ViewSection1> {
                                override fun invoke(reader_: ResponseReader): SearchQuery.ViewSection1 {
                                    return SearchQuery.ViewSection1.Companion.`invoke`().map(reader_)
                                } })!!)
                })
            }
        }
    }

    /**
     * Holder for the primaryItemResultList selection. It keeps __typename plus the
     * SearchItemResultListData fragment, whose fields sit in the same JSON object rather than
     * under a nested key.
     */
    data class PrimaryItemResultList(
        val __typename: String,
        val fragments: SearchQuery.PrimaryItemResultList.Fragments
    ) {
        /**
         * Writes __typename, then lets the fragment's marshaller write its fields onto the same
         * writer. This flattens them into one object, just as the fragment spread does in the
         * document.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller({ writer -> writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                        fragments.searchItemResultListData.marshaller().marshal(writer) })
        }

        /**
         * Groups the fragment spreads used by this selection, which here is only
         * SearchItemResultListData.
         */
        data class Fragments(
            val searchItemResultListData: SearchItemResultListData
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller({ writer -> searchItemResultListData.marshaller().marshal(writer) })
            }

            companion object {
                /**
                 * A single fragment entry with no type conditions, so the fragment is read for
                 * every object regardless of its __typename.
                 */
                internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))
                operator fun invoke(): ResponseFieldMapper<SearchQuery.PrimaryItemResultList.Fragments> {
                    // readFragment passes the current reader along, and SearchItemResultListData
                    // is built from it. !! requires that result to be present.
                    return ResponseFieldMapper({ reader -> SearchQuery.PrimaryItemResultList.Fragments(reader.readFragment<SearchItemResultListData>(RESPONSE_FIELDS.get(0), object: Function1<ResponseReader, SearchItemResultListData> {
                                    override fun invoke(reader_: ResponseReader): SearchItemResultListData {
                                        return SearchItemResultListData(reader_)
                                    } })!!) })
                }
            }
        }

        companion object {
            internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, listOf<ResponseField.Condition>()), ResponseField.forString("__typename", "__typename", null, false, listOf<ResponseField.Condition>()))
            /**
             * Reads __typename from index 0, then passes the same reader to the Fragments mapper,
             * so both reads come from one JSON object.
             */
            operator fun invoke(): ResponseFieldMapper<SearchQuery.PrimaryItemResultList> {
                return ResponseFieldMapper({ reader -> SearchQuery.PrimaryItemResultList(reader.readString(RESPONSE_FIELDS.get(0))!!,
                        SearchQuery.PrimaryItemResultList.Fragments.Companion.invoke().map(reader)) })
            }
        }
    }

    /**
     * One badge entry per product. productId is a required ID scalar, and viewSection is required
     * even though the badge inside it is optional.
     */
    data class ProductBadge(
        val __typename: String,
        val productId: String,
        val viewSection: SearchQuery.ViewSection
    ) {
        /**
         * Writes __typename, then productId through the ID adapter, then the nested viewSection
         * object.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller({ writer -> writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                        writer.writeCustom(RESPONSE_FIELDS.get(1) as ResponseField.CustomTypeField, productId)
                        writer.writeObject(RESPONSE_FIELDS.get(2), viewSection.marshaller()) })
        }

        companion object {
            internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, listOf<ResponseField.Condition>()), ResponseField.forCustomType("productId", "productId", null, false, CustomType.ID, listOf<ResponseField.Condition>()), ResponseField.forObject("viewSection", "viewSection", null, false, listOf<ResponseField.Condition>()))
            /**
             * All three fields are required here: __typename, productId read via readCustomType,
             * and the viewSection object. Each is unwrapped with !!, so a product badge entry
             * missing any of them fails the parse.
             */
            operator fun invoke(): ResponseFieldMapper<SearchQuery.ProductBadge> {
                return ResponseFieldMapper({ reader -> SearchQuery.ProductBadge(reader.readString(RESPONSE_FIELDS.get(0))!!,
                        reader.readCustomType<String>(RESPONSE_FIELDS.get(1) as ResponseField.CustomTypeField)!!,
                        reader.readObject(RESPONSE_FIELDS.get(2), object: Function1<ResponseReader, SearchQuery.ViewSection> {
                                override fun invoke(reader_: ResponseReader): SearchQuery.ViewSection {
                                    return SearchQuery.ViewSection.Companion.`invoke`().map(reader_)
                                } })!!) })
            }
        }
    }

    /**
     * Holds the badge for one product, or null when the server sends no badge for it.
     */
    data class ViewSection(
        val __typename: String,
        val badge: SearchQuery.Badge?
    ) {
        /**
         * badge?.marshaller() passes null for a missing badge, so writeObject records a null value
         * at index 1.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller({ writer -> writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                        writer.writeObject(RESPONSE_FIELDS.get(1), badge?.marshaller()) })
        }

        companion object {
            internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, listOf<ResponseField.Condition>()), ResponseField.forObject("badge", "badge", null, true, listOf<ResponseField.Condition>()))
            /**
             * badge is read with readObject and no !!, so a null or missing badge leaves the
             * property null instead of failing the parse.
             */
            operator fun invoke(): ResponseFieldMapper<SearchQuery.ViewSection> {
                return ResponseFieldMapper({ reader -> SearchQuery.ViewSection(reader.readString(RESPONSE_FIELDS.get(0))!!,
                        reader.readObject(RESPONSE_FIELDS.get(1), object: Function1<ResponseReader, SearchQuery.Badge> {
                                override fun invoke(reader_: ResponseReader): SearchQuery.Badge {
                                    return SearchQuery.Badge.Companion.`invoke`().map(reader_)
                                } })) })
            }
        }
    }

    /**
     * All badge details come from the ProductBadge fragment type, which is written with its full
     * package name because ProductBadge alone, inside SearchQuery, refers to the nested data class
     * declared above. This type adds only __typename.
     */
    data class Badge(
        val __typename: String,
        val fragments: SearchQuery.Badge.Fragments
    ) {
        /**
         * ProductBadgeMarshaller is constructed around the fragment and writes onto the same
         * writer after __typename, so the fragment's fields end up beside it in one object.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller({ writer -> writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                        com.instacart.client.graphql.item.fragment.ProductBadgeMarshaller(fragments.productBadge).marshal(writer) })
        }

        /**
         * Holds the fragment value. The fully qualified type avoids the name clash with
         * SearchQuery.ProductBadge.
         */
        data class Fragments(
            val productBadge: com.instacart.client.graphql.item.fragment.ProductBadge
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller({ writer -> com.instacart.client.graphql.item.fragment.ProductBadgeMarshaller(productBadge).marshal(writer) })
            }

            companion object {
                internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))
                operator fun invoke(): ResponseFieldMapper<SearchQuery.Badge.Fragments> {
                    // ProductBadgeFragmentReader builds the fragment from the same reader, and !!
                    // makes a missing fragment fail the parse.
                    return ResponseFieldMapper({ reader -> SearchQuery.Badge.Fragments(reader.readFragment<com.instacart.client.graphql.item.fragment.ProductBadge>(RESPONSE_FIELDS.get(0), object: Function1<ResponseReader, com.instacart.client.graphql.item.fragment.ProductBadge> {
                                    override fun invoke(reader_: ResponseReader): com.instacart.client.graphql.item.fragment.ProductBadge {
                                        return ProductBadgeFragmentReader(reader_)
                                    } })!!) })
                }
            }
        }

        companion object {
            internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, listOf<ResponseField.Condition>()), ResponseField.forString("__typename", "__typename", null, false, listOf<ResponseField.Condition>()))
            /**
             * Follows the same pattern as the other fragment holders: __typename from index 0,
             * then the Fragments mapper on the same reader.
             */
            operator fun invoke(): ResponseFieldMapper<SearchQuery.Badge> {
                return ResponseFieldMapper({ reader -> SearchQuery.Badge(reader.readString(RESPONSE_FIELDS.get(0))!!,
                        SearchQuery.Badge.Fragments.Companion.invoke().map(reader)) })
            }
        }
    }

    /**
     * Display data for the results section. reformulation, recipes, zeroResult and
     * pickupLocationCta are each optional and read without !!. trackingProperties is a required
     * JSON scalar held as ICGraphQLMapWrapper.
     */
    data class ViewSection1(
        val __typename: String,
        val reformulation: SearchQuery.Reformulation?,
        val recipes: SearchQuery.Recipes?,
        val zeroResult: SearchQuery.ZeroResult?,
        val pickupLocationCta: SearchQuery.PickupLocationCta?,
        val trackingProperties: ICGraphQLMapWrapper
    ) {
        /**
         * Writes the optional sections with ?.marshaller(), which becomes a null value when a
         * section is absent. trackingProperties is written through the JSON custom adapter at
         * index 5.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller({ writer -> writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                        writer.writeObject(RESPONSE_FIELDS.get(1), reformulation?.marshaller())
                        writer.writeObject(RESPONSE_FIELDS.get(2), recipes?.marshaller())
                        writer.writeObject(RESPONSE_FIELDS.get(3), zeroResult?.marshaller())
                        writer.writeObject(RESPONSE_FIELDS.get(4), pickupLocationCta?.marshaller())
                        writer.writeCustom(RESPONSE_FIELDS.get(5) as ResponseField.CustomTypeField, trackingProperties) })
        }

        companion object {
            /**
             * Index 5 uses CustomType.JSON. readCustomType is called with ICGraphQLMapWrapper as
             * its type parameter, so the adapter registered for that scalar must produce that
             * type.
             */
            internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, listOf<ResponseField.Condition>()), ResponseField.forObject("reformulation", "reformulation", null, true, listOf<ResponseField.Condition>()), ResponseField.forObject("recipes", "recipes", null, true, listOf<ResponseField.Condition>()), ResponseField.forObject("zeroResult", "zeroResult", null, true, listOf<ResponseField.Condition>()), ResponseField.forObject("pickupLocationCta", "pickupLocationCta", null, true, listOf<ResponseField.Condition>()), ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false, CustomType.JSON, listOf<ResponseField.Condition>()))
            /**
             * Reads in index order. The four section reads keep nulls, and only __typename and
             * trackingProperties are forced non-null.
             */
            operator fun invoke(): ResponseFieldMapper<SearchQuery.ViewSection1> {
                return ResponseFieldMapper({ reader -> SearchQuery.ViewSection1(reader.readString(RESPONSE_FIELDS.get(0))!!,
                        reader.readObject(RESPONSE_FIELDS.get(1), object: Function1<ResponseReader, SearchQuery.Reformulation> {
                                override fun invoke(reader_: ResponseReader): SearchQuery.Reformulation {
                                    return SearchQuery.Reformulation.Companion.`invoke`().map(reader_)
                                } }),
                        reader.readObject(RESPONSE_FIELDS.get(2), object: Function1<ResponseReader, SearchQuery.Recipes> {
                                override fun invoke(reader_: ResponseReader): SearchQuery.Recipes {
                                    return SearchQuery.Recipes.Companion.`invoke`().map(reader_)
                                } }),
                        reader.readObject(RESPONSE_FIELDS.get(3), object: Function1<ResponseReader, SearchQuery.ZeroResult> {
                                override fun invoke(reader_: ResponseReader): SearchQuery.ZeroResult {
                                    return SearchQuery.ZeroResult.Companion.`invoke`().map(reader_)
                                } }),
                        reader.readObject(RESPONSE_FIELDS.get(4), object: Function1<ResponseReader, SearchQuery.PickupLocationCta> {
                                override fun invoke(reader_: ResponseReader): SearchQuery.PickupLocationCta {
                                    return SearchQuery.PickupLocationCta.Companion.`invoke`().map(reader_)
                                } }),
                        reader.readCustomType<ICGraphQLMapWrapper>(RESPONSE_FIELDS.get(5) as ResponseField.CustomTypeField)!!) })
            }
        }
    }

    /**
     * Query-rewrite texts. showingResultsForString is required whenever a reformulation object
     * exists, while the search-instead and no-results texts are optional.
     */
    data class Reformulation(
        val __typename: String,
        val showingResultsForString: String,
        val searchInsteadForString: String?,
        val noResultsForString: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller({ writer -> writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                        writer.writeString(RESPONSE_FIELDS.get(1), showingResultsForString)
                        writer.writeString(RESPONSE_FIELDS.get(2), searchInsteadForString)
                        writer.writeString(RESPONSE_FIELDS.get(3), noResultsForString) })
        }

        companion object {
            internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, listOf<ResponseField.Condition>()), ResponseField.forString("showingResultsForString", "showingResultsForString", null, false, listOf<ResponseField.Condition>()), ResponseField.forString("searchInsteadForString", "searchInsteadForString", null, true, listOf<ResponseField.Condition>()), ResponseField.forString("noResultsForString", "noResultsForString", null, true, listOf<ResponseField.Condition>()))
            /**
             * Index 1 is unwrapped with !!, matching its false optional flag. Indices 2 and 3 have
             * the flag set to true and pass through as nullable strings.
             */
            operator fun invoke(): ResponseFieldMapper<SearchQuery.Reformulation> {
                return ResponseFieldMapper({ reader -> SearchQuery.Reformulation(reader.readString(RESPONSE_FIELDS.get(0))!!,
                        reader.readString(RESPONSE_FIELDS.get(1))!!,
                        reader.readString(RESPONSE_FIELDS.get(2)),
                        reader.readString(RESPONSE_FIELDS.get(3))) })
            }
        }
    }

    /**
     * Recipe block settings: recipeSetString is required, and placementPositionVariant is
     * optional.
     */
    data class Recipes(
        val __typename: String,
        val recipeSetString: String,
        val placementPositionVariant: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller({ writer -> writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                        writer.writeString(RESPONSE_FIELDS.get(1), recipeSetString)
                        writer.writeString(RESPONSE_FIELDS.get(2), placementPositionVariant) })
        }

        companion object {
            internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, listOf<ResponseField.Condition>()), ResponseField.forString("recipeSetString", "recipeSetString", null, false, listOf<ResponseField.Condition>()), ResponseField.forString("placementPositionVariant", "placementPositionVariant", null, true, listOf<ResponseField.Condition>()))
            /**
             * recipeSetString at index 1 must be present, while placementPositionVariant at index
             * 2 may be null.
             */
            operator fun invoke(): ResponseFieldMapper<SearchQuery.Recipes> {
                return ResponseFieldMapper({ reader -> SearchQuery.Recipes(reader.readString(RESPONSE_FIELDS.get(0))!!,
                        reader.readString(RESPONSE_FIELDS.get(1))!!,
                        reader.readString(RESPONSE_FIELDS.get(2))) })
            }
        }
    }

    /**
     * Empty-results view. Title, body, primaryImage, hideSpecialRequestString and
     * trackingProperties are required. The action texts, the pickup path and both tracking events
     * may be null.
     */
    data class ZeroResult(
        val __typename: String,
        val titleString: String,
        val bodyString: String,
        val actionVariant: String?,
        val actionLabelString: String?,
        val primaryImage: SearchQuery.PrimaryImage,
        val hideSpecialRequestString: String,
        val pickupLocationsPathString: String?,
        val clickTrackingEvent: SearchQuery.ClickTrackingEvent?,
        val viewTrackingEvent: SearchQuery.ViewTrackingEvent?,
        val trackingProperties: ICGraphQLMapWrapper
    ) {
        /**
         * Writes all eleven fields in index order 0 to 10. The two tracking events use
         * ?.marshaller(), so an absent event becomes a null value rather than being skipped.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller({ writer -> writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                        writer.writeString(RESPONSE_FIELDS.get(1), titleString)
                        writer.writeString(RESPONSE_FIELDS.get(2), bodyString)
                        writer.writeString(RESPONSE_FIELDS.get(3), actionVariant)
                        writer.writeString(RESPONSE_FIELDS.get(4), actionLabelString)
                        writer.writeObject(RESPONSE_FIELDS.get(5), primaryImage.marshaller())
                        writer.writeString(RESPONSE_FIELDS.get(6), hideSpecialRequestString)
                        writer.writeString(RESPONSE_FIELDS.get(7), pickupLocationsPathString)
                        writer.writeObject(RESPONSE_FIELDS.get(8), clickTrackingEvent?.marshaller())
                        writer.writeObject(RESPONSE_FIELDS.get(9), viewTrackingEvent?.marshaller())
                        writer.writeCustom(RESPONSE_FIELDS.get(10) as ResponseField.CustomTypeField, trackingProperties) })
        }

        companion object {
            /**
             * Eleven entries. The optional flag is true for exactly indices 3, 4, 7, 8 and 9, and
             * those are the reads in invoke that skip !!.
             */
            internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, listOf<ResponseField.Condition>()), ResponseField.forString("titleString", "titleString", null, false, listOf<ResponseField.Condition>()), ResponseField.forString("bodyString", "bodyString", null, false, listOf<ResponseField.Condition>()), ResponseField.forString("actionVariant", "actionVariant", null, true, listOf<ResponseField.Condition>()), ResponseField.forString("actionLabelString", "actionLabelString", null, true, listOf<ResponseField.Condition>()), ResponseField.forObject("primaryImage", "primaryImage", null, false, listOf<ResponseField.Condition>()), ResponseField.forString("hideSpecialRequestString", "hideSpecialRequestString", null, false, listOf<ResponseField.Condition>()), ResponseField.forString("pickupLocationsPathString", "pickupLocationsPathString", null, true, listOf<ResponseField.Condition>()), ResponseField.forObject("clickTrackingEvent", "clickTrackingEvent", null, true, listOf<ResponseField.Condition>()), ResponseField.forObject("viewTrackingEvent", "viewTrackingEvent", null, true, listOf<ResponseField.Condition>()), ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false, CustomType.JSON, listOf<ResponseField.Condition>()))
            /**
             * primaryImage at index 5 is required and fails the parse when null. The click and
             * view events at indices 8 and 9 are mapped only when present.
             */
            operator fun invoke(): ResponseFieldMapper<SearchQuery.ZeroResult> {
                return ResponseFieldMapper({ reader -> SearchQuery.ZeroResult(reader.readString(RESPONSE_FIELDS.get(0))!!,
                        reader.readString(RESPONSE_FIELDS.get(1))!!,
                        reader.readString(RESPONSE_FIELDS.get(2))!!,
                        reader.readString(RESPONSE_FIELDS.get(3)),
                        reader.readString(RESPONSE_FIELDS.get(4)),
                        reader.readObject(RESPONSE_FIELDS.get(5), object: Function1<ResponseReader, SearchQuery.PrimaryImage> {
                                override fun invoke(reader_: ResponseReader): SearchQuery.PrimaryImage {
                                    return SearchQuery.PrimaryImage.Companion.`invoke`().map(reader_)
                                } })!!,
                        reader.readString(RESPONSE_FIELDS.get(6))!!,
                        reader.readString(RESPONSE_FIELDS.get(7)),
                        reader.readObject(RESPONSE_FIELDS.get(8), object: Function1<ResponseReader, SearchQuery.ClickTrackingEvent> {
                                override fun invoke(reader_: ResponseReader): SearchQuery.ClickTrackingEvent {
                                    return SearchQuery.ClickTrackingEvent.Companion.`invoke`().map(reader_)
                                } }),
                        reader.readObject(RESPONSE_FIELDS.get(9), object: Function1<ResponseReader, SearchQuery.ViewTrackingEvent> {
                                override fun invoke(reader_: ResponseReader): SearchQuery.ViewTrackingEvent {
                                    return SearchQuery.ViewTrackingEvent.Companion.`invoke`().map(reader_)
                                } }),
                        reader.readCustomType<ICGraphQLMapWrapper>(RESPONSE_FIELDS.get(10) as ResponseField.CustomTypeField)!!) })
            }
        }
    }

    /**
     * Image holder whose fields all come from the ImageModel fragment. ThumbnailImage,
     * MobileHeaderImage, HeroImage, LogoImage and MobileBannerImage repeat the same shape as
     * separate types.
     */
    data class PrimaryImage(
        val __typename: String,
        val fragments: SearchQuery.PrimaryImage.Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller({ writer -> writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                        fragments.imageModel.marshaller().marshal(writer) })
        }

        data class Fragments(
            val imageModel: ImageModel
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller({ writer -> imageModel.marshaller().marshal(writer) })
            }

            companion object {
                internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))
                operator fun invoke(): ResponseFieldMapper<SearchQuery.PrimaryImage.Fragments> {
                    // ImageModel's companion invoke builds the fragment from the reader, and a
                    // null result fails the parse through !!.
                    return ResponseFieldMapper({ reader -> SearchQuery.PrimaryImage.Fragments(reader.readFragment<ImageModel>(RESPONSE_FIELDS.get(0), object: Function1<ResponseReader, ImageModel> {
                                    override fun invoke(reader_: ResponseReader): ImageModel {
                                        return ImageModel.Companion.`invoke`(reader_)
                                    } })!!) })
                }
            }
        }

        companion object {
            internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, listOf<ResponseField.Condition>()), ResponseField.forString("__typename", "__typename", null, false, listOf<ResponseField.Condition>()))
            /**
             * Reads __typename, then the ImageModel fragment, both from the same JSON object.
             */
            operator fun invoke(): ResponseFieldMapper<SearchQuery.PrimaryImage> {
                return ResponseFieldMapper({ reader -> SearchQuery.PrimaryImage(reader.readString(RESPONSE_FIELDS.get(0))!!,
                        SearchQuery.PrimaryImage.Fragments.Companion.invoke().map(reader)) })
            }
        }
    }

    /**
     * Click event with a required name and a required JSON properties map. ViewTrackingEvent below
     * has the same three fields but is a distinct type, so the two cannot be passed for each
     * other.
     */
    data class ClickTrackingEvent(
        val __typename: String,
        val name: String,
        val properties: ICGraphQLMapWrapper
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller({ writer -> writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                        writer.writeString(RESPONSE_FIELDS.get(1), name)
                        writer.writeCustom(RESPONSE_FIELDS.get(2) as ResponseField.CustomTypeField, properties) })
        }

        companion object {
            /**
             * properties at index 2 is a JSON custom scalar, read and written as
             * ICGraphQLMapWrapper through the JSON adapter.
             */
            internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, listOf<ResponseField.Condition>()), ResponseField.forString("name", "name", null, false, listOf<ResponseField.Condition>()), ResponseField.forCustomType("properties", "properties", null, false, CustomType.JSON, listOf<ResponseField.Condition>()))
            operator fun invoke(): ResponseFieldMapper<SearchQuery.ClickTrackingEvent> {
                return ResponseFieldMapper({ reader -> SearchQuery.ClickTrackingEvent(reader.readString(RESPONSE_FIELDS.get(0))!!,
                        reader.readString(RESPONSE_FIELDS.get(1))!!,
                        reader.readCustomType<ICGraphQLMapWrapper>(RESPONSE_FIELDS.get(2) as ResponseField.CustomTypeField)!!) })
            }
        }
    }

    /**
     * View event for the empty-results view. Both name and properties are required, so an event
     * object without them fails the parse.
     */
    data class ViewTrackingEvent(
        val __typename: String,
        val name: String,
        val properties: ICGraphQLMapWrapper
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller({ writer -> writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                        writer.writeString(RESPONSE_FIELDS.get(1), name)
                        writer.writeCustom(RESPONSE_FIELDS.get(2) as ResponseField.CustomTypeField, properties) })
        }

        companion object {
            internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, listOf<ResponseField.Condition>()), ResponseField.forString("name", "name", null, false, listOf<ResponseField.Condition>()), ResponseField.forCustomType("properties", "properties", null, false, CustomType.JSON, listOf<ResponseField.Condition>()))
            operator fun invoke(): ResponseFieldMapper<SearchQuery.ViewTrackingEvent> {
                return ResponseFieldMapper({ reader -> SearchQuery.ViewTrackingEvent(reader.readString(RESPONSE_FIELDS.get(0))!!,
                        reader.readString(RESPONSE_FIELDS.get(1))!!,
                        reader.readCustomType<ICGraphQLMapWrapper>(RESPONSE_FIELDS.get(2) as ResponseField.CustomTypeField)!!) })
            }
        }
    }

    /**
     * Pickup-location call to action. Every field except __typename is optional, including both
     * tracking events, which use their own ViewTrackingEvent1 and ClickTrackingEvent1 types.
     */
    data class PickupLocationCta(
        val __typename: String,
        val actionLabelString: String?,
        val actionVariant: String?,
        val pickupLocationsPathString: String?,
        val viewTrackingEvent: SearchQuery.ViewTrackingEvent1?,
        val clickTrackingEvent: SearchQuery.ClickTrackingEvent1?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller({ writer -> writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                        writer.writeString(RESPONSE_FIELDS.get(1), actionLabelString)
                        writer.writeString(RESPONSE_FIELDS.get(2), actionVariant)
                        writer.writeString(RESPONSE_FIELDS.get(3), pickupLocationsPathString)
                        writer.writeObject(RESPONSE_FIELDS.get(4), viewTrackingEvent?.marshaller())
                        writer.writeObject(RESPONSE_FIELDS.get(5), clickTrackingEvent?.marshaller()) })
        }

        companion object {
            /**
             * The view event is at index 4, before the click event at index 5, which is the
             * reverse of ZeroResult. The marshaller and the mapper both follow this array, so any
             * reorder must touch all three.
             */
            internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, listOf<ResponseField.Condition>()), ResponseField.forString("actionLabelString", "actionLabelString", null, true, listOf<ResponseField.Condition>()), ResponseField.forString("actionVariant", "actionVariant", null, true, listOf<ResponseField.Condition>()), ResponseField.forString("pickupLocationsPathString", "pickupLocationsPathString", null, true, listOf<ResponseField.Condition>()), ResponseField.forObject("viewTrackingEvent", "viewTrackingEvent", null, true, listOf<ResponseField.Condition>()), ResponseField.forObject("clickTrackingEvent", "clickTrackingEvent", null, true, listOf<ResponseField.Condition>()))
            /**
             * The three strings and both events are read without !!, so a pickupLocationCta object
             * can arrive with only __typename and still parse.
             */
            operator fun invoke(): ResponseFieldMapper<SearchQuery.PickupLocationCta> {
                return ResponseFieldMapper({ reader -> SearchQuery.PickupLocationCta(reader.readString(RESPONSE_FIELDS.get(0))!!,
                        reader.readString(RESPONSE_FIELDS.get(1)),
                        reader.readString(RESPONSE_FIELDS.get(2)),
                        reader.readString(RESPONSE_FIELDS.get(3)),
                        reader.readObject(RESPONSE_FIELDS.get(4), object: Function1<ResponseReader, SearchQuery.ViewTrackingEvent1> {
                                override fun invoke(reader_: ResponseReader): SearchQuery.ViewTrackingEvent1 {
                                    return SearchQuery.ViewTrackingEvent1.Companion.`invoke`().map(reader_)
                                } }),
                        reader.readObject(RESPONSE_FIELDS.get(5), object: Function1<ResponseReader, SearchQuery.ClickTrackingEvent1> {
                                override fun invoke(reader_: ResponseReader): SearchQuery.ClickTrackingEvent1 {
                                    return SearchQuery.ClickTrackingEvent1.Companion.`invoke`().map(reader_)
                                } })) })
            }
        }
    }

    /**
     * Same fields as ViewTrackingEvent, declared separately for the selection inside
     * pickupLocationCta.
     */
    data class ViewTrackingEvent1(
        val __typename: String,
        val name: String,
        val properties: ICGraphQLMapWrapper
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller({ writer -> writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                        writer.writeString(RESPONSE_FIELDS.get(1), name)
                        writer.writeCustom(RESPONSE_FIELDS.get(2) as ResponseField.CustomTypeField, properties) })
        }

        companion object {
            internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, listOf<ResponseField.Condition>()), ResponseField.forString("name", "name", null, false, listOf<ResponseField.Condition>()), ResponseField.forCustomType("properties", "properties", null, false, CustomType.JSON, listOf<ResponseField.Condition>()))
            operator fun invoke(): ResponseFieldMapper<SearchQuery.ViewTrackingEvent1> {
                return ResponseFieldMapper({ reader -> SearchQuery.ViewTrackingEvent1(reader.readString(RESPONSE_FIELDS.get(0))!!,
                        reader.readString(RESPONSE_FIELDS.get(1))!!,
                        reader.readCustomType<ICGraphQLMapWrapper>(RESPONSE_FIELDS.get(2) as ResponseField.CustomTypeField)!!) })
            }
        }
    }

    /**
     * Same fields as ClickTrackingEvent, declared separately for the selection inside
     * pickupLocationCta.
     */
    data class ClickTrackingEvent1(
        val __typename: String,
        val name: String,
        val properties: ICGraphQLMapWrapper
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller({ writer -> writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                        writer.writeString(RESPONSE_FIELDS.get(1), name)
                        writer.writeCustom(RESPONSE_FIELDS.get(2) as ResponseField.CustomTypeField, properties) })
        }

        companion object {
            internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, listOf<ResponseField.Condition>()), ResponseField.forString("name", "name", null, false, listOf<ResponseField.Condition>()), ResponseField.forCustomType("properties", "properties", null, false, CustomType.JSON, listOf<ResponseField.Condition>()))
            operator fun invoke(): ResponseFieldMapper<SearchQuery.ClickTrackingEvent1> {
                return ResponseFieldMapper({ reader -> SearchQuery.ClickTrackingEvent1(reader.readString(RESPONSE_FIELDS.get(0))!!,
                        reader.readString(RESPONSE_FIELDS.get(1))!!,
                        reader.readCustomType<ICGraphQLMapWrapper>(RESPONSE_FIELDS.get(2) as ResponseField.CustomTypeField)!!) })
            }
        }
    }

    /**
     * Placements shown alongside the results. queryRefinements and heroBanner are optional,
     * viewSection is required, and searchGridDisplayCreativePlacements is an optional list whose
     * elements may also be null.
     */
    data class SearchPlacements(
        val __typename: String,
        val queryRefinements: SearchQuery.QueryRefinements?,
        val heroBanner: SearchQuery.HeroBanner?,
        val viewSection: SearchQuery.ViewSection5,
        val searchGridDisplayCreativePlacements: List<SearchQuery.SearchGridDisplayCreativePlacement?>?
    ) {
        /**
         * For a null placement list, values?. skips the item loop. Each present element writes its
         * own object, or null for a null element.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller({ writer -> writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                        writer.writeObject(RESPONSE_FIELDS.get(1), queryRefinements?.marshaller())
                        writer.writeObject(RESPONSE_FIELDS.get(2), heroBanner?.marshaller())
                        writer.writeObject(RESPONSE_FIELDS.get(3), viewSection.marshaller())
                        writer.writeList(RESPONSE_FIELDS.get(4), searchGridDisplayCreativePlacements) { values, listItemWriter ->
                                    values?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) } } })
        }

        companion object {
            /**
             * Index 4 is a list with the optional flag set to true, matching the nullable Kotlin
             * type. Indices 1 and 2 are optional objects, and index 3 is required.
             */
            internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, listOf<ResponseField.Condition>()), ResponseField.forObject("queryRefinements", "queryRefinements", null, true, listOf<ResponseField.Condition>()), ResponseField.forObject("heroBanner", "heroBanner", null, true, listOf<ResponseField.Condition>()), ResponseField.forObject("viewSection", "viewSection", null, false, listOf<ResponseField.Condition>()), ResponseField.forList("searchGridDisplayCreativePlacements", "searchGridDisplayCreativePlacements", null, true, listOf<ResponseField.Condition>()))
            /**
             * The placement list is read without a trailing !!, so a missing list stays null. Each
             * element opens a nested reader, which is mapped by
             * SearchGridDisplayCreativePlacement.
             */
            operator fun invoke(): ResponseFieldMapper<SearchQuery.SearchPlacements> {
                return ResponseFieldMapper({ reader -> SearchQuery.SearchPlacements(reader.readString(RESPONSE_FIELDS.get(0))!!,
                        reader.readObject(RESPONSE_FIELDS.get(1), object: Function1<ResponseReader, SearchQuery.QueryRefinements> {
                                override fun invoke(reader_: ResponseReader): SearchQuery.QueryRefinements {
                                    return SearchQuery.QueryRefinements.Companion.`invoke`().map(reader_)
                                } }),
                        reader.readObject(RESPONSE_FIELDS.get(2), object: Function1<ResponseReader, SearchQuery.HeroBanner> {
                                override fun invoke(reader_: ResponseReader): SearchQuery.HeroBanner {
                                    return SearchQuery.HeroBanner.Companion.`invoke`().map(reader_)
                                } }),
                        reader.readObject(RESPONSE_FIELDS.get(3), object: Function1<ResponseReader, SearchQuery.ViewSection5> {
                                override fun invoke(reader_: ResponseReader): SearchQuery.ViewSection5 {
                                    return SearchQuery.ViewSection5.Companion.`invoke`().map(reader_)
                                } })!!,
                        reader.readList<SearchQuery.SearchGridDisplayCreativePlacement>(RESPONSE_FIELDS.get(4), object: Function1<ResponseReader.ListItemReader, SearchQuery.SearchGridDisplayCreativePlacement> {
                                override fun invoke(listItemReader: ResponseReader.ListItemReader): SearchQuery.SearchGridDisplayCreativePlacement {
                                    return listItemReader.readObject<SearchQuery.SearchGridDisplayCreativePlacement>(object: Function1<ResponseReader, SearchQuery.SearchGridDisplayCreativePlacement> {
                                                override fun invoke(reader_: ResponseReader): SearchQuery.SearchGridDisplayCreativePlacement {
                                                    return SearchQuery.SearchGridDisplayCreativePlacement.Companion.`invoke`().map(reader_)
                                                } }) } })) })
            }
        }
    }

    /**
     * Suggested refinements of the query: a required header section and a required list of
     * refinements.
     */
    data class QueryRefinements(
        val __typename: String,
        val viewSection: SearchQuery.ViewSection2,
        val refinements: List<SearchQuery.Refinement?>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller({ writer -> writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                        writer.writeObject(RESPONSE_FIELDS.get(1), viewSection.marshaller())
                        writer.writeList(RESPONSE_FIELDS.get(2), refinements) { values, listItemWriter ->
                                    values?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) } } })
        }

        companion object {
            internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, listOf<ResponseField.Condition>()), ResponseField.forObject("viewSection", "viewSection", null, false, listOf<ResponseField.Condition>()), ResponseField.forList("refinements", "refinements", null, false, listOf<ResponseField.Condition>()))
            /**
             * viewSection and the refinements list are both unwrapped with !!, so either being
             * null fails the parse. Elements are read as objects through Refinement's mapper.
             */
            operator fun invoke(): ResponseFieldMapper<SearchQuery.QueryRefinements> {
                return ResponseFieldMapper({ reader -> SearchQuery.QueryRefinements(reader.readString(RESPONSE_FIELDS.get(0))!!,
                        reader.readObject(RESPONSE_FIELDS.get(1), object: Function1<ResponseReader, SearchQuery.ViewSection2> {
                                override fun invoke(reader_: ResponseReader): SearchQuery.ViewSection2 {
                                    return SearchQuery.ViewSection2.Companion.`invoke`().map(reader_)
                                } })!!,
                        reader.readList<SearchQuery.Refinement>(RESPONSE_FIELDS.get(2), object: Function1<ResponseReader.ListItemReader, SearchQuery.Refinement> {
                                override fun invoke(listItemReader: ResponseReader.ListItemReader): SearchQuery.Refinement {
                                    return listItemReader.readObject<SearchQuery.Refinement>(object: Function1<ResponseReader, SearchQuery.Refinement> {
                                                override fun invoke(reader_: ResponseReader): SearchQuery.Refinement {
                                                    return SearchQuery.Refinement.Companion.`invoke`().map(reader_)
                                                } }) } })!!) })
            }
        }
    }

    /**
     * Header text for the refinements block. Both fields are required.
     */
    data class ViewSection2(
        val __typename: String,
        val headerString: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller({ writer -> writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                        writer.writeString(RESPONSE_FIELDS.get(1), headerString) })
        }

        companion object {
            internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, listOf<ResponseField.Condition>()), ResponseField.forString("headerString", "headerString", null, false, listOf<ResponseField.Condition>()))
            operator fun invoke(): ResponseFieldMapper<SearchQuery.ViewSection2> {
                return ResponseFieldMapper({ reader -> SearchQuery.ViewSection2(reader.readString(RESPONSE_FIELDS.get(0))!!,
                        reader.readString(RESPONSE_FIELDS.get(1))!!) })
            }
        }
    }

    /**
     * One refinement. refinementQuery is a required string, and viewSection holds its label and
     * thumbnail images.
     */
    data class Refinement(
        val __typename: String,
        val refinementQuery: String,
        val viewSection: SearchQuery.ViewSection3
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller({ writer -> writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                        writer.writeString(RESPONSE_FIELDS.get(1), refinementQuery)
                        writer.writeObject(RESPONSE_FIELDS.get(2), viewSection.marshaller()) })
        }

        companion object {
            internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, listOf<ResponseField.Condition>()), ResponseField.forString("refinementQuery", "refinementQuery", null, false, listOf<ResponseField.Condition>()), ResponseField.forObject("viewSection", "viewSection", null, false, listOf<ResponseField.Condition>()))
            operator fun invoke(): ResponseFieldMapper<SearchQuery.Refinement> {
                return ResponseFieldMapper({ reader -> SearchQuery.Refinement(reader.readString(RESPONSE_FIELDS.get(0))!!,
                        reader.readString(RESPONSE_FIELDS.get(1))!!,
                        reader.readObject(RESPONSE_FIELDS.get(2), object: Function1<ResponseReader, SearchQuery.ViewSection3> {
                                override fun invoke(reader_: ResponseReader): SearchQuery.ViewSection3 {
                                    return SearchQuery.ViewSection3.Companion.`invoke`().map(reader_)
                                } })!!) })
            }
        }
    }

    /**
     * Label and thumbnails for one refinement. The thumbnail list itself is required, though its
     * element type allows null.
     */
    data class ViewSection3(
        val __typename: String,
        val labelString: String,
        val thumbnailImages: List<SearchQuery.ThumbnailImage?>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller({ writer -> writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                        writer.writeString(RESPONSE_FIELDS.get(1), labelString)
                        writer.writeList(RESPONSE_FIELDS.get(2), thumbnailImages) { values, listItemWriter ->
                                    values?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) } } })
        }

        companion object {
            internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, listOf<ResponseField.Condition>()), ResponseField.forString("labelString", "labelString", null, false, listOf<ResponseField.Condition>()), ResponseField.forList("thumbnailImages", "thumbnailImages", null, false, listOf<ResponseField.Condition>()))
            /**
             * thumbnailImages is unwrapped with !!, and each element is read as an object and
             * mapped through ThumbnailImage.
             */
            operator fun invoke(): ResponseFieldMapper<SearchQuery.ViewSection3> {
                return ResponseFieldMapper({ reader -> SearchQuery.ViewSection3(reader.readString(RESPONSE_FIELDS.get(0))!!,
                        reader.readString(RESPONSE_FIELDS.get(1))!!,
                        reader.readList<SearchQuery.ThumbnailImage>(RESPONSE_FIELDS.get(2), object: Function1<ResponseReader.ListItemReader, SearchQuery.ThumbnailImage> {
                                override fun invoke(listItemReader: ResponseReader.ListItemReader): SearchQuery.ThumbnailImage {
                                    return listItemReader.readObject<SearchQuery.ThumbnailImage>(object: Function1<ResponseReader, SearchQuery.ThumbnailImage> {
                                                override fun invoke(reader_: ResponseReader): SearchQuery.ThumbnailImage {
                                                    return SearchQuery.ThumbnailImage.Companion.`invoke`().map(reader_)
                                                } }) } })!!) })
            }
        }
    }

    /**
     * Thumbnail whose image fields come from the ImageModel fragment.
     */
    data class ThumbnailImage(
        val __typename: String,
        val fragments: SearchQuery.ThumbnailImage.Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller({ writer -> writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                        fragments.imageModel.marshaller().marshal(writer) })
        }

        data class Fragments(
            val imageModel: ImageModel
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller({ writer -> imageModel.marshaller().marshal(writer) })
            }

            companion object {
                internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))
                operator fun invoke(): ResponseFieldMapper<SearchQuery.ThumbnailImage.Fragments> {
                    return ResponseFieldMapper({ reader -> SearchQuery.ThumbnailImage.Fragments(reader.readFragment<ImageModel>(RESPONSE_FIELDS.get(0), object: Function1<ResponseReader, ImageModel> {
                                    override fun invoke(reader_: ResponseReader): ImageModel {
                                        return ImageModel.Companion.`invoke`(reader_)
                                    } })!!) })
                }
            }
        }

        companion object {
            internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, listOf<ResponseField.Condition>()), ResponseField.forString("__typename", "__typename", null, false, listOf<ResponseField.Condition>()))
            operator fun invoke(): ResponseFieldMapper<SearchQuery.ThumbnailImage> {
                return ResponseFieldMapper({ reader -> SearchQuery.ThumbnailImage(reader.readString(RESPONSE_FIELDS.get(0))!!,
                        SearchQuery.ThumbnailImage.Fragments.Companion.invoke().map(reader)) })
            }
        }
    }

    /**
     * Banner above the results: ctaRelativeUrl is required, campaignSlug is optional, and
     * viewSection is required.
     */
    data class HeroBanner(
        val __typename: String,
        val ctaRelativeUrl: String,
        val campaignSlug: String?,
        val viewSection: SearchQuery.ViewSection4
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller({ writer -> writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                        writer.writeString(RESPONSE_FIELDS.get(1), ctaRelativeUrl)
                        writer.writeString(RESPONSE_FIELDS.get(2), campaignSlug)
                        writer.writeObject(RESPONSE_FIELDS.get(3), viewSection.marshaller()) })
        }

        companion object {
            internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, listOf<ResponseField.Condition>()), ResponseField.forString("ctaRelativeUrl", "ctaRelativeUrl", null, false, listOf<ResponseField.Condition>()), ResponseField.forString("campaignSlug", "campaignSlug", null, true, listOf<ResponseField.Condition>()), ResponseField.forObject("viewSection", "viewSection", null, false, listOf<ResponseField.Condition>()))
            /**
             * ctaRelativeUrl at index 1 and viewSection at index 3 use !!, while campaignSlug at
             * index 2 stays nullable.
             */
            operator fun invoke(): ResponseFieldMapper<SearchQuery.HeroBanner> {
                return ResponseFieldMapper({ reader -> SearchQuery.HeroBanner(reader.readString(RESPONSE_FIELDS.get(0))!!,
                        reader.readString(RESPONSE_FIELDS.get(1))!!,
                        reader.readString(RESPONSE_FIELDS.get(2)),
                        reader.readObject(RESPONSE_FIELDS.get(3), object: Function1<ResponseReader, SearchQuery.ViewSection4> {
                                override fun invoke(reader_: ResponseReader): SearchQuery.ViewSection4 {
                                    return SearchQuery.ViewSection4.Companion.`invoke`().map(reader_)
                                } })!!) })
            }
        }
    }

    /**
     * Banner display data. mobileHeaderImage and trackingProperties are required, while the
     * disclaimer and all seven event-name strings are optional.
     */
    data class ViewSection4(
        val __typename: String,
        val clickTrackingEventName: String?,
        val firstPixelTrackingEventName: String?,
        val mobileHeaderImage: SearchQuery.MobileHeaderImage,
        val disclaimerLabelString: String?,
        val trackingProperties: ICGraphQLMapWrapper,
        val viewTrackingEventName: String?,
        val viewableTrackingEventName: String?,
        val loadTrackingEventName: String?,
        val trackedCreativeTrackingEventName: String?,
        val beginToRenderCreativeTrackingEventName: String?
    ) {
        /**
         * Writes the eleven fields in index order. mobileHeaderImage at index 3 and
         * trackingProperties at index 5 always carry a value, and the rest may write null.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller({ writer -> writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                        writer.writeString(RESPONSE_FIELDS.get(1), clickTrackingEventName)
                        writer.writeString(RESPONSE_FIELDS.get(2), firstPixelTrackingEventName)
                        writer.writeObject(RESPONSE_FIELDS.get(3), mobileHeaderImage.marshaller())
                        writer.writeString(RESPONSE_FIELDS.get(4), disclaimerLabelString)
                        writer.writeCustom(RESPONSE_FIELDS.get(5) as ResponseField.CustomTypeField, trackingProperties)
                        writer.writeString(RESPONSE_FIELDS.get(6), viewTrackingEventName)
                        writer.writeString(RESPONSE_FIELDS.get(7), viewableTrackingEventName)
                        writer.writeString(RESPONSE_FIELDS.get(8), loadTrackingEventName)
                        writer.writeString(RESPONSE_FIELDS.get(9), trackedCreativeTrackingEventName)
                        writer.writeString(RESPONSE_FIELDS.get(10), beginToRenderCreativeTrackingEventName) })
        }

        companion object {
            internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, listOf<ResponseField.Condition>()), ResponseField.forString("clickTrackingEventName", "clickTrackingEventName", null, true, listOf<ResponseField.Condition>()), ResponseField.forString("firstPixelTrackingEventName", "firstPixelTrackingEventName", null, true, listOf<ResponseField.Condition>()), ResponseField.forObject("mobileHeaderImage", "mobileHeaderImage", null, false, listOf<ResponseField.Condition>()), ResponseField.forString("disclaimerLabelString", "disclaimerLabelString", null, true, listOf<ResponseField.Condition>()), ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false, CustomType.JSON, listOf<ResponseField.Condition>()), ResponseField.forString("viewTrackingEventName", "viewTrackingEventName", null, true, listOf<ResponseField.Condition>()), ResponseField.forString("viewableTrackingEventName", "viewableTrackingEventName", null, true, listOf<ResponseField.Condition>()), ResponseField.forString("loadTrackingEventName", "loadTrackingEventName", null, true, listOf<ResponseField.Condition>()), ResponseField.forString("trackedCreativeTrackingEventName", "trackedCreativeTrackingEventName", null, true, listOf<ResponseField.Condition>()), ResponseField.forString("beginToRenderCreativeTrackingEventName", "beginToRenderCreativeTrackingEventName", null, true, listOf<ResponseField.Condition>()))
            /**
             * Only indices 0, 3 and 5 use !!. Every other field passes a nullable string through
             * unchanged.
             */
            operator fun invoke(): ResponseFieldMapper<SearchQuery.ViewSection4> {
                return ResponseFieldMapper({ reader -> SearchQuery.ViewSection4(reader.readString(RESPONSE_FIELDS.get(0))!!,
                        reader.readString(RESPONSE_FIELDS.get(1)),
                        reader.readString(RESPONSE_FIELDS.get(2)),
                        reader.readObject(RESPONSE_FIELDS.get(3), object: Function1<ResponseReader, SearchQuery.MobileHeaderImage> {
                                override fun invoke(reader_: ResponseReader): SearchQuery.MobileHeaderImage {
                                    return SearchQuery.MobileHeaderImage.Companion.`invoke`().map(reader_)
                                } })!!,
                        reader.readString(RESPONSE_FIELDS.get(4)),
                        reader.readCustomType<ICGraphQLMapWrapper>(RESPONSE_FIELDS.get(5) as ResponseField.CustomTypeField)!!,
                        reader.readString(RESPONSE_FIELDS.get(6)),
                        reader.readString(RESPONSE_FIELDS.get(7)),
                        reader.readString(RESPONSE_FIELDS.get(8)),
                        reader.readString(RESPONSE_FIELDS.get(9)),
                        reader.readString(RESPONSE_FIELDS.get(10))) })
            }
        }
    }

    /**
     * Banner header image built from the ImageModel fragment.
     */
    data class MobileHeaderImage(
        val __typename: String,
        val fragments: SearchQuery.MobileHeaderImage.Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller({ writer -> writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                        fragments.imageModel.marshaller().marshal(writer) })
        }

        data class Fragments(
            val imageModel: ImageModel
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller({ writer -> imageModel.marshaller().marshal(writer) })
            }

            companion object {
                internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))
                operator fun invoke(): ResponseFieldMapper<SearchQuery.MobileHeaderImage.Fragments> {
                    return ResponseFieldMapper({ reader -> SearchQuery.MobileHeaderImage.Fragments(reader.readFragment<ImageModel>(RESPONSE_FIELDS.get(0), object: Function1<ResponseReader, ImageModel> {
                                    override fun invoke(reader_: ResponseReader): ImageModel {
                                        return ImageModel.Companion.`invoke`(reader_)
                                    } })!!) })
                }
            }
        }

        companion object {
            internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, listOf<ResponseField.Condition>()), ResponseField.forString("__typename", "__typename", null, false, listOf<ResponseField.Condition>()))
            operator fun invoke(): ResponseFieldMapper<SearchQuery.MobileHeaderImage> {
                return ResponseFieldMapper({ reader -> SearchQuery.MobileHeaderImage(reader.readString(RESPONSE_FIELDS.get(0))!!,
                        SearchQuery.MobileHeaderImage.Fragments.Companion.invoke().map(reader)) })
            }
        }
    }

    /**
     * Placement setting for the whole placements block. placementVariant may be null.
     */
    data class ViewSection5(
        val __typename: String,
        val placementVariant: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller({ writer -> writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                        writer.writeString(RESPONSE_FIELDS.get(1), placementVariant) })
        }

        companion object {
            internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, listOf<ResponseField.Condition>()), ResponseField.forString("placementVariant", "placementVariant", null, true, listOf<ResponseField.Condition>()))
            /**
             * Only __typename is forced non-null, and placementVariant is passed through as read.
             */
            operator fun invoke(): ResponseFieldMapper<SearchQuery.ViewSection5> {
                return ResponseFieldMapper({ reader -> SearchQuery.ViewSection5(reader.readString(RESPONSE_FIELDS.get(0))!!,
                        reader.readString(RESPONSE_FIELDS.get(1))) })
            }
        }
    }

    /**
     * One ad slot in the result grid. mobileMinimumRequiredRowsForPlacement is an optional Int,
     * placement is an optional object with two possible concrete types, and viewSection is
     * required.
     */
    data class SearchGridDisplayCreativePlacement(
        val __typename: String,
        val mobileMinimumRequiredRowsForPlacement: Int?,
        val placement: SearchQuery.Placement?,
        val viewSection: SearchQuery.ViewSection8
    ) {
        /**
         * writeInt at index 1 receives a nullable Int, so an absent row count becomes a null
         * value.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller({ writer -> writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                        writer.writeInt(RESPONSE_FIELDS.get(1), mobileMinimumRequiredRowsForPlacement)
                        writer.writeObject(RESPONSE_FIELDS.get(2), placement?.marshaller())
                        writer.writeObject(RESPONSE_FIELDS.get(3), viewSection.marshaller()) })
        }

        companion object {
            internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, listOf<ResponseField.Condition>()), ResponseField.forInt("mobileMinimumRequiredRowsForPlacement", "mobileMinimumRequiredRowsForPlacement", null, true, listOf<ResponseField.Condition>()), ResponseField.forObject("placement", "placement", null, true, listOf<ResponseField.Condition>()), ResponseField.forObject("viewSection", "viewSection", null, false, listOf<ResponseField.Condition>()))
            /**
             * readInt at index 1 has no !!, so a missing count stays null. placement is mapped
             * only when present, and viewSection must be present.
             */
            operator fun invoke(): ResponseFieldMapper<SearchQuery.SearchGridDisplayCreativePlacement> {
                return ResponseFieldMapper({ reader -> SearchQuery.SearchGridDisplayCreativePlacement(reader.readString(RESPONSE_FIELDS.get(0))!!,
                        reader.readInt(RESPONSE_FIELDS.get(1)),
                        reader.readObject(RESPONSE_FIELDS.get(2), object: Function1<ResponseReader, SearchQuery.Placement> {
                                override fun invoke(reader_: ResponseReader): SearchQuery.Placement {
                                    return SearchQuery.Placement.Companion.`invoke`().map(reader_)
                                } }),
                        reader.readObject(RESPONSE_FIELDS.get(3), object: Function1<ResponseReader, SearchQuery.ViewSection8> {
                                override fun invoke(reader_: ResponseReader): SearchQuery.ViewSection8 {
                                    return SearchQuery.ViewSection8.Companion.`invoke`().map(reader_)
                                } })!!) })
            }
        }
    }

    /**
     * Placement content that can be one of two concrete ad types. Only the property matching the
     * object's __typename is filled, and for any other type name both stay null.
     */
    data class Placement(
        val __typename: String,
        val asAdsImageBanner: SearchQuery.AsAdsImageBanner?,
        val asAdsPromotedAisle: SearchQuery.AsAdsPromotedAisle?
    ) {
        /**
         * Writes __typename, then gives writeObject each variant's marshaller, or null for the
         * variant that is absent, using that variant's fragment field.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller({ writer -> writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                        writer.writeObject(RESPONSE_FIELDS.get(1), asAdsImageBanner?.marshaller())
                        writer.writeObject(RESPONSE_FIELDS.get(2), asAdsPromotedAisle?.marshaller()) })
        }

        companion object {
            /**
             * Indices 1 and 2 are fragment fields with type conditions on AdsImageBanner and
             * AdsPromotedAisle. readFragment checks the __typename already read against them.
             */
            internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, listOf<ResponseField.Condition>()), ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("AdsImageBanner")))), ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("AdsPromotedAisle")))))
            /**
             * Example: with __typename AdsPromotedAisle, the first readFragment returns null and
             * the second maps the object, giving asAdsImageBanner = null and a filled
             * asAdsPromotedAisle. With a third type name, both are null.
             */
            operator fun invoke(): ResponseFieldMapper<SearchQuery.Placement> {
                return ResponseFieldMapper({ reader -> SearchQuery.Placement(reader.readString(RESPONSE_FIELDS.get(0))!!,
                        reader.readFragment<SearchQuery.AsAdsImageBanner>(RESPONSE_FIELDS.get(1), object: Function1<ResponseReader, SearchQuery.AsAdsImageBanner> {
                                override fun invoke(reader_: ResponseReader): SearchQuery.AsAdsImageBanner {
                                    return SearchQuery.AsAdsImageBanner.Companion.`invoke`().map(reader_)
                                } }),
                        reader.readFragment<SearchQuery.AsAdsPromotedAisle>(RESPONSE_FIELDS.get(2), object: Function1<ResponseReader, SearchQuery.AsAdsPromotedAisle> {
                                override fun invoke(reader_: ResponseReader): SearchQuery.AsAdsPromotedAisle {
                                    return SearchQuery.AsAdsPromotedAisle.Companion.`invoke`().map(reader_)
                                } })) })
            }
        }
    }

    /**
     * Promoted-aisle variant. itemIds and items are required lists, campaignSlug is optional, and
     * viewSection is required.
     */
    data class AsAdsPromotedAisle(
        val __typename: String,
        val itemIds: List<String?>,
        val items: List<SearchQuery.Item?>,
        val campaignSlug: String?,
        val viewSection: SearchQuery.ViewSection7
    ) {
        /**
         * itemIds elements are written as plain strings, and items elements are written through
         * each Item's marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller({ writer -> writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                        writer.writeList(RESPONSE_FIELDS.get(1), itemIds) { values, listItemWriter ->
                                        values?.forEach { item -> listItemWriter.writeString(item) } }
                        writer.writeList(RESPONSE_FIELDS.get(2), items) { values, listItemWriter ->
                                        values?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) } }
                        writer.writeString(RESPONSE_FIELDS.get(3), campaignSlug)
                        writer.writeObject(RESPONSE_FIELDS.get(4), viewSection.marshaller()) })
        }

        companion object {
            /**
             * items carries a literal argument, first with the value 20, instead of a Variable
             * entry. This mirrors items(first: 20) in QUERY_DOCUMENT, so the two are kept in step.
             */
            internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, listOf<ResponseField.Condition>()), ResponseField.forList("itemIds", "itemIds", null, false, listOf<ResponseField.Condition>()), ResponseField.forList("items", "items", mapOf<String, Any>("first" to "20"), false, listOf<ResponseField.Condition>()), ResponseField.forString("campaignSlug", "campaignSlug", null, true, listOf<ResponseField.Condition>()), ResponseField.forObject("viewSection", "viewSection", null, false, listOf<ResponseField.Condition>()))
            /**
             * Both lists are unwrapped with !!, and every itemIds element is forced non-null, so a
             * null id anywhere fails the parse.
             */
            operator fun invoke(): ResponseFieldMapper<SearchQuery.AsAdsPromotedAisle> {
                return ResponseFieldMapper({ reader -> SearchQuery.AsAdsPromotedAisle(reader.readString(RESPONSE_FIELDS.get(0))!!,
                        reader.readList<String>(RESPONSE_FIELDS.get(1), object: Function1<ResponseReader.ListItemReader, String> {
                                override fun invoke(listItemReader: ResponseReader.ListItemReader): String {
                                    return listItemReader.readString()!! } })!!,
                        reader.readList<SearchQuery.Item>(RESPONSE_FIELDS.get(2), object: Function1<ResponseReader.ListItemReader, SearchQuery.Item> {
                                override fun invoke(listItemReader: ResponseReader.ListItemReader): SearchQuery.Item {
                                    return listItemReader.readObject<SearchQuery.Item>(object: Function1<ResponseReader, SearchQuery.Item> {
                                                override fun invoke(reader_: ResponseReader): SearchQuery.Item {
                                                    return SearchQuery.Item.Companion.`invoke`().map(reader_)
                                                } }) } })!!,
                        reader.readString(RESPONSE_FIELDS.get(3)),
                        reader.readObject(RESPONSE_FIELDS.get(4), object: Function1<ResponseReader, SearchQuery.ViewSection7> {
                                override fun invoke(reader_: ResponseReader): SearchQuery.ViewSection7 {
                                    return SearchQuery.ViewSection7.Companion.`invoke`().map(reader_)
                                } })!!) })
            }
        }
    }

    /**
     * Item holder whose fields come from the ItemData fragment.
     */
    data class Item(
        val __typename: String,
        val fragments: SearchQuery.Item.Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller({ writer -> writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                        fragments.itemData.marshaller().marshal(writer) })
        }

        data class Fragments(
            val itemData: ItemData
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller({ writer -> itemData.marshaller().marshal(writer) })
            }

            companion object {
                internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))
                operator fun invoke(): ResponseFieldMapper<SearchQuery.Item.Fragments> {
                    // ItemData's companion invoke builds the fragment from the shared reader, and
                    // !! requires it to be present.
                    return ResponseFieldMapper({ reader -> SearchQuery.Item.Fragments(reader.readFragment<ItemData>(RESPONSE_FIELDS.get(0), object: Function1<ResponseReader, ItemData> {
                                    override fun invoke(reader_: ResponseReader): ItemData {
                                        return ItemData.Companion.`invoke`(reader_)
                                    } })!!) })
                }
            }
        }

        companion object {
            internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, listOf<ResponseField.Condition>()), ResponseField.forString("__typename", "__typename", null, false, listOf<ResponseField.Condition>()))
            operator fun invoke(): ResponseFieldMapper<SearchQuery.Item> {
                return ResponseFieldMapper({ reader -> SearchQuery.Item(reader.readString(RESPONSE_FIELDS.get(0))!!,
                        SearchQuery.Item.Fragments.Companion.invoke().map(reader)) })
            }
        }
    }

    /**
     * Aisle display data. The title, sponsor text, heroImage, logoImage and trackingProperties are
     * required, while the six event-name strings are optional.
     */
    data class ViewSection7(
        val __typename: String,
        val titleString: String,
        val sponsoredByString: String,
        val heroImage: SearchQuery.HeroImage,
        val logoImage: SearchQuery.LogoImage,
        val trackingProperties: ICGraphQLMapWrapper,
        val clickTrackingEventName: String?,
        val firstPixelTrackingEventName: String?,
        val viewableTrackingEventName: String?,
        val loadTrackingEventName: String?,
        val firstPixelItemTrackingEventName: String?,
        val viewableItemTrackingEventName: String?
    ) {
        /**
         * Writes twelve fields in index order 0 to 11. The images go through their own
         * marshallers, and trackingProperties goes through the JSON adapter.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller({ writer -> writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                        writer.writeString(RESPONSE_FIELDS.get(1), titleString)
                        writer.writeString(RESPONSE_FIELDS.get(2), sponsoredByString)
                        writer.writeObject(RESPONSE_FIELDS.get(3), heroImage.marshaller())
                        writer.writeObject(RESPONSE_FIELDS.get(4), logoImage.marshaller())
                        writer.writeCustom(RESPONSE_FIELDS.get(5) as ResponseField.CustomTypeField, trackingProperties)
                        writer.writeString(RESPONSE_FIELDS.get(6), clickTrackingEventName)
                        writer.writeString(RESPONSE_FIELDS.get(7), firstPixelTrackingEventName)
                        writer.writeString(RESPONSE_FIELDS.get(8), viewableTrackingEventName)
                        writer.writeString(RESPONSE_FIELDS.get(9), loadTrackingEventName)
                        writer.writeString(RESPONSE_FIELDS.get(10), firstPixelItemTrackingEventName)
                        writer.writeString(RESPONSE_FIELDS.get(11), viewableItemTrackingEventName) })
        }

        companion object {
            internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, listOf<ResponseField.Condition>()), ResponseField.forString("titleString", "titleString", null, false, listOf<ResponseField.Condition>()), ResponseField.forString("sponsoredByString", "sponsoredByString", null, false, listOf<ResponseField.Condition>()), ResponseField.forObject("heroImage", "heroImage", null, false, listOf<ResponseField.Condition>()), ResponseField.forObject("logoImage", "logoImage", null, false, listOf<ResponseField.Condition>()), ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false, CustomType.JSON, listOf<ResponseField.Condition>()), ResponseField.forString("clickTrackingEventName", "clickTrackingEventName", null, true, listOf<ResponseField.Condition>()), ResponseField.forString("firstPixelTrackingEventName", "firstPixelTrackingEventName", null, true, listOf<ResponseField.Condition>()), ResponseField.forString("viewableTrackingEventName", "viewableTrackingEventName", null, true, listOf<ResponseField.Condition>()), ResponseField.forString("loadTrackingEventName", "loadTrackingEventName", null, true, listOf<ResponseField.Condition>()), ResponseField.forString("firstPixelItemTrackingEventName", "firstPixelItemTrackingEventName", null, true, listOf<ResponseField.Condition>()), ResponseField.forString("viewableItemTrackingEventName", "viewableItemTrackingEventName", null, true, listOf<ResponseField.Condition>()))
            /**
             * Indices 0 to 5 are required and unwrapped with !!, index 5 through readCustomType.
             * Indices 6 to 11 stay nullable.
             */
            operator fun invoke(): ResponseFieldMapper<SearchQuery.ViewSection7> {
                return ResponseFieldMapper({ reader -> SearchQuery.ViewSection7(reader.readString(RESPONSE_FIELDS.get(0))!!,
                        reader.readString(RESPONSE_FIELDS.get(1))!!,
                        reader.readString(RESPONSE_FIELDS.get(2))!!,
                        reader.readObject(RESPONSE_FIELDS.get(3), object: Function1<ResponseReader, SearchQuery.HeroImage> {
                                override fun invoke(reader_: ResponseReader): SearchQuery.HeroImage {
                                    return SearchQuery.HeroImage.Companion.`invoke`().map(reader_)
                                } })!!,
                        reader.readObject(RESPONSE_FIELDS.get(4), object: Function1<ResponseReader, SearchQuery.LogoImage> {
                                override fun invoke(reader_: ResponseReader): SearchQuery.LogoImage {
                                    return SearchQuery.LogoImage.Companion.`invoke`().map(reader_)
                                } })!!,
                        reader.readCustomType<ICGraphQLMapWrapper>(RESPONSE_FIELDS.get(5) as ResponseField.CustomTypeField)!!,
                        reader.readString(RESPONSE_FIELDS.get(6)),
                        reader.readString(RESPONSE_FIELDS.get(7)),
                        reader.readString(RESPONSE_FIELDS.get(8)),
                        reader.readString(RESPONSE_FIELDS.get(9)),
                        reader.readString(RESPONSE_FIELDS.get(10)),
                        reader.readString(RESPONSE_FIELDS.get(11))) })
            }
        }
    }

    /**
     * Aisle hero image built from the ImageModel fragment.
     */
    data class HeroImage(
        val __typename: String,
        val fragments: SearchQuery.HeroImage.Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller({ writer -> writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                        fragments.imageModel.marshaller().marshal(writer) })
        }

        data class Fragments(
            val imageModel: ImageModel
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller({ writer -> imageModel.marshaller().marshal(writer) })
            }

            companion object {
                internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))
                operator fun invoke(): ResponseFieldMapper<SearchQuery.HeroImage.Fragments> {
                    return ResponseFieldMapper({ reader -> SearchQuery.HeroImage.Fragments(reader.readFragment<ImageModel>(RESPONSE_FIELDS.get(0), object: Function1<ResponseReader, ImageModel> {
                                    override fun invoke(reader_: ResponseReader): ImageModel {
                                        return ImageModel.Companion.`invoke`(reader_)
                                    } })!!) })
                }
            }
        }

        companion object {
            internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, listOf<ResponseField.Condition>()), ResponseField.forString("__typename", "__typename", null, false, listOf<ResponseField.Condition>()))
            operator fun invoke(): ResponseFieldMapper<SearchQuery.HeroImage> {
                return ResponseFieldMapper({ reader -> SearchQuery.HeroImage(reader.readString(RESPONSE_FIELDS.get(0))!!,
                        SearchQuery.HeroImage.Fragments.Companion.invoke().map(reader)) })
            }
        }
    }

    /**
     * Aisle logo image built from the ImageModel fragment.
     */
    data class LogoImage(
        val __typename: String,
        val fragments: SearchQuery.LogoImage.Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller({ writer -> writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                        fragments.imageModel.marshaller().marshal(writer) })
        }

        data class Fragments(
            val imageModel: ImageModel
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller({ writer -> imageModel.marshaller().marshal(writer) })
            }

            companion object {
                internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))
                operator fun invoke(): ResponseFieldMapper<SearchQuery.LogoImage.Fragments> {
                    return ResponseFieldMapper({ reader -> SearchQuery.LogoImage.Fragments(reader.readFragment<ImageModel>(RESPONSE_FIELDS.get(0), object: Function1<ResponseReader, ImageModel> {
                                    override fun invoke(reader_: ResponseReader): ImageModel {
                                        return ImageModel.Companion.`invoke`(reader_)
                                    } })!!) })
                }
            }
        }

        companion object {
            internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, listOf<ResponseField.Condition>()), ResponseField.forString("__typename", "__typename", null, false, listOf<ResponseField.Condition>()))
            operator fun invoke(): ResponseFieldMapper<SearchQuery.LogoImage> {
                return ResponseFieldMapper({ reader -> SearchQuery.LogoImage(reader.readString(RESPONSE_FIELDS.get(0))!!,
                        SearchQuery.LogoImage.Fragments.Companion.invoke().map(reader)) })
            }
        }
    }

    /**
     * Image banner variant: campaignSlug is optional, and viewSection is required.
     */
    data class AsAdsImageBanner(
        val __typename: String,
        val campaignSlug: String?,
        val viewSection: SearchQuery.ViewSection6
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller({ writer -> writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                        writer.writeString(RESPONSE_FIELDS.get(1), campaignSlug)
                        writer.writeObject(RESPONSE_FIELDS.get(2), viewSection.marshaller()) })
        }

        companion object {
            internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, listOf<ResponseField.Condition>()), ResponseField.forString("campaignSlug", "campaignSlug", null, true, listOf<ResponseField.Condition>()), ResponseField.forObject("viewSection", "viewSection", null, false, listOf<ResponseField.Condition>()))
            operator fun invoke(): ResponseFieldMapper<SearchQuery.AsAdsImageBanner> {
                // campaignSlug is read as a nullable string, and viewSection is forced non-null
                // with !!.
                return ResponseFieldMapper({ reader -> SearchQuery.AsAdsImageBanner(reader.readString(RESPONSE_FIELDS.get(0))!!,
                        reader.readString(RESPONSE_FIELDS.get(1)),
                        reader.readObject(RESPONSE_FIELDS.get(2), object: Function1<ResponseReader, SearchQuery.ViewSection6> {
                                override fun invoke(reader_: ResponseReader): SearchQuery.ViewSection6 {
                                    return SearchQuery.ViewSection6.Companion.`invoke`().map(reader_)
                                } })!!) })
            }
        }
    }

    /**
     * Banner display data. id is a required ID scalar and trackingProperties a required JSON
     * scalar. mobileBannerImage and the remaining strings are optional, unlike ViewSection4, where
     * the header image is required.
     */
    data class ViewSection6(
        val __typename: String,
        val id: String,
        val clickTrackingEventName: String?,
        val disclaimerLabelString: String?,
        val firstPixelTrackingEventName: String?,
        val loadTrackingEventName: String?,
        val mobileBannerImage: SearchQuery.MobileBannerImage?,
        val trackingProperties: ICGraphQLMapWrapper,
        val viewableTrackingEventName: String?,
        val trackedCreativeTrackingEventName: String?,
        val beginToRenderCreativeTrackingEventName: String?
    ) {
        /**
         * Writes eleven fields. Index 1 goes through the ID adapter and index 7 through the JSON
         * adapter, both with a CustomTypeField cast.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller({ writer -> writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                        writer.writeCustom(RESPONSE_FIELDS.get(1) as ResponseField.CustomTypeField, id)
                        writer.writeString(RESPONSE_FIELDS.get(2), clickTrackingEventName)
                        writer.writeString(RESPONSE_FIELDS.get(3), disclaimerLabelString)
                        writer.writeString(RESPONSE_FIELDS.get(4), firstPixelTrackingEventName)
                        writer.writeString(RESPONSE_FIELDS.get(5), loadTrackingEventName)
                        writer.writeObject(RESPONSE_FIELDS.get(6), mobileBannerImage?.marshaller())
                        writer.writeCustom(RESPONSE_FIELDS.get(7) as ResponseField.CustomTypeField, trackingProperties)
                        writer.writeString(RESPONSE_FIELDS.get(8), viewableTrackingEventName)
                        writer.writeString(RESPONSE_FIELDS.get(9), trackedCreativeTrackingEventName)
                        writer.writeString(RESPONSE_FIELDS.get(10), beginToRenderCreativeTrackingEventName) })
        }

        companion object {
            internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, listOf<ResponseField.Condition>()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, listOf<ResponseField.Condition>()), ResponseField.forString("clickTrackingEventName", "clickTrackingEventName", null, true, listOf<ResponseField.Condition>()), ResponseField.forString("disclaimerLabelString", "disclaimerLabelString", null, true, listOf<ResponseField.Condition>()), ResponseField.forString("firstPixelTrackingEventName", "firstPixelTrackingEventName", null, true, listOf<ResponseField.Condition>()), ResponseField.forString("loadTrackingEventName", "loadTrackingEventName", null, true, listOf<ResponseField.Condition>()), ResponseField.forObject("mobileBannerImage", "mobileBannerImage", null, true, listOf<ResponseField.Condition>()), ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false, CustomType.JSON, listOf<ResponseField.Condition>()), ResponseField.forString("viewableTrackingEventName", "viewableTrackingEventName", null, true, listOf<ResponseField.Condition>()), ResponseField.forString("trackedCreativeTrackingEventName", "trackedCreativeTrackingEventName", null, true, listOf<ResponseField.Condition>()), ResponseField.forString("beginToRenderCreativeTrackingEventName", "beginToRenderCreativeTrackingEventName", null, true, listOf<ResponseField.Condition>()))
            /**
             * Only indices 0, 1 and 7 are forced non-null. mobileBannerImage at index 6 is mapped
             * only when present.
             */
            operator fun invoke(): ResponseFieldMapper<SearchQuery.ViewSection6> {
                return ResponseFieldMapper({ reader -> SearchQuery.ViewSection6(reader.readString(RESPONSE_FIELDS.get(0))!!,
                        reader.readCustomType<String>(RESPONSE_FIELDS.get(1) as ResponseField.CustomTypeField)!!,
                        reader.readString(RESPONSE_FIELDS.get(2)),
                        reader.readString(RESPONSE_FIELDS.get(3)),
                        reader.readString(RESPONSE_FIELDS.get(4)),
                        reader.readString(RESPONSE_FIELDS.get(5)),
                        reader.readObject(RESPONSE_FIELDS.get(6), object: Function1<ResponseReader, SearchQuery.MobileBannerImage> {
                                override fun invoke(reader_: ResponseReader): SearchQuery.MobileBannerImage {
                                    return SearchQuery.MobileBannerImage.Companion.`invoke`().map(reader_)
                                } }),
                        reader.readCustomType<ICGraphQLMapWrapper>(RESPONSE_FIELDS.get(7) as ResponseField.CustomTypeField)!!,
                        reader.readString(RESPONSE_FIELDS.get(8)),
                        reader.readString(RESPONSE_FIELDS.get(9)),
                        reader.readString(RESPONSE_FIELDS.get(10))) })
            }
        }
    }

    /**
     * Banner image built from the ImageModel fragment.
     */
    data class MobileBannerImage(
        val __typename: String,
        val fragments: SearchQuery.MobileBannerImage.Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller({ writer -> writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                        fragments.imageModel.marshaller().marshal(writer) })
        }

        data class Fragments(
            val imageModel: ImageModel
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller({ writer -> imageModel.marshaller().marshal(writer) })
            }

            companion object {
                internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))
                operator fun invoke(): ResponseFieldMapper<SearchQuery.MobileBannerImage.Fragments> {
                    return ResponseFieldMapper({ reader -> SearchQuery.MobileBannerImage.Fragments(reader.readFragment<ImageModel>(RESPONSE_FIELDS.get(0), object: Function1<ResponseReader, ImageModel> {
                                    override fun invoke(reader_: ResponseReader): ImageModel {
                                        return ImageModel.Companion.`invoke`(reader_)
                                    } })!!) })
                }
            }
        }

        companion object {
            internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, listOf<ResponseField.Condition>()), ResponseField.forString("__typename", "__typename", null, false, listOf<ResponseField.Condition>()))
            operator fun invoke(): ResponseFieldMapper<SearchQuery.MobileBannerImage> {
                return ResponseFieldMapper({ reader -> SearchQuery.MobileBannerImage(reader.readString(RESPONSE_FIELDS.get(0))!!,
                        SearchQuery.MobileBannerImage.Fragments.Companion.invoke().map(reader)) })
            }
        }
    }

    /**
     * Position setting for a single slot. mobilePlacementPositionVariant may be null.
     */
    data class ViewSection8(
        val __typename: String,
        val mobilePlacementPositionVariant: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller({ writer -> writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                        writer.writeString(RESPONSE_FIELDS.get(1), mobilePlacementPositionVariant) })
        }

        companion object {
            internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, listOf<ResponseField.Condition>()), ResponseField.forString("mobilePlacementPositionVariant", "mobilePlacementPositionVariant", null, true, listOf<ResponseField.Condition>()))
            /**
             * Only __typename is forced non-null, and the position variant is passed through as
             * read.
             */
            operator fun invoke(): ResponseFieldMapper<SearchQuery.ViewSection8> {
                return ResponseFieldMapper({ reader -> SearchQuery.ViewSection8(reader.readString(RESPONSE_FIELDS.get(0))!!,
                        reader.readString(RESPONSE_FIELDS.get(1))) })
            }
        }
    }

    /**
     * Operation constants, created once when the companion is first used and returned by name()
     * and queryDocument().
     */
    companion object {
        /**
         * A single anonymous OperationName whose name() returns Search, matching the query Search
         * header in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object: OperationName {
            override fun name(): String {
                return "Search"
            }
        }

        /**
         * The full document: the Search operation plus the fragment definitions its spreads need
         * (SearchItemResultListData, ItemData, Quantity, ImageModel, TrackingEvent,
         * AdsFeaturedProductData and ProductBadge). Dollar signs are escaped as \$ so Kotlin does
         * not treat them as string templates, and minify compacts the text once. The declared
         * defaults, filters = [] and disableReformulation = false, apply when marshaller omits an
         * absent Input. A selection change here also needs the matching data class,
         * RESPONSE_FIELDS entry and mapper order changed.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query Search(\$retailerInventorySessionToken: String!, \$query: String!, \$orderBy: SearchResultsOrderBy, \$filters: [FilterInput!] = [], \$disableReformulation: Boolean = false, \$pageViewId: ID!, \$pageViewIdString: String!, \$autosuggestImpressionId: String, \$crossRetailerImpressionId: String, \$searchId: String, \$searchSource: String, \$elevatedProductId: ID) {\n  searchResults(retailerInventorySessionToken: \$retailerInventorySessionToken, query: \$query, orderBy: \$orderBy, filters: \$filters, disableReformulation: \$disableReformulation, pageViewId: \$pageViewId, autosuggestImpressionId: \$autosuggestImpressionId, crossRetailerImpressionId: \$crossRetailerImpressionId, searchId: \$searchId, searchSource: \$searchSource, elevatedProductId: \$elevatedProductId) {\n    __typename\n    primaryItemResultList {\n      __typename\n      ...SearchItemResultListData\n    }\n    elevatedProductId\n    recipeIds\n    searchId\n    productBadges {\n      __typename\n      productId\n      viewSection {\n        __typename\n        badge {\n          __typename\n          ...ProductBadge\n        }\n      }\n    }\n    viewSection {\n      __typename\n      reformulation {\n        __typename\n        showingResultsForString\n        searchInsteadForString\n        noResultsForString\n      }\n      recipes {\n        __typename\n        recipeSetString\n        placementPositionVariant\n      }\n      zeroResult {\n        __typename\n        titleString\n        bodyString\n        actionVariant\n        actionLabelString\n        primaryImage {\n          __typename\n          ...ImageModel\n        }\n        hideSpecialRequestString\n        pickupLocationsPathString\n        clickTrackingEvent {\n          __typename\n          name\n          properties\n        }\n        viewTrackingEvent {\n          __typename\n          name\n          properties\n        }\n        trackingProperties\n      }\n      pickupLocationCta {\n        __typename\n        actionLabelString\n        actionVariant\n        pickupLocationsPathString\n        viewTrackingEvent {\n          __typename\n          name\n          properties\n        }\n        clickTrackingEvent {\n          __typename\n          name\n          properties\n        }\n      }\n      trackingProperties\n    }\n  }\n  searchPlacements(retailerInventorySessionToken: \$retailerInventorySessionToken, query: \$query, filters: \$filters, disableReformulation: \$disableReformulation, pageViewId: \$pageViewIdString, searchId: \$searchId) {\n    __typename\n    queryRefinements {\n      __typename\n      viewSection {\n        __typename\n        headerString\n      }\n      refinements {\n        __typename\n        refinementQuery\n        viewSection {\n          __typename\n          labelString\n          thumbnailImages {\n            __typename\n            ...ImageModel\n          }\n        }\n      }\n    }\n    heroBanner {\n      __typename\n      ctaRelativeUrl\n      campaignSlug\n      viewSection {\n        __typename\n        clickTrackingEventName\n        firstPixelTrackingEventName\n        mobileHeaderImage {\n          __typename\n          ...ImageModel\n        }\n        disclaimerLabelString\n        trackingProperties\n        viewTrackingEventName\n        viewableTrackingEventName\n        loadTrackingEventName\n        trackedCreativeTrackingEventName\n        beginToRenderCreativeTrackingEventName\n      }\n    }\n    viewSection {\n      __typename\n      placementVariant\n    }\n    searchGridDisplayCreativePlacements {\n      __typename\n      mobileMinimumRequiredRowsForPlacement\n      placement {\n        __typename\n        ... on AdsImageBanner {\n          campaignSlug\n          viewSection {\n            __typename\n            id\n            clickTrackingEventName\n            disclaimerLabelString\n            firstPixelTrackingEventName\n            loadTrackingEventName\n            mobileBannerImage {\n              __typename\n              ...ImageModel\n            }\n            trackingProperties\n            viewableTrackingEventName\n            trackedCreativeTrackingEventName\n            beginToRenderCreativeTrackingEventName\n          }\n        }\n        ... on AdsPromotedAisle {\n          itemIds\n          items(first: 20) {\n            __typename\n            ...ItemData\n          }\n          campaignSlug\n          viewSection {\n            __typename\n            titleString\n            sponsoredByString\n            heroImage {\n              __typename\n              ...ImageModel\n            }\n            logoImage {\n              __typename\n              ...ImageModel\n            }\n            trackingProperties\n            clickTrackingEventName\n            firstPixelTrackingEventName\n            viewableTrackingEventName\n            loadTrackingEventName\n            firstPixelItemTrackingEventName\n            viewableItemTrackingEventName\n          }\n        }\n      }\n      viewSection {\n        __typename\n        mobilePlacementPositionVariant\n      }\n    }\n  }\n}\nfragment SearchItemResultListData on SearchItemResultList {\n  __typename\n  itemIds\n  items(first: 20) {\n    __typename\n    ...ItemData\n  }\n  featuredProducts {\n    __typename\n    ...AdsFeaturedProductData\n  }\n}\nfragment ItemData on ItemsItem {\n  __typename\n  id\n  legacyId\n  legacyV3Id\n  name\n  productId\n  configurableProductId\n  productRating {\n    __typename\n    amount\n    value\n    viewSection {\n      __typename\n      amountString\n    }\n  }\n  availability {\n    __typename\n    available\n    viewSection {\n      __typename\n      warningIconImage {\n        __typename\n        ...ImageModel\n      }\n      outOfStockCtaString\n      stockLevelLabelString\n    }\n  }\n  quantityAttributes {\n    __typename\n    ...Quantity\n  }\n  quantityAttributesEach {\n    __typename\n    ...Quantity\n  }\n  quantityAttributesWeight {\n    __typename\n    ...Quantity\n  }\n  retailerId\n  size\n  tags\n  variantDimensionValues\n  variantGroupId\n  variantGroup {\n    __typename\n    viewSection {\n      __typename\n      viewTrackingEvent {\n        __typename\n        ...TrackingEvent\n      }\n      optionsSummaryString\n    }\n  }\n  viewSection {\n    __typename\n    itemImage {\n      __typename\n      ...ImageModel\n    }\n    quantityAttributesVariant\n    itemCardRatingVariant\n    lowStockVariant\n    fullBleedImageVariant\n    itemCardHideQuickAddPriceVariant\n    trackingProperties\n    servingSizeString\n    requestAddString\n  }\n}\nfragment Quantity on ItemsQuantityAttributes {\n  __typename\n  increment\n  initial\n  max\n  min\n  quantityType\n  viewSection {\n    __typename\n    unitString\n    maxedOutString\n    minReachedString\n    variableWeightDisclaimerString\n    iconUnitTypeVisibilityVariant\n    stepperUnitTypeVisibilityVariant\n  }\n}\nfragment ImageModel on Image {\n  __typename\n  altText\n  height\n  width\n  templateUrl\n  url\n}\nfragment TrackingEvent on Tracking {\n  __typename\n  name\n  properties\n}\nfragment AdsFeaturedProductData on AdsFeaturedProduct {\n  __typename\n  productId\n  eligibleId\n  itemIndex\n  retailerLocationId\n  viewSection {\n    __typename\n    badgeColor\n    badgeLabelString\n    cardSizeVariant\n    displayParameters {\n      __typename\n      lifestyleXlImage {\n        __typename\n        ...ImageModel\n      }\n      labelPositionString\n      labelTypeString\n      labelStringString\n    }\n    firstPixelTrackingEventName\n    trackingProperties\n    viewableTrackingEventName\n    trackedFeaturedProductTrackingEventName\n    beginToRenderTrackingEventName\n    featuredProductOutOfStockTrackingEventName\n  }\n}\nfragment ProductBadge on ProductBadgeResponseBackedProductBadgeBadgeSection {\n  __typename\n  labelString\n  backgroundColor\n  labelColor\n  trackingProperties\n}")
    }
}

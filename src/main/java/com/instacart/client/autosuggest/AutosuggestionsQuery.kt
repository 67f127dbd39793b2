/*
 * Builds the Autosuggestions GraphQL query from a retailer inventory session token, the typed text
 * and an autosuggestion session id, and reads the server's reply into typed objects. The inputs
 * reach the request twice: once as a plain map and once through a marshaller, and
 * OperationRequestBodyComposer packs them together with the operation id and the query text. A
 * reply is parsed top-down: responseFieldMapper calls Data.invoke, which builds each
 * RetailerAutosuggestionsV2, whose Fragments hand the same object reader to AutosuggestionData.
 * The marshallers retrace that path to write data back, and equality throughout is by value.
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
import com.instacart.client.autosuggest.fragment.AutosuggestionData
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString

class AutosuggestionsQuery(
  val retailerInventorySessionToken: String, 
  val query: String, 
  val autosuggestionSessionId: String
) : Query<AutosuggestionsQuery.Data, AutosuggestionsQuery.Data, Operation.Variables>, ICApolloOperation<AutosuggestionsQuery.Data, AutosuggestionsQuery.Data, Operation.Variables> {
  
  /**
   * Kept out of Java serialization of the query; the object reads the outer constructor properties
   * each time it is asked, so it holds no copies of its own.
   */
  @Transient
  private val variables = object : Operation.Variables() {
    
    // Builds a new map on each call, with keys spelled exactly as the $-variables declared in
    // QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("retailerInventorySessionToken", retailerInventorySessionToken)
      put("query", query)
      put("autosuggestionSessionId", autosuggestionSessionId)
    }
    
    // The first two inputs are declared String! in the document and are written as strings;
    // autosuggestionSessionId is declared ID!, so it goes through CustomType.ID and whatever
    // adapter scalarTypeAdapters holds for that type.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("retailerInventorySessionToken", retailerInventorySessionToken)
      writer.writeString("query", query)
      writer.writeCustom("autosuggestionSessionId", CustomType.ID, autosuggestionSessionId)
    }
    
  }
  
  /**
   * The fixed identifier lets the request composer name the query by id when persisted queries are
   * on, instead of sending the full text.
   */
  override fun operationId(): String = OPERATION_ID
  
  override fun queryDocument(): String = QUERY_DOCUMENT
  
  override fun name(): OperationName = OPERATION_NAME
  
  override fun variables(): Operation.Variables = variables
  
  /**
   * Each response's root reader goes straight to Data.invoke, so parsing failures there surface
   * from this mapper.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }
  
  /**
   * Both generic data types are Data, so no wrapping is needed.
   */
  override fun wrapData(data: Data?): Data? = data
  
  /**
   * The two flags decide whether the body carries the query text, the persisted-query id, or both;
   * this class adds nothing beyond passing itself and the flags on.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this@AutosuggestionsQuery,
          autoPersistQueries = autoPersistQueries,
          withQueryDocument = withQueryDocument,
          scalarTypeAdapters = scalarTypeAdapters
      )
  
  class Data(
    val retailerAutosuggestionsV2: List<RetailerAutosuggestionsV2>
  ) : Operation.Data {
    
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      
      override fun marshal(writer: ResponseWriter) {
        // Each item writes itself through its own marshaller, so the list writer never sees the
        // fields inside an autosuggestion.
        writer.writeList(RESPONSE_FIELDS[0], retailerAutosuggestionsV2) { value, listItemWriter ->
          value?.forEach {
            listItemWriter.writeObject(it.marshaller())
          }
        }
      }
    }
    
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (retailerAutosuggestionsV2 != other.retailerAutosuggestionsV2) return false
      return true
    }
    
    override fun hashCode(): Int {
      var result = retailerAutosuggestionsV2.hashCode()
      return result
    }
    
    override fun toString(): String = "Data(retailerAutosuggestionsV2=$retailerAutosuggestionsV2)"
    
    companion object {
      
      /**
       * Each argument points at a query variable by name rather than a literal, so the argument
       * values are resolved from variables() at read time; the false marks the list as
       * non-optional.
       */
      internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forList("retailerAutosuggestionsV2", "retailerAutosuggestionsV2",
          mapOf<String, Any>(
          "retailerInventorySessionToken" to mapOf<String, Any>("kind" to "Variable",
          "variableName" to "retailerInventorySessionToken"),
          "query" to mapOf<String, Any>("kind" to "Variable","variableName" to "query"),
          "autosuggestionSessionId" to mapOf<String, Any>("kind" to "Variable","variableName" to "autosuggestionSessionId")),
          false, emptyList()))
      
      /**
       * Both !! checks turn a missing list or a null entry into a NullPointerException, so a Data
       * instance never holds a partial or nullable list.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val retailerAutosuggestionsV2 = reader.readList<RetailerAutosuggestionsV2>(RESPONSE_FIELDS[0]) { listItemReader ->
          listItemReader.readObject<RetailerAutosuggestionsV2> { objectReader ->
            RetailerAutosuggestionsV2(objectReader)
          }
        }!!.map { it!! }
        return Data(
            retailerAutosuggestionsV2 = retailerAutosuggestionsV2
        )
      }
    }
    
  }
  
  /**
   * Pairs the concrete GraphQL type name of one suggestion with the fragment data parsed from the
   * same object.
   */
  class RetailerAutosuggestionsV2(
    val __typename: String, 
    val fragments: Fragments
  ) {
    
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is RetailerAutosuggestionsV2) return false
      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false
      return true
    }
    
    /**
     * Standard 31-based mix: with a __typename hash of 2 and a fragments hash of 5, the result is
     * 31 * 2 + 5 = 67.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (fragments.hashCode())
      return result
    }
    
    override fun toString(): String = "RetailerAutosuggestionsV2(__typename=$__typename, fragments=$fragments)"
    
    /**
     * The fragment's fields are written into the same object as __typename, not nested under a
     * key, matching how the document spreads ...AutosuggestionData inline.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        val autosuggestionData = fragments.autosuggestionData
        it.writeFragment(autosuggestionData.marshaller())
      }
    }
    
    companion object {
      
      /**
       * Only index 0 is used by this class, for both reading and writing __typename.
       */
      internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, emptyList()), ResponseField.forString("__typename", "__typename",
          null, false, emptyList()))
      
      /**
       * Fragments is built from the same reader, so the fragment fields are read from this
       * object's level after __typename.
       */
      operator fun invoke(reader: ResponseReader): RetailerAutosuggestionsV2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return RetailerAutosuggestionsV2(
            __typename = __typename,
            fragments = fragments
        )
      }
    }
    
    class Fragments(
      val autosuggestionData: AutosuggestionData
    ) {
      
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        if (autosuggestionData != other.autosuggestionData) return false
        return true
      }
      
      override fun hashCode(): Int {
        var result = autosuggestionData.hashCode()
        return result
      }
      
      override fun toString(): String = "Fragments(autosuggestionData=$autosuggestionData)"
      
      companion object {
        
        /**
         * The fragment field carries an empty list of type conditions.
         */
        internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment(
            "__typename", "__typename", emptyList()))
        
        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! makes a null result from the reader throw instead of leaving autosuggestionData
          // unset.
          val autosuggestionData = reader.readFragment<AutosuggestionData>(RESPONSE_FIELDS[0]) { fragmentReader ->
            AutosuggestionData.invoke(fragmentReader)
          }!!
          return Fragments(
              autosuggestionData = autosuggestionData
          )
        }
      }
    }
  }
  
  companion object {
    
    /**
     * Returned by operationId() and used only as an opaque key.
     */
    const val OPERATION_ID: String = "ade7e6a517fc16152de4cc65ceb79a51be22bf03d2463904884b919522d19940"
    
    /**
     * Minified once when the class loads; ImageModel and TrackingEvent must stay in the text
     * because AutosuggestionData spreads them, and each of the three inline type branches selects
     * the same viewSection fields.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query Autosuggestions(\$retailerInventorySessionToken: String!, \$query: String!, \$autosuggestionSessionId: ID!) {\n  retailerAutosuggestionsV2(retailerInventorySessionToken: \$retailerInventorySessionToken, query: \$query, autosuggestionSessionId: \$autosuggestionSessionId) {\n    __typename\n    ...AutosuggestionData\n  }\n}\nfragment AutosuggestionData on AutosuggestRetailerAutosuggestion {\n  __typename\n  ... on AutosuggestAisleAutosuggestion {\n    relativeUrl\n    viewSection {\n      __typename\n      textString\n      thumbnailImage {\n        __typename\n        ...ImageModel\n      }\n      trackingProperties\n      clickTrackingEvent {\n        __typename\n        ...TrackingEvent\n      }\n    }\n  }\n  ... on AutosuggestDepartmentAutosuggestion {\n    relativeUrl\n    viewSection {\n      __typename\n      textString\n      thumbnailImage {\n        __typename\n        ...ImageModel\n      }\n      trackingProperties\n      clickTrackingEvent {\n        __typename\n        ...TrackingEvent\n      }\n    }\n  }\n  ... on AutosuggestSearchTermAutosuggestion {\n    relativeUrl\n    viewSection {\n      __typename\n      textString\n      thumbnailImage {\n        __typename\n        ...ImageModel\n      }\n      trackingProperties\n      clickTrackingEvent {\n        __typename\n        ...TrackingEvent\n      }\n    }\n  }\n}\nfragment ImageModel on Image {\n  __typename\n  altText\n  height\n  width\n  templateUrl\n  url\n}\nfragment TrackingEvent on Tracking {\n  __typename\n  name\n  properties\n}")
    
    /**
     * Must match the operation name in QUERY_DOCUMENT, which is also Autosuggestions.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      
      override fun name(): String = "Autosuggestions"
    }
  }
  
  /**
   * Two queries are equal when their three inputs match; the variables object plays no part.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AutosuggestionsQuery) return false
    if (retailerInventorySessionToken != other.retailerInventorySessionToken) return false
    if (query != other.query) return false
    if (autosuggestionSessionId != other.autosuggestionSessionId) return false
    return true
  }
  
  /**
   * Folds the three input hashes as 31 * (31 * h1 + h2) + h3, so that equal inputs always give the
   * same hash and agree with equals.
   */
  override fun hashCode(): Int {
    var result = retailerInventorySessionToken.hashCode()
    result = 31 * result + (query.hashCode())
    result = 31 * result + (autosuggestionSessionId.hashCode())
    return result
  }
  
  override fun toString(): String = "AutosuggestionsQuery(retailerInventorySessionToken=$retailerInventorySessionToken, query=$query, autosuggestionSessionId=$autosuggestionSessionId)"
  
}

/*
 * Defines a GraphQL query that sends a search term, zone, postal code, retailer ID lists and some
 * optional inputs, and reads back one search result built from the CrossRetailerResult fragment.
 * Constructor values become request variables through the private variables object, which
 * serializes them for the request body and also exposes them as a map. Responses come in through
 * responseFieldMapper into Data and its nested SearchCrossRetailerResultsV2, and Data.marshaller
 * writes that same shape back out. Readers and writers index the RESPONSE_FIELDS arrays by
 * position, so those arrays and QUERY_DOCUMENT must stay in step.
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
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.instacart.client.crossretailersearch.fragment.CrossRetailerResult
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString

/**
 * Each constructor value maps to one declared variable of QUERY_DOCUMENT, and the three
 * Input-wrapped ones are exactly the nullable declarations there ($pickupOnlyRetailerIds,
 * $autosuggestImpressionId, $searchSource). Changing a variable's nullability therefore means
 * changing both the Kotlin type and the document. As a data class, equals, hashCode and copy cover
 * only these constructor values, not the variables property declared in the body.
 */
data class CrossRetailerSearchV2Query(
    val query: String,
    val zoneId: String,
    val postalCode: String,
    val alcoholRetailerIds: List<String>,
    val noAlcoholRetailerIds: List<String>,
    val pickupOnlyRetailerIds: Input<List<String>>,
    val pageViewId: String,
    val autosuggestImpressionId: Input<String>,
    val disableAutocorrect: Boolean,
    val searchSource: Input<String>
) : Query<CrossRetailerSearchV2Query.Data, CrossRetailerSearchV2Query.Data, Operation.Variables>, ICApolloOperation<CrossRetailerSearchV2Query.Data, CrossRetailerSearchV2Query.Data, Operation.Variables> {
  /**
   * The id is a fixed string that does not depend on the constructor values, so every instance
   * reports the same id whatever its variables.
   */
  override fun operationId(): String = "a254d908c2aa6ca0d7eac156210038e226ae7aa7d8b895ffc39b517eddc1762e"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * Hands this operation to the library composer, passing autoPersistQueries, withQueryDocument
   * and the scalar adapters through unchanged.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Reads searchCrossRetailerResultsV2 as an object, then reads its __typename string and the
   * CrossRetailerResult fragment inside it, each at index 0 of its RESPONSE_FIELDS array. Every
   * read ends in !!, so a null object, typename or fragment throws NullPointerException. The whole
   * parse then fails instead of yielding a partial Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(
        searchCrossRetailerResultsV2 = responseReader.readObject<SearchCrossRetailerResultsV2>(Data.RESPONSE_FIELDS[0]) { reader ->
          SearchCrossRetailerResultsV2(
              __typename = reader.readString(SearchCrossRetailerResultsV2.RESPONSE_FIELDS[0])!!,
              fragments = SearchCrossRetailerResultsV2.Fragments(
                  crossRetailerResult = reader.readFragment<CrossRetailerResult>(SearchCrossRetailerResultsV2.Fragments.RESPONSE_FIELDS[0]) { reader ->
                    CrossRetailerResult(reader)
                  }!!
              )
          )
        }!!
    )
  }

  /**
   * Data is both the raw and the wrapped result type, so the value passes through unchanged, null
   * included.
   */
  override fun wrapData(`data`: Data?): Data? = data

  data class Data(
    val searchCrossRetailerResultsV2: SearchCrossRetailerResultsV2
  ) : Operation.Data {
    /**
     * Reverses responseFieldMapper: it opens the searchCrossRetailerResultsV2 object and writes
     * its __typename. The fragment's own marshaller then writes the fragment fields into the same
     * object writer.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], ResponseFieldMarshaller writeObject@ { writer ->
        writer.writeString(SearchCrossRetailerResultsV2.RESPONSE_FIELDS[0], searchCrossRetailerResultsV2.__typename)
        searchCrossRetailerResultsV2.fragments.crossRetailerResult.let { crossRetailerResult ->
          writer.writeFragment(crossRetailerResult.marshaller())
        }
      })
    }

    companion object {
      /**
       * Holds a single non-optional entry (the false argument) with no conditions. Each argument
       * is a Variable reference with the same name as the operation variable, so its value comes
       * from the variables map at run time and is not stored here. Renaming a variable means
       * renaming it here, in the marshaller, in valueMap and in QUERY_DOCUMENT together.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("searchCrossRetailerResultsV2", "searchCrossRetailerResultsV2",
              mapOf<String, Any>("query" to mapOf(
                  "kind" to "Variable", 
                  "variableName" to "query"
                ), "zoneId" to mapOf(
                  "kind" to "Variable", 
                  "variableName" to "zoneId"
                ), "postalCode" to mapOf(
                  "kind" to "Variable", 
                  "variableName" to "postalCode"
                ), "alcoholRetailerIds" to mapOf(
                  "kind" to "Variable", 
                  "variableName" to "alcoholRetailerIds"
                ), "noAlcoholRetailerIds" to mapOf(
                  "kind" to "Variable", 
                  "variableName" to "noAlcoholRetailerIds"
                ), "pickupOnlyRetailerIds" to mapOf(
                  "kind" to "Variable", 
                  "variableName" to "pickupOnlyRetailerIds"
                ), "pageViewId" to mapOf(
                  "kind" to "Variable", 
                  "variableName" to "pageViewId"
                ), "autosuggestImpressionId" to mapOf(
                  "kind" to "Variable", 
                  "variableName" to "autosuggestImpressionId"
                ), "disableAutocorrect" to mapOf(
                  "kind" to "Variable", 
                  "variableName" to "disableAutocorrect"
                ), "searchSource" to mapOf(
                  "kind" to "Variable", 
                  "variableName" to "searchSource"
                )), false, emptyList())
      )
    }
  }

  data class SearchCrossRetailerResultsV2(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val crossRetailerResult: CrossRetailerResult
    ) {
      companion object {
        /**
         * The fragment entry is created with null conditions, and the mapper reads it at index 0
         * without checking __typename before it builds CrossRetailerResult.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }

    companion object {
      /**
       * responseFieldMapper reads index 0 and Data.marshaller writes index 0; both entries are
       * non-optional strings.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), 
          ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Required variables are written every time, and the three Input ones only when defined.
    // ID-typed values (zoneId, pageViewId, autosuggestImpressionId and each element of the
    // retailer lists) go through writeCustom with CustomType.ID, while query, postalCode and
    // searchSource are written as plain strings. An empty alcoholRetailerIds list still writes the
    // key, holding an empty list.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
          writer.writeString("query", query)
          writer.writeCustom("zoneId", CustomType.ID, this@CrossRetailerSearchV2Query.zoneId)
          writer.writeString("postalCode", this@CrossRetailerSearchV2Query.postalCode)
          writer.writeList("alcoholRetailerIds", InputFieldWriter.ListWriter { listItemWriter ->
            this@CrossRetailerSearchV2Query.alcoholRetailerIds.forEach { listItemWriter.writeCustom(CustomType.ID,
                  it) }
          })
          writer.writeList("noAlcoholRetailerIds", InputFieldWriter.ListWriter { listItemWriter ->
            this@CrossRetailerSearchV2Query.noAlcoholRetailerIds.forEach { listItemWriter.writeCustom(CustomType.ID,
                  it) }
          })
          // Input.defined tells an omitted variable apart from an explicit null. An undefined
          // Input leaves the key out entirely. A defined Input holding null passes a null
          // ListWriter, so the variable is sent as null. A defined Input holding two IDs writes
          // each one as a list element.
          if (pickupOnlyRetailerIds.defined) {
            writer.writeList("pickupOnlyRetailerIds", pickupOnlyRetailerIds.value?.let { list -> InputFieldWriter.ListWriter { listItemWriter ->
              list.forEach { listItemWriter.writeCustom(CustomType.ID, it) }
            } })
          }
          writer.writeCustom("pageViewId", CustomType.ID, pageViewId)
          // The same defined rule applies here: a defined Input holding null still writes the key,
          // with a null value.
          if (autosuggestImpressionId.defined) {
            writer.writeCustom("autosuggestImpressionId", CustomType.ID, autosuggestImpressionId.value)
          }
          writer.writeBoolean("disableAutocorrect", this@CrossRetailerSearchV2Query.disableAutocorrect)
          if (searchSource.defined) {
            writer.writeString("searchSource", searchSource.value)
          }
        }

    // Holds the same keys as the marshaller under the same defined rules, but stores raw Kotlin
    // values instead of typed writes. A defined Input holding null puts the key with a null value,
    // so containsKey returns true while get returns null. A fresh map is built on each call.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also {
          it["query"] = this@CrossRetailerSearchV2Query.query
          it["zoneId"] = this@CrossRetailerSearchV2Query.zoneId
          it["postalCode"] = this@CrossRetailerSearchV2Query.postalCode
          it["alcoholRetailerIds"] = this@CrossRetailerSearchV2Query.alcoholRetailerIds
          it["noAlcoholRetailerIds"] = this@CrossRetailerSearchV2Query.noAlcoholRetailerIds
          if (pickupOnlyRetailerIds.defined) {
            it["pickupOnlyRetailerIds"] = pickupOnlyRetailerIds.value
          }
          it["pageViewId"] = pageViewId
          if (autosuggestImpressionId.defined) {
            it["autosuggestImpressionId"] = autosuggestImpressionId.value
          }
          it["disableAutocorrect"] = this@CrossRetailerSearchV2Query.disableAutocorrect
          if (searchSource.defined) {
            it["searchSource"] = searchSource.value
          }
        }
  }

  companion object {
    /**
     * The returned name matches the operation name inside QUERY_DOCUMENT, so the two must change
     * together.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CrossRetailerSearchV2"
    }

    /**
     * Minified once, when the companion object is initialized. The variable declarations here must
     * match the keys the marshaller writes: non-null (!) types for the plain constructor values
     * and nullable types for the Input values. The CrossRetailerResult fragment and the two
     * fragments it spreads are sent with the query, because a GraphQL document must define every
     * fragment it uses.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query CrossRetailerSearchV2(${'$'}query: String!, ${'$'}zoneId: ID!, ${'$'}postalCode: String!, ${'$'}alcoholRetailerIds: [ID!]!, ${'$'}noAlcoholRetailerIds: [ID!]!, ${'$'}pickupOnlyRetailerIds: [ID!], ${'$'}pageViewId: ID!, ${'$'}autosuggestImpressionId: ID, ${'$'}disableAutocorrect: Boolean!, ${'$'}searchSource: String) {\n"
            + "  searchCrossRetailerResultsV2(query: ${'$'}query, zoneId: ${'$'}zoneId, postalCode: ${'$'}postalCode, alcoholRetailerIds: ${'$'}alcoholRetailerIds, noAlcoholRetailerIds: ${'$'}noAlcoholRetailerIds, pickupOnlyRetailerIds: ${'$'}pickupOnlyRetailerIds, pageViewId: ${'$'}pageViewId, autosuggestImpressionId: ${'$'}autosuggestImpressionId, disableAutocorrect: ${'$'}disableAutocorrect, searchSource: ${'$'}searchSource) {\n"
            + "    __typename\n"
            + "    ...CrossRetailerResult\n"
            + "  }\n"
            + "}\n"
            + "fragment CrossRetailerResult on SearchCrossRetailerSearchResults {\n"
            + "  __typename\n"
            + "  term\n"
            + "  results {\n"
            + "    __typename\n"
            + "    retailerId\n"
            + "    retailerProductIds\n"
            + "  }\n"
            + "  recipeIds\n"
            + "  retailers {\n"
            + "    __typename\n"
            + "    ...CrossRetailerRetailer\n"
            + "  }\n"
            + "  viewSection {\n"
            + "    __typename\n"
            + "    showRecipesVariant\n"
            + "    zeroResult {\n"
            + "      __typename\n"
            + "      bodyString\n"
            + "      primaryImage {\n"
            + "        __typename\n"
            + "        ...ImageModel\n"
            + "      }\n"
            + "      titleString\n"
            + "    }\n"
            + "    reformulation {\n"
            + "      __typename\n"
            + "      noResultsForString\n"
            + "      searchInsteadForString\n"
            + "      showingResultsForString\n"
            + "    }\n"
            + "    trackingProperties\n"
            + "  }\n"
            + "}\n"
            + "fragment CrossRetailerRetailer on SearchMatchedRetailer {\n"
            + "  __typename\n"
            + "  available\n"
            + "  id\n"
            + "  name\n"
            + "  viewSection {\n"
            + "    __typename\n"
            + "    messageString\n"
            + "    logoImage {\n"
            + "      __typename\n"
            + "      ...ImageModel\n"
            + "    }\n"
            + "  }\n"
            + "}\n"
            + "fragment ImageModel on Image {\n"
            + "  __typename\n"
            + "  altText\n"
            + "  height\n"
            + "  width\n"
            + "  templateUrl\n"
            + "  url\n"
            + "}"
    )
  }
}

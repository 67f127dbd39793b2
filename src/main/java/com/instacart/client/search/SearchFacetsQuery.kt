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
import com.instacart.client.graphql.core.type.FilterInput
import okio.ByteString

data class SearchFacetsQuery(
  val retailerInventorySessionToken: String,
  val query: String,
  val filters: Input<List<FilterInput>> = Input.absent()
) : Query<SearchFacetsQuery.Data, SearchFacetsQuery.Data, Operation.Variables>, ICApolloOperation<SearchFacetsQuery.Data, SearchFacetsQuery.Data, Operation.Variables> {
  /**
   * Hash sent in place of the full document when queries are persisted; it has to change whenever
   * QUERY_DOCUMENT changes, or the server will run a different query than the one this mapper
   * parses.
   */
  override fun operationId(): String = "567e415de691f8e3e25053aa5fafc4db09bac189a76ccccbe0dfcb7e1f3dae1c"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Transient so that serializing the query carries only its constructor values; the variables
   * object is built again from them on creation.
   */
  @Transient
  val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["retailerInventorySessionToken"] = this@SearchFacetsQuery.retailerInventorySessionToken
      this["query"] = this@SearchFacetsQuery.query
      // An absent filters input is left out of the request
      if (this@SearchFacetsQuery.filters.defined) {
        // An explicitly null filters input is still written as null, which the server may read
        // differently from an absent one where the document defaults filters to an empty list.
        this["filters"] = this@SearchFacetsQuery.filters.value
      }
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("retailerInventorySessionToken", this@SearchFacetsQuery.retailerInventorySessionToken)
      writer.writeString("query", this@SearchFacetsQuery.query)
      // This check must match the one in valueMap so the marshalled body and the variable map
      // carry the same keys; writing absent filters would override the document's empty-list
      // default.
      if (this@SearchFacetsQuery.filters.defined) {
        // A defined but null list is passed on as null rather than being skipped, so the request
        // states filters as null.
        writer.writeList("filters", this@SearchFacetsQuery.filters.value?.let { value ->
          InputFieldWriter.ListWriter.invoke { listItemWriter ->
            value.forEach { listItemWriter.writeObject(it.marshaller()) }
          }
        })
      }
    }
  }

  /**
   * Returns the same object on each call; its map is rebuilt every time valueMap is called, so it
   * always reflects the current properties.
   */
  override fun variables(): Operation.Variables = variables

  override fun wrapData(data: Data?): Data? = data

  /**
   * Parses with non-null assertions on every field the schema marks as required, so a response
   * missing any of them throws instead of yielding partial data. Only sort and filters under
   * searchResults may be null.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
    Data(
      reader.readList<SearchFacet>(Data.RESPONSE_FIELDS[0]) { facetItemReader ->
        facetItemReader.readObject<SearchFacet> { facetReader ->
          SearchFacet(
            facetReader.readString(SearchFacet.RESPONSE_FIELDS[0])!!,
            facetReader.readObject<ViewSection>(SearchFacet.RESPONSE_FIELDS[1]) { sectionReader ->
              ViewSection(
                sectionReader.readString(ViewSection.RESPONSE_FIELDS[0])!!,
                sectionReader.readString(ViewSection.RESPONSE_FIELDS[1])!!
              )
            }!!,
            facetReader.readBoolean(SearchFacet.RESPONSE_FIELDS[2])!!,
            facetReader.readList<Filter>(SearchFacet.RESPONSE_FIELDS[3]) { filterItemReader ->
              filterItemReader.readObject<Filter> { filterReader ->
                Filter(
                  filterReader.readString(Filter.RESPONSE_FIELDS[0])!!,
                  filterReader.readBoolean(Filter.RESPONSE_FIELDS[1])!!,
                  filterReader.readString(Filter.RESPONSE_FIELDS[2])!!,
                  filterReader.readString(Filter.RESPONSE_FIELDS[3])!!,
                  filterReader.readObject<ViewSection1>(Filter.RESPONSE_FIELDS[4]) { sectionReader ->
                    ViewSection1(
                      sectionReader.readString(ViewSection1.RESPONSE_FIELDS[0])!!,
                      sectionReader.readString(ViewSection1.RESPONSE_FIELDS[1])!!
                    )
                  }!!,
                  filterReader.readList<Subfilter>(Filter.RESPONSE_FIELDS[5]) { subfilterItemReader ->
                    subfilterItemReader.readObject<Subfilter> { subfilterReader ->
                      Subfilter(
                        subfilterReader.readString(Subfilter.RESPONSE_FIELDS[0])!!,
                        subfilterReader.readBoolean(Subfilter.RESPONSE_FIELDS[1])!!,
                        subfilterReader.readString(Subfilter.RESPONSE_FIELDS[2])!!,
                        subfilterReader.readString(Subfilter.RESPONSE_FIELDS[3])!!,
                        subfilterReader.readObject<ViewSection2>(Subfilter.RESPONSE_FIELDS[4]) { sectionReader ->
                          ViewSection2(
                            sectionReader.readString(ViewSection2.RESPONSE_FIELDS[0])!!,
                            sectionReader.readString(ViewSection2.RESPONSE_FIELDS[1])!!
                          )
                        }!!
                      )
                    }
                  }!!.map { it!! }
                )
              }
            }!!.map { it!! }
          )
        }
      }!!.map { it!! },
      reader.readObject<ViewLayout>(Data.RESPONSE_FIELDS[1]) { layoutReader ->
        ViewLayout(
          layoutReader.readString(ViewLayout.RESPONSE_FIELDS[0])!!,
          layoutReader.readObject<SearchResults>(ViewLayout.RESPONSE_FIELDS[1]) { resultsReader ->
            SearchResults(
              resultsReader.readString(SearchResults.RESPONSE_FIELDS[0])!!,
              resultsReader.readObject<Sort>(SearchResults.RESPONSE_FIELDS[1]) { sortReader ->
                Sort(
                  sortReader.readString(Sort.RESPONSE_FIELDS[0])!!,
                  sortReader.readString(Sort.RESPONSE_FIELDS[1])!!,
                  sortReader.readString(Sort.RESPONSE_FIELDS[2])!!,
                  sortReader.readString(Sort.RESPONSE_FIELDS[3])!!,
                  sortReader.readString(Sort.RESPONSE_FIELDS[4])!!,
                  sortReader.readString(Sort.RESPONSE_FIELDS[5])!!,
                  sortReader.readString(Sort.RESPONSE_FIELDS[6])!!,
                  sortReader.readString(Sort.RESPONSE_FIELDS[7])!!
                )
              },
              resultsReader.readObject<Filters>(SearchResults.RESPONSE_FIELDS[2]) { filtersReader ->
                Filters(
                  filtersReader.readString(Filters.RESPONSE_FIELDS[0])!!,
                  filtersReader.readString(Filters.RESPONSE_FIELDS[1])!!,
                  filtersReader.readString(Filters.RESPONSE_FIELDS[2])!!,
                  filtersReader.readString(Filters.RESPONSE_FIELDS[3])!!
                )
              }
            )
          }!!
        )
      }!!
    )
  }

  /**
   * Delegates to the library, which picks between sending the full document and the operation id
   * from the two flags.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Root of the response. Both fields are required, so parsing fails outright if either is
   * missing.
   */
  data class Data(
    val searchFacets: List<SearchFacet>,
    val viewLayout: ViewLayout
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], searchFacets) { items, listItemWriter -> items?.forEach {
        listItemWriter.writeObject(it.marshaller())
      } }
      writer.writeObject(RESPONSE_FIELDS[1], viewLayout.marshaller())
    }

    companion object {
      /**
       * The searchFacets arguments are variable references by name, so renaming a constructor
       * property without updating these names and the map in valueMap would send an unbound
       * variable.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("searchFacets", "searchFacets", mapOf<String, Any?>("query" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "query"), "filters" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "filters"), "retailerInventorySessionToken" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "retailerInventorySessionToken")), false, listOf()),
        ResponseField.forObject("viewLayout", "viewLayout", mapOf<String, Any?>(), false, listOf())
      )
    }
  }

  /**
   * One facet group. multiselect tells whether more than one of its filters may be picked
   * together.
   */
  data class SearchFacet(
    val __typename: String,
    val viewSection: ViewSection,
    val multiselect: Boolean,
    val filters: List<Filter>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], viewSection.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[2], multiselect)
      writer.writeList(RESPONSE_FIELDS[3], filters) { items, listItemWriter -> items?.forEach {
        listItemWriter.writeObject(it.marshaller())
      } }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("viewSection", "viewSection", null, false, null),
        ResponseField.forBoolean("multiselect", "multiselect", null, false, null),
        ResponseField.forList("filters", "filters", null, false, null)
      )
    }
  }

  data class ViewSection(
    val __typename: String,
    val labelString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], labelString)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", mapOf<String, Any?>(), false, listOf()),
        ResponseField.forString("labelString", "labelString", mapOf<String, Any?>(), false, listOf())
      )
    }
  }

  /**
   * A selectable filter with key and value used to pick it; subfilters is required but may be an
   * empty list.
   */
  data class Filter(
    val __typename: String,
    val disabled: Boolean,
    val key: String,
    val value: String,
    val viewSection: ViewSection1,
    val subfilters: List<Subfilter>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], disabled)
      writer.writeString(RESPONSE_FIELDS[2], key)
      writer.writeString(RESPONSE_FIELDS[3], value)
      writer.writeObject(RESPONSE_FIELDS[4], viewSection.marshaller())
      writer.writeList(RESPONSE_FIELDS[5], subfilters) { items, listItemWriter -> items?.forEach {
        listItemWriter.writeObject(it.marshaller())
      } }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("disabled", "disabled", null, false, null),
        ResponseField.forString("key", "key", null, false, null),
        ResponseField.forString("value", "value", null, false, null),
        ResponseField.forObject("viewSection", "viewSection", null, false, null),
        ResponseField.forList("subfilters", "subfilters", null, false, null)
      )
    }
  }

  data class ViewSection1(
    val __typename: String,
    val labelString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], labelString)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", mapOf<String, Any?>(), false, listOf()),
        ResponseField.forString("labelString", "labelString", mapOf<String, Any?>(), false, listOf())
      )
    }
  }

  data class Subfilter(
    val __typename: String,
    val disabled: Boolean,
    val key: String,
    val value: String,
    val viewSection: ViewSection2
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], disabled)
      writer.writeString(RESPONSE_FIELDS[2], key)
      writer.writeString(RESPONSE_FIELDS[3], value)
      writer.writeObject(RESPONSE_FIELDS[4], viewSection.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("disabled", "disabled", null, false, null),
        ResponseField.forString("key", "key", null, false, null),
        ResponseField.forString("value", "value", null, false, null),
        ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )
    }
  }

  data class ViewSection2(
    val __typename: String,
    val labelString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], labelString)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", mapOf<String, Any?>(), false, listOf()),
        ResponseField.forString("labelString", "labelString", mapOf<String, Any?>(), false, listOf())
      )
    }
  }

  data class ViewLayout(
    val __typename: String,
    val searchResults: SearchResults
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], searchResults.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", mapOf<String, Any?>(), false, listOf()),
        ResponseField.forObject("searchResults", "searchResults", mapOf<String, Any?>(), false, listOf())
      )
    }
  }

  /**
   * Both sort and filters are optional here, and their marshallers pass null through so a round
   * trip keeps their absence.
   */
  data class SearchResults(
    val __typename: String,
    val sort: Sort?,
    val filters: Filters?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null sort writes a null object instead of skipping the field, matching the nullable
      // field declared below.
      writer.writeObject(RESPONSE_FIELDS[1], sort?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], filters?.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("sort", "sort", null, true, null),
        ResponseField.forObject("filters", "filters", null, true, null)
      )
    }
  }

  data class Sort(
    val __typename: String,
    val bestMatchLabelString: String,
    val defaultSortVariant: String,
    val priceAscLabelString: String,
    val priceDescLabelString: String,
    val sortByString: String,
    val unitPriceAscLabelString: String,
    val unitPriceDescLabelString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], bestMatchLabelString)
      writer.writeString(RESPONSE_FIELDS[2], defaultSortVariant)
      writer.writeString(RESPONSE_FIELDS[3], priceAscLabelString)
      writer.writeString(RESPONSE_FIELDS[4], priceDescLabelString)
      writer.writeString(RESPONSE_FIELDS[5], sortByString)
      writer.writeString(RESPONSE_FIELDS[6], unitPriceAscLabelString)
      writer.writeString(RESPONSE_FIELDS[7], unitPriceDescLabelString)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("bestMatchLabelString", "bestMatchLabelString", null, false, null),
        ResponseField.forString("defaultSortVariant", "defaultSortVariant", null, false, null),
        ResponseField.forString("priceAscLabelString", "priceAscLabelString", null, false, null),
        ResponseField.forString("priceDescLabelString", "priceDescLabelString", null, false, null),
        ResponseField.forString("sortByString", "sortByString", null, false, null),
        ResponseField.forString("unitPriceAscLabelString", "unitPriceAscLabelString", null, false, null),
        ResponseField.forString("unitPriceDescLabelString", "unitPriceDescLabelString", null, false, null)
      )
    }
  }

  data class Filters(
    val __typename: String,
    val applyString: String,
    val cancelString: String,
    val resetString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], applyString)
      writer.writeString(RESPONSE_FIELDS[2], cancelString)
      writer.writeString(RESPONSE_FIELDS[3], resetString)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("applyString", "applyString", null, false, null),
        ResponseField.forString("cancelString", "cancelString", null, false, null),
        ResponseField.forString("resetString", "resetString", null, false, null)
      )
    }
  }

  companion object {
    /**
     * Minified once when the class loads; the variable defaults filters to an empty list, which
     * applies only when the filters key is left out of the request.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query SearchFacets(\$retailerInventorySessionToken: String!, \$query: String!, \$filters: [FilterInput!] = []) {\n" +
        "  searchFacets(query: \$query, filters: \$filters, retailerInventorySessionToken: \$retailerInventorySessionToken) {\n" +
        "    __typename\n" +
        "    viewSection {\n" +
        "      __typename\n" +
        "      labelString\n" +
        "    }\n" +
        "    multiselect\n" +
        "    filters {\n" +
        "      __typename\n" +
        "      disabled\n" +
        "      key\n" +
        "      value\n" +
        "      viewSection {\n" +
        "        __typename\n" +
        "        labelString\n" +
        "      }\n" +
        "      subfilters {\n" +
        "        __typename\n" +
        "        disabled\n" +
        "        key\n" +
        "        value\n" +
        "        viewSection {\n" +
        "          __typename\n" +
        "          labelString\n" +
        "        }\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "  viewLayout {\n" +
        "    __typename\n" +
        "    searchResults {\n" +
        "      __typename\n" +
        "      sort {\n" +
        "        __typename\n" +
        "        bestMatchLabelString\n" +
        "        defaultSortVariant\n" +
        "        priceAscLabelString\n" +
        "        priceDescLabelString\n" +
        "        sortByString\n" +
        "        unitPriceAscLabelString\n" +
        "        unitPriceDescLabelString\n" +
        "      }\n" +
        "      filters {\n" +
        "        __typename\n" +
        "        applyString\n" +
        "        cancelString\n" +
        "        resetString\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "}"
    )

    /**
     * Must equal the operation name inside QUERY_DOCUMENT, since the server matches the two.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SearchFacets"
    }
  }
}

/*
 * Defines one GraphQL query that fetches a view layout: an item card layout fragment plus a search
 * results block whose two optional arguments come from the query's variables. A caller builds the
 * query from two Apollo Input values, and variables() exposes only the inputs that are defined.
 * composeRequestBody then turns the query into a request, and responseFieldMapper turns the JSON
 * reply into a tree of nested data classes. Each nested class keeps a companion RESPONSE_FIELDS
 * array that the mapper reads by position and the class's marshaller writes by position. Those
 * indexes, the constructor parameters and the selection sets in QUERY_DOCUMENT must all stay
 * aligned.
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
import com.instacart.client.graphql.core.fragment.ItemCardLayout
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString

/**
 * Both arguments are Input wrappers. An absent input is left out of the variables entirely, while
 * a defined input is sent even when it holds null. Being a data class, two queries built from
 * equal inputs compare equal and hash alike.
 */
data class SearchResultLayoutQuery(val pageViewId: Input<String>, val sharedCart: Input<Boolean>) : Query<SearchResultLayoutQuery.Data, SearchResultLayoutQuery.Data, Operation.Variables>, ICApolloOperation<SearchResultLayoutQuery.Data, SearchResultLayoutQuery.Data, Operation.Variables> {
  /**
   * Leaves both inputs absent, so no variables are sent and the searchResults arguments receive no
   * value from this client.
   */
  public constructor() : this(Input.absent(), Input.absent())
  
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on each call. For example, pageViewId defined as "p1" with sharedCart
    // absent yields {pageViewId=p1}, and sharedCart is missing rather than null.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // Testing defined rather than null means Input.fromNullable(null) still puts an explicit
      // null under the key.
      if (pageViewId.defined) result["pageViewId"] = pageViewId.value
      if (sharedCart.defined) result["sharedCart"] = sharedCart.value
      return result
    }
  
    // Writes the same keys under the same defined checks as valueMap, so the two views of the
    // variables cannot disagree about which keys are present.
    override fun marshaller(): InputFieldMarshaller =
        object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
              // pageViewId goes through the adapter registered for CustomType.ID, matching the ID
              // type declared in the query text. sharedCart is written as a plain boolean.
              if (pageViewId.defined) writer.writeCustom("pageViewId", CustomType.ID, pageViewId.value)
              if (sharedCart.defined) writer.writeBoolean("sharedCart", sharedCart.value)
            }
        }
  }
  
  /**
   * Returns a fixed identifier string. OperationRequestBodyComposer can send it to the server
   * alongside the query text or instead of it, depending on the flags passed to
   * composeRequestBody.
   */
  override fun operationId(): String =
      "62fe31bd793207d8b744e6f8924172b415c2263bb016e4d1cb82785d8547ddd9"
  
  /**
   * Returns the shared companion instance, so every query object reports the same name.
   */
  override fun name(): OperationName = OPERATION_NAME
  
  /**
   * Returns the text minified once in the companion object rather than minifying it on each call.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT
  
  /**
   * Data serves as both the raw and the wrapped response type, so the parsed data passes through
   * unchanged, null included.
   */
  override fun wrapData(data: Data?): Data? = data
  
  /**
   * Returns the same variables object on each call. Because it reads the constructor values
   * lazily, every call reflects those values.
   */
  override fun variables(): Operation.Variables = variables
  
  /**
   * Everything is delegated to the library composer. The two flags choose whether the identifier
   * and the query document go into the body, and scalarTypeAdapters encode the ID variable.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  
  /**
   * Returns a new mapper on each call. The mapper builds the whole Data tree in one pass over the
   * response.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return object : ResponseFieldMapper<Data> {
      /**
       * Each nested readObject lambda receives a reader scoped to that object, which is why the
       * inner lambdas shadow the name reader. A `!!` on a field that is required in
       * RESPONSE_FIELDS throws if the response holds null there. The five optional sections of
       * searchResults, recipes, itemsPerPageVariant and the three tracking event names are left
       * null instead. The items object reads ItemCardLayout through readFragment, which hands the
       * same reader to the fragment's own constructor.
       */
      override fun map(responseReader: ResponseReader): Data = Data(
        viewLayout = responseReader.readObject<ViewLayout>(Data.RESPONSE_FIELDS[0]) { reader ->
          ViewLayout(
            __typename = reader.readString(ViewLayout.RESPONSE_FIELDS[0])!!,
            items = reader.readObject<Items>(ViewLayout.RESPONSE_FIELDS[1]) { reader ->
              Items(
                __typename = reader.readString(Items.RESPONSE_FIELDS[0])!!,
                fragments = Items.Fragments(
                  itemCardLayout = reader.readFragment<ItemCardLayout>(Items.Fragments.RESPONSE_FIELDS[0]) { reader ->
                    ItemCardLayout(reader)
                  }!!
                )
              )
            }!!,
            searchResults = reader.readObject<SearchResults>(ViewLayout.RESPONSE_FIELDS[2]) { reader ->
              SearchResults(
                __typename = reader.readString(SearchResults.RESPONSE_FIELDS[0])!!,
                resultList = reader.readObject<ResultList>(SearchResults.RESPONSE_FIELDS[1]) { reader ->
                  ResultList(
                    __typename = reader.readString(ResultList.RESPONSE_FIELDS[0])!!,
                    resultsForString = reader.readString(ResultList.RESPONSE_FIELDS[1])!!,
                    showingResultsForString = reader.readString(ResultList.RESPONSE_FIELDS[2])!!,
                    recipes = reader.readObject<Recipes>(ResultList.RESPONSE_FIELDS[3]) { reader ->
                      Recipes(
                        __typename = reader.readString(Recipes.RESPONSE_FIELDS[0])!!,
                        trackingProperties = reader.readCustomType<ICGraphQLMapWrapper>(Recipes.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                        firstPixelTrackingEventName = reader.readString(Recipes.RESPONSE_FIELDS[2]),
                        viewTrackingEventName = reader.readString(Recipes.RESPONSE_FIELDS[3]),
                        viewableTrackingEventName = reader.readString(Recipes.RESPONSE_FIELDS[4])
                      )
                    }
                  )
                },
                secondarySearchFeaturedProductsList = reader.readObject<SecondarySearchFeaturedProductsList>(SearchResults.RESPONSE_FIELDS[2]) { reader ->
                  SecondarySearchFeaturedProductsList(
                    __typename = reader.readString(SecondarySearchFeaturedProductsList.RESPONSE_FIELDS[0])!!,
                    titleLabelString = reader.readString(SecondarySearchFeaturedProductsList.RESPONSE_FIELDS[1])!!,
                    disclaimerLabelString = reader.readString(SecondarySearchFeaturedProductsList.RESPONSE_FIELDS[2])!!,
                    featuredProductsListVariant = reader.readString(SecondarySearchFeaturedProductsList.RESPONSE_FIELDS[3])!!
                  )
                },
                specialRequest = reader.readObject<SpecialRequest>(SearchResults.RESPONSE_FIELDS[3]) { reader ->
                  SpecialRequest(
                    __typename = reader.readString(SpecialRequest.RESPONSE_FIELDS[0])!!,
                    bodyString = reader.readString(SpecialRequest.RESPONSE_FIELDS[1])!!,
                    actionLabelString = reader.readString(SpecialRequest.RESPONSE_FIELDS[2])!!,
                    enableV4SpecialRequestVariant = reader.readString(SpecialRequest.RESPONSE_FIELDS[3])!!
                  )
                },
                relatedSearches = reader.readObject<RelatedSearches>(SearchResults.RESPONSE_FIELDS[4]) { reader ->
                  RelatedSearches(
                    __typename = reader.readString(RelatedSearches.RESPONSE_FIELDS[0])!!,
                    relatedSearchesString = reader.readString(RelatedSearches.RESPONSE_FIELDS[1])!!,
                    relatedSearchesIndexString = reader.readString(RelatedSearches.RESPONSE_FIELDS[2])!!
                  )
                },
                paginationComponent = reader.readObject<PaginationComponent>(SearchResults.RESPONSE_FIELDS[5]) { reader ->
                  PaginationComponent(
                    __typename = reader.readString(PaginationComponent.RESPONSE_FIELDS[0])!!,
                    itemsPerPageVariant = reader.readString(PaginationComponent.RESPONSE_FIELDS[1]),
                    paginationVariant = reader.readString(PaginationComponent.RESPONSE_FIELDS[2])!!,
                    featuredCarouselPositionVariant = reader.readString(PaginationComponent.RESPONSE_FIELDS[3])!!
                  )
                },
                trackingProperties = reader.readCustomType<ICGraphQLMapWrapper>(SearchResults.RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)!!
              )
            }!!
          )
        }!!
      )
    }
  }
  
  /**
   * Root of the parsed response. Its only property is required, matching the false optional flag
   * in its field entry.
   */
  data class Data(
    val viewLayout: ViewLayout
  ) : Operation.Data {
    /**
     * Writes the tree back in the same shape the mapper reads, nesting viewLayout's own marshaller
     * under field 0.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], viewLayout.marshaller())
    }
    
    companion object {
      /**
       * The forObject arguments are response name, field name, arguments, optional flag and
       * conditions. Here the argument map is empty and the optional flag is false, so the field is
       * required.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("viewLayout", "viewLayout", emptyMap(), false, emptyList())
      )
    }
  }
  
  /**
   * Holds the two required children of viewLayout. The items child carries the fragment, and
   * searchResults carries the variable-dependent data.
   */
  data class ViewLayout(
    val __typename: String,
    val items: Items,
    val searchResults: SearchResults
  ) {
    /**
     * Write order follows RESPONSE_FIELDS order: typename, then items, then searchResults.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], items.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], searchResults.marshaller())
    }
    
    companion object {
      /**
       * The searchResults entry lists its arguments as references of kind Variable by name rather
       * than as values. Each variableName must therefore match a key produced by valueMap and a
       * variable declared in QUERY_DOCUMENT.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forObject("items", "items", null, false, emptyList()),
        ResponseField.forObject("searchResults", "searchResults", mapOf<String, Any>(
            "pageViewId" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "pageViewId"
              ),
            "sharedCart" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "sharedCart"
              )
            ), false, emptyList())
      )
    }
  }
  
  /**
   * Wraps the items object, whose fields come only from the ItemCardLayout fragment apart from its
   * typename.
   */
  data class Items(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes the typename under field 0, then lets the fragment write its own fields.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // writeFragment takes no field entry, so the fragment's fields land directly in the items
      // object instead of in a nested object.
      writer.writeFragment(fragments.itemCardLayout.marshaller())
    }
    
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, emptyList())
      )
    }
    
    /**
     * Groups the fragments spread into items. Only ItemCardLayout is spread, and the mapper's `!!`
     * makes it required.
     */
    data class Fragments(
      val itemCardLayout: ItemCardLayout
    ) {
      companion object {
        /**
         * The fragment entry lists no type conditions, so the mapper reads ItemCardLayout from
         * every items object whatever its __typename.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", emptyList())
        )
      }
    }
  }
  
  /**
   * The five section objects are nullable, so the server may leave any of them out.
   * trackingProperties is a required JSON scalar held in an ICGraphQLMapWrapper.
   */
  data class SearchResults(
    val __typename: String,
    val resultList: ResultList?,
    val secondarySearchFeaturedProductsList: SecondarySearchFeaturedProductsList?,
    val specialRequest: SpecialRequest?,
    val relatedSearches: RelatedSearches?,
    val paginationComponent: PaginationComponent?,
    val trackingProperties: ICGraphQLMapWrapper
  ) {
    /**
     * A null section is passed to writeObject as a null marshaller, so the written field holds
     * null rather than being dropped.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], resultList?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], secondarySearchFeaturedProductsList?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], specialRequest?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[4], relatedSearches?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[5], paginationComponent?.marshaller())
      // The cast relies on index 6 being built with forCustomType. Reordering the array without
      // moving the cast would throw ClassCastException here and in the mapper.
      writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, trackingProperties)
    }
    
    companion object {
      /**
       * The optional flags are true for indexes 1 through 5 and false elsewhere, mirroring exactly
       * which constructor properties are nullable.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forObject("resultList", "resultList", null, true, emptyList()),
        ResponseField.forObject("secondarySearchFeaturedProductsList", "secondarySearchFeaturedProductsList", null, true, emptyList()),
        ResponseField.forObject("specialRequest", "specialRequest", null, true, emptyList()),
        ResponseField.forObject("relatedSearches", "relatedSearches", null, true, emptyList()),
        ResponseField.forObject("paginationComponent", "paginationComponent", null, true, emptyList()),
        ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false, CustomType.JSON, emptyList())
      )
    }
  }
  
  /**
   * Both label strings are required, while recipes may be null even when a result list is present.
   */
  data class ResultList(
    val __typename: String,
    val resultsForString: String,
    val showingResultsForString: String,
    val recipes: Recipes?
  ) {
    /**
     * Writes the two strings, then recipes under field 3, which becomes null when recipes is
     * absent.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], resultsForString)
      writer.writeString(RESPONSE_FIELDS[2], showingResultsForString)
      writer.writeObject(RESPONSE_FIELDS[3], recipes?.marshaller())
    }
    
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forString("resultsForString", "resultsForString", null, false, emptyList()),
        ResponseField.forString("showingResultsForString", "showingResultsForString", null, false, emptyList()),
        ResponseField.forObject("recipes", "recipes", null, true, emptyList())
      )
    }
  }
  
  /**
   * Every field here is required. The section as a whole is optional only at the SearchResults
   * level.
   */
  data class SecondarySearchFeaturedProductsList(
    val __typename: String,
    val titleLabelString: String,
    val disclaimerLabelString: String,
    val featuredProductsListVariant: String
  ) {
    /**
     * Write order follows the four RESPONSE_FIELDS entries of this class.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], titleLabelString)
      writer.writeString(RESPONSE_FIELDS[2], disclaimerLabelString)
      writer.writeString(RESPONSE_FIELDS[3], featuredProductsListVariant)
    }
    
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forString("titleLabelString", "titleLabelString", null, false, emptyList()),
        ResponseField.forString("disclaimerLabelString", "disclaimerLabelString", null, false, emptyList()),
        ResponseField.forString("featuredProductsListVariant", "featuredProductsListVariant", null, false, emptyList())
      )
    }
  }
  
  /**
   * Like the featured list section, all four fields are required once the section is present.
   */
  data class SpecialRequest(
    val __typename: String,
    val bodyString: String,
    val actionLabelString: String,
    val enableV4SpecialRequestVariant: String
  ) {
    /**
     * Write order follows the four RESPONSE_FIELDS entries of this class.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], bodyString)
      writer.writeString(RESPONSE_FIELDS[2], actionLabelString)
      writer.writeString(RESPONSE_FIELDS[3], enableV4SpecialRequestVariant)
    }
    
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forString("bodyString", "bodyString", null, false, emptyList()),
        ResponseField.forString("actionLabelString", "actionLabelString", null, false, emptyList()),
        ResponseField.forString("enableV4SpecialRequestVariant", "enableV4SpecialRequestVariant", null, false, emptyList())
      )
    }
  }
  
  /**
   * Both strings are required whenever the section itself is present.
   */
  data class RelatedSearches(
    val __typename: String,
    val relatedSearchesString: String,
    val relatedSearchesIndexString: String
  ) {
    /**
     * Writes the typename and the two required strings in field order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], relatedSearchesString)
      writer.writeString(RESPONSE_FIELDS[2], relatedSearchesIndexString)
    }
    
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forString("relatedSearchesString", "relatedSearchesString", null, false, emptyList()),
        ResponseField.forString("relatedSearchesIndexString", "relatedSearchesIndexString", null, false, emptyList())
      )
    }
  }
  
  /**
   * itemsPerPageVariant is the only nullable field, while the other two variants are required.
   */
  data class PaginationComponent(
    val __typename: String,
    val itemsPerPageVariant: String?,
    val paginationVariant: String,
    val featuredCarouselPositionVariant: String
  ) {
    /**
     * writeString receives the nullable itemsPerPageVariant directly, so a missing value is
     * written as null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], itemsPerPageVariant)
      writer.writeString(RESPONSE_FIELDS[2], paginationVariant)
      writer.writeString(RESPONSE_FIELDS[3], featuredCarouselPositionVariant)
    }
    
    companion object {
      /**
       * The optional flag at index 1 is true to match the nullable property. The other entries are
       * false.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forString("itemsPerPageVariant", "itemsPerPageVariant", null, true, emptyList()),
        ResponseField.forString("paginationVariant", "paginationVariant", null, false, emptyList()),
        ResponseField.forString("featuredCarouselPositionVariant", "featuredCarouselPositionVariant", null, false, emptyList())
      )
    }
  }
  
  /**
   * trackingProperties is a required JSON scalar, while the three event names are independently
   * optional strings.
   */
  data class Recipes(
    val __typename: String,
    val trackingProperties: ICGraphQLMapWrapper,
    val firstPixelTrackingEventName: String?,
    val viewTrackingEventName: String?,
    val viewableTrackingEventName: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast holds only while index 1 is created with forCustomType, and the mapper applies
      // the same cast when reading.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, trackingProperties)
      writer.writeString(RESPONSE_FIELDS[2], firstPixelTrackingEventName)
      writer.writeString(RESPONSE_FIELDS[3], viewTrackingEventName)
      writer.writeString(RESPONSE_FIELDS[4], viewableTrackingEventName)
    }
    
    companion object {
      /**
       * The order here must match both the Recipes selection in QUERY_DOCUMENT and the indexes
       * used in the mapper.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false, CustomType.JSON, emptyList()),
        ResponseField.forString("firstPixelTrackingEventName", "firstPixelTrackingEventName", null, true, emptyList()),
        ResponseField.forString("viewTrackingEventName", "viewTrackingEventName", null, true, emptyList()),
        ResponseField.forString("viewableTrackingEventName", "viewableTrackingEventName", null, true, emptyList())
      )
    }
  }
  
  /**
   * Values shared by every instance of the query and built once per class load.
   */
  companion object {
    /**
     * A single anonymous OperationName whose name matches the operation name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SearchResultLayout"
    }
    
    /**
     * Written as `${'$'}` so that Kotlin emits a literal dollar sign instead of treating
     * $pageViewId as a string template. trimMargin strips everything up to each `|` and minify
     * collapses the whitespace. The ItemCardLayout fragment definition follows the query because
     * items spreads it. The fragment's selection of itemCard fields is parsed by the
     * ItemCardLayout class, not by this file.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query SearchResultLayout(${'$'}pageViewId: ID, ${'$'}sharedCart: Boolean) {
        |  viewLayout {
        |    __typename
        |    items {
        |      __typename
        |      ...ItemCardLayout
        |    }
        |    searchResults(pageViewId: ${'$'}pageViewId, sharedCart: ${'$'}sharedCart) {
        |      __typename
        |      resultList {
        |        __typename
        |        resultsForString
        |        showingResultsForString
        |        recipes {
        |          __typename
        |          trackingProperties
        |          firstPixelTrackingEventName
        |          viewTrackingEventName
        |          viewableTrackingEventName
        |        }
        |      }
        |      secondarySearchFeaturedProductsList {
        |        __typename
        |        titleLabelString
        |        disclaimerLabelString
        |        featuredProductsListVariant
        |      }
        |      specialRequest {
        |        __typename
        |        bodyString
        |        actionLabelString
        |        enableV4SpecialRequestVariant
        |      }
        |      relatedSearches {
        |        __typename
        |        relatedSearchesString
        |        relatedSearchesIndexString
        |      }
        |      paginationComponent {
        |        __typename
        |        itemsPerPageVariant
        |        paginationVariant
        |        featuredCarouselPositionVariant
        |      }
        |      trackingProperties
        |    }
        |  }
        |}
        |fragment ItemCardLayout on ItemLayout {
        |  __typename
        |  itemCard {
        |    __typename
        |    imageSizeVariant
        |    itemCardSizeBrowseVariant
        |    itemCardSizeStorefrontVariant
        |    itemCardDiscountBadgeAndroidVariant
        |  }
        |}
        """.trimMargin()
    )
  }
}

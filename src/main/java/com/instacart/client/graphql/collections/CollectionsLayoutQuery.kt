/*
 * Describes a GraphQL query that fetches a view layout (item card settings, store carousel options
 * and a collections section with strings, sort options, navigation and tracking events) and maps
 * its response into nested Kotlin objects and back. A request is built by composeRequestBody from
 * the optional collectionHubCategory variable, the query text in QUERY_DOCUMENT and OPERATION_ID.
 * On a response, responseFieldMapper hands the reader to Data.invoke, which calls
 * ViewLayout.invoke, which in turn calls the invoke factory of each nested type; each factory
 * reads its fields by position from its own RESPONSE_FIELDS array. Each marshaller writes the same
 * fields in the same index order, so the array, the reads, the writes and the selections in
 * QUERY_DOCUMENT must change together. Values read with !! make a null required field fail the
 * whole parse with a NullPointerException.
 */
package com.instacart.client.graphql.collections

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
import com.instacart.client.apollo.ICApolloOperation
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.fragment.ItemCardLayout
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.ViewColor
import kotlin.jvm.Transient
import okio.ByteString

/**
 * Acts as the operation object passed to the Apollo client. It carries only the
 * collectionHubCategory input; every other method returns constants from the companion or
 * delegates to library helpers. The default Input.absent() leaves the variable out of the request
 * entirely. Two instances with equal inputs are interchangeable, because equals and hashCode look
 * at nothing else.
 */
class CollectionsLayoutQuery(
    val collectionHubCategory: Input<String> = Input.absent()
) : Query<CollectionsLayoutQuery.Data, CollectionsLayoutQuery.Data, Operation.Variables>, ICApolloOperation<CollectionsLayoutQuery.Data, CollectionsLayoutQuery.Data, Operation.Variables> {

  /**
   * Built once per query instance and returned from variables() on every call. The
   * kotlin.jvm.Transient annotation marks its backing field transient, so Java serialization skips
   * it. Inside this anonymous object a bare this would be the Variables instance, so the
   * marshaller names the outer query with this@CollectionsLayoutQuery.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on each call, so callers can't change the query's state through it.
    // Example: Input.absent() gives an empty map. Input.fromNullable("x") gives
    // {collectionHubCategory=x}. Input.fromNullable(null) counts as defined, so it gives
    // {collectionHubCategory=null}, with the key present and a null value.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // Checking defined rather than value keeps an omitted variable apart from one explicitly set
      // to null. Testing value != null instead would drop the explicit-null case.
      if (collectionHubCategory.defined) {
        result["collectionHubCategory"] = collectionHubCategory.value
      }
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      // Writes the same single variable under the same name as valueMap. The two methods are two
      // views of one set of variables, so a new variable has to be added to both.
      return InputFieldMarshaller.invoke { writer ->
        if (this@CollectionsLayoutQuery.collectionHubCategory.defined) {
          // writeString takes the nullable value, so a defined-but-null input is written as a JSON
          // null rather than left out.
          writer.writeString("collectionHubCategory", this@CollectionsLayoutQuery.collectionHubCategory.value)
        }
      }
    }
  }

  /**
   * Returns the fixed identifier from the companion. When composeRequestBody is asked to
   * auto-persist, the library puts this id in the request's persisted-query extension.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Returns the minified query text. composeRequestBody includes it in the body only when
   * withQueryDocument is true.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the parsed Data unchanged, because this operation uses Data as both its raw and its
   * wrapped result type. A null response stays null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Entry point for parsing. The library calls this for a response and passes a reader over the
   * top-level data object, which Data.invoke then walks field by field. A new mapper is created on
   * each call, but it holds no state of its own.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke { reader -> Data(reader) }

  /**
   * Returns the same transient Variables object each time instead of building a new one.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Returns the shared OPERATION_NAME object, whose name matches the query name declared in
   * QUERY_DOCUMENT.
   */
  override fun name(): OperationName = OPERATION_NAME

  /**
   * Hands the whole body layout to the library's composer, passing this operation so the composer
   * can read the name, variables, id and document from the methods above. autoPersistQueries and
   * withQueryDocument choose whether the id, the query text or both are sent. scalarTypeAdapters
   * serializes any custom scalar values among the variables.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
      )

  /**
   * Shows only the input wrapper; Input's own toString decides how an absent value prints.
   */
  override fun toString(): String {
    return "CollectionsLayoutQuery(collectionHubCategory=$collectionHubCategory)"
  }

  /**
   * Hashes only the input, to match equals. The transient variables object and the companion
   * constants take no part.
   */
  override fun hashCode(): Int {
    return collectionHubCategory.hashCode()
  }

  /**
   * Equality rests entirely on Input's own equals. The variables object is derived from the input,
   * so it is left out.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is CollectionsLayoutQuery) {
      return false
    }
    if (collectionHubCategory != other.collectionHubCategory) {
      return false
    }
    return true
  }

  /**
   * Root of the parsed response, holding the single required viewLayout object. The library's
   * generic code reaches it through responseFieldMapper and through Operation.Data.marshaller.
   */
  class Data(
    /**
     * View Layout Field
     */
    val viewLayout: ViewLayout
  ) : Operation.Data {
    /**
     * Writes viewLayout under the field at index 0, the same field Data.invoke reads. What this
     * writes therefore has the same shape as what invoke reads.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], viewLayout.marshaller())
    }

    override fun toString(): String {
      return "Data(viewLayout=$viewLayout)"
    }

    override fun hashCode(): Int {
      var result = viewLayout.hashCode()
      return result
    }

    /**
     * Equality goes down the whole tree, since each nested class compares its own fields. Two Data
     * values are equal only when every nested class's equals agrees.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Data) {
        return false
      }
      if (viewLayout != other.viewLayout) {
        return false
      }
      return true
    }

    companion object {
      /**
       * Describes the one top-level field. The arguments are responseName, fieldName, field
       * arguments (none here), the optional flag and the conditions. optional is false, so the
       * field is declared non-null, which matches the !! in invoke.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "viewLayout",
          "viewLayout",
          null,
          false,
          emptyList()
        )
      )

      /**
       * Reads viewLayout as a nested object, handing a reader scoped to that object to
       * ViewLayout.invoke. If the value is null, readObject yields null and !! throws, so no Data
       * is produced from an incomplete response.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val viewLayout = reader.readObject<ViewLayout>(RESPONSE_FIELDS[0]) { objectReader ->
          ViewLayout(objectReader)
        }!!
        return Data(viewLayout)
      }
    }
  }

  /**
   * View Layout Field
   */
  class ViewLayout(
    val __typename: String,
    /**
     * Items Field
     */
    val items: Items,
    /**
     * Store Shop Field
     */
    val storeShop: StoreShop,
    /**
     * Collections Field
     */
    val collections: Collections
  ) {
    /**
     * Writes the four fields in index order. Each child object is written through its own
     * marshaller, so the whole subtree is emitted recursively from here.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], items.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], storeShop.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], collections.marshaller())
    }

    /**
     * Prints the nested objects through their own toString methods, so the output includes the
     * whole subtree.
     */
    override fun toString(): String {
      return "ViewLayout(__typename=$__typename, items=$items, storeShop=$storeShop, collections=$collections)"
    }

    /**
     * Combines the field hashes with the usual multiply-by-31 scheme. Int arithmetic wraps on
     * overflow instead of failing. Field order matters: swapping two fields' contributions changes
     * the result even when the values are the same.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + items.hashCode()
      result = 31 * result + storeShop.hashCode()
      result = 31 * result + collections.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ViewLayout) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (items != other.items) {
        return false
      }
      if (storeShop != other.storeShop) {
        return false
      }
      if (collections != other.collections) {
        return false
      }
      return true
    }

    companion object {
      /**
       * Index contract for ViewLayout: 0 __typename, 1 items, 2 storeShop, 3 collections. Both
       * marshaller and invoke address fields by these positions. Only collections takes an
       * argument. Its map marks collectionHubCategory as a Variable reference, so the library
       * resolves it from the operation's variables when it needs the field's arguments, instead of
       * storing a fixed value.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          emptyList()
        ),
        ResponseField.forObject(
          "items",
          "items",
          null,
          false,
          emptyList()
        ),
        ResponseField.forObject(
          "storeShop",
          "storeShop",
          null,
          false,
          emptyList()
        ),
        ResponseField.forObject(
          "collections",
          "collections",
          mapOf<String, Any>(
            "collectionHubCategory" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "collectionHubCategory"
            )
          ),
          false,
          emptyList()
        )
      )

      /**
       * Reads the four fields in index order and requires all of them. A null in any one of them
       * throws before the ViewLayout is built.
       */
      operator fun invoke(reader: ResponseReader): ViewLayout {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val items = reader.readObject<Items>(RESPONSE_FIELDS[1]) { objectReader ->
          Items(objectReader)
        }!!
        val storeShop = reader.readObject<StoreShop>(RESPONSE_FIELDS[2]) { objectReader ->
          StoreShop(objectReader)
        }!!
        // Gets its own scoped reader like the other children. The category argument recorded in
        // RESPONSE_FIELDS[3] does not change how the object is parsed.
        val collections = reader.readObject<Collections>(RESPONSE_FIELDS[3]) { objectReader ->
          Collections(objectReader)
        }!!
        return ViewLayout(__typename, items, storeShop, collections)
      }
    }
  }

  /**
   * Items Field
   */
  class Items(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes __typename, then lets the fragment write its own fields straight into the same
     * writer. The fragment's fields therefore appear beside __typename in this object, not under a
     * separate key.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    override fun toString(): String {
      return "Items(__typename=$__typename, fragments=$fragments)"
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Items) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (fragments != other.fragments) {
        return false
      }
      return true
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          emptyList()
        ),
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          emptyList()
        )
      )

      /**
       * Reads __typename, then builds Fragments from the same reader rather than a nested one. The
       * ItemCardLayout spread in QUERY_DOCUMENT places the fragment's fields inside items itself.
       */
      operator fun invoke(reader: ResponseReader): Items {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return Items(__typename, fragments)
      }
    }

    /**
     * Groups the fragment data spread into items. Here that is only ItemCardLayout, whose own
     * class parses and writes its fields.
     */
    class Fragments(
      val itemCardLayout: ItemCardLayout
    ) {
      /**
       * writeFragment hands the fragment's marshaller the current writer, which keeps the
       * fragment's fields at this object's level.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(itemCardLayout.marshaller())
      }

      override fun toString(): String {
        return "Fragments(itemCardLayout=$itemCardLayout)"
      }

      override fun hashCode(): Int {
        var result = itemCardLayout.hashCode()
        return result
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) {
          return true
        }
        if (other !is Fragments) {
          return false
        }
        if (itemCardLayout != other.itemCardLayout) {
          return false
        }
        return true
      }

      companion object {
        /**
         * A fragment entry named __typename that carries no type conditions; readFragment uses it
         * to hand this object's reader to the fragment parser.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment(
            "__typename",
            "__typename",
            null
          )
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // Parses ItemCardLayout from the same reader as items. If readFragment returns null, !!
          // throws, so an items object without a usable fragment fails the parse.
          val itemCardLayout = reader.readFragment<ItemCardLayout>(RESPONSE_FIELDS[0]) { fragmentReader ->
            ItemCardLayout(fragmentReader)
          }!!
          return Fragments(itemCardLayout)
        }
      }
    }
  }

  /**
   * Store Shop Field
   */
  class StoreShop(
    val __typename: String,
    /**
     * Item Carousel Field
     */
    val itemCarousel: ItemCarousel?
  ) {
    /**
     * itemCarousel is optional. When it is null, the ?. call passes a null marshaller, and
     * writeObject writes the field as null instead of skipping it.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], itemCarousel?.marshaller())
    }

    override fun toString(): String {
      return "StoreShop(__typename=$__typename, itemCarousel=$itemCarousel)"
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // A null itemCarousel contributes 0, so a StoreShop with a typename hash of h and no
      // carousel hashes to 31 * h.
      result = 31 * result + (itemCarousel?.hashCode() ?: 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is StoreShop) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (itemCarousel != other.itemCarousel) {
        return false
      }
      return true
    }

    companion object {
      /**
       * itemCarousel is marked optional (true), unlike __typename, which lets invoke keep a null.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          emptyList()
        ),
        ResponseField.forObject(
          "itemCarousel",
          "itemCarousel",
          null,
          true,
          emptyList()
        )
      )

      operator fun invoke(reader: ResponseReader): StoreShop {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // No !! here: a null itemCarousel is stored as null and the StoreShop is still built.
        val itemCarousel = reader.readObject<ItemCarousel>(RESPONSE_FIELDS[1]) { objectReader ->
          ItemCarousel(objectReader)
        }
        return StoreShop(__typename, itemCarousel)
      }
    }
  }

  /**
   * Item Carousel Field
   */
  class ItemCarousel(
    val __typename: String,
    /**
     * Header Arrow Layout Variant Field
     */
    val headerArrowLayoutVariant: String
  ) {
    /**
     * Writes both strings in index order. Both are non-null by type, so the writer gets no nulls
     * from this class.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], headerArrowLayoutVariant)
    }

    override fun toString(): String {
      return "ItemCarousel(__typename=$__typename, headerArrowLayoutVariant=$headerArrowLayoutVariant)"
    }

    /**
     * Example: if __typename were "a" (hash 97) and headerArrowLayoutVariant were "b" (hash 98),
     * the result is 31 * 97 + 98 = 3105.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + headerArrowLayoutVariant.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ItemCarousel) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (headerArrowLayoutVariant != other.headerArrowLayoutVariant) {
        return false
      }
      return true
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          emptyList()
        ),
        ResponseField.forString(
          "headerArrowLayoutVariant",
          "headerArrowLayoutVariant",
          null,
          false,
          emptyList()
        )
      )

      /**
       * Both strings are required. A null headerArrowLayoutVariant throws even though the carousel
       * itself is optional in StoreShop.
       */
      operator fun invoke(reader: ResponseReader): ItemCarousel {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val headerArrowLayoutVariant = reader.readString(RESPONSE_FIELDS[1])!!
        return ItemCarousel(__typename, headerArrowLayoutVariant)
      }
    }
  }

  /**
   * Collections Field
   */
  class Collections(
    val __typename: String,
    /**
     * Tracking Properties Field
     */
    val trackingProperties: ICGraphQLMapWrapper,
    /**
     * Filters Field
     */
    val filters: Filters?,
    /**
     * Header Field
     */
    val header: Header?,
    /**
     * Sort By Cta Field
     */
    val sortByCta: SortByCta?,
    /**
     * Sort Option Lists Field
     */
    val sortOptionLists: List<SortOptionList?>,
    /**
     * Aisle Navigation Field
     */
    val aisleNavigation: AisleNavigation?,
    /**
     * Subject Navigation Field
     */
    val subjectNavigation: SubjectNavigation?,
    /**
     * Item List Field
     */
    val itemList: ItemList?,
    /**
     * Item Grid Field
     */
    val itemGrid: ItemGrid?,
    /**
     * Item Tags Field
     */
    val itemTags: List<ItemTag?>,
    /**
     * Nav Collection Featured Products List Field
     */
    val navCollectionFeaturedProductsList: NavCollectionFeaturedProductsList?,
    /**
     * Buy It Again Field
     */
    val buyItAgain: BuyItAgain?
  ) {
    /**
     * Writes all thirteen fields in index order. The custom-scalar field is cast to
     * CustomTypeField because writeCustom needs the scalar type. Lists go through writeList with a
     * per-element lambda, and nullable objects produce a null marshaller that writes null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // trackingProperties is a JSON custom scalar, so the writer converts the ICGraphQLMapWrapper
      // through the adapter for that type. The cast holds only while index 1 is built with
      // forCustomType; reordering RESPONSE_FIELDS would make it fail with a ClassCastException.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, trackingProperties)
      writer.writeObject(RESPONSE_FIELDS[2], filters?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], header?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[4], sortByCta?.marshaller())
      // The writer passes the list back as values, and each element is written as an object. A
      // null element becomes a null list entry. Example: [a, null] writes a's fields as the first
      // entry and null as the second.
      writer.writeList(RESPONSE_FIELDS[5], sortOptionLists) { values, listItemWriter ->
        values?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
      }
      writer.writeObject(RESPONSE_FIELDS[6], aisleNavigation?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[7], subjectNavigation?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[8], itemList?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[9], itemGrid?.marshaller())
      // Same scheme for itemTags; an empty list writes an empty array.
      writer.writeList(RESPONSE_FIELDS[10], itemTags) { values, listItemWriter ->
        values?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
      }
      writer.writeObject(RESPONSE_FIELDS[11], navCollectionFeaturedProductsList?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[12], buyItAgain?.marshaller())
    }

    override fun toString(): String {
      return "Collections(__typename=$__typename, trackingProperties=$trackingProperties, filters=$filters, header=$header, sortByCta=$sortByCta, sortOptionLists=$sortOptionLists, aisleNavigation=$aisleNavigation, subjectNavigation=$subjectNavigation, itemList=$itemList, itemGrid=$itemGrid, itemTags=$itemTags, navCollectionFeaturedProductsList=$navCollectionFeaturedProductsList, buyItAgain=$buyItAgain)"
    }

    /**
     * List fields hash through List.hashCode, which depends on element order and counts a null
     * element as 0. Nullable objects contribute 0 when absent.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + trackingProperties.hashCode()
      result = 31 * result + (filters?.hashCode() ?: 0)
      result = 31 * result + (header?.hashCode() ?: 0)
      result = 31 * result + (sortByCta?.hashCode() ?: 0)
      result = 31 * result + sortOptionLists.hashCode()
      result = 31 * result + (aisleNavigation?.hashCode() ?: 0)
      result = 31 * result + (subjectNavigation?.hashCode() ?: 0)
      result = 31 * result + (itemList?.hashCode() ?: 0)
      result = 31 * result + (itemGrid?.hashCode() ?: 0)
      result = 31 * result + itemTags.hashCode()
      result = 31 * result + (navCollectionFeaturedProductsList?.hashCode() ?: 0)
      result = 31 * result + (buyItAgain?.hashCode() ?: 0)
      return result
    }

    /**
     * Lists compare element by element in order, so the same sort options in a different order
     * make two Collections unequal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Collections) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (trackingProperties != other.trackingProperties) {
        return false
      }
      if (filters != other.filters) {
        return false
      }
      if (header != other.header) {
        return false
      }
      if (sortByCta != other.sortByCta) {
        return false
      }
      if (sortOptionLists != other.sortOptionLists) {
        return false
      }
      if (aisleNavigation != other.aisleNavigation) {
        return false
      }
      if (subjectNavigation != other.subjectNavigation) {
        return false
      }
      if (itemList != other.itemList) {
        return false
      }
      if (itemGrid != other.itemGrid) {
        return false
      }
      if (itemTags != other.itemTags) {
        return false
      }
      if (navCollectionFeaturedProductsList != other.navCollectionFeaturedProductsList) {
        return false
      }
      if (buyItAgain != other.buyItAgain) {
        return false
      }
      return true
    }

    companion object {
      /**
       * Index contract: 0 __typename, 1 trackingProperties (JSON scalar), 2 filters, 3 header, 4
       * sortByCta, 5 sortOptionLists, 6 aisleNavigation, 7 subjectNavigation, 8 itemList, 9
       * itemGrid, 10 itemTags, 11 navCollectionFeaturedProductsList, 12 buyItAgain. Besides
       * __typename, only trackingProperties and the two lists are required; every forObject entry
       * is optional.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          emptyList()
        ),
        ResponseField.forCustomType(
          "trackingProperties",
          "trackingProperties",
          null,
          false,
          CustomType.JSON,
          emptyList()
        ),
        ResponseField.forObject(
          "filters",
          "filters",
          null,
          true,
          emptyList()
        ),
        ResponseField.forObject(
          "header",
          "header",
          null,
          true,
          emptyList()
        ),
        ResponseField.forObject(
          "sortByCta",
          "sortByCta",
          null,
          true,
          emptyList()
        ),
        ResponseField.forList(
          "sortOptionLists",
          "sortOptionLists",
          null,
          false,
          emptyList()
        ),
        ResponseField.forObject(
          "aisleNavigation",
          "aisleNavigation",
          null,
          true,
          emptyList()
        ),
        ResponseField.forObject(
          "subjectNavigation",
          "subjectNavigation",
          null,
          true,
          emptyList()
        ),
        ResponseField.forObject(
          "itemList",
          "itemList",
          null,
          true,
          emptyList()
        ),
        ResponseField.forObject(
          "itemGrid",
          "itemGrid",
          null,
          true,
          emptyList()
        ),
        ResponseField.forList(
          "itemTags",
          "itemTags",
          null,
          false,
          emptyList()
        ),
        ResponseField.forObject(
          "navCollectionFeaturedProductsList",
          "navCollectionFeaturedProductsList",
          null,
          true,
          emptyList()
        ),
        ResponseField.forObject(
          "buyItAgain",
          "buyItAgain",
          null,
          true,
          emptyList()
        )
      )

      /**
       * Reads the thirteen fields in index order. Required values end in !!, optional objects are
       * kept as null, and the lists must be present but may hold null elements. A null in any
       * required field throws, and no Collections is built.
       */
      operator fun invoke(reader: ResponseReader): Collections {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Converts the JSON value into an ICGraphQLMapWrapper through the reader's adapter for
        // CustomType.JSON. The cast relies on index 1 being a forCustomType entry.
        val trackingProperties = reader.readCustomType<ICGraphQLMapWrapper>(
            RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val filters = reader.readObject<Filters>(RESPONSE_FIELDS[2]) { objectReader ->
          Filters(objectReader)
        }
        val header = reader.readObject<Header>(RESPONSE_FIELDS[3]) { objectReader ->
          Header(objectReader)
        }
        val sortByCta = reader.readObject<SortByCta>(RESPONSE_FIELDS[4]) { objectReader ->
          SortByCta(objectReader)
        }
        // The outer lambda runs once per element and reads that element as an object; a null
        // element comes back as null and stays in the list. An empty array gives an empty list,
        // while a null list makes !! throw.
        val sortOptionLists = reader.readList<SortOptionList>(RESPONSE_FIELDS[5]) { listItemReader ->
          listItemReader.readObject<SortOptionList> { objectReader -> SortOptionList(objectReader) }
        }!!
        val aisleNavigation = reader.readObject<AisleNavigation>(RESPONSE_FIELDS[6]) { objectReader ->
          AisleNavigation(objectReader)
        }
        val subjectNavigation = reader.readObject<SubjectNavigation>(RESPONSE_FIELDS[7]) { objectReader ->
          SubjectNavigation(objectReader)
        }
        val itemList = reader.readObject<ItemList>(RESPONSE_FIELDS[8]) { objectReader ->
          ItemList(objectReader)
        }
        val itemGrid = reader.readObject<ItemGrid>(RESPONSE_FIELDS[9]) { objectReader ->
          ItemGrid(objectReader)
        }
        // Same per-element read for itemTags, with each element parsed by ItemTag.invoke.
        val itemTags = reader.readList<ItemTag>(RESPONSE_FIELDS[10]) { listItemReader ->
          listItemReader.readObject<ItemTag> { objectReader -> ItemTag(objectReader) }
        }!!
        val navCollectionFeaturedProductsList = reader.readObject<NavCollectionFeaturedProductsList>(
            RESPONSE_FIELDS[11]) { objectReader ->
          NavCollectionFeaturedProductsList(objectReader)
        }
        val buyItAgain = reader.readObject<BuyItAgain>(RESPONSE_FIELDS[12]) { objectReader ->
          BuyItAgain(objectReader)
        }
        // Arguments are positional and must follow the constructor's order, which is also the
        // index order of RESPONSE_FIELDS.
        return Collections(__typename, trackingProperties, filters, header, sortByCta, sortOptionLists,
            aisleNavigation, subjectNavigation, itemList, itemGrid, itemTags, navCollectionFeaturedProductsList,
            buyItAgain)
      }
    }
  }

  /**
   * Filters Field
   */
  class Filters(
    val __typename: String,
    /**
     * Apply String Field
     */
    val applyString: String,
    /**
     * Cancel String Field
     */
    val cancelString: String,
    /**
     * Reset String Field
     */
    val resetString: String
  ) {
    /**
     * Writes the three label strings after __typename; all are non-null by type.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], applyString)
      writer.writeString(RESPONSE_FIELDS[2], cancelString)
      writer.writeString(RESPONSE_FIELDS[3], resetString)
    }

    override fun toString(): String {
      return "Filters(__typename=$__typename, applyString=$applyString, cancelString=$cancelString, resetString=$resetString)"
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + applyString.hashCode()
      result = 31 * result + cancelString.hashCode()
      result = 31 * result + resetString.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Filters) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (applyString != other.applyString) {
        return false
      }
      if (cancelString != other.cancelString) {
        return false
      }
      if (resetString != other.resetString) {
        return false
      }
      return true
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          emptyList()
        ),
        ResponseField.forString(
          "applyString",
          "applyString",
          null,
          false,
          emptyList()
        ),
        ResponseField.forString(
          "cancelString",
          "cancelString",
          null,
          false,
          emptyList()
        ),
        ResponseField.forString(
          "resetString",
          "resetString",
          null,
          false,
          emptyList()
        )
      )

      /**
       * All four strings are required. A Filters object with any null label fails the parse, even
       * though filters itself may be null.
       */
      operator fun invoke(reader: ResponseReader): Filters {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val applyString = reader.readString(RESPONSE_FIELDS[1])!!
        val cancelString = reader.readString(RESPONSE_FIELDS[2])!!
        val resetString = reader.readString(RESPONSE_FIELDS[3])!!
        return Filters(__typename, applyString, cancelString, resetString)
      }
    }
  }

  /**
   * Header Field
   */
  class Header(
    val __typename: String,
    /**
     * Items Plural String Field
     */
    val itemsPluralString: String,
    /**
     * Items Singular String Field
     */
    val itemsSingularString: String,
    /**
     * Subject-level View Collection Tracking Field
     */
    val viewCollectionSubjectTrackingEvent: ViewCollectionSubjectTrackingEvent?,
    /**
     * View Collection Tracking Field
     */
    val viewCollectionTrackingEvent: ViewCollectionTrackingEvent?
  ) {
    /**
     * Writes the two label strings, then the two optional tracking events. Each null event is
     * written as a null field.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], itemsPluralString)
      writer.writeString(RESPONSE_FIELDS[2], itemsSingularString)
      writer.writeObject(RESPONSE_FIELDS[3], viewCollectionSubjectTrackingEvent?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[4], viewCollectionTrackingEvent?.marshaller())
    }

    override fun toString(): String {
      return "Header(__typename=$__typename, itemsPluralString=$itemsPluralString, itemsSingularString=$itemsSingularString, viewCollectionSubjectTrackingEvent=$viewCollectionSubjectTrackingEvent, viewCollectionTrackingEvent=$viewCollectionTrackingEvent)"
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + itemsPluralString.hashCode()
      result = 31 * result + itemsSingularString.hashCode()
      result = 31 * result + (viewCollectionSubjectTrackingEvent?.hashCode() ?: 0)
      result = 31 * result + (viewCollectionTrackingEvent?.hashCode() ?: 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Header) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (itemsPluralString != other.itemsPluralString) {
        return false
      }
      if (itemsSingularString != other.itemsSingularString) {
        return false
      }
      if (viewCollectionSubjectTrackingEvent != other.viewCollectionSubjectTrackingEvent) {
        return false
      }
      if (viewCollectionTrackingEvent != other.viewCollectionTrackingEvent) {
        return false
      }
      return true
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          emptyList()
        ),
        ResponseField.forString(
          "itemsPluralString",
          "itemsPluralString",
          null,
          false,
          emptyList()
        ),
        ResponseField.forString(
          "itemsSingularString",
          "itemsSingularString",
          null,
          false,
          emptyList()
        ),
        ResponseField.forObject(
          "viewCollectionSubjectTrackingEvent",
          "viewCollectionSubjectTrackingEvent",
          null,
          true,
          emptyList()
        ),
        ResponseField.forObject(
          "viewCollectionTrackingEvent",
          "viewCollectionTrackingEvent",
          null,
          true,
          emptyList()
        )
      )

      /**
       * The two strings are required. Both tracking events are optional and are kept as null when
       * absent.
       */
      operator fun invoke(reader: ResponseReader): Header {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val itemsPluralString = reader.readString(RESPONSE_FIELDS[1])!!
        val itemsSingularString = reader.readString(RESPONSE_FIELDS[2])!!
        // Each tracking event gets its own scoped reader. The two events have the same shape but
        // are parsed into separate classes.
        val viewCollectionSubjectTrackingEvent = reader.readObject<ViewCollectionSubjectTrackingEvent>(
            RESPONSE_FIELDS[3]) { objectReader ->
          ViewCollectionSubjectTrackingEvent(objectReader)
        }
        val viewCollectionTrackingEvent = reader.readObject<ViewCollectionTrackingEvent>(
            RESPONSE_FIELDS[4]) { objectReader ->
          ViewCollectionTrackingEvent(objectReader)
        }
        return Header(__typename, itemsPluralString, itemsSingularString, viewCollectionSubjectTrackingEvent,
            viewCollectionTrackingEvent)
      }
    }
  }

  /**
   * Subject-level View Collection Tracking Field
   */
  class ViewCollectionSubjectTrackingEvent(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Same layout as Items: __typename first, then the TrackingEvent fragment's fields written
     * into this same object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    override fun toString(): String {
      return "ViewCollectionSubjectTrackingEvent(__typename=$__typename, fragments=$fragments)"
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ViewCollectionSubjectTrackingEvent) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (fragments != other.fragments) {
        return false
      }
      return true
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          emptyList()
        ),
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          emptyList()
        )
      )

      /**
       * Fragments receives this object's reader, so the TrackingEvent fields are read from the
       * same JSON object as __typename.
       */
      operator fun invoke(reader: ResponseReader): ViewCollectionSubjectTrackingEvent {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return ViewCollectionSubjectTrackingEvent(__typename, fragments)
      }
    }

    /**
     * Holds the TrackingEvent fragment for this event. Each event class declares its own
     * Fragments, so the bare name inside an event class refers to that class's nested type.
     */
    class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(trackingEvent.marshaller())
      }

      override fun toString(): String {
        return "Fragments(trackingEvent=$trackingEvent)"
      }

      override fun hashCode(): Int {
        var result = trackingEvent.hashCode()
        return result
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) {
          return true
        }
        if (other !is Fragments) {
          return false
        }
        if (trackingEvent != other.trackingEvent) {
          return false
        }
        return true
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment(
            "__typename",
            "__typename",
            null
          )
        )

        /**
         * A null fragment result throws through !!, so any event object present in the response
         * must carry a usable TrackingEvent.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val trackingEvent = reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { fragmentReader ->
            TrackingEvent(fragmentReader)
          }!!
          return Fragments(trackingEvent)
        }
      }
    }
  }

  /**
   * View Collection Tracking Field
   */
  class ViewCollectionTrackingEvent(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes the same shape as the subject-level event. The two classes differ only in type, so an
     * instance of one never equals an instance of the other.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    override fun toString(): String {
      return "ViewCollectionTrackingEvent(__typename=$__typename, fragments=$fragments)"
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ViewCollectionTrackingEvent) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (fragments != other.fragments) {
        return false
      }
      return true
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          emptyList()
        ),
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          emptyList()
        )
      )

      /**
       * Parses like ViewCollectionSubjectTrackingEvent.invoke, passing the same reader on to
       * Fragments.
       */
      operator fun invoke(reader: ResponseReader): ViewCollectionTrackingEvent {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return ViewCollectionTrackingEvent(__typename, fragments)
      }
    }

    /**
     * Nested Fragments for this event. Its TrackingEvent is written with writeFragment, so the
     * fragment's fields stay at the event's level.
     */
    class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(trackingEvent.marshaller())
      }

      override fun toString(): String {
        return "Fragments(trackingEvent=$trackingEvent)"
      }

      override fun hashCode(): Int {
        var result = trackingEvent.hashCode()
        return result
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) {
          return true
        }
        if (other !is Fragments) {
          return false
        }
        if (trackingEvent != other.trackingEvent) {
          return false
        }
        return true
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment(
            "__typename",
            "__typename",
            null
          )
        )

        /**
         * Same fragment read as in the other event classes; !! rejects a null fragment.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val trackingEvent = reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { fragmentReader ->
            TrackingEvent(fragmentReader)
          }!!
          return Fragments(trackingEvent)
        }
      }
    }
  }

  /**
   * Sort By Cta Field
   */
  class SortByCta(
    val __typename: String,
    /**
     * Sort By Label String Field
     */
    val sortByLabelString: String
  ) {
    /**
     * Writes the single label after __typename.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], sortByLabelString)
    }

    override fun toString(): String {
      return "SortByCta(__typename=$__typename, sortByLabelString=$sortByLabelString)"
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + sortByLabelString.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is SortByCta) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (sortByLabelString != other.sortByLabelString) {
        return false
      }
      return true
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          emptyList()
        ),
        ResponseField.forString(
          "sortByLabelString",
          "sortByLabelString",
          null,
          false,
          emptyList()
        )
      )

      /**
       * sortByLabelString is required; only sortByCta as a whole may be null.
       */
      operator fun invoke(reader: ResponseReader): SortByCta {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val sortByLabelString = reader.readString(RESPONSE_FIELDS[1])!!
        return SortByCta(__typename, sortByLabelString)
      }
    }
  }

  /**
   * Sort Option Lists Field
   */
  class SortOptionList(
    val __typename: String,
    /**
     * Option Label String Field
     */
    val optionLabelString: String,
    /**
     * Option Value String Field
     */
    val optionValueString: String
  ) {
    /**
     * Called once per list element from the writeList lambda in Collections; each element writes
     * its own three strings.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], optionLabelString)
      writer.writeString(RESPONSE_FIELDS[2], optionValueString)
    }

    override fun toString(): String {
      return "SortOptionList(__typename=$__typename, optionLabelString=$optionLabelString, optionValueString=$optionValueString)"
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + optionLabelString.hashCode()
      result = 31 * result + optionValueString.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is SortOptionList) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (optionLabelString != other.optionLabelString) {
        return false
      }
      if (optionValueString != other.optionValueString) {
        return false
      }
      return true
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          emptyList()
        ),
        ResponseField.forString(
          "optionLabelString",
          "optionLabelString",
          null,
          false,
          emptyList()
        ),
        ResponseField.forString(
          "optionValueString",
          "optionValueString",
          null,
          false,
          emptyList()
        )
      )

      /**
       * Called once per element by the listItemReader in Collections.invoke. Both option strings
       * are required, so one bad element fails the whole list.
       */
      operator fun invoke(reader: ResponseReader): SortOptionList {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val optionLabelString = reader.readString(RESPONSE_FIELDS[1])!!
        val optionValueString = reader.readString(RESPONSE_FIELDS[2])!!
        return SortOptionList(__typename, optionLabelString, optionValueString)
      }
    }
  }

  /**
   * Aisle Navigation Field
   */
  class AisleNavigation(
    val __typename: String,
    val clickCollectionTrackingEvent: ClickCollectionTrackingEvent?
  ) {
    /**
     * Writes __typename and the optional click event; a null event is written as a null field.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], clickCollectionTrackingEvent?.marshaller())
    }

    override fun toString(): String {
      return "AisleNavigation(__typename=$__typename, clickCollectionTrackingEvent=$clickCollectionTrackingEvent)"
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (clickCollectionTrackingEvent?.hashCode() ?: 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is AisleNavigation) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (clickCollectionTrackingEvent != other.clickCollectionTrackingEvent) {
        return false
      }
      return true
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          emptyList()
        ),
        ResponseField.forObject(
          "clickCollectionTrackingEvent",
          "clickCollectionTrackingEvent",
          null,
          true,
          emptyList()
        )
      )

      /**
       * Only __typename is required. The click event is kept as null when the response has none.
       */
      operator fun invoke(reader: ResponseReader): AisleNavigation {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val clickCollectionTrackingEvent = reader.readObject<ClickCollectionTrackingEvent>(
            RESPONSE_FIELDS[1]) { objectReader ->
          ClickCollectionTrackingEvent(objectReader)
        }
        return AisleNavigation(__typename, clickCollectionTrackingEvent)
      }
    }
  }

  /**
   * Click tracking event used by AisleNavigation. It has the same shape as
   * ClickCollectionTrackingEvent1 and ClickCollectionTrackingEvent2, but they are distinct
   * classes, so equal data in two of them still compares unequal.
   */
  class ClickCollectionTrackingEvent(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    override fun toString(): String {
      return "ClickCollectionTrackingEvent(__typename=$__typename, fragments=$fragments)"
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ClickCollectionTrackingEvent) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (fragments != other.fragments) {
        return false
      }
      return true
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          emptyList()
        ),
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          emptyList()
        )
      )

      /**
       * Reads __typename, then reads the TrackingEvent fields from the same reader through
       * Fragments.
       */
      operator fun invoke(reader: ResponseReader): ClickCollectionTrackingEvent {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return ClickCollectionTrackingEvent(__typename, fragments)
      }
    }

    /**
     * Per-class Fragments holding the TrackingEvent for this click event.
     */
    class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(trackingEvent.marshaller())
      }

      override fun toString(): String {
        return "Fragments(trackingEvent=$trackingEvent)"
      }

      override fun hashCode(): Int {
        var result = trackingEvent.hashCode()
        return result
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) {
          return true
        }
        if (other !is Fragments) {
          return false
        }
        if (trackingEvent != other.trackingEvent) {
          return false
        }
        return true
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment(
            "__typename",
            "__typename",
            null
          )
        )

        /**
         * !! makes a null TrackingEvent fragment fail the parse of the whole response.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val trackingEvent = reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { fragmentReader ->
            TrackingEvent(fragmentReader)
          }!!
          return Fragments(trackingEvent)
        }
      }
    }
  }

  /**
   * Subject Navigation Field
   */
  class SubjectNavigation(
    val __typename: String,
    /**
     * All Label String Field
     */
    val allLabelString: String,
    /**
     * Subject-level Collection Tracking Field
     */
    val clickCollectionSubjectTrackingEvent: ClickCollectionSubjectTrackingEvent?,
    val clickCollectionTrackingEvent: ClickCollectionTrackingEvent1?
  ) {
    /**
     * Writes __typename and allLabelString, then the subject-level click event and the general
     * click event, in that order. Null events become null fields.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], allLabelString)
      writer.writeObject(RESPONSE_FIELDS[2], clickCollectionSubjectTrackingEvent?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], clickCollectionTrackingEvent?.marshaller())
    }

    override fun toString(): String {
      return "SubjectNavigation(__typename=$__typename, allLabelString=$allLabelString, clickCollectionSubjectTrackingEvent=$clickCollectionSubjectTrackingEvent, clickCollectionTrackingEvent=$clickCollectionTrackingEvent)"
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + allLabelString.hashCode()
      result = 31 * result + (clickCollectionSubjectTrackingEvent?.hashCode() ?: 0)
      result = 31 * result + (clickCollectionTrackingEvent?.hashCode() ?: 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is SubjectNavigation) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (allLabelString != other.allLabelString) {
        return false
      }
      if (clickCollectionSubjectTrackingEvent != other.clickCollectionSubjectTrackingEvent) {
        return false
      }
      if (clickCollectionTrackingEvent != other.clickCollectionTrackingEvent) {
        return false
      }
      return true
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          emptyList()
        ),
        ResponseField.forString(
          "allLabelString",
          "allLabelString",
          null,
          false,
          emptyList()
        ),
        ResponseField.forObject(
          "clickCollectionSubjectTrackingEvent",
          "clickCollectionSubjectTrackingEvent",
          null,
          true,
          emptyList()
        ),
        ResponseField.forObject(
          "clickCollectionTrackingEvent",
          "clickCollectionTrackingEvent",
          null,
          true,
          emptyList()
        )
      )

      /**
       * allLabelString is required. Both click events are optional and are parsed into their own
       * classes.
       */
      operator fun invoke(reader: ResponseReader): SubjectNavigation {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val allLabelString = reader.readString(RESPONSE_FIELDS[1])!!
        val clickCollectionSubjectTrackingEvent = reader.readObject<ClickCollectionSubjectTrackingEvent>(
            RESPONSE_FIELDS[2]) { objectReader ->
          ClickCollectionSubjectTrackingEvent(objectReader)
        }
        // The general click event under subjectNavigation is parsed into
        // ClickCollectionTrackingEvent1, not into the ClickCollectionTrackingEvent used by
        // AisleNavigation.
        val clickCollectionTrackingEvent = reader.readObject<ClickCollectionTrackingEvent1>(
            RESPONSE_FIELDS[3]) { objectReader ->
          ClickCollectionTrackingEvent1(objectReader)
        }
        return SubjectNavigation(__typename, allLabelString, clickCollectionSubjectTrackingEvent,
            clickCollectionTrackingEvent)
      }
    }
  }

  /**
   * Subject-level Collection Tracking Field
   */
  class ClickCollectionSubjectTrackingEvent(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Subject-level click event under subjectNavigation. It writes __typename, then its
     * TrackingEvent fields into the same object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    override fun toString(): String {
      return "ClickCollectionSubjectTrackingEvent(__typename=$__typename, fragments=$fragments)"
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ClickCollectionSubjectTrackingEvent) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (fragments != other.fragments) {
        return false
      }
      return true
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          emptyList()
        ),
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          emptyList()
        )
      )

      /**
       * Builds the event from __typename and the TrackingEvent fragment read from the same reader.
       */
      operator fun invoke(reader: ResponseReader): ClickCollectionSubjectTrackingEvent {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return ClickCollectionSubjectTrackingEvent(__typename, fragments)
      }
    }

    /**
     * Holds the TrackingEvent for the subject-level click event; writeFragment keeps its fields at
     * the event's level.
     */
    class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(trackingEvent.marshaller())
      }

      override fun toString(): String {
        return "Fragments(trackingEvent=$trackingEvent)"
      }

      override fun hashCode(): Int {
        var result = trackingEvent.hashCode()
        return result
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) {
          return true
        }
        if (other !is Fragments) {
          return false
        }
        if (trackingEvent != other.trackingEvent) {
          return false
        }
        return true
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment(
            "__typename",
            "__typename",
            null
          )
        )

        /**
         * A null fragment result throws through !!, failing the parse.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val trackingEvent = reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { fragmentReader ->
            TrackingEvent(fragmentReader)
          }!!
          return Fragments(trackingEvent)
        }
      }
    }
  }

  /**
   * Click event type for subjectNavigation.clickCollectionTrackingEvent. It has the same fields as
   * ClickCollectionTrackingEvent but is a separate type, so events from SubjectNavigation and
   * AisleNavigation never compare equal.
   */
  class ClickCollectionTrackingEvent1(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    override fun toString(): String {
      return "ClickCollectionTrackingEvent1(__typename=$__typename, fragments=$fragments)"
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ClickCollectionTrackingEvent1) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (fragments != other.fragments) {
        return false
      }
      return true
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          emptyList()
        ),
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          emptyList()
        )
      )

      /**
       * Parses __typename, then the fragment from the same reader.
       */
      operator fun invoke(reader: ResponseReader): ClickCollectionTrackingEvent1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return ClickCollectionTrackingEvent1(__typename, fragments)
      }
    }

    /**
     * Holds the TrackingEvent fragment for this event type.
     */
    class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(trackingEvent.marshaller())
      }

      override fun toString(): String {
        return "Fragments(trackingEvent=$trackingEvent)"
      }

      override fun hashCode(): Int {
        var result = trackingEvent.hashCode()
        return result
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) {
          return true
        }
        if (other !is Fragments) {
          return false
        }
        if (trackingEvent != other.trackingEvent) {
          return false
        }
        return true
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment(
            "__typename",
            "__typename",
            null
          )
        )

        /**
         * Same !! rule: an event without a usable TrackingEvent fragment fails the parse.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val trackingEvent = reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { fragmentReader ->
            TrackingEvent(fragmentReader)
          }!!
          return Fragments(trackingEvent)
        }
      }
    }
  }

  /**
   * Item List Field
   */
  class ItemList(
    val __typename: String,
    /**
     * Secondary Action Label String Field
     */
    val secondaryActionLabelString: String,
    /**
     * Tracking Properties Field
     */
    val trackingProperties: ICGraphQLMapWrapper,
    /**
     * Item List Collection Tracking Field
     */
    val clickCollectionTrackingEvent: ClickCollectionTrackingEvent2?
  ) {
    /**
     * Writes in index order. trackingProperties sits at index 2 here, not at index 1 as in
     * Collections, so the cast must follow this class's own RESPONSE_FIELDS.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], secondaryActionLabelString)
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, trackingProperties)
      writer.writeObject(RESPONSE_FIELDS[3], clickCollectionTrackingEvent?.marshaller())
    }

    override fun toString(): String {
      return "ItemList(__typename=$__typename, secondaryActionLabelString=$secondaryActionLabelString, trackingProperties=$trackingProperties, clickCollectionTrackingEvent=$clickCollectionTrackingEvent)"
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + secondaryActionLabelString.hashCode()
      result = 31 * result + trackingProperties.hashCode()
      result = 31 * result + (clickCollectionTrackingEvent?.hashCode() ?: 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ItemList) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (secondaryActionLabelString != other.secondaryActionLabelString) {
        return false
      }
      if (trackingProperties != other.trackingProperties) {
        return false
      }
      if (clickCollectionTrackingEvent != other.clickCollectionTrackingEvent) {
        return false
      }
      return true
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          emptyList()
        ),
        ResponseField.forString(
          "secondaryActionLabelString",
          "secondaryActionLabelString",
          null,
          false,
          emptyList()
        ),
        ResponseField.forCustomType(
          "trackingProperties",
          "trackingProperties",
          null,
          false,
          CustomType.JSON,
          emptyList()
        ),
        ResponseField.forObject(
          "clickCollectionTrackingEvent",
          "clickCollectionTrackingEvent",
          null,
          true,
          emptyList()
        )
      )

      /**
       * Reads the label, the required JSON trackingProperties and the optional click event, in
       * index order.
       */
      operator fun invoke(reader: ResponseReader): ItemList {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val secondaryActionLabelString = reader.readString(RESPONSE_FIELDS[1])!!
        // Converted through the reader's adapter for CustomType.JSON, as in Collections; a null
        // value throws via !!.
        val trackingProperties = reader.readCustomType<ICGraphQLMapWrapper>(
            RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
        val clickCollectionTrackingEvent = reader.readObject<ClickCollectionTrackingEvent2>(
            RESPONSE_FIELDS[3]) { objectReader ->
          ClickCollectionTrackingEvent2(objectReader)
        }
        return ItemList(__typename, secondaryActionLabelString, trackingProperties, clickCollectionTrackingEvent)
      }
    }
  }

  /**
   * Item List Collection Tracking Field
   */
  class ClickCollectionTrackingEvent2(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Click event under itemList, parsed into its own type. It writes __typename, then its
     * TrackingEvent fields into the same object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    override fun toString(): String {
      return "ClickCollectionTrackingEvent2(__typename=$__typename, fragments=$fragments)"
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ClickCollectionTrackingEvent2) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (fragments != other.fragments) {
        return false
      }
      return true
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          emptyList()
        ),
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          emptyList()
        )
      )

      /**
       * Builds the event from __typename and the same-level TrackingEvent fragment.
       */
      operator fun invoke(reader: ResponseReader): ClickCollectionTrackingEvent2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return ClickCollectionTrackingEvent2(__typename, fragments)
      }
    }

    /**
     * Holds the TrackingEvent for the item-list click event.
     */
    class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(trackingEvent.marshaller())
      }

      override fun toString(): String {
        return "Fragments(trackingEvent=$trackingEvent)"
      }

      override fun hashCode(): Int {
        var result = trackingEvent.hashCode()
        return result
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) {
          return true
        }
        if (other !is Fragments) {
          return false
        }
        if (trackingEvent != other.trackingEvent) {
          return false
        }
        return true
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment(
            "__typename",
            "__typename",
            null
          )
        )

        /**
         * !! turns a null fragment into a parse failure.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val trackingEvent = reader.readFragment<TrackingEvent>(RESPONSE_FIELDS[0]) { fragmentReader ->
            TrackingEvent(fragmentReader)
          }!!
          return Fragments(trackingEvent)
        }
      }
    }
  }

  /**
   * Item Grid Field
   */
  class ItemGrid(
    val __typename: String,
    /**
     * Empty Description String Field
     */
    val emptyDescriptionString: String,
    /**
     * Empty Title String Field
     */
    val emptyTitleString: String
  ) {
    /**
     * Writes the two empty-state strings after __typename.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], emptyDescriptionString)
      writer.writeString(RESPONSE_FIELDS[2], emptyTitleString)
    }

    override fun toString(): String {
      return "ItemGrid(__typename=$__typename, emptyDescriptionString=$emptyDescriptionString, emptyTitleString=$emptyTitleString)"
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + emptyDescriptionString.hashCode()
      result = 31 * result + emptyTitleString.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ItemGrid) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (emptyDescriptionString != other.emptyDescriptionString) {
        return false
      }
      if (emptyTitleString != other.emptyTitleString) {
        return false
      }
      return true
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          emptyList()
        ),
        ResponseField.forString(
          "emptyDescriptionString",
          "emptyDescriptionString",
          null,
          false,
          emptyList()
        ),
        ResponseField.forString(
          "emptyTitleString",
          "emptyTitleString",
          null,
          false,
          emptyList()
        )
      )

      /**
       * Both strings are required whenever itemGrid itself is present.
       */
      operator fun invoke(reader: ResponseReader): ItemGrid {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val emptyDescriptionString = reader.readString(RESPONSE_FIELDS[1])!!
        val emptyTitleString = reader.readString(RESPONSE_FIELDS[2])!!
        return ItemGrid(__typename, emptyDescriptionString, emptyTitleString)
      }
    }
  }

  /**
   * Item Tags Field
   */
  class ItemTag(
    val __typename: String,
    /**
     * Background Color Field
     */
    val backgroundColor: ViewColor,
    /**
     * Label Color Field
     */
    val labelColor: ViewColor,
    /**
     * Label String Field
     */
    val labelString: String?,
    /**
     * Tag Type String Field
     */
    val tagTypeString: String
  ) {
    /**
     * Writes the two colors as their raw strings, matching their enum entries in RESPONSE_FIELDS,
     * then the nullable label and the tag type.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], backgroundColor.rawValue)
      writer.writeString(RESPONSE_FIELDS[2], labelColor.rawValue)
      // labelString is the only optional value in ItemTag; a null is written as a null field.
      writer.writeString(RESPONSE_FIELDS[3], labelString)
      writer.writeString(RESPONSE_FIELDS[4], tagTypeString)
    }

    override fun toString(): String {
      return "ItemTag(__typename=$__typename, backgroundColor=$backgroundColor, labelColor=$labelColor, labelString=$labelString, tagTypeString=$tagTypeString)"
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + backgroundColor.hashCode()
      result = 31 * result + labelColor.hashCode()
      result = 31 * result + (labelString?.hashCode() ?: 0)
      result = 31 * result + tagTypeString.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ItemTag) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (backgroundColor != other.backgroundColor) {
        return false
      }
      if (labelColor != other.labelColor) {
        return false
      }
      if (labelString != other.labelString) {
        return false
      }
      if (tagTypeString != other.tagTypeString) {
        return false
      }
      return true
    }

    companion object {
      /**
       * The colors use forEnum: the response carries them as strings, which invoke converts to
       * ViewColor. Only labelString is optional.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          emptyList()
        ),
        ResponseField.forEnum(
          "backgroundColor",
          "backgroundColor",
          null,
          false,
          emptyList()
        ),
        ResponseField.forEnum(
          "labelColor",
          "labelColor",
          null,
          false,
          emptyList()
        ),
        ResponseField.forString(
          "labelString",
          "labelString",
          null,
          true,
          emptyList()
        ),
        ResponseField.forString(
          "tagTypeString",
          "tagTypeString",
          null,
          false,
          emptyList()
        )
      )

      /**
       * Reads the five values in index order. A null __typename, color or tagTypeString throws via
       * !!.
       */
      operator fun invoke(reader: ResponseReader): ItemTag {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The color string must be present (!!) and is then mapped by ViewColor.safeValueOf. The
        // marshaller writes it back through rawValue.
        val backgroundColor = ViewColor.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!)
        val labelColor = ViewColor.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!)
        val labelString = reader.readString(RESPONSE_FIELDS[3])
        val tagTypeString = reader.readString(RESPONSE_FIELDS[4])!!
        return ItemTag(__typename, backgroundColor, labelColor, labelString, tagTypeString)
      }
    }
  }

  /**
   * Nav Collection Featured Products List Field
   */
  class NavCollectionFeaturedProductsList(
    val __typename: String,
    /**
     * Carousel Iterations Variant String Field
     */
    val carouselIterationsVariantString: String,
    /**
     * Disclaimer Label String Field
     */
    val disclaimerLabelString: String,
    /**
     * Title Label String Field
     */
    val titleLabelString: String
  ) {
    /**
     * Writes the three label strings after __typename.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], carouselIterationsVariantString)
      writer.writeString(RESPONSE_FIELDS[2], disclaimerLabelString)
      writer.writeString(RESPONSE_FIELDS[3], titleLabelString)
    }

    override fun toString(): String {
      return "NavCollectionFeaturedProductsList(__typename=$__typename, carouselIterationsVariantString=$carouselIterationsVariantString, disclaimerLabelString=$disclaimerLabelString, titleLabelString=$titleLabelString)"
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + carouselIterationsVariantString.hashCode()
      result = 31 * result + disclaimerLabelString.hashCode()
      result = 31 * result + titleLabelString.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is NavCollectionFeaturedProductsList) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (carouselIterationsVariantString != other.carouselIterationsVariantString) {
        return false
      }
      if (disclaimerLabelString != other.disclaimerLabelString) {
        return false
      }
      if (titleLabelString != other.titleLabelString) {
        return false
      }
      return true
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          emptyList()
        ),
        ResponseField.forString(
          "carouselIterationsVariantString",
          "carouselIterationsVariantString",
          null,
          false,
          emptyList()
        ),
        ResponseField.forString(
          "disclaimerLabelString",
          "disclaimerLabelString",
          null,
          false,
          emptyList()
        ),
        ResponseField.forString(
          "titleLabelString",
          "titleLabelString",
          null,
          false,
          emptyList()
        )
      )

      /**
       * All four strings are required; only the list object itself may be null.
       */
      operator fun invoke(reader: ResponseReader): NavCollectionFeaturedProductsList {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val carouselIterationsVariantString = reader.readString(RESPONSE_FIELDS[1])!!
        val disclaimerLabelString = reader.readString(RESPONSE_FIELDS[2])!!
        val titleLabelString = reader.readString(RESPONSE_FIELDS[3])!!
        return NavCollectionFeaturedProductsList(__typename, carouselIterationsVariantString, disclaimerLabelString,
            titleLabelString)
      }
    }
  }

  /**
   * Buy It Again Field
   */
  class BuyItAgain(
    val __typename: String,
    /**
     * The BuyItAgain id
     */
    val id: String,
    /**
     * Title String Field
     */
    val titleString: String,
    /**
     * Bia Id String Field
     */
    val biaIdString: String
  ) {
    /**
     * id is written through writeCustom with its ID scalar type, which needs the cast to
     * CustomTypeField. The two strings follow in index order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], titleString)
      writer.writeString(RESPONSE_FIELDS[3], biaIdString)
    }

    override fun toString(): String {
      return "BuyItAgain(__typename=$__typename, id=$id, titleString=$titleString, biaIdString=$biaIdString)"
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + titleString.hashCode()
      result = 31 * result + biaIdString.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is BuyItAgain) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (id != other.id) {
        return false
      }
      if (titleString != other.titleString) {
        return false
      }
      if (biaIdString != other.biaIdString) {
        return false
      }
      return true
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          emptyList()
        ),
        ResponseField.forCustomType(
          "id",
          "id",
          null,
          false,
          CustomType.ID,
          emptyList()
        ),
        ResponseField.forString(
          "titleString",
          "titleString",
          null,
          false,
          emptyList()
        ),
        ResponseField.forString(
          "biaIdString",
          "biaIdString",
          null,
          false,
          emptyList()
        )
      )

      /**
       * Reads in index order; every value is required.
       */
      operator fun invoke(reader: ResponseReader): BuyItAgain {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The ID scalar is read as a String through the reader's custom-type handling. The cast
        // relies on index 1 being a forCustomType entry.
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val titleString = reader.readString(RESPONSE_FIELDS[2])!!
        val biaIdString = reader.readString(RESPONSE_FIELDS[3])!!
        return BuyItAgain(__typename, id, titleString, biaIdString)
      }
    }
  }

  /**
   * Constants shared by every instance: the operation id, the query text and the operation name.
   */
  companion object {
    /**
     * Returned by operationId() and used when persisted queries are requested. Nothing here
     * derives it from QUERY_DOCUMENT, so a change to the query text leaves it unchanged.
     */
    val OPERATION_ID: String =
        "99d9d6d296adbcdec4e03b792d05059545e1cd94740ec0de4ce813dfa89af9fe"

    /**
     * The raw string has its indentation trimmed and is then minified once, when the companion is
     * initialized. ${'$'} emits a literal dollar sign for the variable reference inside the Kotlin
     * raw string. The document includes the ItemCardLayout and TrackingEvent fragment definitions
     * that its selections spread. Every selected object also asks for __typename, which the
     * parsers read as required.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        query CollectionsLayout(${'$'}collectionHubCategory: String) {
          viewLayout {
            __typename
            items {
              __typename
              ...ItemCardLayout
            }
            storeShop {
              __typename
              itemCarousel {
                __typename
                headerArrowLayoutVariant
              }
            }
            collections(collectionHubCategory: ${'$'}collectionHubCategory) {
              __typename
              trackingProperties
              filters {
                __typename
                applyString
                cancelString
                resetString
              }
              header {
                __typename
                itemsPluralString
                itemsSingularString
                viewCollectionSubjectTrackingEvent {
                  __typename
                  ...TrackingEvent
                }
                viewCollectionTrackingEvent {
                  __typename
                  ...TrackingEvent
                }
              }
              sortByCta {
                __typename
                sortByLabelString
              }
              sortOptionLists {
                __typename
                optionLabelString
                optionValueString
              }
              aisleNavigation {
                __typename
                clickCollectionTrackingEvent {
                  __typename
                  ...TrackingEvent
                }
              }
              subjectNavigation {
                __typename
                allLabelString
                clickCollectionSubjectTrackingEvent {
                  __typename
                  ...TrackingEvent
                }
                clickCollectionTrackingEvent {
                  __typename
                  ...TrackingEvent
                }
              }
              itemList {
                __typename
                secondaryActionLabelString
                trackingProperties
                clickCollectionTrackingEvent {
                  __typename
                  ...TrackingEvent
                }
              }
              itemGrid {
                __typename
                emptyDescriptionString
                emptyTitleString
              }
              itemTags {
                __typename
                backgroundColor
                labelColor
                labelString
                tagTypeString
              }
              navCollectionFeaturedProductsList {
                __typename
                carouselIterationsVariantString
                disclaimerLabelString
                titleLabelString
              }
              buyItAgain {
                __typename
                id
                titleString
                biaIdString
              }
            }
          }
        }
        fragment ItemCardLayout on ItemLayout {
          __typename
          itemCard {
            __typename
            imageSizeVariant
            itemCardSizeBrowseVariant
            itemCardSizeStorefrontVariant
            itemCardDiscountBadgeAndroidVariant
          }
        }
        fragment TrackingEvent on Tracking {
          __typename
          name
          properties
        }
        """.trimIndent()
        )

    /**
     * Anonymous OperationName shared by every instance and returned by name().
     */
    val OPERATION_NAME: OperationName =
        object : OperationName {
      // Must stay the same as the name after the query keyword in QUERY_DOCUMENT, since both name
      // the same operation.
      override fun name(): String = "CollectionsLayout"
    }
  }
}

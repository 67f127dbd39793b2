/*
 * Defines a GraphQL query for category collections, taking retailer ids, a postal code and an
 * optional category and filter list, and maps the reply into nested Kotlin classes. The
 * constructor arguments become request variables: valueMap and the variables marshaller emit
 * postalCode and retailerIds on every call, and emit category and filters only when their Input is
 * defined. composeRequestBody hands this object to Apollo's OperationRequestBodyComposer, which
 * draws on the operation name, id, document and variables. responseFieldMapper reads the reply
 * from Data down to ItemsImage, through each nested class's RESPONSE_FIELDS array. Each nested
 * class can write itself back out through its marshaller using the same arrays, and compares by
 * value over all of its properties.
 */
package com.instacart.client.retailercollections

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
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.ResolversCollectionsCategoryCollectionsResolverCategoryType
import com.instacart.client.graphql.core.type.ViewColor
import okio.ByteString

/**
 * Holds the four query arguments as immutable properties. category and filters are Apollo Input
 * wrappers, so a caller can leave them out of the request. postalCode and retailerIds are plain
 * values that are always sent, which matches the non-null String! and [ID!]! variable types
 * declared in QUERY_DOCUMENT.
 */
class RetailerRecommendationCollectionsQuery(
  val category: Input<ResolversCollectionsCategoryCollectionsResolverCategoryType>,
  val postalCode: String,
  val filters: Input<List<String>>,
  val retailerIds: List<String>
) : Query<RetailerRecommendationCollectionsQuery.Data, RetailerRecommendationCollectionsQuery.Data, Operation.Variables>, ICApolloOperation<RetailerRecommendationCollectionsQuery.Data, RetailerRecommendationCollectionsQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      // Entries are put in a fixed order: category, postalCode, filters, retailerIds. An optional
      // entry that is not defined is skipped, and the others keep their relative order.
      val result = mutableMapOf<String, Any?>()
      // An undefined Input leaves the key out of the map entirely. A defined Input that holds null
      // is different: it adds the key with a null value.
      if (category.defined) {
        result["category"] = category.value
      }
      result["postalCode"] = postalCode
      if (filters.defined) {
        result["filters"] = filters.value
      }
      result["retailerIds"] = retailerIds
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      // Writes the same variables as valueMap, but in wire form. The enum goes out as its rawValue
      // string, filters as a list of strings, and retailerIds as ID custom scalars. It applies the
      // same defined checks as valueMap, so both views skip the same keys.
      return InputFieldMarshaller { writer ->
        if (category.defined) {
          // A defined category whose value is null writes a null string, because the safe call
          // yields null instead of a rawValue.
          writer.writeString("category", category.value ?.rawValue)
        }
        writer.writeString("postalCode", postalCode)
        if (filters.defined) {
          // When filters is defined but its value is null, the let block does not run and
          // writeList receives null. Otherwise each element is written as a plain string, in list
          // order.
          writer.writeList(
              "filters",
              filters.value ?.let { value ->
              InputFieldWriter.ListWriter { listItemWriter ->
                value.forEach { value ->
                  listItemWriter.writeString(value)
                }
              }
            }
          )
        }
        // retailerIds has no Input wrapper and is always written, so an empty list still produces
        // the key with no items. Each id goes through writeCustom with CustomType.ID, so the ID
        // scalar adapter in use decides how it is serialized.
        writer.writeList("retailerIds") { listItemWriter ->
          retailerIds.forEach { value ->
            listItemWriter.writeCustom(CustomType.ID, value)
          }
        }
      }
    }
  }

  /**
   * Returns the constant from the companion object, which is the same for every set of arguments.
   */
  override fun operationId(): String {
    return OPERATION_ID
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  /**
   * Returns the parsed data unchanged. Both the raw and the wrapped type parameters are Data, so
   * no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Returns the single instance built at construction. That instance reads the properties each
   * time valueMap or marshaller runs.
   */
  override fun variables(): Operation.Variables {
    return variables
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  /**
   * Passes this operation to Apollo's composer so it can pull the name, id, document and
   * variables. The two flags and the scalar adapters are forwarded untouched.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  /**
   * Reads the response from the top down, indexing each nested class's RESPONSE_FIELDS, so every
   * index used here must point at the matching entry of that array. Fields declared non-null are
   * unwrapped with !!, so a missing or null value in the reply throws a NullPointerException
   * during parsing. title, altText, navigateToCollection and clickTrackingEvent are read without
   * !! and may stay null.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper { responseReader ->
      Data(
          categoryCollections = responseReader.readList(Data.RESPONSE_FIELDS[0]) { reader ->
            reader.readObject<CategoryCollection> {
              // Each list the reader returns is nullable and holds nullable items. The trailing
              // !!.map { it!! } turns it into a non-null list and rejects any null element. The
              // same pattern applies to categoryCollections, collections and itemsImages.
              CategoryCollection(
                  __typename = it.readString(CategoryCollection.RESPONSE_FIELDS[0])!!,
                  retailerId = it.readCustomType<String>(CategoryCollection.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                  hasSaleCollections = it.readBoolean(CategoryCollection.RESPONSE_FIELDS[2])!!,
                  collections = it.readList(CategoryCollection.RESPONSE_FIELDS[3]) { reader ->
                    reader.readObject<Collection> {
                      // viewSection is required, so its readObject result is forced non-null.
                      // navigateToCollection is kept exactly as returned, including null.
                      Collection(
                          __typename = it.readString(Collection.RESPONSE_FIELDS[0])!!,
                          id = it.readCustomType<String>(Collection.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                          name = it.readString(Collection.RESPONSE_FIELDS[2])!!,
                          navigateToCollection = it.readObject<NavigateToCollection>(Collection.RESPONSE_FIELDS[3]) {
                            NavigateToCollection(
                                __typename = it.readString(NavigateToCollection.RESPONSE_FIELDS[0])!!,
                                title = it.readString(NavigateToCollection.RESPONSE_FIELDS[1]),
                                slug = it.readString(NavigateToCollection.RESPONSE_FIELDS[2])!!,
                                legacyPath = it.readString(NavigateToCollection.RESPONSE_FIELDS[3])!!
                            )
                          },
                          viewSection = it.readObject<ViewSection>(Collection.RESPONSE_FIELDS[4]) {
                            // subheaderColor arrives as a string, which must be non-null, and is
                            // passed to ViewColor.safeValueOf. trackingProperties is a JSON custom
                            // scalar read as ICGraphQLMapWrapper, so its conversion depends on the
                            // adapter registered for CustomType.JSON.
                            ViewSection(
                                __typename = it.readString(ViewSection.RESPONSE_FIELDS[0])!!,
                                headerString = it.readString(ViewSection.RESPONSE_FIELDS[1])!!,
                                subheaderString = it.readString(ViewSection.RESPONSE_FIELDS[2])!!,
                                subheaderColor = ViewColor.safeValueOf(it.readString(ViewSection.RESPONSE_FIELDS[3])!!),
                                trackingProperties = it.readCustomType<ICGraphQLMapWrapper>(ViewSection.RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!,
                                clickTrackingEvent = it.readObject<ClickTrackingEvent>(ViewSection.RESPONSE_FIELDS[5]) {
                                  // The fragment read is unwrapped with !!. Once a
                                  // clickTrackingEvent object is present, a null fragment result
                                  // throws, even though clickTrackingEvent itself is optional.
                                  ClickTrackingEvent(
                                      __typename = it.readString(ClickTrackingEvent.RESPONSE_FIELDS[0])!!,
                                      fragments = ClickTrackingEvent.Fragments(
                                          trackingEvent = it.readFragment<TrackingEvent>(ClickTrackingEvent.Fragments.RESPONSE_FIELDS[0]) {
                                            // Parsing of the fragment's own fields is handed to
                                            // TrackingEvent.invoke with the same reader.
                                            TrackingEvent.invoke(it)
                                          }!!
                                      )
                                  )
                                },
                                itemsImages = it.readList(ViewSection.RESPONSE_FIELDS[6]) { reader ->
                                  reader.readObject<ItemsImage> {
                                    ItemsImage(
                                        __typename = it.readString(ItemsImage.RESPONSE_FIELDS[0])!!,
                                        url = it.readString(ItemsImage.RESPONSE_FIELDS[1])!!,
                                        altText = it.readString(ItemsImage.RESPONSE_FIELDS[2]),
                                        templateUrl = it.readString(ItemsImage.RESPONSE_FIELDS[3])!!
                                    )
                                  }
                                }!!.map { it!! }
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
  }

  override fun toString(): String {
    return "RetailerRecommendationCollectionsQuery(category=$category, postalCode=$postalCode, filters=$filters, retailerIds=$retailerIds)"
  }

  /**
   * Folds the four argument hashes with multiplier 31 in constructor order. These are the same
   * properties equals compares, so equal queries hash alike. Example: if every property hashed to
   * 1, the result would be ((1*31+1)*31+1)*31+1 = 30784. Larger values wrap around on Int
   * overflow.
   */
  override fun hashCode(): Int {
    var result = 0
    val prime = 31
    result = result * prime + this.category.hashCode()
    result = result * prime + this.postalCode.hashCode()
    result = result * prime + this.filters.hashCode()
    result = result * prime + this.retailerIds.hashCode()
    return result
  }

  /**
   * Compares the four arguments in order and returns false at the first difference. category and
   * filters are compared as Input objects, so whether a defined and an undefined input count as
   * equal rests on Input's own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is RetailerRecommendationCollectionsQuery) {
      return false
    }
    val o: RetailerRecommendationCollectionsQuery = other
    if (this.category != o.category) {
      return false
    }
    if (this.postalCode != o.postalCode) {
      return false
    }
    if (this.filters != o.filters) {
      return false
    }
    if (this.retailerIds != o.retailerIds) {
      return false
    }
    return true
  }

  /**
   * Root of the parsed response: one CategoryCollection per entry of the categoryCollections list,
   * in the order the reader returned them.
   */
  class Data(
    val categoryCollections: List<CategoryCollection>
  ) : Operation.Data {
    /**
     * Writes the list back out, delegating each element to its own marshaller, so the whole tree
     * is written recursively.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeList(RESPONSE_FIELDS[0], categoryCollections) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }
      }
    }

    override fun toString(): String {
      return "Data(categoryCollections=$categoryCollections)"
    }

    /**
     * With a single property, the fold reduces to 0*31 plus the list's hash, so the result equals
     * the list's own hash code.
     */
    override fun hashCode(): Int {
      var result = 0
      val prime = 31
      result = result * prime + if (this.categoryCollections == null) 0 else this.categoryCollections.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) {
        return true
      }
      if (other !is Data) {
        return false
      }
      val o: Data = other
      if (this.categoryCollections != o.categoryCollections) {
        return false
      }
      return true
    }

    companion object {
      /**
       * Declares the single root field with its four arguments as Variable references by name, so
       * at request time the values come from the variables rather than from literals. The false
       * marks the list as non-optional.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList(
              "categoryCollections",
              "categoryCollections",
              mapOf<String, Any>(
                  "category" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "category"
                  ),
                  "postalCode" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "postalCode"
                  ),
                  "filters" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "filters"
                  ),
                  "retailerIds" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "retailerIds"
                  )
              ),
              false,
              null
          )
      )
    }
  }

  /**
   * One result group per retailer: the retailerId it belongs to, a sale flag, and that group's
   * collections.
   */
  class CategoryCollection(
    val __typename: String,
    val retailerId: String,
    val hasSaleCollections: Boolean,
    val collections: List<Collection>
  ) {
    /**
     * Writes the fields at the same indices the mapper reads. retailerId goes back through
     * writeCustom as an ID scalar.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@CategoryCollection.__typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@CategoryCollection.retailerId)
        writer.writeBoolean(RESPONSE_FIELDS[2], this@CategoryCollection.hasSaleCollections)
        writer.writeList(RESPONSE_FIELDS[3], this@CategoryCollection.collections) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }
      }
    }

    override fun toString(): String {
      return "CategoryCollection(__typename=$__typename, retailerId=$retailerId, hasSaleCollections=$hasSaleCollections, collections=$collections)"
    }

    /**
     * Uses the same 31-based fold as the query's hashCode, with the Boolean contributing 1 or 0.
     * Example: if __typename, retailerId and collections all hashed to 0 and the flag were true,
     * the steps give 0, 0, 1 and then 1*31+0 = 31.
     */
    override fun hashCode(): Int {
      var result = 0
      val prime = 31
      result = result * prime + this.__typename.hashCode()
      result = result * prime + (this.retailerId.hashCode())
      result = result * prime + (if (this.hasSaleCollections) 1 else 0)
      result = result * prime + this.collections.hashCode()
      return result
    }

    /**
     * Compares field by field. collections is compared as a list, element by element through
     * Collection.equals, so the check recurses into the nested classes.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) {
        return true
      }
      if (other !is CategoryCollection) {
        return false
      }
      val o: CategoryCollection = other
      if (this.__typename != o.__typename) {
        return false
      }
      if (this.retailerId != o.retailerId) {
        return false
      }
      if (this.hasSaleCollections != o.hasSaleCollections) {
        return false
      }
      if (this.collections != o.collections) {
        return false
      }
      return true
    }

    companion object {
      /**
       * The mapper and the marshaller both rely on this index order: 0 __typename, 1 retailerId, 2
       * hasSaleCollections, 3 collections. Entry 1 is built by forCustomType, which is why both
       * sides can cast it to CustomTypeField.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("retailerId", "retailerId", null, false, CustomType.ID, null),
          ResponseField.forBoolean("hasSaleCollections", "hasSaleCollections", null, false, null),
          ResponseField.forList("collections", "collections", null, false, null)
      )
    }
  }

  /**
   * One collection entry. navigateToCollection may be absent; viewSection is required.
   */
  class Collection(
    val __typename: String,
    val id: String,
    val name: String,
    val navigateToCollection: NavigateToCollection?,
    val viewSection: ViewSection
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Collection.__typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Collection.id)
        writer.writeString(RESPONSE_FIELDS[2], this@Collection.name)
        // A null navigateToCollection writes a null object at index 3, which matches the optional
        // flag set to true for that entry.
        writer.writeObject(RESPONSE_FIELDS[3], this@Collection.navigateToCollection ?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[4], this@Collection.viewSection.marshaller())
      }
    }

    override fun toString(): String {
      return "Collection(__typename=$__typename, id=$id, name=$name, navigateToCollection=$navigateToCollection, viewSection=$viewSection)"
    }

    /**
     * navigateToCollection contributes 0 when null. Two collections without a navigation target
     * still hash alike, in line with equals, which treats two nulls as equal.
     */
    override fun hashCode(): Int {
      var result = 0
      val prime = 31
      result = result * prime + this.__typename.hashCode()
      result = result * prime + (this.id.hashCode())
      result = result * prime + (this.name.hashCode())
      result = result * prime + (if (this.navigateToCollection == null) 0 else this.navigateToCollection.hashCode())
      result = result * prime + this.viewSection.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) {
        return true
      }
      if (other !is Collection) {
        return false
      }
      val o: Collection = other
      if (this.__typename != o.__typename) {
        return false
      }
      if (this.id != o.id) {
        return false
      }
      if (this.name != o.name) {
        return false
      }
      if (this.navigateToCollection != o.navigateToCollection) {
        return false
      }
      if (this.viewSection != o.viewSection) {
        return false
      }
      return true
    }

    companion object {
      /**
       * Only index 3 is marked optional, and the mapper matches this by skipping !! for
       * navigateToCollection alone.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forObject("navigateToCollection", "navigateToCollection", null, true, null),
          ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )
    }
  }

  /**
   * Navigation data for a collection: slug and legacyPath are required strings, and title may be
   * null.
   */
  class NavigateToCollection(
    val __typename: String,
    val title: String?,
    val slug: String,
    val legacyPath: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@NavigateToCollection.__typename)
        // title is written even when null, so the field is present with a null value.
        writer.writeString(RESPONSE_FIELDS[1], this@NavigateToCollection.title)
        writer.writeString(RESPONSE_FIELDS[2], this@NavigateToCollection.slug)
        writer.writeString(RESPONSE_FIELDS[3], this@NavigateToCollection.legacyPath)
      }
    }

    override fun toString(): String {
      return "NavigateToCollection(__typename=$__typename, title=$title, slug=$slug, legacyPath=$legacyPath)"
    }

    /**
     * title adds 0 when null; the other three strings always add their own hash.
     */
    override fun hashCode(): Int {
      var result = 0
      val prime = 31
      result = result * prime + this.__typename.hashCode()
      result = result * prime + (if (this.title == null) 0 else this.title.hashCode())
      result = result * prime + (this.slug.hashCode())
      result = result * prime + (this.legacyPath.hashCode())
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) {
        return true
      }
      if (other !is NavigateToCollection) {
        return false
      }
      val o: NavigateToCollection = other
      if (this.__typename != o.__typename) {
        return false
      }
      if (this.title != o.title) {
        return false
      }
      if (this.slug != o.slug) {
        return false
      }
      if (this.legacyPath != o.legacyPath) {
        return false
      }
      return true
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("title", "title", null, true, null),
          ResponseField.forString("slug", "slug", null, false, null),
          ResponseField.forString("legacyPath", "legacyPath", null, false, null)
      )
    }
  }

  /**
   * Display data for a collection: header texts, a colour enum, JSON tracking properties, an
   * optional click event and the list of item images.
   */
  class ViewSection(
    val __typename: String,
    val headerString: String,
    val subheaderString: String,
    val subheaderColor: ViewColor,
    val trackingProperties: ICGraphQLMapWrapper,
    val clickTrackingEvent: ClickTrackingEvent?,
    val itemsImages: List<ItemsImage>
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@ViewSection.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@ViewSection.headerString)
        writer.writeString(RESPONSE_FIELDS[2], this@ViewSection.subheaderString)
        // The enum is written back as its rawValue string, the reverse of the safeValueOf step in
        // the mapper.
        writer.writeString(RESPONSE_FIELDS[3], this@ViewSection.subheaderColor.rawValue)
        // trackingProperties goes back through writeCustom, so the JSON scalar adapter serializes
        // the wrapper.
        writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this@ViewSection.trackingProperties)
        writer.writeObject(RESPONSE_FIELDS[5], this@ViewSection.clickTrackingEvent ?.marshaller())
        writer.writeList(RESPONSE_FIELDS[6], this@ViewSection.itemsImages) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }
      }
    }

    override fun toString(): String {
      return "ViewSection(__typename=$__typename, headerString=$headerString, subheaderString=$subheaderString, subheaderColor=$subheaderColor, trackingProperties=$trackingProperties, clickTrackingEvent=$clickTrackingEvent, itemsImages=$itemsImages)"
    }

    /**
     * A seven-step fold over all properties in declaration order; clickTrackingEvent adds 0 when
     * null.
     */
    override fun hashCode(): Int {
      var result = 0
      val prime = 31
      result = result * prime + this.__typename.hashCode()
      result = result * prime + (this.headerString.hashCode())
      result = result * prime + (this.subheaderString.hashCode())
      result = result * prime + this.subheaderColor.hashCode()
      result = result * prime + this.trackingProperties.hashCode()
      result = result * prime + (if (this.clickTrackingEvent == null) 0 else this.clickTrackingEvent.hashCode())
      result = result * prime + this.itemsImages.hashCode()
      return result
    }

    /**
     * clickTrackingEvent and itemsImages compare through their own equals, so the check reaches
     * ItemsImage and the TrackingEvent fragment.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) {
        return true
      }
      if (other !is ViewSection) {
        return false
      }
      val o: ViewSection = other
      if (this.__typename != o.__typename) {
        return false
      }
      if (this.headerString != o.headerString) {
        return false
      }
      if (this.subheaderString != o.subheaderString) {
        return false
      }
      if (this.subheaderColor != o.subheaderColor) {
        return false
      }
      if (this.trackingProperties != o.trackingProperties) {
        return false
      }
      if (this.clickTrackingEvent != o.clickTrackingEvent) {
        return false
      }
      if (this.itemsImages != o.itemsImages) {
        return false
      }
      return true
    }

    companion object {
      /**
       * subheaderColor is declared with forEnum, but the mapper and marshaller handle it as a
       * string. Index 5 is the only optional entry, and index 4 is the JSON custom scalar.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("headerString", "headerString", null, false, null),
          ResponseField.forString("subheaderString", "subheaderString", null, false, null),
          ResponseField.forEnum("subheaderColor", "subheaderColor", null, false, null),
          ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false, CustomType.JSON, null),
          ResponseField.forObject("clickTrackingEvent", "clickTrackingEvent", null, true, null),
          ResponseField.forList("itemsImages", "itemsImages", null, false, null)
      )
    }
  }

  /**
   * Wraps the optional click event. Only __typename is read directly; everything else comes from
   * the TrackingEvent fragment held in fragments.
   */
  class ClickTrackingEvent(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@ClickTrackingEvent.__typename)
        // The fragment's marshaller is passed to writeFragment on the same writer, so its fields
        // are written inline beside __typename rather than under a nested key.
        this@ClickTrackingEvent.fragments.trackingEvent.marshaller().also(writer::writeFragment)
      }
    }

    override fun toString(): String {
      return "ClickTrackingEvent(__typename=$__typename, fragments=$fragments)"
    }

    override fun hashCode(): Int {
      var result = 0
      val prime = 31
      result = result * prime + this.__typename.hashCode()
      result = result * prime + this.fragments.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) {
        return true
      }
      if (other !is ClickTrackingEvent) {
        return false
      }
      val o: ClickTrackingEvent = other
      if (this.__typename != o.__typename) {
        return false
      }
      if (this.fragments != o.fragments) {
        return false
      }
      return true
    }

    companion object {
      /**
       * The mapper and the marshaller use only index 0 of this array.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    /**
     * Holds the fragment data spread into ClickTrackingEvent. Its fragment entry is keyed on
     * __typename, and equality and hashing both defer to TrackingEvent.
     */
    class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      override fun toString(): String {
        return "Fragments(trackingEvent=$trackingEvent)"
      }

      override fun hashCode(): Int {
        var result = 0
        val prime = 31
        result = result * prime + this.trackingEvent.hashCode()
        return result
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) {
          return true
        }
        if (other !is Fragments) {
          return false
        }
        val o: Fragments = other
        if (this.trackingEvent != o.trackingEvent) {
          return false
        }
        return true
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }
  }

  /**
   * One image of a view section: url and templateUrl are required, and altText may be null.
   */
  class ItemsImage(
    val __typename: String,
    val url: String,
    val altText: String?,
    val templateUrl: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@ItemsImage.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@ItemsImage.url)
        // altText is written even when null, which matches the optional flag for index 2.
        writer.writeString(RESPONSE_FIELDS[2], this@ItemsImage.altText)
        writer.writeString(RESPONSE_FIELDS[3], this@ItemsImage.templateUrl)
      }
    }

    override fun toString(): String {
      return "ItemsImage(__typename=$__typename, url=$url, altText=$altText, templateUrl=$templateUrl)"
    }

    /**
     * The same 31-based fold over the four strings, with altText adding 0 when null.
     */
    override fun hashCode(): Int {
      var result = 0
      val prime = 31
      result = result * prime + this.__typename.hashCode()
      result = result * prime + (this.url.hashCode())
      result = result * prime + (if (this.altText == null) 0 else this.altText.hashCode())
      result = result * prime + (this.templateUrl.hashCode())
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) {
        return true
      }
      if (other !is ItemsImage) {
        return false
      }
      val o: ItemsImage = other
      if (this.__typename != o.__typename) {
        return false
      }
      if (this.url != o.url) {
        return false
      }
      if (this.altText != o.altText) {
        return false
      }
      if (this.templateUrl != o.templateUrl) {
        return false
      }
      return true
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("url", "url", null, false, null),
          ResponseField.forString("altText", "altText", null, true, null),
          ResponseField.forString("templateUrl", "templateUrl", null, false, null)
      )
    }
  }

  companion object {
    /**
     * The value operationId returns. It is fixed and does not vary with the query arguments.
     */
    const val OPERATION_ID: String = "333b6d97b24da7fe755f0ea3b3f39e0639d92119ba3b941cad738a9a0f7d20b8"

    /**
     * Built once when the companion object loads. ${'$'} places a literal dollar sign in the raw
     * string, trimMargin strips everything up to each | margin, and QueryDocumentMinifier.minify
     * then compacts the text. The TrackingEvent fragment is defined after the query because
     * clickTrackingEvent spreads it. postalCode and retailerIds are declared non-null here, which
     * is why the variables object writes them without a check.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query RetailerRecommendationCollections(${'$'}category: ResolversCollectionsCategoryCollectionsResolverCategoryType, ${'$'}postalCode: String!, ${'$'}filters: [String!], ${'$'}retailerIds: [ID!]!) {
        |  categoryCollections(category: ${'$'}category, postalCode: ${'$'}postalCode, filters: ${'$'}filters, retailerIds: ${'$'}retailerIds) {
        |    __typename
        |    retailerId
        |    hasSaleCollections
        |    collections {
        |      __typename
        |      id
        |      name
        |      navigateToCollection {
        |        __typename
        |        title
        |        slug
        |        legacyPath
        |      }
        |      viewSection {
        |        __typename
        |        headerString
        |        subheaderString
        |        subheaderColor
        |        trackingProperties
        |        clickTrackingEvent {
        |          __typename
        |          ... TrackingEvent
        |        }
        |        itemsImages {
        |          __typename
        |          url
        |          altText
        |          templateUrl
        |        }
        |      }
        |    }
        |  }
        |}
        |fragment TrackingEvent on Tracking {
        |  __typename
        |  name
        |  properties
        |}
        """.trimMargin()
    )

    /**
     * Returns the same name that follows the query keyword in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "RetailerRecommendationCollections"
    }
  }
}

/*
 * Converts one banner action between a GraphQL response and Kotlin objects, for a field whose
 * concrete type is only known from its __typename. The companion's invoke reads __typename, then
 * asks the reader for each of twelve type-conditioned fragments and keeps whichever views come
 * back non-null. marshaller does the reverse: it writes __typename and hands each non-null view's
 * own marshaller to the writer. Every nested class pairs a RESPONSE_FIELDS array with a marshaller
 * that indexes into it, so array order, reader order and writer order must stay in step.
 */
package com.instacart.client.homeannouncementbanner.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.ContentManagementNavigateToCategorySurfaceCategorySurfaceType
import com.instacart.client.graphql.core.type.CustomType

/**
 * Holds the shared __typename plus one nullable view per concrete action type, in the same order
 * as the outer RESPONSE_FIELDS entries 1 to 12. The constructor accepts any mix of null and
 * non-null views and does not compare them with __typename, so callers building one by hand must
 * keep the two consistent themselves.
 */
class AnnouncementBannerAction(
  val __typename: String,
  val asContentManagementNavigateToStorefront: AsContentManagementNavigateToStorefront?,
  val asContentManagementNavigateToStoreSelector: AsContentManagementNavigateToStoreSelector?,
  val asContentManagementNavigateToUrl: AsContentManagementNavigateToUrl?,
  val asContentManagementNavigateToPickupStoreSelector: AsContentManagementNavigateToPickupStoreSelector?,
  val asContentManagementNavigateToSsaStoreSelector: AsContentManagementNavigateToSsaStoreSelector?,
  val asContentManagementNavigateToContainerPathViaStoreSelector: AsContentManagementNavigateToContainerPathViaStoreSelector?,
  val asContentManagementDoNotNavigate: AsContentManagementDoNotNavigate?,
  val asContentManagementNavigateToCategorySurface: AsContentManagementNavigateToCategorySurface?,
  val asContentManagementNavigateToRetailerCollection: AsContentManagementNavigateToRetailerCollection?,
  val asContentManagementNavigateToRetailerCollectionViaStoreSelector: AsContentManagementNavigateToRetailerCollectionViaStoreSelector?,
  val asContentManagementActionsNavigateToCollection: AsContentManagementActionsNavigateToCollection?,
  val asContentManagementActionsNavigateToCollectionHub: AsContentManagementActionsNavigateToCollectionHub?
) {
  /**
   * Writes field 0 (__typename) first, then passes twelve fragment marshallers in constructor
   * order. Views that are null add no fields of their own, so the output depends only on which
   * views are set.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // The safe call yields null when this view is absent, and writeFragment receives that null
    // instead of a marshaller.
    writer.writeFragment(asContentManagementNavigateToStorefront?.marshaller())
    writer.writeFragment(asContentManagementNavigateToStoreSelector?.marshaller())
    writer.writeFragment(asContentManagementNavigateToUrl?.marshaller())
    writer.writeFragment(asContentManagementNavigateToPickupStoreSelector?.marshaller())
    writer.writeFragment(asContentManagementNavigateToSsaStoreSelector?.marshaller())
    writer.writeFragment(asContentManagementNavigateToContainerPathViaStoreSelector?.marshaller())
    writer.writeFragment(asContentManagementDoNotNavigate?.marshaller())
    writer.writeFragment(asContentManagementNavigateToCategorySurface?.marshaller())
    writer.writeFragment(asContentManagementNavigateToRetailerCollection?.marshaller())
    writer.writeFragment(asContentManagementNavigateToRetailerCollectionViaStoreSelector?.marshaller())
    writer.writeFragment(asContentManagementActionsNavigateToCollection?.marshaller())
    writer.writeFragment(asContentManagementActionsNavigateToCollectionHub?.marshaller())
  }

  /**
   * Storefront action view, carrying only the type name and a single retailer id.
   */
  class AsContentManagementNavigateToStorefront(
    val __typename: String,
    val retailerId: String
  ) {
    /**
     * Writes the two fields by index into this class's own RESPONSE_FIELDS, not the outer array.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast works because entry 1 was built with forCustomType. If that entry were changed to
      // another factory, this line would throw ClassCastException when the marshaller runs.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, retailerId)
    }

    /**
     * Value equality over both fields. Only another AsContentManagementNavigateToStorefront can
     * match, even when another view type has the same field values.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsContentManagementNavigateToStorefront) return false
      if (__typename != other.__typename) return false
      if (retailerId != other.retailerId) return false
      return true
    }

    /**
     * Folds field hashes with multiplier 31 in Int arithmetic that wraps on overflow. Example: if
     * __typename hashes to 2 and retailerId to 5, the result is 31*2+5 = 67.
     */
    override fun hashCode(): Int {
      var _result = __typename.hashCode()
      _result = 31 * _result + retailerId.hashCode()
      return _result
    }

    override fun toString(): String = "AsContentManagementNavigateToStorefront(__typename=${__typename}, retailerId=${retailerId})"

    companion object {
      /**
       * retailerId is declared non-optional and typed as the ID custom scalar. The reader and the
       * cast at 47 both depend on entry 1 staying a CustomTypeField.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("retailerId", "retailerId", null, false, CustomType.ID, null))
    }
  }

  /**
   * Store-selector action view listing the retailer ids to choose from. The list is non-null and
   * its elements are non-null once read.
   */
  class AsContentManagementNavigateToStoreSelector(
    val __typename: String,
    val retailerIds: List<String>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Each id is written as a plain string through the list item writer. The values?.forEach
      // guard means a null list would write no items.
      writer.writeList(RESPONSE_FIELDS[1], retailerIds) { values, listItemWriter -> values?.forEach { value -> listItemWriter.writeString(value) } }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsContentManagementNavigateToStoreSelector) return false
      if (__typename != other.__typename) return false
      // Kotlin list equality compares size and elements in order, so the same ids in a different
      // order are not equal.
      if (retailerIds != other.retailerIds) return false
      return true
    }

    override fun hashCode(): Int {
      var _result = __typename.hashCode()
      _result = 31 * _result + retailerIds.hashCode()
      return _result
    }

    override fun toString(): String = "AsContentManagementNavigateToStoreSelector(__typename=${__typename}, retailerIds=${retailerIds})"

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forList("retailerIds", "retailerIds", null, false, null))
    }
  }

  /**
   * URL action view. The url is stored exactly as read and is not parsed or checked.
   */
  class AsContentManagementNavigateToUrl(
    val __typename: String,
    val url: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], url)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsContentManagementNavigateToUrl) return false
      if (__typename != other.__typename) return false
      if (url != other.url) return false
      return true
    }

    override fun hashCode(): Int {
      var _result = __typename.hashCode()
      _result = 31 * _result + url.hashCode()
      return _result
    }

    override fun toString(): String = "AsContentManagementNavigateToUrl(__typename=${__typename}, url=${url})"

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("url", "url", null, false, null))
    }
  }

  /**
   * Pickup store-selector action view. Its only data is the type name.
   */
  class AsContentManagementNavigateToPickupStoreSelector(
    val __typename: String
  ) {
    /**
     * The no-argument form fills in the concrete type name, so hand-built instances match what the
     * reader would produce for that type.
     */
    constructor() : this("ContentManagementNavigateToPickupStoreSelector")

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsContentManagementNavigateToPickupStoreSelector) return false
      if (__typename != other.__typename) return false
      return true
    }

    /**
     * With a single field, the hash is just the type name's hash and there is no 31-based folding.
     */
    override fun hashCode(): Int = __typename.hashCode()

    override fun toString(): String = "AsContentManagementNavigateToPickupStoreSelector(__typename=${__typename})"

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null))
    }
  }

  /**
   * Store-selector view keyed by a service area type. serviceAreaType is kept as a free-form
   * String, not an enum.
   */
  class AsContentManagementNavigateToSsaStoreSelector(
    val __typename: String,
    val serviceAreaType: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], serviceAreaType)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsContentManagementNavigateToSsaStoreSelector) return false
      if (__typename != other.__typename) return false
      if (serviceAreaType != other.serviceAreaType) return false
      return true
    }

    override fun hashCode(): Int {
      var _result = __typename.hashCode()
      _result = 31 * _result + serviceAreaType.hashCode()
      return _result
    }

    override fun toString(): String = "AsContentManagementNavigateToSsaStoreSelector(__typename=${__typename}, serviceAreaType=${serviceAreaType})"

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("serviceAreaType", "serviceAreaType", null, false, null))
    }
  }

  /**
   * Element type for the container-path action, pairing a retailer id with a container path. It
   * has its own RESPONSE_FIELDS and marshaller so it can be written as a nested object.
   */
  class Retailer(
    val __typename: String,
    val retailerId: String,
    val containerPath: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, retailerId)
      // containerPath is entry 2 and is written as a plain string, while retailerId at entry 1
      // goes through the custom ID field.
      writer.writeString(RESPONSE_FIELDS[2], containerPath)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Retailer) return false
      if (__typename != other.__typename) return false
      if (retailerId != other.retailerId) return false
      if (containerPath != other.containerPath) return false
      return true
    }

    override fun hashCode(): Int {
      var _result = __typename.hashCode()
      _result = 31 * _result + retailerId.hashCode()
      _result = 31 * _result + containerPath.hashCode()
      return _result
    }

    override fun toString(): String = "Retailer(__typename=${__typename}, retailerId=${retailerId}, containerPath=${containerPath})"

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("retailerId", "retailerId", null, false, CustomType.ID, null), ResponseField.forString("containerPath", "containerPath", null, false, null))
    }
  }

  /**
   * Container-path action that offers several retailers, each with its own path. Equality and
   * hashing go through Retailer's own equals and hashCode for every element.
   */
  class AsContentManagementNavigateToContainerPathViaStoreSelector(
    val __typename: String,
    val retailers: List<Retailer>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Each Retailer is written as a nested object by its own marshaller, so its fields come from
      // Retailer.RESPONSE_FIELDS, not from this class.
      writer.writeList(RESPONSE_FIELDS[1], retailers) { values, listItemWriter -> values?.forEach { value -> listItemWriter.writeObject(value.marshaller()) } }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsContentManagementNavigateToContainerPathViaStoreSelector) return false
      if (__typename != other.__typename) return false
      if (retailers != other.retailers) return false
      return true
    }

    override fun hashCode(): Int {
      var _result = __typename.hashCode()
      _result = 31 * _result + retailers.hashCode()
      return _result
    }

    override fun toString(): String = "AsContentManagementNavigateToContainerPathViaStoreSelector(__typename=${__typename}, retailers=${retailers})"

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forList("retailers", "retailers", null, false, null))
    }
  }

  /**
   * Action view meaning no navigation. recordClickAttempt may be null, and null is kept apart from
   * false.
   */
  class AsContentManagementDoNotNavigate(
    val __typename: String,
    val recordClickAttempt: Boolean?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null recordClickAttempt is passed to writeBoolean unchanged, and entry 1 is declared
      // optional to allow it.
      writer.writeBoolean(RESPONSE_FIELDS[1], recordClickAttempt)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsContentManagementDoNotNavigate) return false
      if (__typename != other.__typename) return false
      if (recordClickAttempt != other.recordClickAttempt) return false
      return true
    }

    override fun hashCode(): Int {
      var _result = __typename.hashCode()
      // A null flag adds 0 to the hash. Example: __typename hash 3 with a null flag gives 31*3+0 =
      // 93, and with true it gives 93 plus true's hash.
      _result = 31 * _result + (recordClickAttempt?.hashCode() ?: 0)
      return _result
    }

    override fun toString(): String = "AsContentManagementDoNotNavigate(__typename=${__typename}, recordClickAttempt=${recordClickAttempt})"

    companion object {
      /**
       * The fourth argument is true here, marking recordClickAttempt optional, unlike every other
       * field in this file except legacyPath.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forBoolean("recordClickAttempt", "recordClickAttempt", null, true, null))
    }
  }

  /**
   * Category-surface action. Its surface type is held as the generated enum, not as a string.
   */
  class AsContentManagementNavigateToCategorySurface(
    val __typename: String,
    val categorySurfaceType: ContentManagementNavigateToCategorySurfaceCategorySurfaceType
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The enum is written back as its rawValue, so reading it with safeValueOf and writing it
      // again round-trips only if rawValue matches the string that safeValueOf accepted.
      writer.writeString(RESPONSE_FIELDS[1], categorySurfaceType.rawValue)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsContentManagementNavigateToCategorySurface) return false
      if (__typename != other.__typename) return false
      if (categorySurfaceType != other.categorySurfaceType) return false
      return true
    }

    override fun hashCode(): Int {
      var _result = __typename.hashCode()
      _result = 31 * _result + categorySurfaceType.hashCode()
      return _result
    }

    override fun toString(): String = "AsContentManagementNavigateToCategorySurface(__typename=${__typename}, categorySurfaceType=${categorySurfaceType})"

    companion object {
      /**
       * Declared with forEnum, but the reader still pulls it with readString and converts it
       * itself at 568.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forEnum("categorySurfaceType", "categorySurfaceType", null, false, null))
    }
  }

  /**
   * Single-retailer collection action, identified by a retailer id and a slug.
   */
  class AsContentManagementNavigateToRetailerCollection(
    val __typename: String,
    val retailerId: String,
    val slug: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, retailerId)
      writer.writeString(RESPONSE_FIELDS[2], slug)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsContentManagementNavigateToRetailerCollection) return false
      if (__typename != other.__typename) return false
      if (retailerId != other.retailerId) return false
      if (slug != other.slug) return false
      return true
    }

    override fun hashCode(): Int {
      var _result = __typename.hashCode()
      _result = 31 * _result + retailerId.hashCode()
      _result = 31 * _result + slug.hashCode()
      return _result
    }

    override fun toString(): String = "AsContentManagementNavigateToRetailerCollection(__typename=${__typename}, retailerId=${retailerId}, slug=${slug})"

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("retailerId", "retailerId", null, false, CustomType.ID, null), ResponseField.forString("slug", "slug", null, false, null))
    }
  }

  /**
   * Element type for the store-selector collection action. It has the same three fields as
   * AsContentManagementNavigateToRetailerCollection, but equals rejects instances of the other
   * class, so the two never compare equal.
   */
  class RetailerCollection(
    val __typename: String,
    val retailerId: String,
    val slug: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, retailerId)
      writer.writeString(RESPONSE_FIELDS[2], slug)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is RetailerCollection) return false
      if (__typename != other.__typename) return false
      if (retailerId != other.retailerId) return false
      if (slug != other.slug) return false
      return true
    }

    override fun hashCode(): Int {
      var _result = __typename.hashCode()
      _result = 31 * _result + retailerId.hashCode()
      _result = 31 * _result + slug.hashCode()
      return _result
    }

    override fun toString(): String = "RetailerCollection(__typename=${__typename}, retailerId=${retailerId}, slug=${slug})"

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("retailerId", "retailerId", null, false, CustomType.ID, null), ResponseField.forString("slug", "slug", null, false, null))
    }
  }

  /**
   * Collection action that offers a list of retailer and slug pairs through a store selector.
   */
  class AsContentManagementNavigateToRetailerCollectionViaStoreSelector(
    val __typename: String,
    val retailerCollections: List<RetailerCollection>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Each RetailerCollection is written as a nested object with its own marshaller. The outer
      // list field is entry 1 of this class's array.
      writer.writeList(RESPONSE_FIELDS[1], retailerCollections) { values, listItemWriter -> values?.forEach { value -> listItemWriter.writeObject(value.marshaller()) } }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsContentManagementNavigateToRetailerCollectionViaStoreSelector) return false
      if (__typename != other.__typename) return false
      if (retailerCollections != other.retailerCollections) return false
      return true
    }

    override fun hashCode(): Int {
      var _result = __typename.hashCode()
      _result = 31 * _result + retailerCollections.hashCode()
      return _result
    }

    override fun toString(): String = "AsContentManagementNavigateToRetailerCollectionViaStoreSelector(__typename=${__typename}, retailerCollections=${retailerCollections})"

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forList("retailerCollections", "retailerCollections", null, false, null))
    }
  }

  /**
   * Collection action carrying a required slug and an optional legacyPath.
   */
  class AsContentManagementActionsNavigateToCollection(
    val __typename: String,
    val slug: String,
    val legacyPath: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], slug)
      // legacyPath may be null and is written as is. Entry 2 is declared optional to match.
      writer.writeString(RESPONSE_FIELDS[2], legacyPath)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsContentManagementActionsNavigateToCollection) return false
      if (__typename != other.__typename) return false
      if (slug != other.slug) return false
      if (legacyPath != other.legacyPath) return false
      return true
    }

    override fun hashCode(): Int {
      var _result = __typename.hashCode()
      _result = 31 * _result + slug.hashCode()
      // A null legacyPath adds 0. Example: typename hash 1, slug hash 2 and null path give
      // (31*1+2)*31+0 = 1023.
      _result = 31 * _result + (legacyPath?.hashCode() ?: 0)
      return _result
    }

    override fun toString(): String = "AsContentManagementActionsNavigateToCollection(__typename=${__typename}, slug=${slug}, legacyPath=${legacyPath})"

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("slug", "slug", null, false, null), ResponseField.forString("legacyPath", "legacyPath", null, true, null))
    }
  }

  /**
   * Collection-hub action selected by a category string.
   */
  class AsContentManagementActionsNavigateToCollectionHub(
    val __typename: String,
    val category: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], category)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsContentManagementActionsNavigateToCollectionHub) return false
      if (__typename != other.__typename) return false
      if (category != other.category) return false
      return true
    }

    override fun hashCode(): Int {
      var _result = __typename.hashCode()
      _result = 31 * _result + category.hashCode()
      return _result
    }

    override fun toString(): String = "AsContentManagementActionsNavigateToCollectionHub(__typename=${__typename}, category=${category})"

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("category", "category", null, false, null))
    }
  }

  /**
   * Holds the outer field table and the reader entry point that builds an AnnouncementBannerAction
   * from a response.
   */
  companion object {
    /**
     * Entry 0 is the plain __typename string. Entries 1 to 12 are fragment fields, each with a
     * type condition that names exactly one concrete type, in the same order as the constructor
     * parameters. invoke reads them by these fixed indexes, so reordering or inserting an entry
     * silently pairs a condition with the wrong view builder.
     */
    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forFragment("__typename", "__typename", listOf(
        ResponseField.Condition.typeCondition(arrayOf("ContentManagementNavigateToStorefront"))
      )),
      ResponseField.forFragment("__typename", "__typename", listOf(
        ResponseField.Condition.typeCondition(arrayOf("ContentManagementNavigateToStoreSelector"))
      )),
      ResponseField.forFragment("__typename", "__typename", listOf(
        ResponseField.Condition.typeCondition(arrayOf("ContentManagementNavigateToUrl"))
      )),
      ResponseField.forFragment("__typename", "__typename", listOf(
        ResponseField.Condition.typeCondition(arrayOf("ContentManagementNavigateToPickupStoreSelector"))
      )),
      ResponseField.forFragment("__typename", "__typename", listOf(
        ResponseField.Condition.typeCondition(arrayOf("ContentManagementNavigateToSsaStoreSelector"))
      )),
      ResponseField.forFragment("__typename", "__typename", listOf(
        ResponseField.Condition.typeCondition(arrayOf("ContentManagementNavigateToContainerPathViaStoreSelector"))
      )),
      ResponseField.forFragment("__typename", "__typename", listOf(
        ResponseField.Condition.typeCondition(arrayOf("ContentManagementDoNotNavigate"))
      )),
      ResponseField.forFragment("__typename", "__typename", listOf(
        ResponseField.Condition.typeCondition(arrayOf("ContentManagementNavigateToCategorySurface"))
      )),
      ResponseField.forFragment("__typename", "__typename", listOf(
        ResponseField.Condition.typeCondition(arrayOf("ContentManagementNavigateToRetailerCollection"))
      )),
      ResponseField.forFragment("__typename", "__typename", listOf(
        ResponseField.Condition.typeCondition(arrayOf("ContentManagementNavigateToRetailerCollectionViaStoreSelector"))
      )),
      ResponseField.forFragment("__typename", "__typename", listOf(
        ResponseField.Condition.typeCondition(arrayOf("ContentManagementActionsNavigateToCollection"))
      )),
      ResponseField.forFragment("__typename", "__typename", listOf(
        ResponseField.Condition.typeCondition(arrayOf("ContentManagementActionsNavigateToCollectionHub"))
      ))
    )

    /**
     * Reads __typename, then tries all twelve fragments in turn. A view whose fragment is not
     * produced stays null, and all thirteen values go to the constructor in declaration order.
     */
    operator fun invoke(reader: ResponseReader): AnnouncementBannerAction {
      // __typename is required. A null here throws NullPointerException and aborts the whole read.
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // Inside each builder, the lambda's reader shadows the outer one and fields are looked up in
      // the nested class's own RESPONSE_FIELDS.
      val asContentManagementNavigateToStorefront = reader.readFragment<AsContentManagementNavigateToStorefront>(RESPONSE_FIELDS[1]) { reader ->
        AsContentManagementNavigateToStorefront(
          __typename = reader.readString(AsContentManagementNavigateToStorefront.RESPONSE_FIELDS[0])!!,
          retailerId = reader.readCustomType<String>(AsContentManagementNavigateToStorefront.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        )
      }
      // The first !! throws if the list itself is null, and map { it!! } throws on any null
      // element. The result is a non-null list of non-null ids, and an empty list passes through
      // as empty.
      val asContentManagementNavigateToStoreSelector = reader.readFragment<AsContentManagementNavigateToStoreSelector>(RESPONSE_FIELDS[2]) { reader ->
        AsContentManagementNavigateToStoreSelector(
          __typename = reader.readString(AsContentManagementNavigateToStoreSelector.RESPONSE_FIELDS[0])!!,
          retailerIds = reader.readList<String>(AsContentManagementNavigateToStoreSelector.RESPONSE_FIELDS[1]) { it.readString() }!!.map { it!! }
        )
      }
      val asContentManagementNavigateToUrl = reader.readFragment<AsContentManagementNavigateToUrl>(RESPONSE_FIELDS[3]) { reader ->
        AsContentManagementNavigateToUrl(
          __typename = reader.readString(AsContentManagementNavigateToUrl.RESPONSE_FIELDS[0])!!,
          url = reader.readString(AsContentManagementNavigateToUrl.RESPONSE_FIELDS[1])!!
        )
      }
      val asContentManagementNavigateToPickupStoreSelector = reader.readFragment<AsContentManagementNavigateToPickupStoreSelector>(RESPONSE_FIELDS[4]) { reader ->
        AsContentManagementNavigateToPickupStoreSelector(
          __typename = reader.readString(AsContentManagementNavigateToPickupStoreSelector.RESPONSE_FIELDS[0])!!
        )
      }
      val asContentManagementNavigateToSsaStoreSelector = reader.readFragment<AsContentManagementNavigateToSsaStoreSelector>(RESPONSE_FIELDS[5]) { reader ->
        AsContentManagementNavigateToSsaStoreSelector(
          __typename = reader.readString(AsContentManagementNavigateToSsaStoreSelector.RESPONSE_FIELDS[0])!!,
          serviceAreaType = reader.readString(AsContentManagementNavigateToSsaStoreSelector.RESPONSE_FIELDS[1])!!
        )
      }
      // Each list item is read as an object and built into a Retailer. As at 521, a null list or a
      // null element throws rather than being skipped.
      val asContentManagementNavigateToContainerPathViaStoreSelector = reader.readFragment<AsContentManagementNavigateToContainerPathViaStoreSelector>(RESPONSE_FIELDS[6]) { reader ->
        AsContentManagementNavigateToContainerPathViaStoreSelector(
          __typename = reader.readString(AsContentManagementNavigateToContainerPathViaStoreSelector.RESPONSE_FIELDS[0])!!,
          retailers = reader.readList<Retailer>(AsContentManagementNavigateToContainerPathViaStoreSelector.RESPONSE_FIELDS[1]) { listReader ->
            listReader.readObject<Retailer> { reader ->
              Retailer(
                __typename = reader.readString(Retailer.RESPONSE_FIELDS[0])!!,
                retailerId = reader.readCustomType<String>(Retailer.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                containerPath = reader.readString(Retailer.RESPONSE_FIELDS[2])!!
              )
            }
          }!!.map { it!! }
        )
      }
      // No !! here, so a missing recordClickAttempt is kept as null, matching the optional entry
      // at 276.
      val asContentManagementDoNotNavigate = reader.readFragment<AsContentManagementDoNotNavigate>(RESPONSE_FIELDS[7]) { reader ->
        AsContentManagementDoNotNavigate(
          __typename = reader.readString(AsContentManagementDoNotNavigate.RESPONSE_FIELDS[0])!!,
          recordClickAttempt = reader.readBoolean(AsContentManagementDoNotNavigate.RESPONSE_FIELDS[1])
        )
      }
      // The raw string is required (!!) before conversion, so a null surface type throws instead
      // of reaching safeValueOf.
      val asContentManagementNavigateToCategorySurface = reader.readFragment<AsContentManagementNavigateToCategorySurface>(RESPONSE_FIELDS[8]) { reader ->
        AsContentManagementNavigateToCategorySurface(
          __typename = reader.readString(AsContentManagementNavigateToCategorySurface.RESPONSE_FIELDS[0])!!,
          categorySurfaceType = reader.readString(AsContentManagementNavigateToCategorySurface.RESPONSE_FIELDS[1])!!.let {
          // Converts the raw string to the generated enum. What it returns for an unrecognised
          // string is decided by safeValueOf, not here.
          ContentManagementNavigateToCategorySurfaceCategorySurfaceType.safeValueOf(it)
          }
        )
      }
      val asContentManagementNavigateToRetailerCollection = reader.readFragment<AsContentManagementNavigateToRetailerCollection>(RESPONSE_FIELDS[9]) { reader ->
        AsContentManagementNavigateToRetailerCollection(
          __typename = reader.readString(AsContentManagementNavigateToRetailerCollection.RESPONSE_FIELDS[0])!!,
          retailerId = reader.readCustomType<String>(AsContentManagementNavigateToRetailerCollection.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          slug = reader.readString(AsContentManagementNavigateToRetailerCollection.RESPONSE_FIELDS[2])!!
        )
      }
      // Same pattern as 544, but each item becomes a RetailerCollection holding a retailer id and
      // a slug.
      val asContentManagementNavigateToRetailerCollectionViaStoreSelector = reader.readFragment<AsContentManagementNavigateToRetailerCollectionViaStoreSelector>(RESPONSE_FIELDS[10]) { reader ->
        AsContentManagementNavigateToRetailerCollectionViaStoreSelector(
          __typename = reader.readString(AsContentManagementNavigateToRetailerCollectionViaStoreSelector.RESPONSE_FIELDS[0])!!,
          retailerCollections = reader.readList<RetailerCollection>(AsContentManagementNavigateToRetailerCollectionViaStoreSelector.RESPONSE_FIELDS[1]) { listReader ->
            listReader.readObject<RetailerCollection> { reader ->
              RetailerCollection(
                __typename = reader.readString(RetailerCollection.RESPONSE_FIELDS[0])!!,
                retailerId = reader.readCustomType<String>(RetailerCollection.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                slug = reader.readString(RetailerCollection.RESPONSE_FIELDS[2])!!
              )
            }
          }!!.map { it!! }
        )
      }
      // slug is required (!!), while legacyPath is read without !! and may end up null.
      val asContentManagementActionsNavigateToCollection = reader.readFragment<AsContentManagementActionsNavigateToCollection>(RESPONSE_FIELDS[11]) { reader ->
        AsContentManagementActionsNavigateToCollection(
          __typename = reader.readString(AsContentManagementActionsNavigateToCollection.RESPONSE_FIELDS[0])!!,
          slug = reader.readString(AsContentManagementActionsNavigateToCollection.RESPONSE_FIELDS[1])!!,
          legacyPath = reader.readString(AsContentManagementActionsNavigateToCollection.RESPONSE_FIELDS[2])
        )
      }
      // Last fragment, using index 12. Any new action type would need a new entry in
      // RESPONSE_FIELDS, a new builder here, and a matching writeFragment call in marshaller.
      val asContentManagementActionsNavigateToCollectionHub = reader.readFragment<AsContentManagementActionsNavigateToCollectionHub>(RESPONSE_FIELDS[12]) { reader ->
        AsContentManagementActionsNavigateToCollectionHub(
          __typename = reader.readString(AsContentManagementActionsNavigateToCollectionHub.RESPONSE_FIELDS[0])!!,
          category = reader.readString(AsContentManagementActionsNavigateToCollectionHub.RESPONSE_FIELDS[1])!!
        )
      }

      // Arguments are positional, so their order must match the constructor parameters exactly.
      // Swapping two views of the same nullability would compile only if their types matched,
      // which none here do.
      return AnnouncementBannerAction(
        __typename,
        asContentManagementNavigateToStorefront,
        asContentManagementNavigateToStoreSelector,
        asContentManagementNavigateToUrl,
        asContentManagementNavigateToPickupStoreSelector,
        asContentManagementNavigateToSsaStoreSelector,
        asContentManagementNavigateToContainerPathViaStoreSelector,
        asContentManagementDoNotNavigate,
        asContentManagementNavigateToCategorySurface,
        asContentManagementNavigateToRetailerCollection,
        asContentManagementNavigateToRetailerCollectionViaStoreSelector,
        asContentManagementActionsNavigateToCollection,
        asContentManagementActionsNavigateToCollectionHub
      )
    }
  }

  /**
   * Compares __typename and then each view in order, using the nested classes' value equality. Two
   * null views count as equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AnnouncementBannerAction) return false
    if (__typename != other.__typename) return false
    if (asContentManagementNavigateToStorefront != other.asContentManagementNavigateToStorefront) return false
    if (asContentManagementNavigateToStoreSelector != other.asContentManagementNavigateToStoreSelector) return false
    if (asContentManagementNavigateToUrl != other.asContentManagementNavigateToUrl) return false
    if (asContentManagementNavigateToPickupStoreSelector != other.asContentManagementNavigateToPickupStoreSelector) return false
    if (asContentManagementNavigateToSsaStoreSelector != other.asContentManagementNavigateToSsaStoreSelector) return false
    if (asContentManagementNavigateToContainerPathViaStoreSelector != other.asContentManagementNavigateToContainerPathViaStoreSelector) return false
    if (asContentManagementDoNotNavigate != other.asContentManagementDoNotNavigate) return false
    if (asContentManagementNavigateToCategorySurface != other.asContentManagementNavigateToCategorySurface) return false
    if (asContentManagementNavigateToRetailerCollection != other.asContentManagementNavigateToRetailerCollection) return false
    if (asContentManagementNavigateToRetailerCollectionViaStoreSelector != other.asContentManagementNavigateToRetailerCollectionViaStoreSelector) return false
    if (asContentManagementActionsNavigateToCollection != other.asContentManagementActionsNavigateToCollection) return false
    if (asContentManagementActionsNavigateToCollectionHub != other.asContentManagementActionsNavigateToCollectionHub) return false
    return true
  }

  /**
   * Folds thirteen hashes with multiplier 31, counting each absent view as 0. Example: typename
   * hash 1 with every view null gives 1 times 31 to the twelfth power, wrapped to Int.
   */
  override fun hashCode(): Int {
    var _result = __typename.hashCode()
    _result = 31 * _result + (asContentManagementNavigateToStorefront?.hashCode() ?: 0)
    _result = 31 * _result + (asContentManagementNavigateToStoreSelector?.hashCode() ?: 0)
    _result = 31 * _result + (asContentManagementNavigateToUrl?.hashCode() ?: 0)
    _result = 31 * _result + (asContentManagementNavigateToPickupStoreSelector?.hashCode() ?: 0)
    _result = 31 * _result + (asContentManagementNavigateToSsaStoreSelector?.hashCode() ?: 0)
    _result = 31 * _result + (asContentManagementNavigateToContainerPathViaStoreSelector?.hashCode() ?: 0)
    _result = 31 * _result + (asContentManagementDoNotNavigate?.hashCode() ?: 0)
    _result = 31 * _result + (asContentManagementNavigateToCategorySurface?.hashCode() ?: 0)
    _result = 31 * _result + (asContentManagementNavigateToRetailerCollection?.hashCode() ?: 0)
    _result = 31 * _result + (asContentManagementNavigateToRetailerCollectionViaStoreSelector?.hashCode() ?: 0)
    _result = 31 * _result + (asContentManagementActionsNavigateToCollection?.hashCode() ?: 0)
    _result = 31 * _result + (asContentManagementActionsNavigateToCollectionHub?.hashCode() ?: 0)
    return _result
  }

  /**
   * Lists every view, including the null ones, so a logged value shows which type conditions
   * matched.
   */
  override fun toString(): String = "AnnouncementBannerAction(__typename=$__typename, asContentManagementNavigateToStorefront=$asContentManagementNavigateToStorefront, asContentManagementNavigateToStoreSelector=$asContentManagementNavigateToStoreSelector, asContentManagementNavigateToUrl=$asContentManagementNavigateToUrl, asContentManagementNavigateToPickupStoreSelector=$asContentManagementNavigateToPickupStoreSelector, asContentManagementNavigateToSsaStoreSelector=$asContentManagementNavigateToSsaStoreSelector, asContentManagementNavigateToContainerPathViaStoreSelector=$asContentManagementNavigateToContainerPathViaStoreSelector, asContentManagementDoNotNavigate=$asContentManagementDoNotNavigate, asContentManagementNavigateToCategorySurface=$asContentManagementNavigateToCategorySurface, asContentManagementNavigateToRetailerCollection=$asContentManagementNavigateToRetailerCollection, asContentManagementNavigateToRetailerCollectionViaStoreSelector=$asContentManagementNavigateToRetailerCollectionViaStoreSelector, asContentManagementActionsNavigateToCollection=$asContentManagementActionsNavigateToCollection, asContentManagementActionsNavigateToCollectionHub=$asContentManagementActionsNavigateToCollectionHub)"
}

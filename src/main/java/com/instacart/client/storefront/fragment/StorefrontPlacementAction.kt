/*
 * Turns one polymorphic GraphQL action object into a Kotlin value and writes it back out. The
 * value holds a required __typename and seven nullable nested objects, one for each concrete
 * action type. The companion invoke reads the typename first. It then asks the reader for each
 * type-conditioned fragment in RESPONSE_FIELDS order, and Apollo fills only the branch whose
 * condition names the response's typename. marshaller() walks the same structure in the same
 * order: it writes the typename, then hands each branch's own marshaller, or null, to
 * writeFragment. Every nested class repeats one pattern: a positional RESPONSE_FIELDS array, an
 * invoke that reads those positions with !! on required fields, a marshaller that writes the same
 * positions, and value-based equals, hashCode and toString.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.ContentManagementActionsUpdateServiceTypeServiceType
import com.instacart.client.graphql.core.type.CustomType

/**
 * The seven type conditions each name a different type. A value built by invoke therefore has at
 * most one non-null as* field, matching its __typename. The constructor itself accepts any
 * combination, so hand-built values can break that pairing.
 */
class StorefrontPlacementAction(
  val __typename: String,
  val asContentManagementActionsNavigateToCollection: AsContentManagementActionsNavigateToCollection?,
  val asContentManagementNavigateToUrl: AsContentManagementNavigateToUrl?,
  val asContentManagementActionsNavigateToDepartment: AsContentManagementActionsNavigateToDepartment?,
  val asContentManagementActionsNavigateToPickupLocationChooser: AsContentManagementActionsNavigateToPickupLocationChooser?,
  val asContentManagementActionsUpdateServiceType: AsContentManagementActionsUpdateServiceType?,
  val asContentManagementActionsOpenRetailerLoyaltyTray: AsContentManagementActionsOpenRetailerLoyaltyTray?,
  val asContentManagementActionsOpenModal: AsContentManagementActionsOpenModal?
) {
  /**
   * The returned lambda captures this instance and writes only when the caller invokes it. Every
   * property is a val, so it always emits the values held at construction.
   */
  fun marshaller(): ResponseFieldMarshaller {
    // Only RESPONSE_FIELDS[0] is written by index here. The seven fragment writes carry no field,
    // because each nested marshaller writes its own fields.
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      val fragment: ResponseFieldMarshaller? = asContentManagementActionsNavigateToCollection?.marshaller()
      // A null branch passes a null marshaller straight through, so every branch makes one
      // writeFragment call in the same fixed order.
      writer.writeFragment(fragment)
      val fragment1: ResponseFieldMarshaller? = asContentManagementNavigateToUrl?.marshaller()
      writer.writeFragment(fragment1)
      val fragment2: ResponseFieldMarshaller? = asContentManagementActionsNavigateToDepartment?.marshaller()
      writer.writeFragment(fragment2)
      val fragment3: ResponseFieldMarshaller? = asContentManagementActionsNavigateToPickupLocationChooser?.marshaller()
      writer.writeFragment(fragment3)
      val fragment4: ResponseFieldMarshaller? = asContentManagementActionsUpdateServiceType?.marshaller()
      writer.writeFragment(fragment4)
      val fragment5: ResponseFieldMarshaller? = asContentManagementActionsOpenRetailerLoyaltyTray?.marshaller()
      writer.writeFragment(fragment5)
      val fragment6: ResponseFieldMarshaller? = asContentManagementActionsOpenModal?.marshaller()
      writer.writeFragment(fragment6)
    }
  }

  /**
   * Two actions are equal only when the typename and all seven branches match. Each branch uses
   * its nested class's field-by-field equals, so separately parsed copies of the same response
   * compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StorefrontPlacementAction) return false
    if (__typename != other.__typename) return false
    if (asContentManagementActionsNavigateToCollection != other.asContentManagementActionsNavigateToCollection) return false
    if (asContentManagementNavigateToUrl != other.asContentManagementNavigateToUrl) return false
    if (asContentManagementActionsNavigateToDepartment != other.asContentManagementActionsNavigateToDepartment) return false
    if (asContentManagementActionsNavigateToPickupLocationChooser != other.asContentManagementActionsNavigateToPickupLocationChooser) return false
    if (asContentManagementActionsUpdateServiceType != other.asContentManagementActionsUpdateServiceType) return false
    if (asContentManagementActionsOpenRetailerLoyaltyTray != other.asContentManagementActionsOpenRetailerLoyaltyTray) return false
    if (asContentManagementActionsOpenModal != other.asContentManagementActionsOpenModal) return false
    return true
  }

  /**
   * Uses the usual 31-multiplier fold over the same eight properties equals checks, so equal
   * values hash equally. A null branch contributes 0. For example, with typename hash h and all
   * branches null, the result is h·31^7, and Int arithmetic overflow wraps silently.
   */
  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + (asContentManagementActionsNavigateToCollection?.hashCode() ?: 0)
    result = 31 * result + (asContentManagementNavigateToUrl?.hashCode() ?: 0)
    result = 31 * result + (asContentManagementActionsNavigateToDepartment?.hashCode() ?: 0)
    result = 31 * result + (asContentManagementActionsNavigateToPickupLocationChooser?.hashCode() ?:
        0)
    result = 31 * result + (asContentManagementActionsUpdateServiceType?.hashCode() ?: 0)
    result = 31 * result + (asContentManagementActionsOpenRetailerLoyaltyTray?.hashCode() ?: 0)
    result = 31 * result + (asContentManagementActionsOpenModal?.hashCode() ?: 0)
    return result
  }

  /**
   * Prints every branch, nulls included, through each nested class's own toString.
   */
  override fun toString(): String {
    return "StorefrontPlacementAction(__typename=$__typename, " +
        "asContentManagementActionsNavigateToCollection=$asContentManagementActionsNavigateToCollection, " +
        "asContentManagementNavigateToUrl=$asContentManagementNavigateToUrl, " +
        "asContentManagementActionsNavigateToDepartment=$asContentManagementActionsNavigateToDepartment, " +
        "asContentManagementActionsNavigateToPickupLocationChooser=$asContentManagementActionsNavigateToPickupLocationChooser, " +
        "asContentManagementActionsUpdateServiceType=$asContentManagementActionsUpdateServiceType, " +
        "asContentManagementActionsOpenRetailerLoyaltyTray=$asContentManagementActionsOpenRetailerLoyaltyTray, " +
        "asContentManagementActionsOpenModal=$asContentManagementActionsOpenModal)"
  }

  /**
   * Branch for collection navigation. slug is required and legacyPath may be absent.
   */
  class AsContentManagementActionsNavigateToCollection(
    val __typename: String,
    val slug: String,
    val legacyPath: String?
  ) {
    /**
     * Inside this nested class, RESPONSE_FIELDS resolves to the nested companion's array, not the
     * outer one, so indexes 0 to 2 refer to the three fields below.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], slug)
        // legacyPath is written even when null, which matches its entry being declared optional.
        writer.writeString(RESPONSE_FIELDS[2], legacyPath)
      }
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
      var result = __typename.hashCode()
      result = 31 * result + slug.hashCode()
      result = 31 * result + (legacyPath?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "AsContentManagementActionsNavigateToCollection(__typename=$__typename, " +
          "slug=$slug, legacyPath=$legacyPath)"
    }

    /**
     * For each forString entry, the fourth argument is the optional flag. false marks a field that
     * invoke reads with !!, and true marks one it accepts as null.
     */
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("slug", "slug", null, false, null),
        ResponseField.forString("legacyPath", "legacyPath", null, true, null)
      )

      /**
       * Reads fields in array order. A required field arriving as null makes !! throw
       * NullPointerException, so parsing fails rather than building a half-empty object.
       */
      operator fun invoke(reader: ResponseReader): AsContentManagementActionsNavigateToCollection = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val slug = readString(RESPONSE_FIELDS[1])!!
        val legacyPath = readString(RESPONSE_FIELDS[2])
        AsContentManagementActionsNavigateToCollection(__typename, slug, legacyPath)
      }
    }
  }

  /**
   * Branch for URL navigation. Both the typename and the url are required.
   */
  class AsContentManagementNavigateToUrl(
    val __typename: String,
    val url: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], url)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsContentManagementNavigateToUrl) return false
      if (__typename != other.__typename) return false
      if (url != other.url) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + url.hashCode()
      return result
    }

    override fun toString(): String {
      return "AsContentManagementNavigateToUrl(__typename=$__typename, url=$url)"
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("url", "url", null, false, null)
      )

      /**
       * Throws NullPointerException through !! if either field is missing from the response.
       */
      operator fun invoke(reader: ResponseReader): AsContentManagementNavigateToUrl = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val url = readString(RESPONSE_FIELDS[1])!!
        AsContentManagementNavigateToUrl(__typename, url)
      }
    }
  }

  /**
   * Branch for department navigation. departmentId is declared as the ID custom scalar but is held
   * as a plain String.
   */
  class AsContentManagementActionsNavigateToDepartment(
    val __typename: String,
    val departmentId: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The cast holds because element 1 was built with forCustomType. Swapping the array's
        // order would turn this into a ClassCastException.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, departmentId)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsContentManagementActionsNavigateToDepartment) return false
      if (__typename != other.__typename) return false
      if (departmentId != other.departmentId) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + departmentId.hashCode()
      return result
    }

    override fun toString(): String {
      return "AsContentManagementActionsNavigateToDepartment(__typename=$__typename, " +
          "departmentId=$departmentId)"
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("departmentId", "departmentId", null, false, CustomType.ID, null)
      )

      operator fun invoke(reader: ResponseReader): AsContentManagementActionsNavigateToDepartment = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // readCustomType<String> depends on the ID scalar decoding to a String. The !! rejects a
        // missing departmentId, since the field is declared non-optional.
        val departmentId = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        AsContentManagementActionsNavigateToDepartment(__typename, departmentId)
      }
    }
  }

  /**
   * Branch for opening the pickup location chooser. The id is an optional ID scalar.
   */
  class AsContentManagementActionsNavigateToPickupLocationChooser(
    val __typename: String,
    val id: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Passes a possibly null id to writeCustom, which matches the field's optional
        // declaration.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsContentManagementActionsNavigateToPickupLocationChooser) return false
      if (__typename != other.__typename) return false
      if (id != other.id) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (id?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "AsContentManagementActionsNavigateToPickupLocationChooser(__typename=$__typename, " +
          "id=$id)"
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null)
      )

      operator fun invoke(reader: ResponseReader): AsContentManagementActionsNavigateToPickupLocationChooser =
          reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Has no !!, unlike the other ID reads, so an absent id simply yields a null property.
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        AsContentManagementActionsNavigateToPickupLocationChooser(__typename, id)
      }
    }
  }

  /**
   * Branch for changing the service type. Unlike the string fields, serviceType is held as a
   * generated enum constant rather than a raw string.
   */
  class AsContentManagementActionsUpdateServiceType(
    val __typename: String,
    val serviceType: ContentManagementActionsUpdateServiceTypeServiceType
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Writes the enum's rawValue string, the same form invoke reads. A constant that a raw
        // value matched therefore parses back to the same constant.
        writer.writeString(RESPONSE_FIELDS[1], serviceType.rawValue)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsContentManagementActionsUpdateServiceType) return false
      if (__typename != other.__typename) return false
      if (serviceType != other.serviceType) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + serviceType.hashCode()
      return result
    }

    override fun toString(): String {
      return "AsContentManagementActionsUpdateServiceType(__typename=$__typename, " +
          "serviceType=$serviceType)"
    }

    companion object {
      /**
       * The enum field is declared through forEnum, yet invoke reads it as a string and maps it to
       * a constant itself.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("serviceType", "serviceType", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): AsContentManagementActionsUpdateServiceType = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The !! still requires the field to be present, so only unrecognised values fall back. A
        // missing value throws.
        val rawValue = readString(RESPONSE_FIELDS[1])!!
        // Raw values not known to this client map to UNKNOWN__
        val serviceType = ContentManagementActionsUpdateServiceTypeServiceType.values().firstOrNull {
          it.rawValue == rawValue
        } ?: ContentManagementActionsUpdateServiceTypeServiceType.UNKNOWN__
        AsContentManagementActionsUpdateServiceType(__typename, serviceType)
      }
    }
  }

  /**
   * Branch for opening a retailer loyalty tray. All four fields are required, and retailerId is
   * the ID custom scalar.
   */
  class AsContentManagementActionsOpenRetailerLoyaltyTray(
    val __typename: String,
    val path: String,
    val retailerId: String,
    val title: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], path)
        // Index 2 must stay the forCustomType entry for this cast to succeed. Moving path or title
        // into that slot would throw at marshal time.
        writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, retailerId)
        writer.writeString(RESPONSE_FIELDS[3], title)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsContentManagementActionsOpenRetailerLoyaltyTray) return false
      if (__typename != other.__typename) return false
      if (path != other.path) return false
      if (retailerId != other.retailerId) return false
      if (title != other.title) return false
      return true
    }

    /**
     * Folds the four required fields with the 31 multiplier and needs no null guards, because none
     * of the properties can be null.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + path.hashCode()
      result = 31 * result + retailerId.hashCode()
      result = 31 * result + title.hashCode()
      return result
    }

    override fun toString(): String {
      return "AsContentManagementActionsOpenRetailerLoyaltyTray(__typename=$__typename, " +
          "path=$path, retailerId=$retailerId, title=$title)"
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("path", "path", null, false, null),
        ResponseField.forCustomType("retailerId", "retailerId", null, false, CustomType.ID, null),
        ResponseField.forString("title", "title", null, false, null)
      )

      /**
       * Each of the four reads is forced with !!, so a missing path, retailerId or title aborts
       * the whole parse.
       */
      operator fun invoke(reader: ResponseReader): AsContentManagementActionsOpenRetailerLoyaltyTray = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val path = readString(RESPONSE_FIELDS[1])!!
        val retailerId = readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
        val title = readString(RESPONSE_FIELDS[3])!!
        AsContentManagementActionsOpenRetailerLoyaltyTray(__typename, path, retailerId, title)
      }
    }
  }

  /**
   * Branch for opening a modal. Only the title is required, and the body, image URL and both
   * call-to-action strings may be absent.
   */
  class AsContentManagementActionsOpenModal(
    val __typename: String,
    val title: String,
    val body: String?,
    val imageUrl: String?,
    val primaryCta: String?,
    val secondaryCta: String?
  ) {
    /**
     * Writes all six positions in array order, passing the nullable ones through as null when they
     * are unset.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], title)
        writer.writeString(RESPONSE_FIELDS[2], body)
        writer.writeString(RESPONSE_FIELDS[3], imageUrl)
        writer.writeString(RESPONSE_FIELDS[4], primaryCta)
        writer.writeString(RESPONSE_FIELDS[5], secondaryCta)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsContentManagementActionsOpenModal) return false
      if (__typename != other.__typename) return false
      if (title != other.title) return false
      if (body != other.body) return false
      if (imageUrl != other.imageUrl) return false
      if (primaryCta != other.primaryCta) return false
      if (secondaryCta != other.secondaryCta) return false
      return true
    }

    /**
     * The four optional fields each contribute 0 when null. Two modals that differ only in which
     * optional field is null still hash differently, because the zero lands at a different
     * position in the fold.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + title.hashCode()
      result = 31 * result + (body?.hashCode() ?: 0)
      result = 31 * result + (imageUrl?.hashCode() ?: 0)
      result = 31 * result + (primaryCta?.hashCode() ?: 0)
      result = 31 * result + (secondaryCta?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "AsContentManagementActionsOpenModal(__typename=$__typename, title=$title, " +
          "body=$body, imageUrl=$imageUrl, primaryCta=$primaryCta, " +
          "secondaryCta=$secondaryCta)"
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("title", "title", null, false, null),
        ResponseField.forString("body", "body", null, true, null),
        ResponseField.forString("imageUrl", "imageUrl", null, true, null),
        ResponseField.forString("primaryCta", "primaryCta", null, true, null),
        ResponseField.forString("secondaryCta", "secondaryCta", null, true, null)
      )

      /**
       * Only __typename and title use !!. The other four reads keep whatever null the reader
       * returns.
       */
      operator fun invoke(reader: ResponseReader): AsContentManagementActionsOpenModal = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val title = readString(RESPONSE_FIELDS[1])!!
        val body = readString(RESPONSE_FIELDS[2])
        val imageUrl = readString(RESPONSE_FIELDS[3])
        val primaryCta = readString(RESPONSE_FIELDS[4])
        val secondaryCta = readString(RESPONSE_FIELDS[5])
        AsContentManagementActionsOpenModal(__typename, title, body, imageUrl, primaryCta, secondaryCta)
      }
    }
  }

  /**
   * Element 0 is the plain typename. Elements 1 to 7 all use the response name "__typename" and
   * differ only in their type condition, which is what lets the reader choose a branch. invoke
   * reads these indexes in this exact order, so a new action type needs both a new entry here and
   * a matching read.
   */
  companion object {
    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(
          arrayOf("ContentManagementActionsNavigateToCollection")))),
      ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(
          arrayOf("ContentManagementNavigateToUrl")))),
      ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(
          arrayOf("ContentManagementActionsNavigateToDepartment")))),
      ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(
          arrayOf("ContentManagementActionsNavigateToPickupLocationChooser")))),
      ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(
          arrayOf("ContentManagementActionsUpdateServiceType")))),
      ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(
          arrayOf("ContentManagementActionsOpenRetailerLoyaltyTray")))),
      ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(
          arrayOf("ContentManagementActionsOpenModal"))))
    )

    /**
     * The typename is forced with !!. Each readFragment then receives a lambda that builds the
     * nested class from the sub-reader it is given, so a branch whose condition does not match
     * stays null.
     */
    operator fun invoke(reader: ResponseReader): StorefrontPlacementAction = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val asContentManagementActionsNavigateToCollection =
          readFragment<AsContentManagementActionsNavigateToCollection>(RESPONSE_FIELDS[1]) { reader ->
        AsContentManagementActionsNavigateToCollection(reader)
      }
      val asContentManagementNavigateToUrl =
          readFragment<AsContentManagementNavigateToUrl>(RESPONSE_FIELDS[2]) { reader ->
        AsContentManagementNavigateToUrl(reader)
      }
      val asContentManagementActionsNavigateToDepartment =
          readFragment<AsContentManagementActionsNavigateToDepartment>(RESPONSE_FIELDS[3]) { reader ->
        AsContentManagementActionsNavigateToDepartment(reader)
      }
      // Index 4 pairs with the pickup location chooser's type condition. If this array index and
      // the condition's position in RESPONSE_FIELDS ever diverge, the wrong class would parse that
      // branch.
      val asContentManagementActionsNavigateToPickupLocationChooser =
          readFragment<AsContentManagementActionsNavigateToPickupLocationChooser>(RESPONSE_FIELDS[4])
          { reader ->
        AsContentManagementActionsNavigateToPickupLocationChooser(reader)
      }
      val asContentManagementActionsUpdateServiceType =
          readFragment<AsContentManagementActionsUpdateServiceType>(RESPONSE_FIELDS[5]) { reader ->
        AsContentManagementActionsUpdateServiceType(reader)
      }
      val asContentManagementActionsOpenRetailerLoyaltyTray =
          readFragment<AsContentManagementActionsOpenRetailerLoyaltyTray>(RESPONSE_FIELDS[6]) { reader ->
        AsContentManagementActionsOpenRetailerLoyaltyTray(reader)
      }
      // The last entry, index 7, is the modal condition. Its nested invoke requires a title, so a
      // matching response without one throws here.
      val asContentManagementActionsOpenModal =
          readFragment<AsContentManagementActionsOpenModal>(RESPONSE_FIELDS[7]) { reader ->
        AsContentManagementActionsOpenModal(reader)
      }
      // Named arguments keep each parsed branch tied to its property, even though the constructor
      // lists them in the same order as the reads.
      StorefrontPlacementAction(
        __typename = __typename,
        asContentManagementActionsNavigateToCollection =
            asContentManagementActionsNavigateToCollection,
        asContentManagementNavigateToUrl = asContentManagementNavigateToUrl,
        asContentManagementActionsNavigateToDepartment = asContentManagementActionsNavigateToDepartment,
        asContentManagementActionsNavigateToPickupLocationChooser =
            asContentManagementActionsNavigateToPickupLocationChooser,
        asContentManagementActionsUpdateServiceType = asContentManagementActionsUpdateServiceType,
        asContentManagementActionsOpenRetailerLoyaltyTray = asContentManagementActionsOpenRetailerLoyaltyTray,
        asContentManagementActionsOpenModal = asContentManagementActionsOpenModal
      )
    }
  }
}

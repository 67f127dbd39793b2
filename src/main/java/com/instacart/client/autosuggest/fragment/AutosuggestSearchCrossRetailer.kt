/*
 * Models one autosuggest result as a GraphQL response tree and builds it from an Apollo
 * ResponseReader. The companion invoke reads the top-level __typename and then tries two inline
 * fragments. Each variant holds a view section, which holds an image wrapper around an ImageModel
 * fragment, a JSON tracking map and an optional click event wrapping a TrackingEvent fragment.
 * Each nested class declares its own RESPONSE_FIELDS, and the reading code indexes those arrays by
 * position, so array order and read order must stay in step. Every class defines equality, hashing
 * and toString over all its constructor fields, and each exposes marshaller() to hand itself to a
 * matching marshaller class.
 */
package com.instacart.client.autosuggest.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.graphql.core.type.CustomType

/**
 * Top-level result. __typename is always read, and the two as... properties are null unless the
 * response type matches that variant. The two type conditions name different types, so at most one
 * of them is non-null for a given __typename.
 */
class AutosuggestSearchCrossRetailer(
  val __typename: String,
  val asAutosuggestCrossRetailerSearchSearchTermAutosuggestion: AsAutosuggestCrossRetailerSearchSearchTermAutosuggestion?,
  val asAutosuggestRetailerStorefrontAutosuggestion: AsAutosuggestRetailerStorefrontAutosuggestion?
) {
  /**
   * Wraps this instance in AutosuggestSearchCrossRetailerMarshaller. Each nested class follows the
   * same pattern with its own marshaller type.
   */
  fun marshaller(): ResponseFieldMarshaller = AutosuggestSearchCrossRetailerMarshaller(this)
  /**
   * Image of the search-term variant's view section. The image data itself lives in
   * fragments.imageModel, which is read through a fragment on the same object rather than as a
   * separate field.
   */
  class ThumbnailImage(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ThumbnailImageMarshaller(this)
    // Holds the ImageModel fragment, so equality and hashing depend on imageModel alone.
    class Fragments(
      val imageModel: ImageModel
    ) {
      companion object {
        /**
         * A single fragment entry with no type condition, so when invoke reads it the result is
         * not filtered by the image's type.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }
      override fun hashCode(): Int {
        return imageModel.hashCode()
      }
      override fun toString(): String {
        return "Fragments(imageModel=${imageModel})"
      }
      // Checks identity, then type, then the field. Fragments here means ThumbnailImage.Fragments,
      // so a Fragments nested in another class, such as ClickTrackingEvent.Fragments, never
      // compares equal even when its content matches.
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        if (imageModel != other.imageModel) return false
        return true
      }
    }
    // Index 0 is the only entry invoke reads for this class, and it supplies the image's own
    // __typename.
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }
    // Standard 31-multiplier combination. For example, if __typename hashes to 2 and fragments to
    // 5, the result is 31*2+5 = 67.
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }
    override fun toString(): String {
      return "ThumbnailImage(__typename=${__typename}, fragments=${fragments})"
    }
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ThumbnailImage) return false
      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false
      return true
    }
  }
  /**
   * Optional click event of the search-term view section, carrying the TrackingEvent fragment. It
   * has the same shape as ThumbnailImage, with TrackingEvent in place of ImageModel.
   */
  class ClickTrackingEvent(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ClickTrackingEventMarshaller(this)
    class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }
      override fun hashCode(): Int {
        return trackingEvent.hashCode()
      }
      override fun toString(): String {
        return "Fragments(trackingEvent=${trackingEvent})"
      }
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        if (trackingEvent != other.trackingEvent) return false
        return true
      }
    }
    /**
     * As with ThumbnailImage, invoke reads only index 0 here, for the event's own __typename.
     */
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }
    override fun toString(): String {
      return "ClickTrackingEvent(__typename=${__typename}, fragments=${fragments})"
    }
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ClickTrackingEvent) return false
      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false
      return true
    }
  }
  /**
   * Display data for the search-term variant. Every field except clickTrackingEvent is marked
   * required in RESPONSE_FIELDS, matching the non-null Kotlin types. trackingProperties is the
   * JSON custom type, delivered as an ICGraphQLMapWrapper.
   */
  class ViewSection(
    val __typename: String,
    val textString: String,
    val thumbnailImage: ThumbnailImage,
    val trackingProperties: ICGraphQLMapWrapper,
    val clickTrackingEvent: ClickTrackingEvent?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ViewSectionMarshaller(this)
    companion object {
      // This order is the contract with invoke, which reads sectionFields[0] through [4] by
      // position. Inserting or reordering entries shifts every index, and if index 3 stops being a
      // custom-type field, its CustomTypeField cast fails.
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("textString", "textString", null, false, null),
        ResponseField.forObject("thumbnailImage", "thumbnailImage", null, false, null),
        ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false, CustomType.JSON, null),
        ResponseField.forObject("clickTrackingEvent", "clickTrackingEvent", null, true, null)
      )
    }
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + textString.hashCode()
      result = 31 * result + thumbnailImage.hashCode()
      result = 31 * result + trackingProperties.hashCode()
      // A null clickTrackingEvent contributes 0. An absent event and an event whose hash is 0
      // therefore hash alike, but they still differ under equals.
      result = 31 * result + (clickTrackingEvent?.hashCode() ?: 0)
      return result
    }
    override fun toString(): String {
      return "ViewSection(__typename=${__typename}, textString=${textString}, thumbnailImage=${thumbnailImage}, trackingProperties=${trackingProperties}, clickTrackingEvent=${clickTrackingEvent})"
    }
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ViewSection) return false
      if (__typename != other.__typename) return false
      if (textString != other.textString) return false
      if (thumbnailImage != other.thumbnailImage) return false
      if (trackingProperties != other.trackingProperties) return false
      if (clickTrackingEvent != other.clickTrackingEvent) return false
      return true
    }
  }
  /**
   * Search-term suggestion variant, filled only when the object's __typename matches
   * AutosuggestCrossRetailerSearchSearchTermAutosuggestion. Its view section is required.
   */
  class AsAutosuggestCrossRetailerSearchSearchTermAutosuggestion(
    val __typename: String,
    val viewSection: ViewSection
  ) {
    fun marshaller(): ResponseFieldMarshaller = CrossRetailerSearchTermMarshaller(this)
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )
    }
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + viewSection.hashCode()
      return result
    }
    override fun toString(): String {
      return "AsAutosuggestCrossRetailerSearchSearchTermAutosuggestion(__typename=${__typename}, viewSection=${viewSection})"
    }
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsAutosuggestCrossRetailerSearchSearchTermAutosuggestion) return false
      if (__typename != other.__typename) return false
      if (viewSection != other.viewSection) return false
      return true
    }
  }
  /**
   * Storefront counterpart of ThumbnailImage, carrying the same ImageModel fragment. Because it is
   * a separate class, a RetailerImage never equals a ThumbnailImage, even when their fields match.
   */
  class RetailerImage(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = RetailerImageMarshaller(this)
    class Fragments(
      val imageModel: ImageModel
    ) {
      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }
      override fun hashCode(): Int {
        return imageModel.hashCode()
      }
      override fun toString(): String {
        return "Fragments(imageModel=${imageModel})"
      }
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        if (imageModel != other.imageModel) return false
        return true
      }
    }
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }
    override fun toString(): String {
      return "RetailerImage(__typename=${__typename}, fragments=${fragments})"
    }
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is RetailerImage) return false
      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false
      return true
    }
  }
  /**
   * Same fields and behaviour as ClickTrackingEvent, but a distinct type used by ViewSection1, so
   * instances of the two classes never compare equal.
   */
  class ClickTrackingEvent1(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ClickTrackingEvent1Marshaller(this)
    class Fragments(
      val trackingEvent: TrackingEvent
    ) {
      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }
      override fun hashCode(): Int {
        return trackingEvent.hashCode()
      }
      override fun toString(): String {
        return "Fragments(trackingEvent=${trackingEvent})"
      }
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        if (trackingEvent != other.trackingEvent) return false
        return true
      }
    }
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }
    override fun toString(): String {
      return "ClickTrackingEvent1(__typename=${__typename}, fragments=${fragments})"
    }
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ClickTrackingEvent1) return false
      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false
      return true
    }
  }
  /**
   * Storefront view section. It is identical to ViewSection except that the image field is
   * retailerImage, read at index 2.
   */
  class ViewSection1(
    val __typename: String,
    val textString: String,
    val retailerImage: RetailerImage,
    val trackingProperties: ICGraphQLMapWrapper,
    val clickTrackingEvent: ClickTrackingEvent1?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ViewSection1Marshaller(this)
    companion object {
      // invoke reads these five entries by position, exactly as it does for ViewSection, so the
      // same ordering rule applies.
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("textString", "textString", null, false, null),
        ResponseField.forObject("retailerImage", "retailerImage", null, false, null),
        ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false, CustomType.JSON, null),
        ResponseField.forObject("clickTrackingEvent", "clickTrackingEvent", null, true, null)
      )
    }
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + textString.hashCode()
      result = 31 * result + retailerImage.hashCode()
      result = 31 * result + trackingProperties.hashCode()
      result = 31 * result + (clickTrackingEvent?.hashCode() ?: 0)
      return result
    }
    override fun toString(): String {
      return "ViewSection1(__typename=${__typename}, textString=${textString}, retailerImage=${retailerImage}, trackingProperties=${trackingProperties}, clickTrackingEvent=${clickTrackingEvent})"
    }
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ViewSection1) return false
      if (__typename != other.__typename) return false
      if (textString != other.textString) return false
      if (retailerImage != other.retailerImage) return false
      if (trackingProperties != other.trackingProperties) return false
      if (clickTrackingEvent != other.clickTrackingEvent) return false
      return true
    }
  }
  /**
   * Storefront variant, present only when __typename matches
   * AutosuggestRetailerStorefrontAutosuggestion. retailerId is declared as the ID custom type but
   * is stored as a String.
   */
  class AsAutosuggestRetailerStorefrontAutosuggestion(
    val __typename: String,
    val retailerId: String,
    val retailerSlug: String,
    val viewSection: ViewSection1
  ) {
    fun marshaller(): ResponseFieldMarshaller = RetailerStorefrontMarshaller(this)
    companion object {
      // invoke reads fields[0] through [3] in this order, and retailerId at index 1 must remain a
      // custom-type field for its cast to succeed.
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("retailerId", "retailerId", null, false, CustomType.ID, null),
        ResponseField.forString("retailerSlug", "retailerSlug", null, false, null),
        ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )
    }
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + retailerId.hashCode()
      result = 31 * result + retailerSlug.hashCode()
      result = 31 * result + viewSection.hashCode()
      return result
    }
    override fun toString(): String {
      return "AsAutosuggestRetailerStorefrontAutosuggestion(__typename=${__typename}, retailerId=${retailerId}, retailerSlug=${retailerSlug}, viewSection=${viewSection})"
    }
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsAutosuggestRetailerStorefrontAutosuggestion) return false
      if (__typename != other.__typename) return false
      if (retailerId != other.retailerId) return false
      if (retailerSlug != other.retailerSlug) return false
      if (viewSection != other.viewSection) return false
      return true
    }
  }
  companion object {
    /**
     * Builds the whole tree in one pass over the reader: the top-level __typename first, then each
     * variant through nested readers for its view section, image and click event. Every required
     * value is forced with !!, so a missing required field throws NullPointerException and no
     * partial object is returned. Only clickTrackingEvent and the two variants may end up null.
     */
    operator fun invoke(reader: ResponseReader): AutosuggestSearchCrossRetailer {
      // Reads index 0. A null __typename throws here, before either fragment is attempted.
      val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
      // Each inline fragment is only present when the object's type matches its type condition
      val asAutosuggestCrossRetailerSearchSearchTermAutosuggestion: AsAutosuggestCrossRetailerSearchSearchTermAutosuggestion? = reader.readFragment<AsAutosuggestCrossRetailerSearchSearchTermAutosuggestion>(
        RESPONSE_FIELDS[1]
      ) { fragmentReader ->
        val fields = AsAutosuggestCrossRetailerSearchSearchTermAutosuggestion.RESPONSE_FIELDS
        // The nested reader reads the variant's own fields, so indexes here refer to the variant's
        // RESPONSE_FIELDS, not the top-level array.
        val typename = fragmentReader.readString(fields[0])!!
        // The view section is required, and the !! at the end of this block throws if the response
        // omits it.
        val viewSection = fragmentReader.readObject<ViewSection>(fields[1]) { sectionReader ->
          val sectionFields = ViewSection.RESPONSE_FIELDS
          // Arguments are positional and follow ViewSection's parameter order, which matches
          // sectionFields indexes 0 to 4. The thumbnail and trackingProperties are forced with !!.
          // The click-event readObject has no !!, so an absent event passes through as null. The
          // cast on index 3 is needed because readCustomType accepts only a CustomTypeField.
          ViewSection(
            sectionReader.readString(sectionFields[0])!!,
            sectionReader.readString(sectionFields[1])!!,
            sectionReader.readObject<ThumbnailImage>(sectionFields[2]) { imageReader ->
              ThumbnailImage(
                imageReader.readString(ThumbnailImage.RESPONSE_FIELDS[0])!!,
                ThumbnailImage.Fragments(
                  imageReader.readFragment<ImageModel>(ThumbnailImage.Fragments.RESPONSE_FIELDS[0]) { modelReader ->
                    ImageModel(modelReader)
                  }!!
                )
              )
            }!!,
            sectionReader.readCustomType<ICGraphQLMapWrapper>(sectionFields[3] as ResponseField.CustomTypeField)!!,
            sectionReader.readObject<ClickTrackingEvent>(sectionFields[4]) { eventReader ->
              ClickTrackingEvent(
                eventReader.readString(ClickTrackingEvent.RESPONSE_FIELDS[0])!!,
                ClickTrackingEvent.Fragments(
                  eventReader.readFragment<TrackingEvent>(ClickTrackingEvent.Fragments.RESPONSE_FIELDS[0]) { trackingReader ->
                    TrackingEvent(trackingReader)
                  }!!
                )
              )
            }
          )
        }!!
        // Built only after the view section has been fully read, so a failure anywhere below
        // aborts this variant and propagates out of invoke.
        AsAutosuggestCrossRetailerSearchSearchTermAutosuggestion(typename, viewSection)
      }
      // Follows the same pattern as the search-term variant, with two extra scalar fields and
      // ViewSection1 in place of ViewSection.
      val asAutosuggestRetailerStorefrontAutosuggestion: AsAutosuggestRetailerStorefrontAutosuggestion? = reader.readFragment<AsAutosuggestRetailerStorefrontAutosuggestion>(
        RESPONSE_FIELDS[2]
      ) { fragmentReader ->
        val fields = AsAutosuggestRetailerStorefrontAutosuggestion.RESPONSE_FIELDS
        val typename = fragmentReader.readString(fields[0])!!
        // The cast is needed because readCustomType takes a CustomTypeField. The ID value is
        // requested as a String.
        val retailerId = fragmentReader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
        val retailerSlug = fragmentReader.readString(fields[2])!!
        // ViewSection1 is read the same way as ViewSection, with retailerImage at index 2 and
        // clickTrackingEvent left nullable.
        val viewSection = fragmentReader.readObject<ViewSection1>(fields[3]) { sectionReader ->
          val sectionFields = ViewSection1.RESPONSE_FIELDS
          ViewSection1(
            sectionReader.readString(sectionFields[0])!!,
            sectionReader.readString(sectionFields[1])!!,
            sectionReader.readObject<RetailerImage>(sectionFields[2]) { imageReader ->
              RetailerImage(
                imageReader.readString(RetailerImage.RESPONSE_FIELDS[0])!!,
                RetailerImage.Fragments(
                  imageReader.readFragment<ImageModel>(RetailerImage.Fragments.RESPONSE_FIELDS[0]) { modelReader ->
                    ImageModel(modelReader)
                  }!!
                )
              )
            }!!,
            sectionReader.readCustomType<ICGraphQLMapWrapper>(sectionFields[3] as ResponseField.CustomTypeField)!!,
            sectionReader.readObject<ClickTrackingEvent1>(sectionFields[4]) { eventReader ->
              ClickTrackingEvent1(
                eventReader.readString(ClickTrackingEvent1.RESPONSE_FIELDS[0])!!,
                ClickTrackingEvent1.Fragments(
                  eventReader.readFragment<TrackingEvent>(ClickTrackingEvent1.Fragments.RESPONSE_FIELDS[0]) { trackingReader ->
                    TrackingEvent(trackingReader)
                  }!!
                )
              )
            }
          )
        }!!
        AsAutosuggestRetailerStorefrontAutosuggestion(typename, retailerId, retailerSlug, viewSection)
      }
      // Named arguments keep each variant in its own slot. Both are null when __typename matches
      // neither type condition.
      return AutosuggestSearchCrossRetailer(
        __typename = __typename,
        asAutosuggestCrossRetailerSearchSearchTermAutosuggestion = asAutosuggestCrossRetailerSearchSearchTermAutosuggestion,
        asAutosuggestRetailerStorefrontAutosuggestion = asAutosuggestRetailerStorefrontAutosuggestion
      )
    }
    /**
     * Index 0 is the plain __typename. Indexes 1 and 2 are inline-fragment entries whose type
     * conditions decide, in invoke, whether each variant is read. invoke passes index 1 to the
     * search-term builder and index 2 to the storefront builder, so swapping them would send one
     * type's data through the other variant's builder.
     */
    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("AutosuggestCrossRetailerSearchSearchTermAutosuggestion")))),
      ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("AutosuggestRetailerStorefrontAutosuggestion"))))
    )
  }
  /**
   * Worked example: with both variants null and a __typename hash of h, the result is 31*(31*h +
   * 0) + 0 = 961*h.
   */
  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + (asAutosuggestCrossRetailerSearchSearchTermAutosuggestion?.hashCode() ?: 0)
    result = 31 * result + (asAutosuggestRetailerStorefrontAutosuggestion?.hashCode() ?: 0)
    return result
  }
  override fun toString(): String {
    return "AutosuggestSearchCrossRetailer(__typename=${__typename}, asAutosuggestCrossRetailerSearchSearchTermAutosuggestion=${asAutosuggestCrossRetailerSearchSearchTermAutosuggestion}, asAutosuggestRetailerStorefrontAutosuggestion=${asAutosuggestRetailerStorefrontAutosuggestion})"
  }
  /**
   * The nullable variants are compared with !=, which Kotlin evaluates null-safely: two nulls are
   * equal, while null and non-null are not.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AutosuggestSearchCrossRetailer) return false
    if (__typename != other.__typename) return false
    if (asAutosuggestCrossRetailerSearchSearchTermAutosuggestion != other.asAutosuggestCrossRetailerSearchSearchTermAutosuggestion) return false
    if (asAutosuggestRetailerStorefrontAutosuggestion != other.asAutosuggestRetailerStorefrontAutosuggestion) return false
    return true
  }
}

/*
 * Holds a hero banner parsed from a GraphQL response and can turn it back into response data. The
 * companion's invoke reads eighteen fields by their position in RESPONSE_FIELDS and builds the
 * nested CtaAction, with its StorefrontPlacementAction fragment, and the ViewSection through
 * nested readers. HeroBannerMarshaller writes the fields back using the same positions. equals,
 * hashCode and toString cover every property and call into the nested types' own versions.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.type.CustomType

/**
 * Every property is nullable except __typename and viewSection, which matches the entries marked
 * non-nullable in RESPONSE_FIELDS.
 */
class HeroBanner(
  val __typename: String,
  val backgroundColorHex: String?,
  val cta: String?,
  val ctaAction: CtaAction?,
  val ctaColorHex: String?,
  val ctaMobileColorHex: String?,
  val id: String?,
  val imageAltText: String?,
  val imageMobileUrl: String?,
  val imageUrl: String?,
  val subTitle: String?,
  val subTitleColorHex: String?,
  val tagline: String?,
  val taglineColorHex: String?,
  val title: String?,
  val titleColorHex: String?,
  val dismissible: Boolean?,
  val viewSection: ViewSection
) {
  /**
   * Each call returns a new HeroBannerMarshaller that writes this banner's properties in
   * RESPONSE_FIELDS order.
   */
  fun marshaller(): ResponseFieldMarshaller = HeroBannerMarshaller(this)

  /**
   * Compares all eighteen properties one by one. ctaAction and viewSection are compared through
   * their own equals, so nested values count toward equality.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HeroBanner) return false
    if (__typename != other.__typename) return false
    if (backgroundColorHex != other.backgroundColorHex) return false
    if (cta != other.cta) return false
    if (ctaAction != other.ctaAction) return false
    if (ctaColorHex != other.ctaColorHex) return false
    if (ctaMobileColorHex != other.ctaMobileColorHex) return false
    if (id != other.id) return false
    if (imageAltText != other.imageAltText) return false
    if (imageMobileUrl != other.imageMobileUrl) return false
    if (imageUrl != other.imageUrl) return false
    if (subTitle != other.subTitle) return false
    if (subTitleColorHex != other.subTitleColorHex) return false
    if (tagline != other.tagline) return false
    if (taglineColorHex != other.taglineColorHex) return false
    if (title != other.title) return false
    if (titleColorHex != other.titleColorHex) return false
    if (dismissible != other.dismissible) return false
    if (viewSection != other.viewSection) return false
    return true
  }

  /**
   * Folds each property into the running value as 31 * result + hash, and a null property adds 0.
   * For example, with result 7 and a null cta, the step gives 31 * 7 + 0 = 217. Int arithmetic
   * wraps on overflow, so large values simply turn negative.
   */
  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + (backgroundColorHex?.hashCode() ?: 0)
    result = 31 * result + (cta?.hashCode() ?: 0)
    result = 31 * result + (ctaAction?.hashCode() ?: 0)
    result = 31 * result + (ctaColorHex?.hashCode() ?: 0)
    result = 31 * result + (ctaMobileColorHex?.hashCode() ?: 0)
    result = 31 * result + (id?.hashCode() ?: 0)
    result = 31 * result + (imageAltText?.hashCode() ?: 0)
    result = 31 * result + (imageMobileUrl?.hashCode() ?: 0)
    result = 31 * result + (imageUrl?.hashCode() ?: 0)
    result = 31 * result + (subTitle?.hashCode() ?: 0)
    result = 31 * result + (subTitleColorHex?.hashCode() ?: 0)
    result = 31 * result + (tagline?.hashCode() ?: 0)
    result = 31 * result + (taglineColorHex?.hashCode() ?: 0)
    result = 31 * result + (title?.hashCode() ?: 0)
    result = 31 * result + (titleColorHex?.hashCode() ?: 0)
    result = 31 * result + (dismissible?.hashCode() ?: 0)
    result = 31 * result + (viewSection.hashCode())
    return result
  }

  override fun toString(): String = "HeroBanner(__typename=$__typename, backgroundColorHex=$backgroundColorHex, cta=$cta, ctaAction=$ctaAction, ctaColorHex=$ctaColorHex, ctaMobileColorHex=$ctaMobileColorHex, id=$id, imageAltText=$imageAltText, imageMobileUrl=$imageMobileUrl, imageUrl=$imageUrl, subTitle=$subTitle, subTitleColorHex=$subTitleColorHex, tagline=$tagline, taglineColorHex=$taglineColorHex, title=$title, titleColorHex=$titleColorHex, dismissible=$dismissible, viewSection=$viewSection)"

  /**
   * Holds the CTA action object: its typename, plus the StorefrontPlacementAction fragment read
   * from the same object.
   */
  class CtaAction(
    val __typename: String,
    val fragments: Fragments
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CtaAction) return false
      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (fragments.hashCode())
      return result
    }

    override fun toString(): String = "CtaAction(__typename=$__typename, fragments=$fragments)"

    /**
     * Groups the fragments spread on the CTA action. StorefrontPlacementAction is the only one
     * here.
     */
    class Fragments(
      val storefrontPlacementAction: StorefrontPlacementAction
    ) {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        if (storefrontPlacementAction != other.storefrontPlacementAction) return false
        return true
      }

      override fun hashCode(): Int {
        var result = storefrontPlacementAction.hashCode()
        return result
      }

      override fun toString(): String = "Fragments(storefrontPlacementAction=$storefrontPlacementAction)"

      companion object {
        /**
         * This is the fragment entry that invoke passes to readFragment. It is keyed on __typename
         * and has no conditions.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }

    companion object {
      /**
       * invoke reads the CTA typename through entry 0 only.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }
  }

  /**
   * Holds the banner's required viewSection object. Its trackingProperties arrive as a JSON custom
   * scalar.
   */
  class ViewSection(
    val __typename: String,
    val trackingProperties: ICGraphQLMapWrapper
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ViewSection) return false
      if (__typename != other.__typename) return false
      if (trackingProperties != other.trackingProperties) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (trackingProperties.hashCode())
      return result
    }

    override fun toString(): String = "ViewSection(__typename=$__typename, trackingProperties=$trackingProperties)"

    companion object {
      /**
       * Entry 0 is used for the typename and entry 1 for the tracking properties, both in invoke
       * and in ViewSectionMarshaller. Neither entry is nullable.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false, CustomType.JSON, null)
      )
    }
  }

  companion object {
    /**
     * invoke and HeroBannerMarshaller address these entries by position, so entry 3 is ctaAction
     * and entry 17 is viewSection. Inserting or reordering an entry means renumbering every index
     * in both places.
     */
    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("backgroundColorHex", "backgroundColorHex", null, true, null),
      ResponseField.forString("cta", "cta", null, true, null),
      ResponseField.forObject("ctaAction", "ctaAction", null, true, null),
      ResponseField.forString("ctaColorHex", "ctaColorHex", null, true, null),
      ResponseField.forString("ctaMobileColorHex", "ctaMobileColorHex", null, true, null),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
      ResponseField.forString("imageAltText", "imageAltText", null, true, null),
      ResponseField.forString("imageMobileUrl", "imageMobileUrl", null, true, null),
      ResponseField.forString("imageUrl", "imageUrl", null, true, null),
      ResponseField.forString("subTitle", "subTitle", null, true, null),
      ResponseField.forString("subTitleColorHex", "subTitleColorHex", null, true, null),
      ResponseField.forString("tagline", "tagline", null, true, null),
      ResponseField.forString("taglineColorHex", "taglineColorHex", null, true, null),
      ResponseField.forString("title", "title", null, true, null),
      ResponseField.forString("titleColorHex", "titleColorHex", null, true, null),
      ResponseField.forBoolean("dismissible", "dismissible", null, true, null),
      ResponseField.forObject("viewSection", "viewSection", null, false, null)
    )

    /**
     * Reads the fields in RESPONSE_FIELDS order. An absent nullable field becomes null, but a
     * missing __typename, viewSection or other required value throws a NullPointerException from
     * !!.
     */
    operator fun invoke(reader: ResponseReader): HeroBanner {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val backgroundColorHex = reader.readString(RESPONSE_FIELDS[1])
      val cta = reader.readString(RESPONSE_FIELDS[2])
      // The ctaAction result is nullable, so an absent CTA stays null. Inside a present CTA, both
      // the typename and the fragment are required.
      val ctaAction = reader.readObject<CtaAction>(RESPONSE_FIELDS[3]) { ctaReader ->
        val ctaTypename = ctaReader.readString(CtaAction.RESPONSE_FIELDS[0])!!
        // The fragment is parsed by StorefrontPlacementAction's own invoke from the same object's
        // data.
        val storefrontPlacementAction = ctaReader.readFragment<StorefrontPlacementAction>(
          CtaAction.Fragments.RESPONSE_FIELDS[0]
        ) { fragmentReader ->
          StorefrontPlacementAction.invoke(fragmentReader)
        }!!
        CtaAction(ctaTypename, CtaAction.Fragments(storefrontPlacementAction))
      }
      val ctaColorHex = reader.readString(RESPONSE_FIELDS[4])
      val ctaMobileColorHex = reader.readString(RESPONSE_FIELDS[5])
      // The ID custom type is read as a String. The cast is needed because readCustomType takes a
      // CustomTypeField.
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)
      val imageAltText = reader.readString(RESPONSE_FIELDS[7])
      val imageMobileUrl = reader.readString(RESPONSE_FIELDS[8])
      val imageUrl = reader.readString(RESPONSE_FIELDS[9])
      val subTitle = reader.readString(RESPONSE_FIELDS[10])
      val subTitleColorHex = reader.readString(RESPONSE_FIELDS[11])
      val tagline = reader.readString(RESPONSE_FIELDS[12])
      val taglineColorHex = reader.readString(RESPONSE_FIELDS[13])
      val title = reader.readString(RESPONSE_FIELDS[14])
      val titleColorHex = reader.readString(RESPONSE_FIELDS[15])
      val dismissible = reader.readBoolean(RESPONSE_FIELDS[16])
      // viewSection is marked non-nullable, so the trailing !! turns its absence into an exception
      // rather than a null.
      val viewSection = reader.readObject<ViewSection>(RESPONSE_FIELDS[17]) { sectionReader ->
        val sectionTypename = sectionReader.readString(ViewSection.RESPONSE_FIELDS[0])!!
        // trackingProperties is read as the JSON custom type into an ICGraphQLMapWrapper and must
        // be present.
        val trackingProperties = sectionReader.readCustomType<ICGraphQLMapWrapper>(
          ViewSection.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField
        )!!
        ViewSection(sectionTypename, trackingProperties)
      }!!
      // The arguments follow constructor order, which is the same as the RESPONSE_FIELDS order.
      return HeroBanner(
        __typename,
        backgroundColorHex,
        cta,
        ctaAction,
        ctaColorHex,
        ctaMobileColorHex,
        id,
        imageAltText,
        imageMobileUrl,
        imageUrl,
        subTitle,
        subTitleColorHex,
        tagline,
        taglineColorHex,
        title,
        titleColorHex,
        dismissible,
        viewSection
      )
    }
  }
}

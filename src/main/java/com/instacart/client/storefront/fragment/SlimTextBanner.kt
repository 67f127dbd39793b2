/*
 * Holds one slim text banner parsed from a GraphQL response and turns it back into a response. The
 * companion `invoke` reads each field from a `ResponseReader` by its position in
 * `RESPONSE_FIELDS`, and builds the three nested objects in lambdas. The two action objects get
 * their placement action through a fragment reader object rather than a nested field.
 * `marshaller()` passes the instance to `SlimTextBannerMarshaller`, which writes through the same
 * descriptors at the same indices, so the array order is shared state both directions depend on.
 * Equality and hashing are by value across every property, nested objects included.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.type.CustomType

/**
 * Only `__typename` and `viewSection` are non-null; every other property is nullable because its
 * descriptor is marked optional, and `invoke` passes the reader's null straight through for those.
 */
class SlimTextBanner(
  val `__typename`: String,
  val id: String?,
  val backgroundColorHex: String?,
  val title: String?,
  val titleColorHex: String?,
  val subTitle: String?,
  val subTitleColorHex: String?,
  val cta: String?,
  val ctaColorHex: String?,
  val ctaAction: CtaAction?,
  val secondaryCta: String?,
  val secondaryCtaColorHex: String?,
  val secondaryCtaAction: SecondaryCtaAction?,
  val viewSection: ViewSection
) {
  /**
   * Each call builds a fresh marshaller over this instance; it writes with the same
   * `RESPONSE_FIELDS` entries that `invoke` read, so read-then-marshal keeps field names and
   * order.
   */
  fun marshaller(): ResponseFieldMarshaller = SlimTextBannerMarshaller(this)

  /**
   * The type name is read as a field of the nested object, while the placement action is read as a
   * fragment of that same object through `Fragments` instead of as a child field.
   */
  class CtaAction(
    val `__typename`: String,
    val fragments: Fragments
  ) {
    // Wraps the fragment data so it can be compared and printed as one unit; its equality rests on
    // the single placement action.
    class Fragments(
      val storefrontPlacementAction: StorefrontPlacementAction
    ) {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        if (this.storefrontPlacementAction != other.storefrontPlacementAction) return false
        return true
      }

      override fun hashCode(): Int {
        return this.storefrontPlacementAction.hashCode()
      }

      override fun toString(): String = """Fragments(storefrontPlacementAction=${storefrontPlacementAction})"""

      companion object {
        /**
         * `invoke` passes this descriptor to `readFragment` together with the reader object for
         * the primary call-to-action.
         */
        val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null),
        )
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CtaAction) return false
      if (this.`__typename` != other.`__typename`) return false
      if (this.fragments != other.fragments) return false
      return true
    }

    // Combines the two hashes with multiplier 31, so two values that are equal under `equals` also
    // hash equally.
    override fun hashCode(): Int {
      var result = this.`__typename`.hashCode()
      result = 31 * result + this.fragments.hashCode()
      return result
    }

    override fun toString(): String = """CtaAction(__typename=${`__typename`}, fragments=${fragments})"""

    companion object {
      /**
       * `invoke` reads only index 0 and the marshaller writes only index 0.
       */
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null),
      )
    }
  }

  /**
   * Has the same shape as `CtaAction` but is a separate type, so `equals` (`other !is
   * SecondaryCtaAction`) never matches a `CtaAction`, even when the contents are identical.
   */
  class SecondaryCtaAction(
    val `__typename`: String,
    val fragments: Fragments
  ) {
    class Fragments(
      val storefrontPlacementAction: StorefrontPlacementAction
    ) {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        if (this.storefrontPlacementAction != other.storefrontPlacementAction) return false
        return true
      }

      override fun hashCode(): Int {
        return this.storefrontPlacementAction.hashCode()
      }

      override fun toString(): String = """Fragments(storefrontPlacementAction=${storefrontPlacementAction})"""

      companion object {
        val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null),
        )
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SecondaryCtaAction) return false
      if (this.`__typename` != other.`__typename`) return false
      if (this.fragments != other.fragments) return false
      return true
    }

    override fun hashCode(): Int {
      var result = this.`__typename`.hashCode()
      result = 31 * result + this.fragments.hashCode()
      return result
    }

    override fun toString(): String = """SecondaryCtaAction(__typename=${`__typename`}, fragments=${fragments})"""

    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null),
      )
    }
  }

  /**
   * Required by the banner; `trackingProperties` is declared as a JSON custom type and surfaces as
   * an `ICGraphQLMapWrapper`.
   */
  class ViewSection(
    val `__typename`: String,
    val trackingProperties: ICGraphQLMapWrapper
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ViewSection) return false
      if (this.`__typename` != other.`__typename`) return false
      if (this.trackingProperties != other.trackingProperties) return false
      return true
    }

    override fun hashCode(): Int {
      var result = this.`__typename`.hashCode()
      result = 31 * result + this.trackingProperties.hashCode()
      return result
    }

    override fun toString(): String = """ViewSection(__typename=${`__typename`}, trackingProperties=${trackingProperties})"""

    companion object {
      /**
       * Index 1 is a custom-type descriptor, which is why both the reader and the marshaller cast
       * it to `ResponseField.CustomTypeField`.
       */
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false, CustomType.JSON,
            null),
      )
    }
  }

  /**
   * Compares all fourteen properties in declaration order and returns false at the first
   * difference; nested objects compare through their own `equals`.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SlimTextBanner) return false
    if (this.`__typename` != other.`__typename`) return false
    if (this.id != other.id) return false
    if (this.backgroundColorHex != other.backgroundColorHex) return false
    if (this.title != other.title) return false
    if (this.titleColorHex != other.titleColorHex) return false
    if (this.subTitle != other.subTitle) return false
    if (this.subTitleColorHex != other.subTitleColorHex) return false
    if (this.cta != other.cta) return false
    if (this.ctaColorHex != other.ctaColorHex) return false
    if (this.ctaAction != other.ctaAction) return false
    if (this.secondaryCta != other.secondaryCta) return false
    if (this.secondaryCtaColorHex != other.secondaryCtaColorHex) return false
    if (this.secondaryCtaAction != other.secondaryCtaAction) return false
    if (this.viewSection != other.viewSection) return false
    return true
  }

  /**
   * A null property adds 0 after the multiply. For example, with every nullable property null, the
   * result is typename hash × 31^13 + viewSection hash, and Int overflow simply wraps.
   */
  override fun hashCode(): Int {
    var result = this.`__typename`.hashCode()
    result = 31 * result + (this.id?.hashCode() ?: 0)
    result = 31 * result + (this.backgroundColorHex?.hashCode() ?: 0)
    result = 31 * result + (this.title?.hashCode() ?: 0)
    result = 31 * result + (this.titleColorHex?.hashCode() ?: 0)
    result = 31 * result + (this.subTitle?.hashCode() ?: 0)
    result = 31 * result + (this.subTitleColorHex?.hashCode() ?: 0)
    result = 31 * result + (this.cta?.hashCode() ?: 0)
    result = 31 * result + (this.ctaColorHex?.hashCode() ?: 0)
    result = 31 * result + (this.ctaAction?.hashCode() ?: 0)
    result = 31 * result + (this.secondaryCta?.hashCode() ?: 0)
    result = 31 * result + (this.secondaryCtaColorHex?.hashCode() ?: 0)
    result = 31 * result + (this.secondaryCtaAction?.hashCode() ?: 0)
    result = 31 * result + this.viewSection.hashCode()
    return result
  }

  override fun toString(): String = """SlimTextBanner(__typename=${`__typename`}, id=${id}, backgroundColorHex=${backgroundColorHex}, title=${title}, titleColorHex=${titleColorHex}, subTitle=${subTitle}, subTitleColorHex=${subTitleColorHex}, cta=${cta}, ctaColorHex=${ctaColorHex}, ctaAction=${ctaAction}, secondaryCta=${secondaryCta}, secondaryCtaColorHex=${secondaryCtaColorHex}, secondaryCtaAction=${secondaryCtaAction}, viewSection=${viewSection})"""

  companion object {
    /**
     * Position is a contract: `invoke` and the marshaller both address entries 0–13 by index, so
     * inserting an entry shifts every later index in both places. The fourth argument marks a
     * field optional; it is false only for `__typename` and `viewSection`.
     */
    val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
      ResponseField.forString("backgroundColorHex", "backgroundColorHex", null, true, null),
      ResponseField.forString("title", "title", null, true, null),
      ResponseField.forString("titleColorHex", "titleColorHex", null, true, null),
      ResponseField.forString("subTitle", "subTitle", null, true, null),
      ResponseField.forString("subTitleColorHex", "subTitleColorHex", null, true, null),
      ResponseField.forString("cta", "cta", null, true, null),
      ResponseField.forString("ctaColorHex", "ctaColorHex", null, true, null),
      ResponseField.forObject("ctaAction", "ctaAction", null, true, null),
      ResponseField.forString("secondaryCta", "secondaryCta", null, true, null),
      ResponseField.forString("secondaryCtaColorHex", "secondaryCtaColorHex", null, true, null),
      ResponseField.forObject("secondaryCtaAction", "secondaryCtaAction", null, true, null),
      ResponseField.forObject("viewSection", "viewSection", null, false, null),
    )

    /**
     * Reads the fields strictly in array order. Required values are unwrapped with `!!`, so a
     * missing `__typename`, `viewSection` or nested required value throws `NullPointerException`
     * instead of yielding a partial banner.
     */
    operator fun invoke(reader: ResponseReader): SlimTextBanner {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // The ID custom type is read into a Kotlin `String`; the cast is needed because
      // `readCustomType` accepts only a `CustomTypeField`.
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
      val backgroundColorHex = reader.readString(RESPONSE_FIELDS[2])
      val title = reader.readString(RESPONSE_FIELDS[3])
      val titleColorHex = reader.readString(RESPONSE_FIELDS[4])
      val subTitle = reader.readString(RESPONSE_FIELDS[5])
      val subTitleColorHex = reader.readString(RESPONSE_FIELDS[6])
      val cta = reader.readString(RESPONSE_FIELDS[7])
      val ctaColorHex = reader.readString(RESPONSE_FIELDS[8])
      // The lambda's `reader` shadows the outer one and reads inside the nested object. If
      // `readObject` yields null, `ctaAction` stays null; once the object is present, its typename
      // and fragment must both be non-null.
      val ctaAction = reader.readObject<CtaAction>(RESPONSE_FIELDS[9]) { reader ->
        CtaAction(
          __typename = reader.readString(CtaAction.RESPONSE_FIELDS[0])!!,
          fragments = CtaAction.Fragments(
            storefrontPlacementAction = reader.readFragment<StorefrontPlacementAction>(
                CtaAction.Fragments.RESPONSE_FIELDS[0],
                SlimTextBannerCtaActionFragmentsStorefrontPlacementAction)!!
          )
        )
      }
      // Indices jump from 9 to 10 here because 9 is taken by the nested `ctaAction` object read
      // above.
      val secondaryCta = reader.readString(RESPONSE_FIELDS[10])
      val secondaryCtaColorHex = reader.readString(RESPONSE_FIELDS[11])
      // Mirrors the `ctaAction` read but uses index 12 and the secondary fragment reader object.
      val secondaryCtaAction = reader.readObject<SecondaryCtaAction>(RESPONSE_FIELDS[12]) { reader ->
        SecondaryCtaAction(
          __typename = reader.readString(SecondaryCtaAction.RESPONSE_FIELDS[0])!!,
          fragments = SecondaryCtaAction.Fragments(
            storefrontPlacementAction = reader.readFragment<StorefrontPlacementAction>(
                SecondaryCtaAction.Fragments.RESPONSE_FIELDS[0],
                SlimTextBannerSecondaryCtaActionFragmentsStorefrontPlacementAction)!!
          )
        )
      }
      // Unlike the two actions, the `!!` after `readObject` makes this object mandatory, matching
      // the non-null `viewSection` property; inside it, `trackingProperties` is required too.
      val viewSection = reader.readObject<ViewSection>(RESPONSE_FIELDS[13]) { reader ->
        ViewSection(
          __typename = reader.readString(ViewSection.RESPONSE_FIELDS[0])!!,
          trackingProperties = reader.readCustomType<ICGraphQLMapWrapper>(ViewSection.RESPONSE_FIELDS[1] as
              ResponseField.CustomTypeField)!!
        )
      }!!
      // Named arguments keep each value tied to its property regardless of the order the fields
      // were read in.
      return SlimTextBanner(
        `__typename` = __typename,
        id = id,
        backgroundColorHex = backgroundColorHex,
        title = title,
        titleColorHex = titleColorHex,
        subTitle = subTitle,
        subTitleColorHex = subTitleColorHex,
        cta = cta,
        ctaColorHex = ctaColorHex,
        ctaAction = ctaAction,
        secondaryCta = secondaryCta,
        secondaryCtaColorHex = secondaryCtaColorHex,
        secondaryCtaAction = secondaryCtaAction,
        viewSection = viewSection
      )
    }
  }
}

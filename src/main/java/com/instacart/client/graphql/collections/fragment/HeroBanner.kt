/*
 * Models a hero banner response as nested immutable data classes, each paired with a
 * RESPONSE_FIELDS array. Each array gives a field's response key, whether it may be null, and its
 * kind: string, object, JSON custom type or fragment. The readers and marshallers in this package
 * look fields up by array index, so each array's order must match the order in which they read and
 * write. Moving an entry without updating them would map values to the wrong keys. Only the outer
 * heroBanner object is nullable; inside it, the view section and its image are required.
 */
package com.instacart.client.graphql.collections.fragment

import com.apollographql.apollo.api.ResponseField
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.type.CustomType

data class HeroBanner(
  val __typename: String,
  val heroBanner: HeroBanner1?
) {
  companion object {
    /**
     * Entries are, in order, __typename (required) and heroBanner (optional object);
     * HeroBannerMarshaller writes them at indexes 0 and 1.
     */
    @JvmField
    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString(
        "__typename",
        "__typename",
        null,
        false,
        emptyList()
      ),
      ResponseField.forObject(
        "heroBanner",
        "heroBanner",
        emptyMap(),
        true,
        emptyList()
      )
    )
  }

  /**
   * Inner banner payload; __typename, ctaRelativeUrl and viewSection are required, and
   * campaignSlug is the only field marked optional.
   */
  data class HeroBanner1(
    val __typename: String,
    val ctaRelativeUrl: String,
    val campaignSlug: String?,
    val viewSection: ViewSection
  ) {
    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("ctaRelativeUrl", "ctaRelativeUrl", null, false, null),
        ResponseField.forString("campaignSlug", "campaignSlug", null, true, null),
        ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )
    }
  }

  data class ViewSection(
    val __typename: String,
    val firstPixelTrackingEventName: String?,
    val viewableTrackingEventName: String?,
    val clickTrackingEventName: String?,
    val viewTrackingEventName: String?,
    val loadTrackingEventName: String?,
    val trackingProperties: ICGraphQLMapWrapper,
    val mobileHeaderImage: MobileHeaderImage,
    val disclaimerLabelString: String?,
    val trackedCreativeTrackingEventName: String?,
    val beginToRenderCreativeTrackingEventName: String?
  ) {
    companion object {
      /**
       * Eleven entries at indexes 0 to 10. Index 6 is the JSON custom type that ViewSectionReader
       * casts to a CustomTypeField, and index 7 is the nested image object.
       */
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("firstPixelTrackingEventName", "firstPixelTrackingEventName", null, true, null),
        ResponseField.forString("viewableTrackingEventName", "viewableTrackingEventName", null, true, null),
        ResponseField.forString("clickTrackingEventName", "clickTrackingEventName", null, true, null),
        ResponseField.forString("viewTrackingEventName", "viewTrackingEventName", null, true, null),
        ResponseField.forString("loadTrackingEventName", "loadTrackingEventName", null, true, null),
        ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false, CustomType.JSON, null),
        ResponseField.forObject("mobileHeaderImage", "mobileHeaderImage", null, false, null),
        ResponseField.forString("disclaimerLabelString", "disclaimerLabelString", null, true, null),
        ResponseField.forString("trackedCreativeTrackingEventName", "trackedCreativeTrackingEventName", null, true, null),
        ResponseField.forString("beginToRenderCreativeTrackingEventName", "beginToRenderCreativeTrackingEventName", null, true, null)
      )
    }
  }

  data class MobileHeaderImage(
    val __typename: String,
    val fragments: Fragments
  ) {
    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    /**
     * Holds the image data read as an ImageModel fragment through the forFragment entry below, so
     * the image's fields come from ImageModel rather than from MobileHeaderImage's own field list.
     */
    data class Fragments(
      val imageModel: ImageModel
    ) {
      companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }
  }
}

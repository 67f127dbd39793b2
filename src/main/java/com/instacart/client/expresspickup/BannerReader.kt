/*
 * Builds a Banner from a GraphQL response by reading its thirteen fields in index order and
 * handing the nested title, icon and tracking objects to their own readers. Required fields are
 * unwrapped with !!, so a missing value throws NullPointerException and no Banner is returned.
 */
package com.instacart.client.expresspickup

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.expresspickup.ExpressPickupQuery.Banner
import com.instacart.client.expresspickup.ExpressPickupQuery.ClickTrackingEvent
import com.instacart.client.expresspickup.ExpressPickupQuery.IconImage
import com.instacart.client.expresspickup.ExpressPickupQuery.TitleStringFormatted
import com.instacart.client.expresspickup.ExpressPickupQuery.ViewTrackingEvent
import com.instacart.client.graphql.core.type.ViewColor

internal object BannerReader : Function1<ResponseReader, Banner> {
  override operator fun invoke(reader: ResponseReader): Banner {
    // Each index must match that field's position in Banner.RESPONSE_FIELDS. Reordering the array
    // without changing these indices would read the wrong field.
    val __typename = reader.readString(Banner.RESPONSE_FIELDS[0])!!
    val id = reader.readCustomType<String>(Banner.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
    // The nested title object is parsed by BannerTitleStringFormattedReader and must be present.
    val titleStringFormatted = reader.readObject<TitleStringFormatted>(Banner.RESPONSE_FIELDS[2]) { reader ->
      BannerTitleStringFormattedReader.invoke(reader)
    }!!
    val subtitle = reader.readString(Banner.RESPONSE_FIELDS[3])!!
    // The label is optional and may be null.
    val label = reader.readString(Banner.RESPONSE_FIELDS[4])
    // Colours are required and go through safeValueOf, so an unrecognised value maps to a fallback
    // instead of throwing.
    val labelTextColor = reader.readString(Banner.RESPONSE_FIELDS[5])!!.let {
      ViewColor.safeValueOf(it)
    }
    val buttonText = reader.readString(Banner.RESPONSE_FIELDS[6])!!
    val buttonUrl = reader.readString(Banner.RESPONSE_FIELDS[7])!!
    val headerImageFallbackColor = reader.readString(Banner.RESPONSE_FIELDS[8])!!.let {
      ViewColor.safeValueOf(it)
    }
    val backgroundColor = reader.readString(Banner.RESPONSE_FIELDS[9])!!.let {
      ViewColor.safeValueOf(it)
    }
    val iconImage = reader.readObject<IconImage>(Banner.RESPONSE_FIELDS[10]) { reader ->
      BannerIconImageReader.invoke(reader)
    }!!
    // The two tracking events have no !!, so they stay null when absent, and Banner must accept
    // null for both.
    val viewTrackingEvent = reader.readObject<ViewTrackingEvent>(Banner.RESPONSE_FIELDS[11]) {
        reader -> BannerViewTrackingEventReader.invoke(reader)
    }
    val clickTrackingEvent = reader.readObject<ClickTrackingEvent>(Banner.RESPONSE_FIELDS[12]) {
        reader -> BannerClickTrackingEventReader.invoke(reader)
    }
    // The arguments are positional, so their order must follow the Banner constructor's parameter
    // order.
    return Banner(__typename, id, titleStringFormatted, subtitle, label,
        labelTextColor, buttonText, buttonUrl,
        headerImageFallbackColor, backgroundColor, iconImage,
        viewTrackingEvent, clickTrackingEvent)
  }
}

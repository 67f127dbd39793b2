/*
 * Builds a Banner from one response object by reading its eight fields in RESPONSE_FIELDS order
 * and passing them straight to the Banner constructor.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery.Banner
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery.ClickTrackingEvent1
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery.ViewTrackingEvent1

object BannerReader : Function1<ResponseReader, Banner?> {
  override fun invoke(reader: ResponseReader): Banner {
    val __typename = reader.readString(Banner.RESPONSE_FIELDS[0])!!
    // The id is a custom scalar, so its field is cast to CustomTypeField and decoded to String by
    // readCustomType; the cast throws if that entry is a different kind of field.
    val id = reader.readCustomType<String>(Banner.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
    val titleString = reader.readString(Banner.RESPONSE_FIELDS[2])!!
    val subtitleString = reader.readString(Banner.RESPONSE_FIELDS[3])!!
    val buttonString = reader.readString(Banner.RESPONSE_FIELDS[4])!!
    val ctaString = reader.readString(Banner.RESPONSE_FIELDS[5])!!
    // Unlike the text fields, both tracking events are read without !!, so an absent event leaves
    // its property null while a missing string throws.
    val clickTrackingEvent =
        reader.readObject<ClickTrackingEvent1>(Banner.RESPONSE_FIELDS[6]) { reader ->
      ClickTrackingEvent1.invoke(
          reader = reader)
    }
    val viewTrackingEvent =
        reader.readObject<ViewTrackingEvent1>(Banner.RESPONSE_FIELDS[7]) { reader ->
      ViewTrackingEvent1.invoke(
          reader = reader)
    }
    return Banner(
      __typename = __typename,
      id = id,
      titleString = titleString,
      subtitleString = subtitleString,
      buttonString = buttonString,
      ctaString = ctaString,
      clickTrackingEvent = clickTrackingEvent,
      viewTrackingEvent = viewTrackingEvent)
  }
}

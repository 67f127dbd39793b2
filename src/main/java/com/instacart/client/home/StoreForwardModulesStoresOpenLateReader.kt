/*
 * Builds a HomeLayoutQuery.StoresOpenLate from an Apollo ResponseReader by reading nine fields in
 * index order. The layout matches NewStores field for field, but the nested objects use
 * StoresOpenLate's own types and readers. Only typename, id and titleString are asserted non-null.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object StoreForwardModulesStoresOpenLateReader : Function1<ResponseReader, HomeLayoutQuery.StoresOpenLate> {
  override fun invoke(reader: ResponseReader): HomeLayoutQuery.StoresOpenLate = reader.run {
    val __typename = readString(HomeLayoutQuery.StoresOpenLate.RESPONSE_FIELDS[0])!!
    // id is a custom scalar, so the field entry is cast to CustomTypeField before reading. Both
    // the cast and the !! throw on a mismatched or missing value.
    val id = readCustomType<kotlin.String>(HomeLayoutQuery.StoresOpenLate.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
    val titleString = readString(HomeLayoutQuery.StoresOpenLate.RESPONSE_FIELDS[2])!!
    // The subtitle and timeframe resolve to Subtitle1 and Timeframe, not NewStores' Subtitle2 and
    // Timeframe1. A reader paired with the wrong type would not compile against readObject's type
    // argument.
    val subtitle = readObject<HomeLayoutQuery.Subtitle1>(HomeLayoutQuery.StoresOpenLate.RESPONSE_FIELDS[3], StoresOpenLateSubtitleReader)
    val timeframe = readObject<HomeLayoutQuery.Timeframe>(HomeLayoutQuery.StoresOpenLate.RESPONSE_FIELDS[4], StoresOpenLateTimeframeReader)
    val categorySurfaceVariant = readString(HomeLayoutQuery.StoresOpenLate.RESPONSE_FIELDS[5])
    // The load, click and view events are the variants numbered 10, and each is read by a reader
    // prefixed StoresOpenLate. Any of them may be null.
    val loadTrackingEvent = readObject<HomeLayoutQuery.LoadTrackingEvent10>(HomeLayoutQuery.StoresOpenLate.RESPONSE_FIELDS[6], StoresOpenLateLoadTrackingEventReader)
    val clickTrackingEvent = readObject<HomeLayoutQuery.ClickTrackingEvent10>(HomeLayoutQuery.StoresOpenLate.RESPONSE_FIELDS[7], StoresOpenLateClickTrackingEventReader)
    val viewTrackingEvent = readObject<HomeLayoutQuery.ViewTrackingEvent10>(HomeLayoutQuery.StoresOpenLate.RESPONSE_FIELDS[8], StoresOpenLateViewTrackingEventReader)
    HomeLayoutQuery.StoresOpenLate(
      __typename = __typename,
      id = id,
      titleString = titleString,
      subtitle = subtitle,
      timeframe = timeframe,
      categorySurfaceVariant = categorySurfaceVariant,
      loadTrackingEvent = loadTrackingEvent,
      clickTrackingEvent = clickTrackingEvent,
      viewTrackingEvent = viewTrackingEvent
    )
  }
}

/*
 * Builds a HomeLayoutQuery.NewStores from an Apollo ResponseReader by reading its nine response
 * fields in index order. Scalars are read directly. The subtitle, the timeframe and the three
 * tracking events go through readObject, each with a reader specific to NewStores.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object StoreForwardModulesNewStoresReader : Function1<ResponseReader, HomeLayoutQuery.NewStores> {
  override fun invoke(reader: ResponseReader): HomeLayoutQuery.NewStores = reader.run {
    // Only typename, id and titleString are required, and each throws if absent. The remaining six
    // values may be null and are passed through as they are.
    val __typename = readString(HomeLayoutQuery.NewStores.RESPONSE_FIELDS[0])!!
    // The id entry is cast to CustomTypeField so it can be read as a custom scalar. The cast fails
    // if index 1 is another kind of field.
    val id = readCustomType<kotlin.String>(HomeLayoutQuery.NewStores.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
    val titleString = readString(HomeLayoutQuery.NewStores.RESPONSE_FIELDS[2])!!
    // Nested types are specific to the parent type: NewStores uses Subtitle2 and Timeframe1, while
    // StoresOpenLate uses Subtitle1 and Timeframe.
    val subtitle = readObject<HomeLayoutQuery.Subtitle2>(HomeLayoutQuery.NewStores.RESPONSE_FIELDS[3], NewStoresSubtitleReader)
    val timeframe = readObject<HomeLayoutQuery.Timeframe1>(HomeLayoutQuery.NewStores.RESPONSE_FIELDS[4], NewStoresTimeframeReader)
    val categorySurfaceVariant = readString(HomeLayoutQuery.NewStores.RESPONSE_FIELDS[5])
    // The tracking events sit at indices 6 to 8 here, after the content fields, unlike in
    // StartANewOrder.
    val loadTrackingEvent = readObject<HomeLayoutQuery.LoadTrackingEvent11>(HomeLayoutQuery.NewStores.RESPONSE_FIELDS[6], NewStoresLoadTrackingEventReader)
    val clickTrackingEvent = readObject<HomeLayoutQuery.ClickTrackingEvent11>(HomeLayoutQuery.NewStores.RESPONSE_FIELDS[7], NewStoresClickTrackingEventReader)
    val viewTrackingEvent = readObject<HomeLayoutQuery.ViewTrackingEvent11>(HomeLayoutQuery.NewStores.RESPONSE_FIELDS[8], NewStoresViewTrackingEventReader)
    HomeLayoutQuery.NewStores(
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

/*
 * Builds a HomeLayoutQuery.StartANewOrder from an Apollo ResponseReader by reading eight fields in
 * index order. The three tracking events, the subtitle and the category variant are optional, and
 * the typename, id and titleString are required. StartANewOrderMarshaller writes the same layout
 * back out.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object StoreForwardModulesStartANewOrderReader : Function1<ResponseReader, HomeLayoutQuery.StartANewOrder> {
  override fun invoke(reader: ResponseReader): HomeLayoutQuery.StartANewOrder = reader.run {
    val __typename = readString(HomeLayoutQuery.StartANewOrder.RESPONSE_FIELDS[0])!!
    // Here the tracking events come first, at indices 1 to 3, so the id is at index 4 rather than
    // 1 as in NewStores.
    val loadTrackingEvent = readObject<HomeLayoutQuery.LoadTrackingEvent9>(HomeLayoutQuery.StartANewOrder.RESPONSE_FIELDS[1], StartANewOrderLoadTrackingEventReader)
    val clickTrackingEvent = readObject<HomeLayoutQuery.ClickTrackingEvent9>(HomeLayoutQuery.StartANewOrder.RESPONSE_FIELDS[2], StartANewOrderClickTrackingEventReader)
    val viewTrackingEvent = readObject<HomeLayoutQuery.ViewTrackingEvent9>(HomeLayoutQuery.StartANewOrder.RESPONSE_FIELDS[3], StartANewOrderViewTrackingEventReader)
    // The cast to CustomTypeField lets id be read as a custom scalar, and !! makes a missing id
    // throw.
    val id = readCustomType<kotlin.String>(HomeLayoutQuery.StartANewOrder.RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
    val titleString = readString(HomeLayoutQuery.StartANewOrder.RESPONSE_FIELDS[5])!!
    // The subtitle is parsed by StartANewOrderSubtitleReader, which maps the icon to iconVariant
    // and the color through ViewColor.safeValueOf.
    val subtitle = readObject<HomeLayoutQuery.Subtitle>(HomeLayoutQuery.StartANewOrder.RESPONSE_FIELDS[6], StartANewOrderSubtitleReader)
    val categorySurfaceVariant = readString(HomeLayoutQuery.StartANewOrder.RESPONSE_FIELDS[7])
    HomeLayoutQuery.StartANewOrder(
      __typename = __typename,
      loadTrackingEvent = loadTrackingEvent,
      clickTrackingEvent = clickTrackingEvent,
      viewTrackingEvent = viewTrackingEvent,
      id = id,
      titleString = titleString,
      subtitle = subtitle,
      categorySurfaceVariant = categorySurfaceVariant
    )
  }
}

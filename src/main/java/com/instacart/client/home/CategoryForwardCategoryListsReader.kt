/*
 * Builds a CategoryForwardCategoryList from one item of a response list, reading each field by its
 * RESPONSE_FIELDS index in the same order that CategoryForwardCategoryListMarshaller writes them.
 * Nested objects are built inline by nested readObject lambdas. Each of the three tracking events
 * wraps a TrackingEvent fragment that is read through TrackingEvent.invoke.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.graphql.core.type.ViewColor
import com.instacart.client.home.HomeLayoutQuery.CategoryForwardCategoryList
import com.instacart.client.home.HomeLayoutQuery.ClickTrackingEvent7
import com.instacart.client.home.HomeLayoutQuery.DeliveryValueProp
import com.instacart.client.home.HomeLayoutQuery.LoadTrackingEvent7
import com.instacart.client.home.HomeLayoutQuery.ViewTrackingEvent7

internal val CategoryForwardCategoryListsReader: (ResponseReader.ListItemReader) -> CategoryForwardCategoryList =
  { listItemReader ->
    listItemReader.readObject { reader ->
      CategoryForwardCategoryList(
        reader.readString(CategoryForwardCategoryList.RESPONSE_FIELDS[0])!!,
        reader.readString(CategoryForwardCategoryList.RESPONSE_FIELDS[1])!!,
        reader.readObject(CategoryForwardCategoryList.RESPONSE_FIELDS[2]) { reader ->
          DeliveryValueProp(
            reader.readString(DeliveryValueProp.RESPONSE_FIELDS[0])!!,
            reader.readString(DeliveryValueProp.RESPONSE_FIELDS[1]),
            reader.readString(DeliveryValueProp.RESPONSE_FIELDS[2])!!,
            ViewColor.safeValueOf(reader.readString(DeliveryValueProp.RESPONSE_FIELDS[3])!!),
          )
        },
        reader.readObject(CategoryForwardCategoryList.RESPONSE_FIELDS[3]) { reader ->
          LoadTrackingEvent7(
            reader.readString(LoadTrackingEvent7.RESPONSE_FIELDS[0])!!,
            LoadTrackingEvent7.Fragments(
              reader.readFragment(LoadTrackingEvent7.Fragments.RESPONSE_FIELDS[0]) { reader -> TrackingEvent.invoke(reader) }!!
            ),
          )
        },
        reader.readObject(CategoryForwardCategoryList.RESPONSE_FIELDS[4]) { reader ->
          ViewTrackingEvent7(
            reader.readString(ViewTrackingEvent7.RESPONSE_FIELDS[0])!!,
            ViewTrackingEvent7.Fragments(
              reader.readFragment(ViewTrackingEvent7.Fragments.RESPONSE_FIELDS[0]) { reader -> TrackingEvent.invoke(reader) }!!
            ),
          )
        },
        reader.readObject(CategoryForwardCategoryList.RESPONSE_FIELDS[5]) { reader ->
          ClickTrackingEvent7(
            reader.readString(ClickTrackingEvent7.RESPONSE_FIELDS[0])!!,
            ClickTrackingEvent7.Fragments(
              reader.readFragment(ClickTrackingEvent7.Fragments.RESPONSE_FIELDS[0]) { reader -> TrackingEvent.invoke(reader) }!!
            ),
          )
        },
      )
    }
  }

/*
 * Builds a CategoryFilterList from a ResponseReader by reading fields in RESPONSE_FIELDS order:
 * several strings, an icon image, an optional badge and three optional tracking events. Nested
 * objects are parsed by the CategoryFilterList-specific readers, and
 * GlobalHomeCategoryFilterListsReader calls this object once per list item.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader

internal object GlobalHomeCategoryFilterListReader : (ResponseReader) -> HomeLayoutQuery.CategoryFilterList {
    override fun invoke(reader: ResponseReader): HomeLayoutQuery.CategoryFilterList {
      return HomeLayoutQuery.CategoryFilterList(
                __typename = reader.readString(HomeLayoutQuery.CategoryFilterList.RESPONSE_FIELDS[0])!!,
                viewMapString = reader.readString(HomeLayoutQuery.CategoryFilterList.RESPONSE_FIELDS[1]),
                yourStoresTitleString = reader.readString(HomeLayoutQuery.CategoryFilterList.RESPONSE_FIELDS[2]),
                moreStoresTitleString = reader.readString(HomeLayoutQuery.CategoryFilterList.RESPONSE_FIELDS[3]),
                labelString = reader.readString(HomeLayoutQuery.CategoryFilterList.RESPONSE_FIELDS[4])!!,
                categoryVariant = reader.readString(HomeLayoutQuery.CategoryFilterList.RESPONSE_FIELDS[5]),
                categorySurfaceVariant = reader.readString(HomeLayoutQuery.CategoryFilterList.RESPONSE_FIELDS[6]),
                collectionHubVariant = reader.readString(HomeLayoutQuery.CategoryFilterList.RESPONSE_FIELDS[7]),
                iconImage = reader.readObject<HomeLayoutQuery.IconImage1>(HomeLayoutQuery.CategoryFilterList.RESPONSE_FIELDS[8], CategoryFilterListIconImageReader)!!,
                badge = reader.readObject<HomeLayoutQuery.Badge>(HomeLayoutQuery.CategoryFilterList.RESPONSE_FIELDS[9], CategoryFilterListBadgeReader),
                loadTrackingEvent = reader.readObject<HomeLayoutQuery.LoadTrackingEvent2>(HomeLayoutQuery.CategoryFilterList.RESPONSE_FIELDS[10], CategoryFilterListLoadTrackingEventReader),
                clickTrackingEvent = reader.readObject<HomeLayoutQuery.ClickTrackingEvent2>(HomeLayoutQuery.CategoryFilterList.RESPONSE_FIELDS[11], CategoryFilterListClickTrackingEventReader),
                viewTrackingEvent = reader.readObject<HomeLayoutQuery.ViewTrackingEvent2>(HomeLayoutQuery.CategoryFilterList.RESPONSE_FIELDS[12], CategoryFilterListViewTrackingEventReader)
                )
    }
}

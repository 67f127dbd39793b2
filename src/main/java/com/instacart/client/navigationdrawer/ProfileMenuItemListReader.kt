/*
 * Builds a ProfileMenuItemList from a response by reading four required strings and one optional
 * click tracking event, which ItemClickTrackingEventReader parses.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProfileMenuItemListReader : Function1<ResponseReader, GetNavDrawerLayoutQuery.ProfileMenuItemList> {
  override fun invoke(reader: ResponseReader): GetNavDrawerLayoutQuery.ProfileMenuItemList {
    // Each of these four strings ends in !!, so a null typename, title, icon variant or action
    // variant throws a NullPointerException.
    val __typename = reader.readString(GetNavDrawerLayoutQuery.ProfileMenuItemList.RESPONSE_FIELDS[0])!!
    val itemTitleString = reader.readString(GetNavDrawerLayoutQuery.ProfileMenuItemList.RESPONSE_FIELDS[1])!!
    val itemIconVariant = reader.readString(GetNavDrawerLayoutQuery.ProfileMenuItemList.RESPONSE_FIELDS[2])!!
    val itemActionVariant = reader.readString(GetNavDrawerLayoutQuery.ProfileMenuItemList.RESPONSE_FIELDS[3])!!
    // This read has no !!, so a missing tracking event stays null and the item is still built.
    val itemClickTrackingEvent = reader.readObject<GetNavDrawerLayoutQuery.ItemClickTrackingEvent1>(GetNavDrawerLayoutQuery.ProfileMenuItemList.RESPONSE_FIELDS[4]) { reader ->
      ItemClickTrackingEventReader(reader)
    }


    return GetNavDrawerLayoutQuery.ProfileMenuItemList(
      __typename = __typename,
      itemTitleString = itemTitleString,
      itemIconVariant = itemIconVariant,
      itemActionVariant = itemActionVariant,
      itemClickTrackingEvent = itemClickTrackingEvent
    )
  }
}

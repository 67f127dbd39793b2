/*
 * Writes a ProfileMenuItemList to a response writer, emitting its four strings and then its click
 * tracking event, each at its matching RESPONSE_FIELDS index.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery.ProfileMenuItemList

public class ProfileMenuItemListMarshaller(
  private val profileMenuItemList: ProfileMenuItemList,
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    writer.writeString(ProfileMenuItemList.RESPONSE_FIELDS[0],
        profileMenuItemList.__typename)
    writer.writeString(ProfileMenuItemList.RESPONSE_FIELDS[1],
        profileMenuItemList.itemTitleString)
    writer.writeString(ProfileMenuItemList.RESPONSE_FIELDS[2],
        profileMenuItemList.itemIconVariant)
    writer.writeString(ProfileMenuItemList.RESPONSE_FIELDS[3],
        profileMenuItemList.itemActionVariant)
    // A null tracking event gives a null marshaller through ?., so writeObject receives null; a
    // present event supplies its own marshaller for the nested object.
    writer.writeObject(ProfileMenuItemList.RESPONSE_FIELDS[4],
        profileMenuItemList.itemClickTrackingEvent?.marshaller())
  }
}

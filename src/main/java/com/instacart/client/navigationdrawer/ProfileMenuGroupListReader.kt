/*
 * Builds a ProfileMenuGroupList from a response by reading the typename and title, then each
 * nested item through ProfileMenuItemListReader. Every field is required, so a null at any level
 * ends in an exception.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProfileMenuGroupListReader : Function1<ResponseReader, GetNavDrawerLayoutQuery.ProfileMenuGroupList> {
  override fun invoke(reader: ResponseReader): GetNavDrawerLayoutQuery.ProfileMenuGroupList {
    val __typename = reader.readString(GetNavDrawerLayoutQuery.ProfileMenuGroupList.RESPONSE_FIELDS[0])!!
    val titleString = reader.readString(GetNavDrawerLayoutQuery.ProfileMenuGroupList.RESPONSE_FIELDS[1])!!
    // A null or absent list throws a NullPointerException at the !!, and an empty list yields a
    // group with no items.
    val profileMenuItemLists = reader.readList(GetNavDrawerLayoutQuery.ProfileMenuGroupList.RESPONSE_FIELDS[2]) { reader ->
      reader.readObject { reader ->
        ProfileMenuItemListReader(reader)
      }
    }!!

    return GetNavDrawerLayoutQuery.ProfileMenuGroupList(
      __typename = __typename,
      titleString = titleString,
      profileMenuItemLists = profileMenuItemLists.map {
        // Any null element in the list throws here, so the result holds only non-null items.
        it!!
      }
    )
  }
}

/*
 * Writes a ProfileMenuGroupList into a ResponseWriter: its typename, its title string and its item
 * lists, each under the field held at the matching RESPONSE_FIELDS index.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ProfileMenuGroupListMarshaller(
  val group: GetNavDrawerLayoutQuery.ProfileMenuGroupList
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(GetNavDrawerLayoutQuery.ProfileMenuGroupList.RESPONSE_FIELDS[0], group.__typename)
    writer.writeString(GetNavDrawerLayoutQuery.ProfileMenuGroupList.RESPONSE_FIELDS[1], group.titleString)
    // Each item becomes one object item through ProfileMenuItemListMarshaller, the same per-item
    // step that ProfileMenuGroupItemsWriter performs.
    writer.writeList(GetNavDrawerLayoutQuery.ProfileMenuGroupList.RESPONSE_FIELDS[2], group.profileMenuItemLists)
      { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(ProfileMenuItemListMarshaller(value))
        }
    }

  }
}

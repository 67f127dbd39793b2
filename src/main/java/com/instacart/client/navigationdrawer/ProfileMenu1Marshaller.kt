/*
 * Writes a ProfileMenu1 into a ResponseWriter: its typename, an optional logout object and its
 * menu groups, each under the field held at the matching RESPONSE_FIELDS index.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ProfileMenu1Marshaller(
  val menu: GetNavDrawerLayoutQuery.ProfileMenu1
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(GetNavDrawerLayoutQuery.ProfileMenu1.RESPONSE_FIELDS[0], menu.__typename)
    // A null logout passes null, so the field is written with no nested marshaller.
    writer.writeObject(GetNavDrawerLayoutQuery.ProfileMenu1.RESPONSE_FIELDS[1], menu.logout?.let { LogoutMarshaller(it) })
    // Each group becomes one object item through ProfileMenuGroupListMarshaller, the same per-item
    // step that ProfileMenu1GroupListsWriter performs.
    writer.writeList(GetNavDrawerLayoutQuery.ProfileMenu1.RESPONSE_FIELDS[2], menu.profileMenuGroupLists)
      { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(ProfileMenuGroupListMarshaller(value))
        }
    }

  }
}

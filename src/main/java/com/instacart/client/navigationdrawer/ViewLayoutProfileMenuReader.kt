/*
 * Builds a ProfileMenu1 from a response object: a required __typename, an optional Logout, and a
 * list of groups whose elements are each read as an object by ProfileMenuGroupList.invoke.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery.Logout
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery.ProfileMenu1
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery.ProfileMenuGroupList

object ViewLayoutProfileMenuReader : Function1<ResponseReader, ProfileMenu1?> {
  /**
   * The list itself must be present (!!), and map { it!! } then throws on any null element, so the
   * result holds only non-null groups.
   */
  override fun invoke(reader: ResponseReader): ProfileMenu1 =
      ProfileMenu1(
    __typename = reader.readString(ProfileMenu1.RESPONSE_FIELDS[0])!!,
    logout = reader.readObject<Logout>(ProfileMenu1.RESPONSE_FIELDS[1]) { reader ->
      Logout.invoke(
          reader = reader)
    },
    profileMenuGroupLists =
        reader.readList<ProfileMenuGroupList>(ProfileMenu1.RESPONSE_FIELDS[2]) { reader ->
      reader.readObject { reader ->
        ProfileMenuGroupList.invoke(
            reader = reader)
        }
      }!!.map { it!! }
     )
}

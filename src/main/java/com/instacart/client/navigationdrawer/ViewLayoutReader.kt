/*
 * Reads the view layout from a response reader. The type name is required, and the profile menu
 * object is parsed by ViewLayoutProfileMenuReader through a lambda; the !! makes an absent profile
 * menu fail with a null-pointer exception.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery.ProfileMenu1
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery.ViewLayout

internal object ViewLayoutReader : Function1<ResponseReader, ViewLayout> {
  override operator fun invoke(reader: ResponseReader): ViewLayout {
    return ViewLayout(
        __typename = reader.readString(ViewLayout.RESPONSE_FIELDS[0])!!,
        profileMenu = reader.readObject<ProfileMenu1>(ViewLayout.RESPONSE_FIELDS[1]) { ViewLayoutProfileMenuReader(it) }!!
    )
  }
}

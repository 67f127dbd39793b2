/*
 * Builds a ProfileMenu from one response object, reading six fields in RESPONSE_FIELDS order
 * directly into the constructor arguments; each nested object is parsed by its own invoke
 * function.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery.ExpressHeaderViewTrackingEvent
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery.ExpressMenuItem
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery.ExpressTrialTimeLeftStringFormatted
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery.ProfileMenu

object ViewSection1ProfileMenuReader : Function1<ResponseReader, ProfileMenu?> {
  override fun invoke(reader: ResponseReader): ProfileMenu =
      ProfileMenu(
    __typename = reader.readString(ProfileMenu.RESPONSE_FIELDS[0])!!,
    expressMemberSinceString = reader.readString(ProfileMenu.RESPONSE_FIELDS[1]),
    expressSectionTitleString = reader.readString(ProfileMenu.RESPONSE_FIELDS[2])!!,
    expressTrialTimeLeftStringFormatted =
        reader.readObject<ExpressTrialTimeLeftStringFormatted>(ProfileMenu.RESPONSE_FIELDS[3]) { reader ->
      ExpressTrialTimeLeftStringFormatted.invoke(
          reader = reader)
    },
    expressMenuItem =
        reader.readObject<ExpressMenuItem>(ProfileMenu.RESPONSE_FIELDS[4]) { reader ->
      ExpressMenuItem.invoke(
          reader = reader)
    },
    expressHeaderViewTrackingEvent =
        reader.readObject<ExpressHeaderViewTrackingEvent>(ProfileMenu.RESPONSE_FIELDS[5])
            { reader ->
      ExpressHeaderViewTrackingEvent.invoke(
          reader = reader)
    })
}

/*
 * Builds a HomeLayoutQuery.ProfileMenu from a ResponseReader by reading its title and subtitle
 * strings directly and handing each of its four nested objects to its own reader, then passing all
 * seven values to the constructor in read order.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProfileMenuReader : Function1<ResponseReader, HomeLayoutQuery.ProfileMenu> {
  override fun invoke(responseReader: ResponseReader): HomeLayoutQuery.ProfileMenu {
    val `field$__typename` = responseReader.readString(HomeLayoutQuery.ProfileMenu.RESPONSE_FIELDS[0])!!
    val title = responseReader.readString(HomeLayoutQuery.ProfileMenu.RESPONSE_FIELDS[1])
    // None of the nested objects, including the trial time-left object further down, carries a !!,
    // so each one is null in the result when the response omits it.
    val expressMenuItem = responseReader.readObject<HomeLayoutQuery.ExpressMenuItem>(HomeLayoutQuery.ProfileMenu.RESPONSE_FIELDS[2]) { reader ->
      ExpressMenuItemReader.invoke(reader)
    }
    val expressBoltIconImage = responseReader.readObject<HomeLayoutQuery.ExpressBoltIconImage>(HomeLayoutQuery.ProfileMenu.RESPONSE_FIELDS[3]) { reader ->
      ExpressBoltIconImageReader.invoke(reader)
    }
    val expressBackgroundIconImage =
        responseReader.readObject<HomeLayoutQuery.ExpressBackgroundIconImage>(HomeLayoutQuery.ProfileMenu.RESPONSE_FIELDS[4]) {
            reader ->
      ExpressBackgroundIconImageReader.invoke(reader)
    }
    // subtitle is required and throws through !! when null, while title above may be null;
    // __typename is required in the same way.
    val subtitle = responseReader.readString(HomeLayoutQuery.ProfileMenu.RESPONSE_FIELDS[5])!!
    val expressTrialTimeLeftStringFormatted =
        responseReader.readObject<HomeLayoutQuery.ExpressTrialTimeLeftStringFormatted>(HomeLayoutQuery.ProfileMenu.RESPONSE_FIELDS[6]) {
            reader ->
      ExpressTrialTimeLeftStringFormattedReader.invoke(reader)
    }
    return HomeLayoutQuery.ProfileMenu(`field$__typename`, title, expressMenuItem, expressBoltIconImage,
        expressBackgroundIconImage, subtitle, expressTrialTimeLeftStringFormatted)
  }
}

/*
 * Reads the wallet balance's view section. Its two leading string fields must be present or the !!
 * throws, while its profile menu card is optional, is handed to ProfileMenuCardReader, and stays
 * null when the response omits it.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery.ProfileMenuCard
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery.ViewSection3

internal object DigitalWalletBalanceViewSectionReader : Function1<ResponseReader, ViewSection3> {
  override operator fun invoke(reader: ResponseReader): ViewSection3 {
    return ViewSection3(
        reader.readString(ViewSection3.RESPONSE_FIELDS[0])!!,
        reader.readString(ViewSection3.RESPONSE_FIELDS[1])!!,
        reader.readObject<ProfileMenuCard>(ViewSection3.RESPONSE_FIELDS[2], ProfileMenuCardReader)
    )
  }
}

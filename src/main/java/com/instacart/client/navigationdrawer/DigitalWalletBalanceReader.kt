/*
 * Parses a digital wallet balance from a response reader. Both the type name and the view section
 * are required, and the !! assertions throw if either comes back null; the section itself is read
 * by DigitalWalletBalanceViewSectionReader.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery.DigitalWalletBalance
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery.ViewSection3

internal object DigitalWalletBalanceReader : Function1<ResponseReader, DigitalWalletBalance> {
  override operator fun invoke(reader: ResponseReader): DigitalWalletBalance {
    return DigitalWalletBalance(
        __typename = reader.readString(DigitalWalletBalance.RESPONSE_FIELDS[0])!!,
        viewSection = reader.readObject<ViewSection3>(DigitalWalletBalance.RESPONSE_FIELDS[1], DigitalWalletBalanceViewSectionReader)!!
    )
  }
}

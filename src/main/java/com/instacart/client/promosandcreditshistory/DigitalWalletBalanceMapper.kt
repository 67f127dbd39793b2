/*
 * Turns an Apollo ResponseReader into a DigitalWalletBalance, delegating the nested viewSection
 * object to ViewSectionMapper.
 */
package com.instacart.client.promosandcreditshistory

import com.apollographql.apollo.api.internal.ResponseReader

internal object DigitalWalletBalanceMapper : (ResponseReader) -> DigitalWalletBalance {
  override fun invoke(reader: ResponseReader): DigitalWalletBalance {
    // Both reads use !!, so a missing __typename or viewSection throws NullPointerException here
    // instead of producing a partial object.
    return DigitalWalletBalance(
      reader.readString(DigitalWalletBalance.RESPONSE_FIELDS.first())!!,
      reader.readObject(DigitalWalletBalance.RESPONSE_FIELDS.last(), ViewSectionMapper)!!
    )
  }
}

/*
 * Models a tip choice as a fixed option or a user-typed amount and derives the string to send and
 * the value to track.
 */
package com.instacart.client.checkout.v3.tip

import com.instacart.client.api.checkout.v3.ICExplicitTipData
import com.instacart.client.api.checkout.v3.ICTipParser
import com.instacart.client.core.ICCurrency

sealed class ICTipOption {
  abstract val data: ICExplicitTipData.TipOption

  data class StaticTip(
      override val data: ICExplicitTipData.TipOption
  ) : ICTipOption()

  data class CustomTip(
      override val data: ICExplicitTipData.TipOption,
      val amount: String
  ) : ICTipOption()

  fun tipAmount(): String {
    return when (this) {
      is CustomTip -> {
        // Blank or out-of-range text yields an empty string; with a minimum of 1 and a maximum of
        // 100, "150" gives "" while "5" is passed to apiFormat.
        amount.ifBlank { null }
            ?.let { ICCurrency.localizedStringToBigDecimal(it) }
            ?.takeIf { it <= data.maxAmount && it >= data.minAmount }
            ?.let(ICTipParser::apiFormat).orEmpty()
      }
      is StaticTip -> {
        data.value
      }
    }
  }

  fun trackingAmount(amount: String): Any {
    // If the chosen string is not numeric, the passed string is returned, even when the option's
    // own amount was the one chosen.
    return (if (data.isCustom) amount else data.amount)
        .toDoubleOrNull() ?: amount
  }
}

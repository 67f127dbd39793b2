/*
 * Render input for the money dialog: texts, optional label and cap, start amount, and amount
 * callback.
 */
package com.instacart.client.core.dialog

import com.instacart.client.api.modules.text.ICFormattedText
import java.math.BigDecimal

data class ICMoneyAmountInputRenderModel(
  val title: ICFormattedText,
  val subtitle: ICFormattedText,
  val buttonText: String?,
  val initialAmount: BigDecimal,
  val maxAmount: BigDecimal?,
  val onButtonClickListener: (BigDecimal) -> Unit,
)

/*
 * Calls onTipOptionTap with the bound tip option each time it is invoked, whatever value is
 * passed.
 */
package com.instacart.client.ordersatisfaction.tips

import com.instacart.client.tips.TipsQuery

internal class TipOptionTapHandler(
    private val functions: ICOrderSatisfactionTipsFormula.Functions,
    private val tipOption: TipsQuery.TipOption
) : Function1<Boolean, Unit> {

    override fun invoke(checked: Boolean) {
        functions.onTipOptionTap(tipOption)
    }

}

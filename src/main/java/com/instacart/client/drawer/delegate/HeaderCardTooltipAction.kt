/*
 * Handles clicks on the card's info icon. It first reports the tooltip through the model's
 * onShowToolTip callback, then shows a coachmark with the tooltip text anchored to that icon.
 */
package com.instacart.client.drawer.delegate

import com.instacart.client.drawer.model.ICNavigationDrawerHeaderModel
import com.instacart.client.navigationdrawer.databinding.IcNavigationDrawerHeaderCardBinding
import com.instacart.design.organisms.coachmarks.Coachmark

internal class HeaderCardTooltipAction(
    private val card: ICNavigationDrawerHeaderModel.ExpressHeaderModel.Card,
    private val binding: IcNavigationDrawerHeaderCardBinding
) : () -> Unit {
    override fun invoke() {
        card.onShowToolTip()
        val coachmark = Coachmark(card.tooltip)
        coachmark.show(binding.infoTooltip)
    }
}

/*
 * Holds the loyalty account screen state: card content in a load state, an optional add-card
 * screen, and accessibility refocus hooks. Back presses run onBackCallback.
 */
package com.instacart.client.account.loyalty

import com.instacart.client.account.loyalty.addcard.ICAddLoyaltyCardRenderModel
import com.instacart.formula.android.BackCallback
import com.pelvora.lce.UCT

data class ICAccountLoyaltyRenderModel(
    val contentState: UCT<ICLoyaltyCardContentRenderModel>,
    val addLoyaltyCardScreenRenderModel: ICAddLoyaltyCardRenderModel?,

    val onBackCallback: () -> Unit,

    val refocusA11yOnRowId: String?,
    val onConsumedA11yFocus: () -> Unit
) : BackCallback {

    /**
     * Always reports the press as consumed, so it never reaches other back handlers.
     */
    override fun onBackPressed(): Boolean {
        onBackCallback()
        return true
    }
}

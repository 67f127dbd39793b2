package com.instacart.client.account.loyalty.addcard

import android.view.ViewGroup
import com.instacart.client.core.modal.ICOverlayScreen
import com.instacart.client.core.modal.ICScreenOverlayRouter

/**
 * Makes the router that shows the add-loyalty-card form over the loyalty cards screen.
 */
interface ICAddLoyaltyCardScreenOverlayRouterFactory {
    fun createRouter(rootView: ViewGroup): ICScreenOverlayRouter<ICOverlayScreen<ICAddLoyaltyCardRenderModel>, ICAddLoyaltyCardRenderModel>
}

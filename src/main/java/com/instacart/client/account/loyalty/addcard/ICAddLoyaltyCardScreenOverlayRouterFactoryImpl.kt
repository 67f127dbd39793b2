package com.instacart.client.account.loyalty.addcard

import android.view.ViewGroup
import com.instacart.client.core.modal.ICOverlayScreen
import com.instacart.client.core.modal.ICScreenOverlayRouter
import com.instacart.client.starmarket.R

class ICAddLoyaltyCardScreenOverlayRouterFactoryImpl : ICAddLoyaltyCardScreenOverlayRouterFactory {

    /**
     * The layout is inflated into rootView, and each inflated view group
     * gets one screen wrapping it.
     */
    override fun createRouter(rootView: ViewGroup): ICScreenOverlayRouter<ICOverlayScreen<ICAddLoyaltyCardRenderModel>, ICAddLoyaltyCardRenderModel> {
        return ICScreenOverlayRouter(
            rootView,
            R.layout.ic__account_add_loyalty_card
        ) { viewGroup ->
            ICAddLoyaltyCardScreen(viewGroup)
        }
    }
}

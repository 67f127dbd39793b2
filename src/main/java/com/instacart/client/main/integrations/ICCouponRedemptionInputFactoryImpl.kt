/*
 * Maps a coupon redemption key to the formula's Input, passing the deeplink and coupon code
 * through and binding the callbacks to the router and logout handler.
 */
package com.instacart.client.main.integrations

import com.instacart.client.couponredemption.ICCouponRedemptionFormula
import com.instacart.client.couponredemption.ICCouponRedemptionInputFactory
import com.instacart.client.couponredemption.ICCouponRedemptionKey
import com.instacart.client.main.ICMainRouter

class ICCouponRedemptionInputFactoryImpl(
    val mainRouter: ICMainRouter,
    val accountLogoutHandler: ICAccountLogoutHandler
) : ICCouponRedemptionInputFactory {
    /**
     * closeScreen closes only this key's route; openDeeplink and logout are bound references that
     * pass their arguments straight through.
     */
    fun create(key: ICCouponRedemptionKey): ICCouponRedemptionFormula.Input {
        return ICCouponRedemptionFormula.Input(
            fullRedemptionDeeplink = key.fullRedemptionDeeplink,
            couponCode = key.couponCode,
            closeScreen = {
                mainRouter.close(key)
            },
            openDeeplink = mainRouter::openUrl,
            logout = accountLogoutHandler::onLogout,
        )
    }

}

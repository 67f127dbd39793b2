/*
 * Forwards the signed-in account id, logouts and cart views to the Forter SDK singleton, and calls
 * the SDK only while the initialized flag is true. The current user id is cached, so repeated
 * setUserId calls with the same id do nothing.
 */
package com.instacart.client.forter

import com.forter.mobile.fortersdk.ForterSDK
import com.forter.mobile.fortersdk.models.ForterAccountIDType
import com.forter.mobile.fortersdk.models.NavigationType
import com.forter.mobile.fortersdk.models.TrackType
import com.instacart.client.ICAppInfo
import com.instacart.client.api.analytics.ahoy.ICAhoyService

class ICForterSdkDelegate constructor(
    val appInfo: ICAppInfo,
    val ahoyService: ICAhoyService,
) {

    /**
     * Set from outside this class; while it is false, every event here is dropped rather than
     * queued.
     */
    var initialized = false

    private var userId: String? = null

    fun setUserId(userId: String) {
        if (this.userId != userId) {
            this.userId = userId
            if (initialized) {
                ForterSDK.getInstance().setAccountUID(ForterAccountIDType.MERCHANT_ACCOUNT_ID, userId)
            }
        }
    }

    /**
     * Forgets the signed-out user, so that the next sign-in is reported again.
     */
    fun logoutEvent() {
        userId = null
        if (initialized) {
            ForterSDK.getInstance().trackAction(TrackType.ACCOUNT_LOGOUT)
        }
    }

    /**
     * Reports the opened cart once the SDK is initialized.
     */
    fun onCartOpened() {
        if (initialized) {
            ForterSDK.getInstance().trackNavigation(NavigationType.CART, "Cart")
        }
    }
}

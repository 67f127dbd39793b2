/*
 * Declares the wiring contract for cart services. Dependencies lists what a host graph must
 * provide, along with API access inherited from WithApi and WithV2Api. Component injects those
 * into an ICCartController.
 */
package com.instacart.client.cart

import com.instacart.client.ICAppInfo
import com.instacart.client.api.di.WithApi
import com.instacart.client.api.di.WithV2Api
import com.instacart.client.core.ICMainThreadExecutor
import com.instacart.client.core.ICMainThreadLogger
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.firebase.ICLoggedInFirestoreService
import com.instacart.client.items.pricing.ICPricingService

interface ICCartServiceDI {
    /**
     * Whatever implements this must supply every listed accessor for injection to succeed.
     */
    interface Dependencies : WithApi, WithV2Api {
        fun pricingService(): ICPricingService
        fun userBundleManager(): ICUserBundleManager
        fun mainThreadExecutor(): ICMainThreadExecutor
        fun loggedInFirestoreServer(): ICLoggedInFirestoreService
        fun mainThreadLogger(): ICMainThreadLogger

        fun appInfo(): ICAppInfo
    }

    interface Component {
        fun inject(sessionController: ICCartController)
    }
}

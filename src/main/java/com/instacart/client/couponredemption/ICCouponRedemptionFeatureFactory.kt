/*
 * Builds the coupon redemption feature for a key. It takes the input factory, API formula, pending
 * deeplink store and layout analytics from Dependencies, creates the input for the key and
 * combines it with a new ICCouponRedemptionFormula into an observable. That observable is paired
 * with a view factory that receives the Dagger component and the key.
 */
package com.instacart.client.couponredemption

import com.instacart.client.couponredemption.api.ICCouponRedemptionApiFormula
import com.instacart.client.couponredemption.store.ICCouponRedemptionPendingDeeplinkStore
import com.instacart.client.layouts.ICLayoutAnalytics
import com.instacart.client.main.integrations.ICCouponRedemptionInputFactoryImpl
import com.instacart.client.rate.R
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory

class ICCouponRedemptionFeatureFactory :
    FeatureFactory<ICCouponRedemptionFeatureFactory.Dependencies, ICCouponRedemptionKey> {

    /**
     * Supplied by the host, and declared as the sole dependency of the Dagger component below.
     */
    interface Dependencies {
        fun couponRedemptionInputFactory(): ICCouponRedemptionInputFactory
        fun couponRedemptionApiFormula(): ICCouponRedemptionApiFormula
        fun couponRedemptionPendingDeeplinkStore(): ICCouponRedemptionPendingDeeplinkStore
        fun layoutAnalytics(): ICLayoutAnalytics
    }

    @dagger.Component(dependencies = [Dependencies::class])
    interface Component

    override fun initialize(dependencies: Dependencies, key: ICCouponRedemptionKey): Feature<*> {
        // A new component is created on each initialize call and is passed only to the view
        // factory.
        val component = DaggerICCouponRedemptionFeatureFactory_Component(dependencies, null)

        // The supplied input factory must be ICCouponRedemptionInputFactoryImpl, or this cast
        // throws ClassCastException.
        val inputFactory = dependencies.couponRedemptionInputFactory() as ICCouponRedemptionInputFactoryImpl

        val input = inputFactory.create(key)
        val observable = R.layout.toObservable(
            ICCouponRedemptionFormula(
                dependencies.couponRedemptionApiFormula(),
                dependencies.couponRedemptionPendingDeeplinkStore(),
                dependencies.layoutAnalytics()
            ),
            input
        )
        return Feature(observable, ICCouponRedemptionViewFactory(component, key))
    }
}

/*
 * Implements the coupon redemption Component by keeping, in a public final field, the Dependencies
 * object it is built with.
 */
package com.instacart.client.couponredemption;

public final class DaggerICCouponRedemptionFeatureFactory_Component implements ICCouponRedemptionFeatureFactory.Component {
    public final ICCouponRedemptionFeatureFactory.Dependencies dependencies;

    public DaggerICCouponRedemptionFeatureFactory_Component(ICCouponRedemptionFeatureFactory.Dependencies dependenciesParam,
            DaggerICCouponRedemptionFeatureFactory_Component$1 marker) {
        this.dependencies = dependenciesParam;
    }
}

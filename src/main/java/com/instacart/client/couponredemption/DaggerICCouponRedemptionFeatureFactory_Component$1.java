package com.instacart.client.couponredemption;

/**
 * Marker type of DaggerICCouponRedemptionFeatureFactory_Component's constructor; callers pass null for it.
 */
final class DaggerICCouponRedemptionFeatureFactory_Component$1 {
    private DaggerICCouponRedemptionFeatureFactory_Component$1() {
    }
}

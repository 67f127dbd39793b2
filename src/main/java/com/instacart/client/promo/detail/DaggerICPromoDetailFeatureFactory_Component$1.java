package com.instacart.client.promo.detail;

/**
 * Marker type of DaggerICPromoDetailFeatureFactory_Component's constructor; callers pass null for it.
 */
final class DaggerICPromoDetailFeatureFactory_Component$1 {
    private DaggerICPromoDetailFeatureFactory_Component$1() {
    }
}

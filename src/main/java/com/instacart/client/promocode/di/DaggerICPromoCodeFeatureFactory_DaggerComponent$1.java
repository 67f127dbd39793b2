package com.instacart.client.promocode.di;

/**
 * Marker type of DaggerICPromoCodeFeatureFactory_DaggerComponent's constructor; callers pass null for it.
 */
final class DaggerICPromoCodeFeatureFactory_DaggerComponent$1 {
    private DaggerICPromoCodeFeatureFactory_DaggerComponent$1() {
    }
}

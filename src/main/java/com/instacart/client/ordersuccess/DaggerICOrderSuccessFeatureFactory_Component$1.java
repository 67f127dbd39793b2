package com.instacart.client.ordersuccess;

/**
 * Marker type of DaggerICOrderSuccessFeatureFactory_Component's constructor; callers pass null for it.
 */
final class DaggerICOrderSuccessFeatureFactory_Component$1 {
    private DaggerICOrderSuccessFeatureFactory_Component$1() {
    }
}

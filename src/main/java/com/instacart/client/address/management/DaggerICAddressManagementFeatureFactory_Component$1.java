package com.instacart.client.address.management;

/**
 * Marker type of DaggerICAddressManagementFeatureFactory_Component's constructor; callers pass null for it.
 */
final class DaggerICAddressManagementFeatureFactory_Component$1 {
    private DaggerICAddressManagementFeatureFactory_Component$1() {
    }
}

package com.instacart.client.categorysurface.di;

/**
 * Marker type of DaggerICCategorySurfaceFeatureFactory_Component's constructor; callers pass null for it.
 */
final class DaggerICCategorySurfaceFeatureFactory_Component$1 {
    private DaggerICCategorySurfaceFeatureFactory_Component$1() {
    }
}

package com.instacart.client.itemdetailsv4;

/**
 * Component that only holds the Dependencies passed at construction and creates nothing else.
 */
public final class DaggerICItemDetailsV4FeatureFactory_Component implements ICItemDetailsV4FeatureFactory.Component {
    public final ICItemDetailsV4FeatureFactory.Dependencies dependencies;

    /**
     * The second parameter is unused; it only keeps this constructor separate from other
     * overloads.
     */
    public /* synthetic */ DaggerICItemDetailsV4FeatureFactory_Component(ICItemDetailsV4FeatureFactory.Dependencies dependencies, DaggerICItemDetailsV4FeatureFactory_Component$1 ignored) {
        this.dependencies = dependencies;
    }
}

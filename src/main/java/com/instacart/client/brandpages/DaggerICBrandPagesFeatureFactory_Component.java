package com.instacart.client.brandpages;

/**
 * Holds only the dependencies; the $1 marker argument limits construction to the generated
 * builder.
 */
public final class DaggerICBrandPagesFeatureFactory_Component implements ICBrandPagesFeatureFactory.Component {
    public final ICBrandPagesFeatureFactory.Dependencies dependencies;

    public DaggerICBrandPagesFeatureFactory_Component(ICBrandPagesFeatureFactory.Dependencies dependencies, DaggerICBrandPagesFeatureFactory_Component$1 accessMarker) {
        this.dependencies = dependencies;
    }
}

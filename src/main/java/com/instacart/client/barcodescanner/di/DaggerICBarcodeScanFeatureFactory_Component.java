package com.instacart.client.barcodescanner.di;

/**
 * Holds only the dependencies; the generated $1 marker parameter restricts who can call the
 * constructor.
 */
public final class DaggerICBarcodeScanFeatureFactory_Component implements ICBarcodeScanFeatureFactory.Component {
    public final ICBarcodeScanFeatureFactory.Dependencies dependencies;

    public DaggerICBarcodeScanFeatureFactory_Component(ICBarcodeScanFeatureFactory.Dependencies dependencies, DaggerICBarcodeScanFeatureFactory_Component$1 accessMarker) {
        this.dependencies = dependencies;
    }
}

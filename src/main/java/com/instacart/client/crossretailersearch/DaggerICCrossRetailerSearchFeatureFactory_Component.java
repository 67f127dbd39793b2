package com.instacart.client.crossretailersearch;

/**
 * Holds the Dependencies passed in; the marker parameter is ignored and only distinguishes this
 * constructor.
 */
public final class DaggerICCrossRetailerSearchFeatureFactory_Component implements ICCrossRetailerSearchFeatureFactory.Component {
    public final ICCrossRetailerSearchFeatureFactory.Dependencies dependencies;

    public DaggerICCrossRetailerSearchFeatureFactory_Component(ICCrossRetailerSearchFeatureFactory.Dependencies dependenciesParam,
            DaggerICCrossRetailerSearchFeatureFactory_Component$1 marker) {
        this.dependencies = dependenciesParam;
    }
}

package com.instacart.client.debuginfo;

/**
 * Component for the debug info feature that only holds the dependencies it was built with.
 */
public final class DaggerICDebugInfoFeatureFactory_Component implements ICDebugInfoFeatureFactory.Component {
    public final ICDebugInfoFeatureFactory.Dependencies dependencies;

    public DaggerICDebugInfoFeatureFactory_Component(ICDebugInfoFeatureFactory.Dependencies dependencies,
            DaggerICDebugInfoFeatureFactory_Component$1 unused) {
        this.dependencies = dependencies;
    }
}

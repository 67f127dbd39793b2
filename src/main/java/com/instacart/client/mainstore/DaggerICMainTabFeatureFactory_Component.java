package com.instacart.client.mainstore;

public final class DaggerICMainTabFeatureFactory_Component implements ICMainTabFeatureFactory.Component {
    public final ICMainTabFeatureFactory.Dependencies dependencies;

    public DaggerICMainTabFeatureFactory_Component(
            ICMainTabFeatureFactory.Dependencies dependenciesParam,
            DaggerICMainTabFeatureFactory_Component$1 unusedMarker) {
        // The second constructor argument is never read; only the dependencies are kept.
        this.dependencies = dependenciesParam;
    }
}

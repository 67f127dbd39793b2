/*
 * Component implementation for ICMainTabFeatureFactory that keeps the Dependencies object passed
 * at construction, unchanged, in a final field.
 */
package com.instacart.client.mainstore;

public final class DaggerICMainTabFeatureFactory_Component implements ICMainTabFeatureFactory.Component {
    public final ICMainTabFeatureFactory.Dependencies dependencies;

    public DaggerICMainTabFeatureFactory_Component(
            ICMainTabFeatureFactory.Dependencies dependenciesParam) {
        this.dependencies = dependenciesParam;
    }
}

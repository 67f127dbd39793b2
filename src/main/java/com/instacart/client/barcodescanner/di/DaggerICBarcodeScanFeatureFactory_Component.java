/*
 * Creates a component that keeps the feature's dependencies in a public field. Its Builder
 * collects the dependencies, and build() throws IllegalStateException if they were never set or
 * were set to null.
 */
package com.instacart.client.barcodescanner.di;

/**
 * Holds only the dependencies.
 */
public final class DaggerICBarcodeScanFeatureFactory_Component implements ICBarcodeScanFeatureFactory.Component {
    public final ICBarcodeScanFeatureFactory.Dependencies dependencies;

    public DaggerICBarcodeScanFeatureFactory_Component(ICBarcodeScanFeatureFactory.Dependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ICBarcodeScanFeatureFactory.Dependencies dependencies;

        public Builder dependencies(ICBarcodeScanFeatureFactory.Dependencies dependencies) {
            this.dependencies = dependencies;
            return this;
        }

        public ICBarcodeScanFeatureFactory.Component build() {
            // The setter accepts null, so a null dependencies value is only caught here.
            if (dependencies == null) {
                throw new IllegalStateException("dependencies must be set");
            }
            return new DaggerICBarcodeScanFeatureFactory_Component(dependencies);
        }
    }
}

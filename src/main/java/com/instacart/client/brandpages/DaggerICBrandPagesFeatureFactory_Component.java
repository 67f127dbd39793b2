/*
 * Creates a component that answers its two factory calls by forwarding them to the stored
 * dependencies. The Builder requires the dependencies to be non-null both when they are set and
 * again when build() runs.
 */
package com.instacart.client.brandpages;

/**
 * Holds only the dependencies; built through builder().
 */
public final class DaggerICBrandPagesFeatureFactory_Component implements ICBrandPagesFeatureFactory.Component {
    public final ICBrandPagesFeatureFactory.Dependencies dependencies;

    public DaggerICBrandPagesFeatureFactory_Component(ICBrandPagesFeatureFactory.Dependencies dependencies) {
        this.dependencies = dependencies;
    }

    /**
     * Forwards on every call without caching, so the result depends on what the dependencies
     * return each time.
     */
    @Override
    public com.instacart.client.ui.delegates.ICDividerDelegateFactory dividerDelegateFactory() {
        return dependencies.dividerDelegateFactory();
    }

    @Override
    public com.instacart.client.analytics.engagement.ICTrackableRowDelegateFactory trackableDelegateFactory() {
        return dependencies.trackableDelegateFactory();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ICBrandPagesFeatureFactory.Dependencies dependencies;

        public Builder dependencies(ICBrandPagesFeatureFactory.Dependencies dependencies) {
            // A null argument throws here; the null check in build() covers the case where this
            // setter was never called.
            this.dependencies = java.util.Objects.requireNonNull(dependencies);
            return this;
        }

        public DaggerICBrandPagesFeatureFactory_Component build() {
            return new DaggerICBrandPagesFeatureFactory_Component(java.util.Objects.requireNonNull(dependencies, "dependencies must be set"));
        }
    }
}

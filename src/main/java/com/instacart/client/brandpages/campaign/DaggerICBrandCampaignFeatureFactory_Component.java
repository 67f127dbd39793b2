/*
 * Creates a component that only keeps the campaign feature's dependencies. The Builder rejects
 * null when the dependencies are set and again at build() if they were never supplied.
 */
package com.instacart.client.brandpages.campaign;

/**
 * Holds only the dependencies; construction goes through builder().
 */
public final class DaggerICBrandCampaignFeatureFactory_Component implements ICBrandCampaignFeatureFactory.Component {

    public final ICBrandCampaignFeatureFactory.Dependencies dependencies;

    public DaggerICBrandCampaignFeatureFactory_Component(ICBrandCampaignFeatureFactory.Dependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ICBrandCampaignFeatureFactory.Dependencies dependencies;

        public Builder dependencies(ICBrandCampaignFeatureFactory.Dependencies dependencies) {
            // Fails immediately on null rather than at build().
            this.dependencies = java.util.Objects.requireNonNull(dependencies);
            return this;
        }

        public DaggerICBrandCampaignFeatureFactory_Component build() {
            // The message passed here is the one reported when the setter was skipped.
            return new DaggerICBrandCampaignFeatureFactory_Component(java.util.Objects.requireNonNull(dependencies, "dependencies must be set"));
        }
    }
}

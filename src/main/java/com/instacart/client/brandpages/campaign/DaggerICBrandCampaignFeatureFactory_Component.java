package com.instacart.client.brandpages.campaign;

/**
 * Holds only the dependencies; construction goes through the generated builder, which supplies the
 * $1 marker argument.
 */
public final class DaggerICBrandCampaignFeatureFactory_Component implements ICBrandCampaignFeatureFactory.Component {

    public final ICBrandCampaignFeatureFactory.Dependencies dependencies;

    public DaggerICBrandCampaignFeatureFactory_Component(ICBrandCampaignFeatureFactory.Dependencies dependencies, DaggerICBrandCampaignFeatureFactory_Component$1 accessMarker) {
        this.dependencies = dependencies;
    }
}

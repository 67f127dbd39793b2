package com.instacart.client.authv4.onboarding.retailerchooser;

/**
 * Holds the dependencies handed in at build time. The component creates no providers of its own,
 * so every binding comes straight from this object.
 */
public final class DaggerICAuthOnboardingRetailerChooserFeatureFactory_Component implements ICAuthOnboardingRetailerChooserFeatureFactory.Component {

  public final ICAuthOnboardingRetailerChooserFeatureFactory.Dependencies dependencies;

  public DaggerICAuthOnboardingRetailerChooserFeatureFactory_Component(ICAuthOnboardingRetailerChooserFeatureFactory.Dependencies dependenciesParam,
      DaggerICAuthOnboardingRetailerChooserFeatureFactory_Component$1 unused) {
    this.dependencies = dependenciesParam;
  }
}

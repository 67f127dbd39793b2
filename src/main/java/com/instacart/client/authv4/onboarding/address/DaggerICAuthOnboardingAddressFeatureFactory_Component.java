package com.instacart.client.authv4.onboarding.address;

/**
 * The address onboarding component stores its Dependencies as its only state; nothing is computed
 * at construction.
 */
public final class DaggerICAuthOnboardingAddressFeatureFactory_Component implements ICAuthOnboardingAddressFeatureFactory.Component {

  public final ICAuthOnboardingAddressFeatureFactory.Dependencies dependencies;

  /**
   * The marker is ignored; building this component just captures the dependencies reference.
   */
  public DaggerICAuthOnboardingAddressFeatureFactory_Component(ICAuthOnboardingAddressFeatureFactory.Dependencies dependencies, DaggerICAuthOnboardingAddressFeatureFactory_Component$1 marker) {

    this.dependencies = dependencies;
  }
}

package com.instacart.client.authv4.getstarted;

/**
 * Keeps the get-started feature's Dependencies as the only state of this component.
 */
public final class DaggerICAuthGetStartedFeatureFactory_Component implements ICAuthGetStartedFeatureFactory.Component {

  public final ICAuthGetStartedFeatureFactory.Dependencies dependencies;

  /**
   * The marker parameter is never read; any value, including null, gives the same result.
   */
  public DaggerICAuthGetStartedFeatureFactory_Component(ICAuthGetStartedFeatureFactory.Dependencies dependencies, DaggerICAuthGetStartedFeatureFactory_Component$1 marker) {

    this.dependencies = dependencies;
  }
}

package com.instacart.client.about;

public final class DaggerICAboutFeatureFactory_Component implements ICAboutFeatureFactory.Component {
  public final ICAboutFeatureFactory.Dependencies dependencies;

  /**
   * Only the dependencies are kept, for later lookups.
   */
  public DaggerICAboutFeatureFactory_Component(ICAboutFeatureFactory.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
  }

}

package com.instacart.client.about;

public final class DaggerICAboutFeatureFactory_Component implements ICAboutFeatureFactory.Component {
  public final ICAboutFeatureFactory.Dependencies dependencies;

  /**
   * The second parameter is never read. Only the dependencies are kept, for later lookups.
   */
  public DaggerICAboutFeatureFactory_Component(ICAboutFeatureFactory.Dependencies dependenciesParam,
      DaggerICAboutFeatureFactory_Component$1 unused) {
    this.dependencies = dependenciesParam;
  }

}

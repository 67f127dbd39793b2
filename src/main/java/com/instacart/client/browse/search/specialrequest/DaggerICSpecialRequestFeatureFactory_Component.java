package com.instacart.client.browse.search.specialrequest;

/**
 * Holds only the dependencies object; it exposes no providers of its own.
 */
public final class DaggerICSpecialRequestFeatureFactory_Component implements ICSpecialRequestFeatureFactory.Component {
  public final ICSpecialRequestFeatureFactory.Dependencies dependencies;

  public DaggerICSpecialRequestFeatureFactory_Component(
      ICSpecialRequestFeatureFactory.Dependencies dependencies) {
    // Kept as given; no null check is made here.
    this.dependencies = dependencies;
  }
}

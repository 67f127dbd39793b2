package com.instacart.client.returns;

/**
 * Keeps only the supplied dependencies and exposes nothing else.
 */
public final class DaggerICReturnsFeatureFactory_Component implements ICReturnsFeatureFactory.Component {
  public final ICReturnsFeatureFactory.Dependencies dependencies;

  /**
   * marker is not used; it only makes this constructor signature distinct.
   */
  public DaggerICReturnsFeatureFactory_Component(ICReturnsFeatureFactory.Dependencies dependencies,
      DaggerICReturnsFeatureFactory_Component$1 marker) {
    this.dependencies = dependencies;
  }
}

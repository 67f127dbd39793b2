package com.instacart.client.authv4.home;

/**
 * Stores the home feature's Dependencies for later lookups; nothing else is held.
 */
public final class DaggerICAuthHomeFeatureFactory_Component implements ICAuthHomeFeatureFactory.Component {

  public final ICAuthHomeFeatureFactory.Dependencies dependencies;

  public DaggerICAuthHomeFeatureFactory_Component(ICAuthHomeFeatureFactory.Dependencies dependencies, DaggerICAuthHomeFeatureFactory_Component$1 marker) {

    this.dependencies = dependencies;
  }
}

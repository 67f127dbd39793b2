package com.instacart.client.authv4.login;

/**
 * The login feature's Dependencies are held here and never replaced, since the field is final.
 */
public final class DaggerICAuthLoginFeatureFactory_Component implements ICAuthLoginFeatureFactory.Component {

  public final ICAuthLoginFeatureFactory.Dependencies dependencies;

  /**
   * Only dependencies is kept; the marker argument has no effect on the built component.
   */
  public DaggerICAuthLoginFeatureFactory_Component(ICAuthLoginFeatureFactory.Dependencies dependencies, DaggerICAuthLoginFeatureFactory_Component$1 marker) {

    this.dependencies = dependencies;
  }
}

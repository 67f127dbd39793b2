package com.instacart.client.authv4.login.email;

/**
 * Email login component; its single final field holds the Dependencies supplied at construction.
 */
public final class DaggerICAuthLoginEmailFeatureFactory_Component implements ICAuthLoginEmailFeatureFactory.Component {

  public final ICAuthLoginEmailFeatureFactory.Dependencies dependencies;

  /**
   * The marker parameter is never read, so only the dependencies argument matters here.
   */
  public DaggerICAuthLoginEmailFeatureFactory_Component(ICAuthLoginEmailFeatureFactory.Dependencies dependencies, DaggerICAuthLoginEmailFeatureFactory_Component$1 marker) {

    this.dependencies = dependencies;
  }
}

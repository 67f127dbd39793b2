package com.instacart.client.authv4.signup.password;

/**
 * Keeps the supplied dependencies as the only state. Nothing is built when the component is
 * constructed.
 */
public final class DaggerICAuthSignupPasswordFeatureFactory_Component implements ICAuthSignupPasswordFeatureFactory.Component {

  public final ICAuthSignupPasswordFeatureFactory.Dependencies dependencies;

  public DaggerICAuthSignupPasswordFeatureFactory_Component(ICAuthSignupPasswordFeatureFactory.Dependencies dependenciesParam,
      DaggerICAuthSignupPasswordFeatureFactory_Component$1 unused) {
    this.dependencies = dependenciesParam;
  }
}

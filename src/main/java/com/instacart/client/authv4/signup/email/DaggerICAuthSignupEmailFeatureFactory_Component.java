package com.instacart.client.authv4.signup.email;

/**
 * Keeps the supplied dependencies as the only state. Nothing is built at construction time.
 */
public final class DaggerICAuthSignupEmailFeatureFactory_Component implements ICAuthSignupEmailFeatureFactory.Component {

  public final ICAuthSignupEmailFeatureFactory.Dependencies dependencies;

  public DaggerICAuthSignupEmailFeatureFactory_Component(ICAuthSignupEmailFeatureFactory.Dependencies dependenciesParam,
      DaggerICAuthSignupEmailFeatureFactory_Component$1 unused) {
    this.dependencies = dependenciesParam;
  }
}

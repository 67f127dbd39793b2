package com.instacart.client.authv4.verificationcode;

/**
 * Keeps the supplied dependencies as the only state. No providers are created when the component
 * is constructed.
 */
public final class DaggerICAuthVerificationCodeFeatureFactory_Component implements ICAuthVerificationCodeFeatureFactory.Component {

  public final ICAuthVerificationCodeFeatureFactory.Dependencies dependencies;

  public DaggerICAuthVerificationCodeFeatureFactory_Component(ICAuthVerificationCodeFeatureFactory.Dependencies dependenciesParam,
      DaggerICAuthVerificationCodeFeatureFactory_Component$1 unused) {
    this.dependencies = dependenciesParam;
  }
}

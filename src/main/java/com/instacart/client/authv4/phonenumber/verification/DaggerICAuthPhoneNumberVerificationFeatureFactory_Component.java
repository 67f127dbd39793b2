package com.instacart.client.authv4.phonenumber.verification;

/**
 * Keeps the supplied dependencies for later lookups. No providers are built here, so nothing is
 * created when the component is constructed.
 */
public final class DaggerICAuthPhoneNumberVerificationFeatureFactory_Component implements ICAuthPhoneNumberVerificationFeatureFactory.Component {

  public final ICAuthPhoneNumberVerificationFeatureFactory.Dependencies dependencies;

  public DaggerICAuthPhoneNumberVerificationFeatureFactory_Component(ICAuthPhoneNumberVerificationFeatureFactory.Dependencies dependenciesParam,
      DaggerICAuthPhoneNumberVerificationFeatureFactory_Component$1 unused) {
    this.dependencies = dependenciesParam;
  }
}

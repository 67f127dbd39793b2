package com.instacart.client.authv4.resetpassword;

/**
 * Keeps the supplied dependencies as the only state. Each binding is resolved through this object
 * when it is asked for.
 */
public final class DaggerICAuthResetPasswordFeatureFactory_Component implements ICAuthResetPasswordFeatureFactory.Component {

  public final ICAuthResetPasswordFeatureFactory.Dependencies dependencies;

  public DaggerICAuthResetPasswordFeatureFactory_Component(ICAuthResetPasswordFeatureFactory.Dependencies dependenciesParam,
      DaggerICAuthResetPasswordFeatureFactory_Component$1 unused) {
    this.dependencies = dependenciesParam;
  }
}

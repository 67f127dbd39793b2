/*
 * Component for the verification code feature, which holds the Dependencies supplied through its
 * builder and declares no accessors of its own in this class.
 */
package com.instacart.client.authv4.verificationcode;

public final class DaggerICAuthVerificationCodeFeatureFactory_Component implements ICAuthVerificationCodeFeatureFactory.Component {

  public final ICAuthVerificationCodeFeatureFactory.Dependencies dependencies;

  public DaggerICAuthVerificationCodeFeatureFactory_Component(ICAuthVerificationCodeFeatureFactory.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Takes the feature's dependencies, the only thing the component needs.
   */
  public static final class Builder {
    private ICAuthVerificationCodeFeatureFactory.Dependencies dependencies;

    public Builder dependencies(ICAuthVerificationCodeFeatureFactory.Dependencies dependencies) {
      this.dependencies = dependencies;
      return this;
    }

    public ICAuthVerificationCodeFeatureFactory.Component build() {
      // Rejects a missing dependencies value with IllegalStateException, so build() never
      // constructs a component without the reference set by dependencies().
      if (dependencies == null) {
        throw new IllegalStateException("dependencies must be set");
      }
      return new DaggerICAuthVerificationCodeFeatureFactory_Component(dependencies);
    }
  }
}

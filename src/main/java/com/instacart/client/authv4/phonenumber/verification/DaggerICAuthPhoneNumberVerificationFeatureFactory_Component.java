/*
 * Component for the phone number verification feature. It stores only the Dependencies it is built
 * with and declares no accessors of its own in this class, so the builder must receive
 * dependencies before build() is called.
 */
package com.instacart.client.authv4.phonenumber.verification;

public final class DaggerICAuthPhoneNumberVerificationFeatureFactory_Component implements ICAuthPhoneNumberVerificationFeatureFactory.Component {

  public final ICAuthPhoneNumberVerificationFeatureFactory.Dependencies dependencies;

  public DaggerICAuthPhoneNumberVerificationFeatureFactory_Component(ICAuthPhoneNumberVerificationFeatureFactory.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Takes the feature's dependencies, the only thing the component needs.
   */
  public static final class Builder {
    private ICAuthPhoneNumberVerificationFeatureFactory.Dependencies dependencies;

    public Builder dependencies(ICAuthPhoneNumberVerificationFeatureFactory.Dependencies dependencies) {
      this.dependencies = dependencies;
      return this;
    }

    public ICAuthPhoneNumberVerificationFeatureFactory.Component build() {
      // Missing dependencies fail here with IllegalStateException, so build() never creates a
      // component that holds a null reference.
      if (dependencies == null) {
        throw new IllegalStateException("dependencies must be set");
      }
      return new DaggerICAuthPhoneNumberVerificationFeatureFactory_Component(dependencies);
    }
  }
}

/*
 * Component for the reset password feature: it keeps the Dependencies passed in through its
 * builder and offers nothing else in this class.
 */
package com.instacart.client.authv4.resetpassword;

public final class DaggerICAuthResetPasswordFeatureFactory_Component implements ICAuthResetPasswordFeatureFactory.Component {

  public final ICAuthResetPasswordFeatureFactory.Dependencies dependencies;

  public DaggerICAuthResetPasswordFeatureFactory_Component(ICAuthResetPasswordFeatureFactory.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Takes the feature's dependencies, the only thing the component needs.
   */
  public static final class Builder {
    private ICAuthResetPasswordFeatureFactory.Dependencies dependencies;

    public Builder dependencies(ICAuthResetPasswordFeatureFactory.Dependencies dependencies) {
      this.dependencies = dependencies;
      return this;
    }

    public ICAuthResetPasswordFeatureFactory.Component build() {
      // Throws IllegalStateException when dependencies() was never called or was given null, and
      // does so before any component is created.
      if (dependencies == null) {
        throw new IllegalStateException("dependencies must be set");
      }
      return new DaggerICAuthResetPasswordFeatureFactory_Component(dependencies);
    }
  }
}

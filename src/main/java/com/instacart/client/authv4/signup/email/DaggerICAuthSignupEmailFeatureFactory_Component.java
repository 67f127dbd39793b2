/*
 * Component for the signup email feature, which keeps a Dependencies reference and serves the
 * adapter factory from it. The builder must receive dependencies first, build() refuses null, and
 * the accessor forwards to Dependencies on every call.
 */
package com.instacart.client.authv4.signup.email;

public final class DaggerICAuthSignupEmailFeatureFactory_Component implements ICAuthSignupEmailFeatureFactory.Component {

  public final ICAuthSignupEmailFeatureFactory.Dependencies dependencies;

  public DaggerICAuthSignupEmailFeatureFactory_Component(ICAuthSignupEmailFeatureFactory.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
  }

  /**
   * Caches no instance: each call asks Dependencies again, so repeated calls return the same
   * object only if Dependencies does.
   */
  @Override
  public ICAuthSignupEmailAdapterFactory authSignupEmailAdapterFactory() {
    return dependencies.authSignupEmailAdapterFactory();
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Takes the feature's dependencies, the only thing the component needs.
   */
  public static final class Builder {
    private ICAuthSignupEmailFeatureFactory.Dependencies dependencies;

    public Builder dependencies(ICAuthSignupEmailFeatureFactory.Dependencies dependencies) {
      this.dependencies = dependencies;
      return this;
    }

    public ICAuthSignupEmailFeatureFactory.Component build() {
      if (dependencies == null) {
        throw new IllegalStateException("dependencies must be set");
      }
      return new DaggerICAuthSignupEmailFeatureFactory_Component(dependencies);
    }
  }
}

/*
 * Builds the login feature component. Its one binding, loginAdapterFactory(), passes the call
 * through to the dependencies object unchanged. Instances come from builder(), then
 * dependencies(...), then build(), and build() checks that dependencies was set.
 */
package com.instacart.client.authv4.login;

public final class DaggerICAuthLoginFeatureFactory_Component implements ICAuthLoginFeatureFactory.Component {

  public final ICAuthLoginFeatureFactory.Dependencies dependencies;

  public DaggerICAuthLoginFeatureFactory_Component(ICAuthLoginFeatureFactory.Dependencies dependencies) {

    this.dependencies = dependencies;
  }

  @Override
  public ICAuthLoginAdapterFactory loginAdapterFactory() {
    return dependencies.loginAdapterFactory();
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Takes the feature's dependencies, the only thing the component needs.
   */
  public static final class Builder {
    private ICAuthLoginFeatureFactory.Dependencies dependencies;

    public Builder dependencies(ICAuthLoginFeatureFactory.Dependencies dependencies) {
      this.dependencies = dependencies;
      return this;
    }

    public ICAuthLoginFeatureFactory.Component build() {
      // A missing or null dependencies value stops construction here with IllegalStateException.
      if (dependencies == null) {
        throw new IllegalStateException("dependencies must be set");
      }
      return new DaggerICAuthLoginFeatureFactory_Component(dependencies);
    }
  }
}

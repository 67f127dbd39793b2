/*
 * Builds the email-login feature component. Its adapterDelegatesFactory() binding is a straight
 * pass-through to the dependencies object it holds. Construction runs builder(), dependencies(...)
 * and build(), in that order, and build() rejects a null dependencies value.
 */
package com.instacart.client.authv4.login.email;

public final class DaggerICAuthLoginEmailFeatureFactory_Component implements ICAuthLoginEmailFeatureFactory.Component {

  public final ICAuthLoginEmailFeatureFactory.Dependencies dependencies;

  public DaggerICAuthLoginEmailFeatureFactory_Component(ICAuthLoginEmailFeatureFactory.Dependencies dependencies) {

    this.dependencies = dependencies;
  }

  @Override
  public ICAuthLoginEmailAdapterFactory adapterDelegatesFactory() {
    return dependencies.adapterDelegatesFactory();
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Takes the feature's dependencies, the only thing the component needs.
   */
  public static final class Builder {
    private ICAuthLoginEmailFeatureFactory.Dependencies dependencies;

    public Builder dependencies(ICAuthLoginEmailFeatureFactory.Dependencies dependencies) {
      this.dependencies = dependencies;
      return this;
    }

    public ICAuthLoginEmailFeatureFactory.Component build() {
      // Fails fast when dependencies(...) was never called with a non-null value, rather than
      // leaving the pass-through to dereference null later.
      if (dependencies == null) {
        throw new IllegalStateException("dependencies must be set");
      }
      return new DaggerICAuthLoginEmailFeatureFactory_Component(dependencies);
    }
  }
}

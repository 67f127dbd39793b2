/*
 * Builds the home feature component. Its one binding, actionableRowBinder(), forwards to the same
 * method on the dependencies object, so callers get whatever that object returns. A component is
 * made through builder(), dependencies(...) and build(), in that order.
 */
package com.instacart.client.authv4.home;

import com.instacart.client.authv4.ui.delegates.actionablerow.ICAuthActionableRowBinder;
public final class DaggerICAuthHomeFeatureFactory_Component implements ICAuthHomeFeatureFactory.Component {

  public final ICAuthHomeFeatureFactory.Dependencies dependencies;

  public DaggerICAuthHomeFeatureFactory_Component(ICAuthHomeFeatureFactory.Dependencies dependencies) {

    this.dependencies = dependencies;
  }

  @Override
  public ICAuthActionableRowBinder actionableRowBinder() {
    return dependencies.actionableRowBinder();
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Takes the feature's dependencies, the only thing the component needs.
   */
  public static final class Builder {
    private ICAuthHomeFeatureFactory.Dependencies dependencies;

    public Builder dependencies(ICAuthHomeFeatureFactory.Dependencies dependencies) {
      this.dependencies = dependencies;
      return this;
    }

    public ICAuthHomeFeatureFactory.Component build() {
      // Without a non-null dependencies(...) call first, this throws rather than build a component
      // whose forwarding call would dereference null.
      if (dependencies == null) {
        throw new IllegalStateException("dependencies must be set");
      }
      return new DaggerICAuthHomeFeatureFactory_Component(dependencies);
    }
  }
}

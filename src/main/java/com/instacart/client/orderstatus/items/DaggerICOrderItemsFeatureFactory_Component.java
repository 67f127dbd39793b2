/*
 * Creates the order items feature's component, which only keeps the Dependencies object given to
 * its builder. Call builder(), set dependencies, then build(). A null argument, or a missing
 * setter call, throws NullPointerException.
 */
package com.instacart.client.orderstatus.items;

public final class DaggerICOrderItemsFeatureFactory_Component implements ICOrderItemsFeatureFactory.Component {
  public final ICOrderItemsFeatureFactory.Dependencies dependencies;

  public DaggerICOrderItemsFeatureFactory_Component(
      ICOrderItemsFeatureFactory.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ICOrderItemsFeatureFactory.Dependencies dependencies;

    public Builder dependencies(ICOrderItemsFeatureFactory.Dependencies dependencies) {
      this.dependencies = java.util.Objects.requireNonNull(dependencies);
      return this;
    }

    /**
     * Each build() returns a new component that wraps the same Dependencies object.
     */
    public DaggerICOrderItemsFeatureFactory_Component build() {
      return new DaggerICOrderItemsFeatureFactory_Component(java.util.Objects.requireNonNull(dependencies, "dependencies must be set"));
    }
  }
}

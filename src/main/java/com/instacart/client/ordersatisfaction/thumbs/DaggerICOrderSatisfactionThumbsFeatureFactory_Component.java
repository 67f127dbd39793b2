/*
 * Creates the thumbs feature's component, which only keeps the Dependencies object passed to its
 * builder. The builder setter rejects null with NullPointerException. build() also throws
 * NullPointerException, with the message "dependencies must be set", if the setter was never
 * called.
 */
package com.instacart.client.ordersatisfaction.thumbs;

public final class DaggerICOrderSatisfactionThumbsFeatureFactory_Component implements ICOrderSatisfactionThumbsFeatureFactory.Component {
  public final ICOrderSatisfactionThumbsFeatureFactory.Dependencies dependencies;

  /**
   * Calling this constructor directly skips the builder's null checks.
   */
  public DaggerICOrderSatisfactionThumbsFeatureFactory_Component(
      ICOrderSatisfactionThumbsFeatureFactory.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ICOrderSatisfactionThumbsFeatureFactory.Dependencies dependencies;

    public Builder dependencies(ICOrderSatisfactionThumbsFeatureFactory.Dependencies dependencies) {
      this.dependencies = java.util.Objects.requireNonNull(dependencies);
      return this;
    }

    public DaggerICOrderSatisfactionThumbsFeatureFactory_Component build() {
      return new DaggerICOrderSatisfactionThumbsFeatureFactory_Component(java.util.Objects.requireNonNull(dependencies, "dependencies must be set"));
    }
  }
}

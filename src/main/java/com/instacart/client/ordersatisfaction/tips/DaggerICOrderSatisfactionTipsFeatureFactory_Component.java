/*
 * Creates the tips feature's component, which only stores the Dependencies object given to its
 * builder. Call builder(), then dependencies(...), then build(). A null argument, or build()
 * before the setter, throws NullPointerException.
 */
package com.instacart.client.ordersatisfaction.tips;

public final class DaggerICOrderSatisfactionTipsFeatureFactory_Component implements ICOrderSatisfactionTipsFeatureFactory.Component {
  public final ICOrderSatisfactionTipsFeatureFactory.Dependencies dependencies;

  /**
   * This constructor does no null check, unlike the builder path.
   */
  public DaggerICOrderSatisfactionTipsFeatureFactory_Component(
      ICOrderSatisfactionTipsFeatureFactory.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ICOrderSatisfactionTipsFeatureFactory.Dependencies dependencies;

    public Builder dependencies(ICOrderSatisfactionTipsFeatureFactory.Dependencies dependencies) {
      this.dependencies = java.util.Objects.requireNonNull(dependencies);
      return this;
    }

    public DaggerICOrderSatisfactionTipsFeatureFactory_Component build() {
      return new DaggerICOrderSatisfactionTipsFeatureFactory_Component(java.util.Objects.requireNonNull(dependencies, "dependencies must be set"));
    }
  }
}

/*
 * A Dagger component for the order-satisfaction highlights feature that only stores the
 * Dependencies it is built with. Callers get a Builder from builder(), set dependencies on it, and
 * then call build.
 */
package com.instacart.client.ordersatisfaction.highlights;

public final class DaggerICOrderSatisfactionHighlightsFeatureFactory_Component
    implements ICOrderSatisfactionHighlightsFeatureFactory.Component {
  public final ICOrderSatisfactionHighlightsFeatureFactory.Dependencies dependencies;

  public DaggerICOrderSatisfactionHighlightsFeatureFactory_Component(
      ICOrderSatisfactionHighlightsFeatureFactory.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ICOrderSatisfactionHighlightsFeatureFactory.Dependencies dependencies;

    public Builder dependencies(ICOrderSatisfactionHighlightsFeatureFactory.Dependencies dependencies) {
      // Rejects null at once with NullPointerException instead of waiting until build.
      this.dependencies = java.util.Objects.requireNonNull(dependencies);
      return this;
    }

    public DaggerICOrderSatisfactionHighlightsFeatureFactory_Component build() {
      // Calling build before dependencies has been set throws NullPointerException with the
      // message dependencies must be set. The public constructor does not make this check.
      return new DaggerICOrderSatisfactionHighlightsFeatureFactory_Component(java.util.Objects.requireNonNull(dependencies, "dependencies must be set"));
    }
  }
}

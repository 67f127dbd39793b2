/*
 * Creates the replacements satisfaction feature's component, which only holds the Dependencies
 * object it is given. Callers go through builder(), set dependencies, then call build(). A null
 * given to the setter throws NullPointerException at once, and calling build() before setting it
 * throws one with the message "dependencies must be set".
 */
package com.instacart.client.ordersatisfaction.replacements;

public final class DaggerICReplacementsSatisfactionFeatureFactory_Component implements ICReplacementsSatisfactionFeatureFactory.Component {
  public final ICReplacementsSatisfactionFeatureFactory.Dependencies dependencies;

  /**
   * The public constructor does no null check of its own, so a null passed here directly is stored
   * as is.
   */
  public DaggerICReplacementsSatisfactionFeatureFactory_Component(
      ICReplacementsSatisfactionFeatureFactory.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ICReplacementsSatisfactionFeatureFactory.Dependencies dependencies;

    public Builder dependencies(ICReplacementsSatisfactionFeatureFactory.Dependencies dependencies) {
      this.dependencies = java.util.Objects.requireNonNull(dependencies);
      return this;
    }

    /**
     * build() can be called more than once, and each call wraps the same Dependencies in a new
     * component.
     */
    public DaggerICReplacementsSatisfactionFeatureFactory_Component build() {
      return new DaggerICReplacementsSatisfactionFeatureFactory_Component(java.util.Objects.requireNonNull(dependencies, "dependencies must be set"));
    }
  }
}

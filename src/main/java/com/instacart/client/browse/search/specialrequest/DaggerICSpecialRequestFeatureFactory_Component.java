/*
 * Builds the special-request feature component, which only holds the feature's Dependencies for
 * later use. Callers go through builder(), set dependencies, then call build().
 */
package com.instacart.client.browse.search.specialrequest;

public final class DaggerICSpecialRequestFeatureFactory_Component implements ICSpecialRequestFeatureFactory.Component {
  public final ICSpecialRequestFeatureFactory.Dependencies dependencies;

  public DaggerICSpecialRequestFeatureFactory_Component(
      ICSpecialRequestFeatureFactory.Dependencies dependencies) {
    this.dependencies = dependencies;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Takes the feature's dependencies, the only thing the component needs.
   */
  public static final class Builder {
    private ICSpecialRequestFeatureFactory.Dependencies dependencies;

    public Builder dependencies(ICSpecialRequestFeatureFactory.Dependencies dependencies) {
      this.dependencies = dependencies;
      return this;
    }

    /**
     * A builder whose dependencies were never set, or were set to null, fails here. Calling
     * dependencies() twice keeps only the last value.
     */
    public ICSpecialRequestFeatureFactory.Component build() {
      if (dependencies == null) {
        throw new IllegalStateException("dependencies must be set");
      }
      return new DaggerICSpecialRequestFeatureFactory_Component(dependencies);
    }
  }
}

/*
 * Builds the get-started feature component, which only keeps the dependencies object it is given.
 * Callers use builder(), then dependencies(...), then build(). The public constructor takes any
 * value, null included, but build() refuses to go on while dependencies is unset.
 */
package com.instacart.client.authv4.getstarted;

public final class DaggerICAuthGetStartedFeatureFactory_Component implements ICAuthGetStartedFeatureFactory.Component {

  public final ICAuthGetStartedFeatureFactory.Dependencies dependencies;

  public DaggerICAuthGetStartedFeatureFactory_Component(ICAuthGetStartedFeatureFactory.Dependencies dependencies) {

    this.dependencies = dependencies;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Takes the feature's dependencies, the only thing the component needs.
   */
  public static final class Builder {
    private ICAuthGetStartedFeatureFactory.Dependencies dependencies;

    public Builder dependencies(ICAuthGetStartedFeatureFactory.Dependencies dependencies) {
      this.dependencies = dependencies;
      return this;
    }

    public ICAuthGetStartedFeatureFactory.Component build() {
      // Skipping dependencies(...) or passing it null ends here with an IllegalStateException,
      // before any component exists.
      if (dependencies == null) {
        throw new IllegalStateException("dependencies must be set");
      }
      return new DaggerICAuthGetStartedFeatureFactory_Component(dependencies);
    }
  }
}

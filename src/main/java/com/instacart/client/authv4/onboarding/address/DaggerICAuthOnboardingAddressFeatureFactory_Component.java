/*
 * Builds the onboarding-address feature component, which exposes one binding,
 * onboardingCountrySelectorRenderViewFactory(), taken from the dependencies object it holds.
 * Callers obtain it through builder(), then dependencies(...), then build(). The dependencies
 * object is the only state, and it is fixed at construction.
 */
package com.instacart.client.authv4.onboarding.address;

import com.instacart.client.authv4.ui.countryselector.ICAuthCountrySelectorRenderViewFactory;
public final class DaggerICAuthOnboardingAddressFeatureFactory_Component implements ICAuthOnboardingAddressFeatureFactory.Component {

  public final ICAuthOnboardingAddressFeatureFactory.Dependencies dependencies;

  /**
   * The constructor stores the argument without checking it, so only the Builder path guarantees a
   * non-null value.
   */
  public DaggerICAuthOnboardingAddressFeatureFactory_Component(ICAuthOnboardingAddressFeatureFactory.Dependencies dependencies) {

    this.dependencies = dependencies;
  }

  @Override
  public ICAuthCountrySelectorRenderViewFactory onboardingCountrySelectorRenderViewFactory() {
    return dependencies.onboardingCountrySelectorRenderViewFactory();
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Takes the feature's dependencies, the only thing the component needs.
   */
  public static final class Builder {
    private ICAuthOnboardingAddressFeatureFactory.Dependencies dependencies;

    public Builder dependencies(ICAuthOnboardingAddressFeatureFactory.Dependencies dependencies) {
      this.dependencies = dependencies;
      return this;
    }

    public ICAuthOnboardingAddressFeatureFactory.Component build() {
      // Calling build() before a non-null dependencies(...) throws IllegalStateException, and no
      // component is created.
      if (dependencies == null) {
        throw new IllegalStateException("dependencies must be set");
      }
      return new DaggerICAuthOnboardingAddressFeatureFactory_Component(dependencies);
    }
  }
}

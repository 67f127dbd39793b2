/*
 * Implements the retailer chooser feature's component by handing back objects taken from a
 * Dependencies instance that is supplied at build time. The builder collects that instance and
 * build() rejects a missing one. Each accessor then forwards to the matching Dependencies method,
 * so the component holds no state beyond that one reference.
 */
package com.instacart.client.authv4.onboarding.retailerchooser;

import com.instacart.client.ui.delegates.ICSingleLineLockupRowDelegateFactory;
import com.instacart.client.authv4.onboarding.retailerchooser.delegates.ICAuthOnboardingRetailerLoadingCardDelegateFactory;
import com.instacart.client.authv4.onboarding.retailerchooser.delegates.ICAuthOnboardingRetailerCardDelegateFactory;
public final class DaggerICAuthOnboardingRetailerChooserFeatureFactory_Component implements ICAuthOnboardingRetailerChooserFeatureFactory.Component {

  /**
   * Set once in the constructor and read by every accessor; nothing in this class replaces it
   * afterwards.
   */
  public final ICAuthOnboardingRetailerChooserFeatureFactory.Dependencies dependencies;

  public DaggerICAuthOnboardingRetailerChooserFeatureFactory_Component(ICAuthOnboardingRetailerChooserFeatureFactory.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
  }

  @Override
  public ICSingleLineLockupRowDelegateFactory singleLineLockupRowDelegateFactory() {
    // Forwards on every call and caches nothing, so the caller gets whatever Dependencies returns
    // at that moment; the two accessors below work the same way.
    return dependencies.singleLineLockupRowDelegateFactory();
  }

  @Override
  public ICAuthOnboardingRetailerCardDelegateFactory authOnboardingRetailerCardDelegateFactory() {
    return dependencies.authOnboardingRetailerCardDelegateFactory();
  }

  @Override
  public ICAuthOnboardingRetailerLoadingCardDelegateFactory authOnboardingRetailerLoadingCardDelegateFactory() {
    return dependencies.authOnboardingRetailerLoadingCardDelegateFactory();
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Takes the feature's dependencies, the only thing the component needs.
   */
  public static final class Builder {
    private ICAuthOnboardingRetailerChooserFeatureFactory.Dependencies dependencies;

    public Builder dependencies(ICAuthOnboardingRetailerChooserFeatureFactory.Dependencies dependencies) {
      this.dependencies = dependencies;
      return this;
    }

    public ICAuthOnboardingRetailerChooserFeatureFactory.Component build() {
      // Fails at build time rather than on the first accessor call; calling dependencies(null)
      // also leaves the field null and ends here.
      if (dependencies == null) {
        throw new IllegalStateException("dependencies must be set");
      }
      return new DaggerICAuthOnboardingRetailerChooserFeatureFactory_Component(dependencies);
    }
  }
}
